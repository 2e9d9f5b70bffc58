package com.norvilor.warmtopline.netpublic.apibeichat;

import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;

import io.reactivex.Observable;

/**
 * Builds the ApiUtilBeiChat client. The base URL is the system property
 * "warmtopline.host.beichat", or ApiUtilBeiChat.HOST_shangquan when it is not set.
 */
public class ApiRetrofitBeiChat {
    private ApiUtilBeiChat apiUtil;

    public ApiRetrofitBeiChat() {
        apiUtil = ApiRetrofitNuanTong.retrofit(System.getProperty("warmtopline.host.beichat", ApiUtilBeiChat.HOST_shangquan))
                .create(ApiUtilBeiChat.class);
    }

    public ApiUtilBeiChat getApi() {
        return apiUtil;
    }

    /**
     * The same pipeline as ApiRetrofitNuanTong.setObservableSubscribe.
     */
    public static <T> void setObservableSubscribe(Observable<BaseModel<T>> observable,
                                                  SubscriberObserverProgress<T> subscriber) {
        ApiRetrofitNuanTong.setObservableSubscribe(observable, subscriber);
    }
}
