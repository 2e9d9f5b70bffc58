/*
 * Declares the calls to one HTTP backend as a Retrofit interface. Each method POSTs form-encoded
 * fields to a relative path, which Retrofit resolves against the base URL of the instance that
 * creates this interface. Each returns an RxJava Observable that emits the decoded BaseModel once
 * subscribed. Typed results (login, content search, user search) carry a payload that HandleFuc
 * can unwrap; untyped ones suit HandleFucPublic, which only checks the code. getUpdateUserinfo
 * sends user_id plus every entry of the supplied map as extra form fields, and getSearchUsers also
 * sends an Authorization header.
 */
package com.norvilor.warmtopline.netpublic.apibeichat;

import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.bean.TouTiaoSearchUserBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatLoginBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoSearchBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 返回值解析：BaseModel
 */

public interface ApiUtilBeiChat {
    //北传接口BASE_URL
    String HOST_shangquan = "https://im-api.example/api/";
    /**
     * Interface constants are implicitly static and final. This base points to web pages and is
     * separate from HOST_shangquan above.
     */
    String HOST_shangquan_H5 = "https://im-web.example/h5/";
    /**商圈登录*/
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseModel<BeiChatLoginBean>> getuserlogin(@Field("model") String model,
                                                         @Field("model_id") String model_id
    );
    /**商圈用户注册*/
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseModel> getuserregister(@Field("phone") String phone,
                                          @Field("model") String model,
                                          @Field("model_id") String model_id,
                                          @Field("nickname") String nickname
    );
    /**修改用户信息*/
    @FormUrlEncoded
    @POST("user/update/userinfo")
    Observable<BaseModel> getUpdateUserinfo(@Field("user_id") String user_id,
                                            @FieldMap Map<String, String> map
    );

    /**搜索内容聚合接口*/
    @FormUrlEncoded
    @POST("search/content")
    Observable<BaseModel<TouTiaoSearchBean>> getSearchContent(@Field("user_id") String user_id,
                                                              @Field("search") String search,
                                                              @Field("type") String type,
                                                              @Field("page") int page
    );
    /**商圈搜索*/
    @FormUrlEncoded
    @POST("search/users")
    Observable<BaseModel<TouTiaoSearchUserBean>> getSearchUsers(@Header("Authorization") String authorization,
                                                                @Field("user_id") String user_id,
                                                                @Field("search") String search,
                                                                @Field("type") String type,
                                                                @Field("page") int page
    );
}
