/*
 * Request body type that declares no fields or methods at all.
 */
package com.dranefen.android.base.entity.request;

public class BodyCondition  {
}
