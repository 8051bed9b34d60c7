// Stands in for ImmersionBar (the served 3.2.2 is built on androidx; this app uses the support library).
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/** Collects the status and navigation bar settings of one activity and applies them to its window on init(). */
public class ImmersionBar {
    private final Activity activity;
    private Integer statusBarColor;
    private Integer statusBarTransformColor;
    private Integer navigationBarColor;
    private float alpha;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private int titleBarId;
    private final List<View> transformViews = new ArrayList<>();

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar statusBarColorTransform(int colorRes) {
        statusBarTransformColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar navigationBarColorTransform(int colorRes) {
        // The navigation bar transform colour is ignored in this stub, so barAlpha blends only the
        // status bar colour; ImmersionBar keeps this colour and blends the navigation bar towards
        // it as well.
        return this;
    }

    /** How far the bar colour moves towards its transform colour: 0 keeps it, 1 reaches it. */
    public ImmersionBar barAlpha(float alpha) {
        this.alpha = Math.max(0f, Math.min(1f, alpha));
        return this;
    }

    public ImmersionBar addViewSupportTransformColor(View view) {
        transformViews.add(view);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar fullScreen(boolean fullScreen) {
        // The argument is ignored and nothing is applied in this stub, unlike ImmersionBar, which
        // lays the activity out under the navigation bar when full screen is set.
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /** Pads this view's top by the status bar's height, so it sits below the bar. */
    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public void init() {
        int color = statusBarColor == null ? Color.TRANSPARENT : statusBarColor;
        if (statusBarTransformColor != null) color = blend(color, statusBarTransformColor, alpha);
        activity.getWindow().setStatusBarColor(color);
        for (View view : transformViews) view.setBackgroundColor(color);
        if (navigationBarColor != null) activity.getWindow().setNavigationBarColor(navigationBarColor);
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        View content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null) content.setFitsSystemWindows(true);
        View title = titleBarId == 0 ? null : activity.findViewById(titleBarId);
        if (title != null && title.getTag(titleBarId) == null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            title.setTag(titleBarId, true);
            title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + height, title.getPaddingRight(), title.getPaddingBottom());
        }
    }

    private static int blend(int from, int to, float ratio) {
        return Color.argb((int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * ratio),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * ratio),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * ratio),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * ratio));
    }
}
