// Stand-in for com.shadow.lib.Shadow (a view shadow helper), written from this app's one caller.
package com.shadow.lib;

import android.app.Activity;
import android.view.View;

/**
 * Gives the activity's content a plain elevation shadow.
 */
public class Shadow {

    private static final Shadow INSTANCE = new Shadow();

    public static Shadow sharedInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.setElevation(4 * activity.getResources().getDisplayMetrics().density);
    }
}
