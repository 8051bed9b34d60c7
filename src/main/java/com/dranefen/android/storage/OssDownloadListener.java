package com.dranefen.android.storage;

/**
 * Progress, size, metadata, completion and failure callbacks for an OSS download.
 */
public interface OssDownloadListener {
	void onProgress(int progress);
	void onSize(String s);
	void onFileDate(FileDate fileDate);
	void onDownloadSuccess();
	void onDownloadFailure();
}
