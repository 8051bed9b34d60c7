/*
 * Declares a type with no fields or methods.
 */
package com.dranefen.android.ui.integral.entity;

public class RedPackagePartake {
}
