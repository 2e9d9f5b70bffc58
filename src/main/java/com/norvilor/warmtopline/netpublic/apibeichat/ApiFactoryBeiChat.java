/*
 * Lazily creates one ApiUtilBeiChat through ApiRetrofitBeiChat on the first call and returns that
 * same instance afterwards. MONITOR serialises the null check, so concurrent first calls build
 * only one instance.
 */
package com.norvilor.warmtopline.netpublic.apibeichat;

/**
 * Api接口封装工厂
 */
public class ApiFactoryBeiChat {
    protected static final Object MONITOR = new Object();
    private static ApiUtilBeiChat apiUtil = null;
    public static ApiUtilBeiChat getApiUtil() {
        synchronized (MONITOR) {
            if (apiUtil == null) {
                apiUtil = new ApiRetrofitBeiChat().getApi();
            }
            return apiUtil;
        }
    }

}
