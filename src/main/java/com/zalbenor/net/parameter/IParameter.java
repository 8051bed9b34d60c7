/*
 * Describes a request by type, path and its cache settings.
 */
package com.zalbenor.net.parameter;

public interface IParameter {
    String getRequestType();

    String getRequestPath();

    CacheConfig getRequestCacheConfig();
}
