/*
 * Rx map step that unwraps a BaseModel. Code 200 yields its data field. Any other code throws a
 * ServerException carrying code, message and status, which handleException maps while keeping that
 * code.
 */
package com.norvilor.warmtopline.netpublic.exception;

import com.norvilor.warmtopline.bean.BaseModel;
import com.umeng.socialize.utils.Log;

import io.reactivex.functions.Function;

/**
 * 帮助解析 ApiRetrofit RX方式 回调数据
 */
public class HandleFuc<T> implements Function<BaseModel<T>, T> {
    @Override
    public T apply(BaseModel<T> model) {
        Log.e("gu","");
        if (model.getCode()!=200) {
            throw  new ServerException(model.getCode(),model.getMessage(),model.getStatus());
        }

        return model.data;
    }

}
