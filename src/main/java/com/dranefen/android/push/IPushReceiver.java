/*
 * A single callback that hands a received push Intent, with its Context, to an implementer.
 */
package com.dranefen.android.push;

import android.content.Context;
import android.content.Intent;

public interface IPushReceiver {
	void pushReceive(Context context, Intent intent);
}
