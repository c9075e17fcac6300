/*
 * Singleton map from API version code to path prefix, seeded from UrlConstants.Rest.
 * RequestInterceptor reads it on each request, so a prefix replaced through setRest applies to
 * later requests.
 */
package com.calnevio.base.net.http;

import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class UrlManager {

    /**
     * Keys are exactly the Rest codes EMPTY, V1, V2 and V3.
     */
    private Map<String, String> apiVersionMap = new HashMap<>();

    private static class InstanceHolder {
        private static final UrlManager INSTANCE = new UrlManager();
    }

    public static UrlManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UrlManager() {
        for (UrlConstants.Rest item : UrlConstants.Rest.values()) {
            apiVersionMap.put(item.getVersion(), item.getValue());
        }
    }

    /**
     * Only existing codes can be changed, so the key set stays fixed; for example, setRest("V2",
     * "api/v2") works, but "V4" throws NoSuchElementException.
     */
    public void setRest(String apiVerson, String urlPath) {
        if (apiVersionMap.containsKey(apiVerson)) {
            apiVersionMap.put(apiVerson, urlPath);
        } else {
            throw new NoSuchElementException("没有找到已经定义的api version" + ":" + apiVerson);
        }
    }

    /**
     * An unknown code throws, and RequestInterceptor passes the header value straight in, so an
     * unexpected ApiVersion value makes the request fail.
     */
    public String getRest(String apiVerson) {
        if (apiVersionMap.containsKey(apiVerson)) {
            return apiVersionMap.get(apiVerson);
        } else {
            throw new NoSuchElementException("没有找到已经定义的api version" + ":" + apiVerson);
        }
    }
}
