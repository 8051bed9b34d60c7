// Stand-in for Luban's OnCompressListener, written from this app's callers.
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread: once at the start, then once per image.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
