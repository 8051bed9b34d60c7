/*
 * Pairs a header condition with a request body of any object type.
 */
package com.dranefen.android.base.entity.request;

/**
 * @Description:  访问条件bean
 */
public class RequestCondition {
    public HeadCondition requestHead;
    public Object requestBody;
}
