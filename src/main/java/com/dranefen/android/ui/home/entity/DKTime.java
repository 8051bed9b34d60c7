/*
 * Carries two titles and long values for days, nDays, a target time and the remaining
 * milliseconds.
 */
package com.dranefen.android.ui.home.entity;

public class DKTime {
    public String title;
    public String title1;
    public long days;
    public long nDays;
    public long mbTime;
    public long remainingMillis;
}
