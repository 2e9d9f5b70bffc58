/*
 * Builds a single ApiUtilNuanTong from ApiRetrofitNuanTong on first use, under a lock, and hands
 * back that same instance on every later call.
 */
package com.norvilor.warmtopline.netpublic.apinuantong;

/**
 * Api接口封装工厂
 */
public class ApiFactoryNuanTong {
    protected static final Object MONITOR = new Object();
    private static ApiUtilNuanTong apiUtil = null;
    public static ApiUtilNuanTong getApiUtil() {
        synchronized (MONITOR) {
            if (apiUtil == null) {
                apiUtil = new ApiRetrofitNuanTong().getApi();
            }
            return apiUtil;
        }
    }

}
