// Stand-in for the QQ open SDK's error value: the app only receives it, and the stand-in never fails.
package com.tencent.tauth;

public class UiError {
}
