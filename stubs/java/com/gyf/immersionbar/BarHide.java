// Stands in for ImmersionBar's BarHide (the served 3.2.2 is built on androidx; this app uses the support library).
package com.gyf.immersionbar;

/** Which system bars to hide. */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR,
    FLAG_SHOW_BAR
}
