// Stand-in for BGASwipeBackLayout's BGASwipeBackHelper, written from this app's callers.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.List;

/**
 * Closes an activity for the app's back actions. The edge swipe gesture itself is not drawn here.
 */
public class BGASwipeBackHelper {

    private final Activity mActivity;

    /**
     * Kept for the app's start-up call; there is no swipe layout to set up.
     */
    public static void init(Application application, List<Class<? extends View>> problemViewClassList) {
    }

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        mActivity = activity;
    }

    /**
     * Closes the activity at once, as a finished swipe does, with no exit animation.
     */
    public void swipeBackward() {
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    /**
     * Closes the activity as the back key does.
     */
    public void backward() {
        mActivity.finish();
    }

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }
}
