/*
 * Plain holder that pairs a file name with its OSS ObjectMetadata; both fields are public and
 * start as null.
 */
package com.dranefen.android.storage;

import com.alibaba.sdk.android.oss.model.ObjectMetadata;

public class FileDate {
	public String fileName;
	public ObjectMetadata objectMetadata;
}
