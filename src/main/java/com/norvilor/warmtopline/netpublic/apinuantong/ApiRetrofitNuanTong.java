package com.norvilor.warmtopline.netpublic.apinuantong;

import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.netpublic.LoggingInterceptor;
import com.norvilor.warmtopline.netpublic.exception.FuncObservableException;
import com.norvilor.warmtopline.netpublic.exception.HandleFuc;
import com.norvilor.warmtopline.netpublic.exception.HandleFucPublic;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiUtilNuanTong client. The base URL is the system property
 * "warmtopline.host.nuantong", or ApiUtilNuanTong.HOST_shangquan when it is not set.
 */
public class ApiRetrofitNuanTong {
    private ApiUtilNuanTong apiUtil;

    public ApiRetrofitNuanTong() {
        apiUtil = retrofit(System.getProperty("warmtopline.host.nuantong", ApiUtilNuanTong.HOST_shangquan))
                .create(ApiUtilNuanTong.class);
    }

    /**
     * Retrofit over OkHttp (with LoggingInterceptor), Gson and RxJava 2, for the given base URL.
     */
    public static Retrofit retrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public ApiUtilNuanTong getApi() {
        return apiUtil;
    }

    /**
     * Unwraps data (code other than 200 fails as ServerException), turns every failure into an
     * ApiException carrying a display message, calls on the io scheduler and reports on the main
     * thread.
     */
    public static <T> void setObservableSubscribe(Observable<BaseModel<T>> observable,
                                                  SubscriberObserverProgress<T> subscriber) {
        observable.map(new HandleFuc<T>())
                .onErrorResumeNext(new FuncObservableException<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same as setObservableSubscribe, but hands on the whole BaseModel.
     */
    public static void setObservableSubscribePublic(Observable<BaseModel> observable,
                                                    SubscriberObserverProgress<BaseModel> subscriber) {
        observable.map(new HandleFucPublic())
                .onErrorResumeNext(new FuncObservableException<BaseModel>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
