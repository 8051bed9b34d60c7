/*
 * Static helpers with no shared state: version and channel from the package manager, a same-day
 * check, drawable-to-bitmap conversion, saving a bitmap as a JPEG to the gallery, and the display
 * metrics of a context's resources. Package lookups fall back to defaults instead of throwing.
 */
package com.dranefen.android.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;

public class AndroidUtils {

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // "" when the package info can't be read.
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // 0 when the package info can't be read.
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up the app's own package, so NameNotFoundException is only caught to satisfy
            // the checked signature; both version getters turn it into null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 渠道：清单中meta-data UMENG_CHANNEL的值，没有时为default
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data. A purely numeric value is
            // stored as a number, hence String.valueOf.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Also reached after a failed lookup.
        return "default";
    }

    public static boolean isToday(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        // The YEAR check is needed because day 5 of two different years shares DAY_OF_YEAR 5. The
        // comparison uses the default time zone.
        return today.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, which is clamped to 1, so createBitmap gets
        // a 1x1 size instead of an invalid one.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 图片保存到系统相册
     */
    public static void saveBmp2Gallery(Bitmap bitmap, String name, Context context) {
        ContentValues values = new ContentValues();
        // The name gets a ".jpg" suffix, e.g. "poster" becomes "poster.jpg".
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
            try {
                // Quality 100, the JPEG maximum.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            } finally {
                // Closed even if compress throws.
                outputStream.close();
            }
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    public static DisplayMetrics getWindowSize(Context context) {
        // These are the resources' metrics, not measured from a window like BaseActivity's
        // mDisplayMetrics.
        return context.getResources().getDisplayMetrics();
    }
}
