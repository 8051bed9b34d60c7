/*
 * Measures and deletes the app's external cache directory on new background threads and posts each
 * result to the view on the UI thread. mContext must be a BaseActivity, or the cast used for
 * runOnUiThread fails.
 */
package com.dranefen.android.ui.account;

import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.utils.FileSizeUtil;

import java.io.File;

public class SettingPresenter extends SettingContract.Presenter {


    @Override
    public void getCatchFileSize() {



        new Thread() {
            @Override
            public void run() {
                super.run();

                // Sizing the directory tree runs off the UI thread, and only the final value is
                // passed back.
                final double catchSize = FileSizeUtil.getFileOrFilesSize(mContext.getExternalCacheDir().getPath(), 3);

                ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.setCatchSize(catchSize);
                    }
                });

            }
        }.start();

    }




    @Override
    public void clearCatch() {

        new Thread() {
            @Override
            public void run() {
                super.run();

                // The cache directory itself is deleted along with its contents, and
                // getSaveApkFilePath creates it again when it is next needed.
                deleteFilesByDirectory(mContext.getExternalCacheDir());

                ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.clearCatchState();
                    }
                });

            }
        }.start();

    }


    private static void deleteFilesByDirectory(File directory) {

        deleteDir(directory);
    }


    /**
     * Deletes children depth-first and stops at the first child that cannot be removed, returning
     * false. A plain file skips the loop and is deleted directly, and null counts as success.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir == null || dir.delete();
    }

}
