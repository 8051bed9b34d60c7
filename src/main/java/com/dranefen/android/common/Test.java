/*
 * Declares an empty public class with no members.
 */
package com.dranefen.android.common;

public class Test {
}
