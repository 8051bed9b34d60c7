/*
 * Response holder for an integral value, given both as an int and as a string.
 */
package com.dranefen.android.base.entity;

public class GlobalIntegral {
    public class Data{
        public int globalIntegral;
        public String globalIntegralStr;
    }
    public Data data;

}
