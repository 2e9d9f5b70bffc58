/*
 * Applies the same code-200 check as HandleFuc, but on success passes the whole BaseModel on, so
 * callers can still read its message and status.
 */
package com.norvilor.warmtopline.netpublic.exception;

import com.norvilor.warmtopline.bean.BaseModel;

import io.reactivex.functions.Function;

public class HandleFucPublic implements Function<BaseModel, BaseModel> {
        @Override
        public BaseModel apply(BaseModel model) {
            if (model.getCode()!=200) {
                throw  new ServerException(model.getCode(),model.getMessage(),model.getStatus());
            }

            return model;
        }

}
