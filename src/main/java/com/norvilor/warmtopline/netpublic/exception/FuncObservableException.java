/*
 * Rx error-resume function: it passes any upstream Throwable through ApiException.handleException
 * and re-emits the result as an error, so subscribers receive an ApiException.
 */
package com.norvilor.warmtopline.netpublic.exception;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;

/**
 * 帮助解析 ApiRetrofit RX方式 ErrorHanding
 */
public class FuncObservableException<T> implements Function<Throwable,Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws IOException {
        return Observable.error(ApiException.handleException(null,throwable));
    }
}
