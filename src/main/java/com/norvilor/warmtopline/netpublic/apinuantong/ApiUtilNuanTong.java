/*
 * Declares the app's server API as a Retrofit service interface. Each abstract method maps one
 * relative path to a call whose reply is parsed into BaseModel, typed with a bean where the
 * endpoint returns data and left raw where it does not. Requests come in three shapes: query
 * parameters on GET and DELETE, url-encoded form bodies from @Field and @FieldMap, and multipart
 * bodies from @Part for file uploads. The interface keeps no session state, so any endpoint that
 * needs the user's token takes it as an explicit Authorization argument on every call.
 */
package com.norvilor.warmtopline.netpublic.apinuantong;

import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.bean.FlashScreenBean;
import com.norvilor.warmtopline.bean.PublicBean;
import com.norvilor.warmtopline.bean.my.LookMyResumeBean;
import com.norvilor.warmtopline.bean.my.TaskIntegralLogBean;
import com.norvilor.warmtopline.bean.my.TaskWithDrawLogBean;
import com.norvilor.warmtopline.bean.my.TaskWithdrawProportionBean;
import com.norvilor.warmtopline.bean.my.TouTiaoContentCollectBean;
import com.norvilor.warmtopline.bean.my.UserPositionCate;
import com.norvilor.warmtopline.bean.my.MessageInfoBean;
import com.norvilor.warmtopline.bean.my.VersionsBean;
import com.norvilor.warmtopline.businessdistrict.bean.ChatHomeGroupBean;
import com.norvilor.warmtopline.businessdistrict.bean.MessageBBmBean;
import com.norvilor.warmtopline.businessdistrict.bean.MessageMessagesBean;
import com.norvilor.warmtopline.businessdistrict.bean.ShangQuanBannerBean;
import com.norvilor.warmtopline.businessdistrict.bean.ShangQuanHomeIndexBean;
import com.norvilor.warmtopline.businessdistrict.bean.UserInfoMoreBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatChatFriendBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatChatSearchBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatCreateGroupBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatGroupUserBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.DeleteUser;
import com.norvilor.warmtopline.businessdistrict.bean.job.CvWorkExperienceDetailBean;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobRecruitJobDistrictBean;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobRecruitJobListBean;
import com.norvilor.warmtopline.businessdistrict.bean.job.SendResumeListBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanAllCircleListBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleCatesBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleIndexBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleMyApplyBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCirclePostDetailBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCirclePostListBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCommentBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanMyCircleBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanApplyIndex;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanHomeIndex;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanShowDetail;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.ShowApplyBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.ShowPayOrderWXBean;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.ShowPayOrderZFBBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.HomeunReadCountbean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoAttentionContentBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCateIndexBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCommentDetailBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCommentPublicBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentIndexBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoReporrtIndexBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoSearchBean;
import com.norvilor.warmtopline.nuantong.bean.LoginSmsbean;
import com.norvilor.warmtopline.nuantong.bean.NuanTongUserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Several method names are reused for different endpoints, so check the parameter list before
 * editing. getCircleCreate posts either to circle/posting or to circle/create. getUserUpdate sends
 * user/update either as a form or as a multipart upload. getCircleApplyJoin targets either
 * circle/applyJoin or show/apply. Some paths are also shared. chat/update/group/name takes
 * object_id with desc in one method and with group_name in another. chat/agree/group and
 * show/payOrder each back two methods that differ only in the declared reply type. Renaming or
 * retyping one of these leaves its twin untouched.
 */
public interface ApiUtilNuanTong {

    /**
     * Fields declared in an interface are implicitly public static final, so this is a
     * compile-time constant. Retrofit requires a base URL to end with a slash, and this value
     * does. Relative paths such as login/sms carry no leading slash, so they resolve under its
     * api/ segment rather than replacing it. Adding a leading slash to any path would drop that
     * segment.
     */
    String HOST_shangquan = "https://service.example/api/";
    /**
     * This is the same host as the API constant but without the trailing api/ segment. A relative
     * path resolved against it lands at the site root rather than under the API prefix.
     */
    String HOST_shangquan_H5 = "https://service.example/";

    @POST("login/sms")
    @FormUrlEncoded
    Observable<BaseModel<LoginSmsbean>> getLoginSms(@Field("phone") String phone,
                                                    @Field("code") String code);

    @POST("flashScreen")
    Observable<BaseModel<FlashScreenBean>> getflashScreen();

    /**
     * GET parameters travel in the URL query string. Because page is a primitive int, it is always
     * sent, even when it is 0. For example, a user id of 7 and page 2 produce
     * home/index?user_id=7&page=2. A null user_id is skipped by Retrofit rather than sent empty. A
     * null token likewise leaves the Authorization header off the request.
     */
    @GET("home/index")
    Observable<BaseModel<ShangQuanHomeIndexBean>> gethomeindex(@Header("Authorization") String authorization,
                                                               @Query("user_id") String user_id,
                                                               @Query("page") int page);

    /**
     * This overload requests the same path without a page parameter, so the URL carries only
     * user_id. Whatever paging the server applies when page is absent then decides the reply. Java
     * selects between the two gethomeindex methods purely by argument count at the call site.
     */
    @GET("home/index")
    Observable<BaseModel<ShangQuanHomeIndexBean>> gethomeindex(@Header("Authorization") String authorization,
                                                               @Query("user_id") String user_id);

    //搜索用户
    @POST("search/users")
    @FormUrlEncoded
    Observable<BaseModel<TouTiaoSearchBean>> getSearchUsers(@Header("Authorization") String authorization,
                                                            @Field("user_id") String user_id,
                                                            @Field("search") String search,
                                                            @Field("type") String type,
                                                            @Field("page") int page);

    @POST("user/userinfo")
    @Headers({"Accept:application/json"})
    Observable<BaseModel<NuanTongUserInfoBean>> getUserUserInfo(@Header("Authorization") String Authorization);

    @POST("recruit/getCVInfo")
    Observable<BaseModel<JobCVInfoBean>> getCVInfo(@Header("Authorization") String Authorization);

    /**
     * The content feed is a GET, so all three inputs go into the query string. A null cate_id is
     * omitted by Retrofit, which leaves only user_id and page in the URL. Page, being an int, is
     * always present.
     */
    @GET("content/index")
    Observable<BaseModel<TouTiaoContentIndexBean>> getTouTiaoContentIndex(@Header("Authorization") String Authorization,
                                                                          @Query("user_id") String user_id,
                                                                          @Query("cate_id") String cate_id,
                                                                          @Query("page") int page);

    //搜索版块内容
    @POST("circle/allCircleList")
    @FormUrlEncoded
    Observable<BaseModel<NuanQuanAllCircleListBean>> getCircleAllCircleList(@Header("Authorization") String Authorization,
                                                                            @Field("search") String search,
                                                                            @Field("page") int page);

    //删除附件
    @POST("recruit/delCvAttachments")
    @FormUrlEncoded
    Observable<BaseModel> delCvAttachments(@Header("Authorization") String Authorization,
                                           @Field("id") String id);

    //申请加入群聊
    @POST("chat/apply/group")
    @FormUrlEncoded
    Observable<BaseModel> getApplyGroup(@Header("Authorization") String Authorization,
                                        @Field("group_object_id") String group_object_id,
                                        @Field("user_id") String user_id,
                                        @Field("message") String message);

    //版块分类
    @GET("circle/cates")
    Observable<BaseModel<List<NuanQuanCircleCatesBean>>> getCircleCates();

    //加入群
    @POST("chat/add/group/user")
    @FormUrlEncoded
    Observable<BaseModel> getAddGroupUser(@Header("Authorization") String Authorization,
                                          @Field("user_id") String userId,
                                          @Field("group_object_id") String groupObjectId,
                                          @Field("group_user[]") List<String> groupUser);

    //修改群简介
    @POST("chat/update/group/name")
    @FormUrlEncoded
    Observable<BaseModel> getUpdateGroupdescription(@Header("Authorization") String Authorization,
                                                    @Field("object_id") String user_id,
                                                    @Field("desc") String desc);

    //解散群聊
    @DELETE("chat/disband/group")
    Observable<BaseModel> getChatDisbandGroup(@Header("Authorization") String Authorization,
                                              @Query("group_object_id") String group_object_id,
                                              @Query("user_id") String user_id);

    //收藏列表
    @GET("content/collect/index")
    Observable<BaseModel<TouTiaoContentCollectBean>> getContentCollectIndex(@Header("Authorization") String Authorization,
                                                                            @Query("user_id") String user_id,
                                                                            @Query("type") String type,
                                                                            @Query("top_title") String top_title,
                                                                            @Query("page") int page);

    //申请加入群
    @POST("circle/applyJoin")
    @FormUrlEncoded
    Observable<BaseModel> getCircleApplyJoin(@Field("circle_id") String circle_id,
                                             @Header("Authorization") String Authorization,
                                             @Field("message") String message);

    //我的版块
    @POST("circle/myCircle")
    @FormUrlEncoded
    Observable<BaseModel<NuanQuanMyCircleBean>> getCircleMyCircle(@Field("search") String search,
                                                                  @Header("Authorization") String Authorization,
                                                                  @Field("page") int page);

    //退出版块
    @POST("circle/circleSignOut")
    @FormUrlEncoded
    Observable<BaseModel> circleSignOut(@Header("Authorization") String Authorization,
                                        @Field("circle_id") String circle_id);


    //群聊首页
    @POST("chat/home/group")
    @FormUrlEncoded
    Observable<BaseModel<List<ChatHomeGroupBean>>> getChatHomeGroup(@Header("Authorization") String Authorization,
                                                                    @Field("object_id[]") List<String> object_id);

    //处理全部申请(单条)
    @POST("circle/examine")
    @FormUrlEncoded
    Observable<BaseModel> getcircleExamine(@Header("Authorization") String Authorization,
                                           @Field("apply_id") String apply_id,
                                           @Field("status") int status);

    //注册验证码
    @POST("sms")
    @FormUrlEncoded
    Observable<BaseModel> getSms(@Field("phone") String phone);

    //banner图
    @POST("banner")
    @FormUrlEncoded
    Observable<BaseModel<List<ShangQuanBannerBean>>> getbanner(@Header("Authorization") String Authorization,
                                                               @Field("user_id") String user_id,
                                                               @Field("type") String type);

    //版本更新
    @POST("vertion")
    @FormUrlEncoded
    Observable<BaseModel<VersionsBean>> getversions(@Field("versions_type") String versions_type);

    //用户职位分类
    @POST("user/position/cate")
    @FormUrlEncoded
    Observable<BaseModel<List<UserPositionCate>>> getUserPositionCate(@Header("Authorization") String Authorization,
                                                                      @Field("user_id") String user_id);

    //授权修改手机号
    @POST("user/update/phone")
    @FormUrlEncoded
    @Headers({"Accept:application/json"})
    Observable<BaseModel> getUpdatePhone(@Header("Authorization") String Authorization,
                                         @Field("phone") String phone,
                                         @Field("code") String code);

    //验证手机号
    @POST("common/validate/phone")
    @FormUrlEncoded
    @Headers({"Accept:application/json"})
    Observable<BaseModel> getValidatePhone(@Header("Authorization") String Authorization,
                                           @Field("phone") String phone,
                                           @Field("code") String code);


    //设置支付密码
    @POST("user/update/pay/password")
    @FormUrlEncoded
    @Headers({"Accept:application/json"})
    Observable<BaseModel> getPayPassword(@Header("Authorization") String Authorization,
                                         @Field("pay_password") String pay_password,
                                         @Field("pay_password_confirmation") String pay_password_confirmation);


    //更改群名
    @POST("chat/update/group/name")
    @FormUrlEncoded
    Observable<BaseModel> getUpdateGroupName(@Header("Authorization") String Authorization,
                                             @Field("object_id") String object_id,
                                             @Field("group_name") String group_name);

    //消息
    @POST("message/messages")
    @FormUrlEncoded
    Observable<BaseModel<MessageMessagesBean>> getMessageMessages(@Header("Authorization") String Authorization,
                                                                  @Field("user_id") String user_id,
                                                                  @Field("page") int page);

    //版块首页
    @POST("circle/circleIndex")
    @FormUrlEncoded
    Observable<BaseModel<NuanQuanCircleIndexBean>> getCircleCircleIndex(@Header("Authorization") String Authorization,
                                                                        @Field("page") int page);

    //添加订阅
    @POST("cate/add")
    @FormUrlEncoded
    Observable<BaseModel> getCateAdd(@Header("Authorization") String Authorization,
                                     @Field("user_id") String user_id,
                                     @FieldMap Map<String, String> cates,
                                     @FieldMap Map<String, String> circle_cates);

    //我的申请
    @POST("circle/myApply")
    @FormUrlEncoded
    Observable<BaseModel<NuanQuanCircleMyApplyBean>> getcirclecirmyApply(@Header("Authorization") String Authorization,
                                                                         @Field("page") int page);

    //我申请的版块
    @POST("circle/myApplyCircles")
    @FormUrlEncoded
    Observable<BaseModel<NuanQuanMyCircleBean>> getmyApplyCircles(@Header("Authorization") String Authorization,
                                                                  @Field("page") int page);

    //获取版块内容
    @POST("circle/circleList")
    @FormUrlEncoded
    Observable<BaseModel<NuanQuanMyCircleBean>> getcirclecircleList(@Field("cate_id") String cate_id,
                                                                    @Field("page") int page);

    //用户申请加入群聊条列表
    @POST("chat/apply/list")
    @FormUrlEncoded
    Observable<BaseModel<List<BeiChatPublicDataBean>>> getApplyList(@Header("Authorization") String Authorization,
                                                                    @Field("user_id") String user_id,
                                                                    @Field("page") int page);

    //我的群聊
    @GET("chat/group")
    Observable<BaseModel<List<BeiChatChatFriendBean>>> getchatGroup(@Header("Authorization") String Authorization,
                                                                    @Query("user_id") String user_id);

    //创建群聊
    @POST("chat/create/group")
    @FormUrlEncoded
    Observable<BaseModel<BeiChatCreateGroupBean>> getCreateGroup(@Header("Authorization") String Authorization,
                                                                 @Field("user_id") String user_id,
                                                                 @Field("group_name") String group_name,
                                                                 @Field("group_user[]") List<String> group_user);

    //我的好友
    @POST("chat/friend")
    @FormUrlEncoded
    Observable<BaseModel<List<BeiChatChatFriendBean>>> getchatfriend(@Header("Authorization") String Authorization,
                                                                     @Field("user_id") String user_id);

    //搜索用户
    @POST("chat/search")
    @FormUrlEncoded
    Observable<BaseModel<BeiChatChatSearchBean>> getchatsearch(@Header("Authorization") String Authorization,
                                                               @Field("keyword") String keyword,
                                                               @Field("user_id") String user_id,
                                                               @Field("page") int page);

    //群管理员
    @POST("chat/group/admin")
    @FormUrlEncoded
    Observable<BaseModel> getGroupAdmin(@Header("Authorization") String Authorization,
                                        @Field("group_user_object_id") String group_user_object_id,
                                        @Field("group_object_id") String group_object_id,
                                        @Field("user_id") String user_id);

    //首页未读消息数
    @GET("home/unreadCount")
    Observable<BaseModel<HomeunReadCountbean>> homeunreadCount(@Header("Authorization") String Authorization,
                                                               @Query("user_id") String user_id);

    //退出群
    @POST("chat/group/out")
    @FormUrlEncoded
    Observable<BaseModel> getChatGroupout(@Header("Authorization") String Authorization,
                                          @Field("group_object_id") String group_object_id);

    //发帖
    @Multipart
    @POST("circle/posting")
    Observable<BaseModel> getCircleCreate(@Part("circle_id") RequestBody circle_id,
                                          @Part("post_title") RequestBody post_title,
                                          @Header("Authorization") String Authorization,
                                          @Part List<MultipartBody.Part> post_files,
                                          @Part("post_desc") RequestBody post_desc);

    //地区
    @POST("district")
    @FormUrlEncoded
    Observable<BaseModel<List<JobRecruitJobDistrictBean>>> getdistrict(@Field("id") String id,
                                                                       @Field("level") String level);

    //添加/关注粉丝
    @POST("attention/add")
    @FormUrlEncoded
    Observable<BaseModel> getAttentionAdd(@Header("Authorization") String Authorization,
                                          @Field("user_id") String user_id,
                                          @Field("master_id") List<String> master_id);

    //取消关注
    @POST("attention/del")
    @FormUrlEncoded
    Observable<BaseModel> getAttentionDel(@Header("Authorization") String Authorization,
                                          @Field("user_id") String user_id,
                                          @Field("master_id") List<String> master_id);

    //热门推荐
    @POST("attention/rand")
    @FormUrlEncoded
    Observable<BaseModel<List<TouTiaoItemPublicBean>>> getAttentionRand(@Header("Authorization") String Authorization,
                                                                        @Field("user_id") String user_id,
                                                                        @Field("search") String search);

    //创建版块
    @Multipart
    @POST("circle/create")
    Observable<BaseModel> getCircleCreate(@Part MultipartBody.Part Image,
                                          @Part("circles_title") RequestBody circles_title,
                                          @Part("circles_cate_id") RequestBody circles_cate_id,
                                          @Part("circles_linkman") RequestBody circles_linkman,
                                          @Part("circles_phone") RequestBody circles_phone,
                                          @Part("circles_desc") RequestBody circles_desc,
                                          @Header("Authorization") String token);

    //创建简历
    @POST("recruit/createCV")
    @FormUrlEncoded
    Observable<BaseModel> recruitcreateCV(@Header("Authorization") String Authorization,
                                          @FieldMap Map<String, String> CVData);


    //创建工作经验
    @POST("recruit/createCVWorkExperience")
    @FormUrlEncoded
    Observable<BaseModel> createCVWorkExperience(@Header("Authorization") String Authorization,
                                                 @FieldMap Map<String, String> CVWorkData);

    //删除工作经验
    @POST("recruit/delCVWorkExperience")
    @FormUrlEncoded
    Observable<BaseModel> delCVWorkExperience(@Header("Authorization") String Authorization,
                                              @Field("id") String id);


    //创建教育经历
    @POST("recruit/createCVEducationExperience")
    @FormUrlEncoded
    Observable<BaseModel> createCVEducationExperience(@Header("Authorization") String Authorization,
                                                      @FieldMap Map<String, String> CVEducationData);

    //删除教育经历
    @POST("recruit/delCVEducationExperience")
    @FormUrlEncoded
    Observable<BaseModel> delCVEducationExperience(@Header("Authorization") String Authorization,
                                                   @Field("id") String id);

    //创建证书
    @POST("recruit/createCVCertificate")
    @FormUrlEncoded
    Observable<BaseModel> createCVCertificate(@Header("Authorization") String Authorization,
                                              @FieldMap Map<String, String> CVCertificateData);

    //删除证书
    @POST("recruit/delCVCertificate")
    @FormUrlEncoded
    Observable<BaseModel> delCVCertificate(@Header("Authorization") String Authorization,
                                           @Field("id") String id);

    //创建求职意向
    @POST("recruit/createCVJobExpectation")
    @FormUrlEncoded
    Observable<BaseModel> createCVJobExpectation(@Header("Authorization") String Authorization,
                                                 @FieldMap Map<String, String> jobData);

    //删除求职意向
    @POST("recruit/delCVJobExpectation")
    @FormUrlEncoded
    Observable<BaseModel> delCVJobExpectation(@Header("Authorization") String Authorization,
                                              @Field("id") String id);

    //职位列表
    @POST("recruit/jobList")
    @FormUrlEncoded
    Observable<BaseModel<JobRecruitJobListBean>> getRecruitJobList(@Field("positions_cate_id") String positions_cate_id,
                                                                   @Field("require_type") String require_type,
                                                                   @Field("edu_type") String edu_type,
                                                                   @Field("area") String area,
                                                                   @Field("page") int page);

    /**
     * The attention feed returns the same TouTiaoContentIndexBean as content/index. A change to
     * that bean's fields therefore affects how both the category feed and this feed are parsed.
     */
    @GET("attention/index")
    Observable<BaseModel<TouTiaoContentIndexBean>> getAttentionIndex(@Header("Authorization") String Authorization,
                                                                     @Query("user_id") String user_id,
                                                                     @Query("page") int page);


    /**
     * The job-name search sends no Authorization header and identifies the user only through the
     * user_id form field. It returns JobRecruitJobListBean, the same shape as recruit/jobList, so
     * both lists can share parsing and display code.
     */
    @POST("recruit/jobNameSearch")
    @FormUrlEncoded
    Observable<BaseModel<JobRecruitJobListBean>> getRecruitjobNameSearch(@Field("positions_name") String positions_name,
                                                                         @Field("user_id") String user_id,
                                                                         @Field("page") int page);

    //帖子列表
    @POST("circle/postList")
    @FormUrlEncoded
    Observable<BaseModel<NuanQuanCirclePostListBean>> getCirclePostList(@Header("Authorization") String Authorization,
                                                                        @Field("circle_id") String circle_id,
                                                                        @Field("page") int page);

    //版块评论的评论内容
    @POST("circle/commentDetail")
    @FormUrlEncoded
    Observable<BaseModel<List<NuanQuanCommentBean>>> getCircleCommentDetail(@Field("comment_id") String comment_id);

    //版块评论点赞
    @POST("circle/commentStars")
    @FormUrlEncoded
    Observable<BaseModel> getCircleCommentStars(@Header("Authorization") String Authorization,
                                                @Field("comment_id") String comment_id);

    //获取个人信息更多内容
    @POST("user/userinfo/more")
    @FormUrlEncoded
    Observable<BaseModel<List<UserInfoMoreBean>>> getuserinfomore(@Header("Authorization") String Authorization,
                                                                  @Field("uuid[]") List<String> uuid);

    //帖子详情
    @POST("circle/postDetail")
    @FormUrlEncoded
    Observable<BaseModel<NuanQuanCirclePostDetailBean>> getCirclePostDetail(@Header("Authorization") String Authorization,
                                                                            @Field("post_id") String post_id);

    //帖子点赞
    @POST("circle/postStars")
    @FormUrlEncoded
    Observable<BaseModel> getCirclePostStars(@Header("Authorization") String Authorization,
                                             @Field("post_id") String post_id);

    //帖子评论
    @POST("circle/postComment")
    @FormUrlEncoded
    Observable<BaseModel> getCirclePostComment(@Header("Authorization") String Authorization,
                                               @Field("post_id") String post_id,
                                               @Field("comment_content") String comment_content,
                                               @Field("pid") String pid);

    //获取版块信息
    @POST("circle/info")
    @FormUrlEncoded
    Observable<BaseModel<NuanQuanInfoBean>> getCircleInfo(@Header("Authorization") String Authorization,
                                                          @Field("circle_id") String circle_id);

    //职位分类
    @POST("recruit/getJobCates")
    Observable<BaseModel<List<UserPositionCate>>> getJobCates();

    //投递简历列表
    @POST("recruit/sendResumeList")
    @FormUrlEncoded
    Observable<BaseModel<SendResumeListBean>> sendResumeList(@Header("Authorization") String Authorization,
                                                             @Field("page") int page);

    //查看我的简历记录
    @POST("recruit/lookMyResume")
    @FormUrlEncoded
    Observable<BaseModel<LookMyResumeBean>> lookMyResume(@Header("Authorization") String Authorization,
                                                         @Field("page") int page);

    //用户加入的版块
    @POST("circle/userJoinCircleList")
    Observable<BaseModel<List<NuanQuanInfoBean>>> userJoinCircleList(@Header("Authorization") String Authorization);

    //工作详情
    @POST("recruit/cvWorkExperienceDetail")
    @FormUrlEncoded
    Observable<BaseModel<CvWorkExperienceDetailBean>> cvWorkExperienceDetail(@Header("Authorization") String Authorization,
                                                                             @Field("id") String id);

    //获取地区
    @FormUrlEncoded
    @POST("recruit/district")
    Observable<BaseModel<List<JobRecruitJobDistrictBean>>> getRecruitJobDistrict(@Field("pid") String pid);

    //更新用户信息
    @POST("user/update")
    @FormUrlEncoded
    @Headers({"Accept:application/json"})
    Observable<BaseModel> getUserUpdate(@Header("Authorization") String Authorization,
                                        @FieldMap Map<String, String> fieldMap);

    //更新用户信息
    @POST("user/update")
    @Headers({"Accept:application/json"})
    @Multipart
    Observable<BaseModel<PublicBean>> getUserUpdate(@Header("Authorization") String Authorization,
                                                    @Part MultipartBody.Part headImg);

    //回复评论
    @POST("comment/comment")
    @FormUrlEncoded
    Observable<BaseModel> getCommentComment(@Header("Authorization") String Authorization,
                                            @Field("user_id") String user_id,
                                            @Field("comment_id") String comment_id,
                                            @Field("topline_id") String topline_id,
                                            @Field("content_id") String content_id,
                                            @Field("comment_content") String comment_content);

    //评论内容
    @POST("comment/content")
    @FormUrlEncoded
    Observable<BaseModel> getCommentContent(@Header("Authorization") String Authorization,
                                            @Field("user_id") String user_id,
                                            @Field("content_id") String content_id,
                                            @Field("topline_id") String topline_id,
                                            @Field("comment_content") String comment_content);


    //绑定bbm账号
    @POST("user/bind/bbm")
    @FormUrlEncoded
    @Headers({"Accept:application/json"})
    Observable<BaseModel> getBindBbm(@Header("Authorization") String Authorization,
                                     @Field("bbm_phone") String bbm_phone,
                                     @Field("code") String code);

    //bbm消息
    @POST("message/bbm")
    @FormUrlEncoded
    Observable<BaseModel<MessageBBmBean>> getMessageBBm(@Header("Authorization") String Authorization,
                                                        @Field("user_id") String user_id,
                                                        @Field("page") int page);

    //根据uuid获取用户信息
    @POST("user/userinfo/uuid")
    @FormUrlEncoded
    Observable<BaseModel<NuanTongUserInfoBean>> getUserinfoUuid(@Header("Authorization") String Authorization,
                                                                @Field("uuid") String uuid);

    //展会列表
    @GET("show/index")
    Observable<BaseModel<NuanTongZhanHomeIndex>> getShowIndex(@Query("show_title") String show_title,
                                                              @Query("page") int page);

    //展会详情
    @GET("show/detail")
    Observable<BaseModel<NuanTongZhanShowDetail>> getShowDetail(@Query("user_id") String user_id,
                                                                @Query("show_id") String show_id);

    //申请摆摊
    @POST("show/apply")
    @FormUrlEncoded
    Observable<BaseModel<ShowApplyBean>> getCircleApplyJoin(@Header("Authorization") String Authorization,
                                                            @Field("user_id") String user_id,
                                                            @Field("show_id") String show_id,
                                                            @Field("apply_count") String apply_count,
                                                            @Field("is_sale") String is_sale,
                                                            @FieldMap Map<String, String> detail);


    //获取申请列表
    @POST("show/apply/index")
    @FormUrlEncoded
    Observable<BaseModel<NuanTongZhanApplyIndex>> getShowApplyIndex(@Header("Authorization") String Authorization,
                                                                    @Field("show_title") String show_title,
                                                                    @Field("user_id") String user_id,
                                                                    @Field("page") int page);


    //申请详情
    @GET("show/apply/detail")
    Observable<BaseModel<NuanTongZhanApplyIndex.ListBean>> getShowApplyDetail(@Query("apply_id") String apply_id);


    //支付订单(支付宝)
    @POST("show/payOrder")
    @FormUrlEncoded
    Observable<BaseModel<ShowPayOrderZFBBean>> getshowpayOrderzfb(@Header("Authorization") String Authorization,
                                                                  @Field("order_sn") String order_sn,
                                                                  @Field("pay_type") String pay_type);

    //支付订单(微信)
    @POST("show/payOrder")
    @FormUrlEncoded
    Observable<BaseModel<ShowPayOrderWXBean>> getshowpayOrderwx(@Header("Authorization") String Authorization,
                                                                @Field("order_sn") String order_sn,
                                                                @Field("pay_type") String pay_type);

    //支付后调取
    @POST("show/over")
    @FormUrlEncoded
    Observable<BaseModel<String>> getshowover(@Header("Authorization") String Authorization,
                                              @Field("order_sn") String order_sn);

    /**
     * The return type is the raw BaseModel with no type argument, as on the other action endpoints
     * here that expect no typed payload. Callers can therefore read only the untyped reply and get
     * no bean from this call. Both fields are sent as form entries, and Retrofit drops either one
     * when it is null.
     */
    @POST("content/transpond")
    @FormUrlEncoded
    Observable<BaseModel> getcontenttranspond(@Header("Authorization") String Authorization,
                                              @Field("user_id") String user_id,
                                              @Field("content_id") String content_id);

    //用户任务任务分享商品
    @POST("task/share/goods")
    @FormUrlEncoded
    Observable<BaseModel> taskShareGoods(@Header("Authorization") String Authorization,
                                         @Field("user_id") String user_id,
                                         @Field("goods_id") String goods_id);

    //获取版块申请事情
    @POST("circle/is_apply")
    Observable<BaseModel<Integer>> getCircleisApply(@Header("Authorization") String Authorization);

    //点击分享添加分享数
    @POST("circle/circleShare")
    @FormUrlEncoded
    Observable<BaseModel> getcircleShare(@Header("Authorization") String Authorization,
                                         @Field("post_id") String post_id);

    //用户任务分获取积分明细
    @POST("user/integral/log")
    @FormUrlEncoded
    Observable<BaseModel<TaskIntegralLogBean>> gettaskintegrallog(@Header("Authorization") String Authorization,
                                                                  @Field("user_id") String user_id,
                                                                  @Field("page") int page);

    //用户任务任务分用户提现
    @POST("user/withdraw")
    @FormUrlEncoded
    Observable<BaseModel> gettaskwithdraw(@Header("Authorization") String Authorization,
                                          @FieldMap Map<String, String> data);

    //用户任务任务获取用户提现比例
    @POST("user/withdraw/proportion")
    @FormUrlEncoded
    Observable<BaseModel<TaskWithdrawProportionBean>> gettaskwithdrawproportion(@Header("Authorization") String Authorization,
                                                                                @Field("user_id") String user_id);

    //用户提现记录
    @POST("user/withdraw/log")
    @FormUrlEncoded
    Observable<BaseModel<TaskWithDrawLogBean>> gettaskwithdrawlog(@Header("Authorization") String Authorization,
                                                                  @Field("user_id") String user_id,
                                                                  @Field("page") int page);

    //上传推送registration_id
    @POST("user/registration_id")
    @FormUrlEncoded
    Observable<BaseModel> getregistration_id(@Header("Authorization") String Authorization,
                                             @Field("registration_id") String registration_id);

    //获取头条举报目录
    @GET("reporrt/index")
    Observable<BaseModel<List<TouTiaoReporrtIndexBean>>> getReporrtIndex(@Header("Authorization") String Authorization,
                                                                         @Query("user_id") String user_id);

    //新增举报
    @POST("reporrt/add")
    @FormUrlEncoded
    Observable<BaseModel> getReporrtAdd(@Header("Authorization") String Authorization,
                                        @Field("user_id") String user_id,
                                        @Field("content_id") String content_id,
                                        @Field("report_cate_id") String report_cate_id,
                                        @Field("report_cate") String report_cate,
                                        @Field("content") String content);


    //获取头条所有分类
    @GET("cate/index")
    Observable<BaseModel<TouTiaoCateIndexBean>> getTouTiaoCateIndex(@Query("user_id") String user_id);

    //获取头条关注内容
    @GET("attention/content")
    Observable<BaseModel<TouTiaoAttentionContentBean>> getAttentionContent(@Header("Authorization") String Authorization,
                                                                           @QueryMap Map<String, String> data,
                                                                           @Query("page") int page);

    //获取评论列表
    @GET("comment/index")
    Observable<BaseModel<List<TouTiaoCommentPublicBean>>> getCommentIndex(@Header("Authorization") String authorization,
                                                                          @Query("content_id") String content_id,
                                                                          @Query("user_id") String user_id);

    //获取评论详情
    @GET("comment/detail")
    Observable<BaseModel<TouTiaoCommentDetailBean>> getCommentDetail(@Header("Authorization") String authorization,
                                                                     @Query("comment_id") String comment_id,
                                                                     @Query("user_id") String user_id);

    //内容收藏
    @POST("content/collect/add")
    @FormUrlEncoded
    Observable<BaseModel> getContentCollectAdd(@Header("Authorization") String Authorization,
                                               @Field("user_id") String user_id,
                                               @Field("content_id") String content_id,
                                               @Field("avatar") String avatar,
                                               @Field("nickname") String nickname);

    //内容点赞
    @POST("content/star/add")
    @FormUrlEncoded
    Observable<BaseModel> getContentStarAdd(@Header("Authorization") String Authorization,
                                            @Field("user_id") String user_id,
                                            @Field("content_id") String content_id);

    //内容点赞取消
    @POST("content/star/del")
    @FormUrlEncoded
    Observable<BaseModel> getContentStarDel(@Header("Authorization") String Authorization,
                                            @Field("user_id") String user_id,
                                            @Field("content_id") String content_id);

    //收藏取消
    @POST("content/collect/del")
    @FormUrlEncoded
    Observable<BaseModel> getContentCollectDel(@Header("Authorization") String Authorization,
                                               @Field("user_id") String user_id,
                                               @Field("content_id") String content_id);

    //点赞
    @POST("comment/star/add")
    @FormUrlEncoded
    Observable<BaseModel> getCommentStarAdd(@Header("Authorization") String Authorization,
                                            @Field("user_id") String user_id,
                                            @Field("comment_id") String comment_id);

    //点赞取消
    @POST("comment/star/del")
    @FormUrlEncoded
    Observable<BaseModel> getCommentStarDel(@Header("Authorization") String Authorization,
                                            @Field("user_id") String user_id,
                                            @Field("comment_id") String comment_id);

    //内容详情
    @GET("content/detail")
    Observable<BaseModel<TouTiaoContentDetailBean>> getContentDetail(@Header("Authorization") String Authorization,
                                                                     @Query("user_id") String user_id,
                                                                     @Query("domain_id") String domain_id,
                                                                     @Query("content_id") String content_id);

    //浏览头条信息添加积分
    @POST("content/read")
    @FormUrlEncoded
    Observable<BaseModel> postcontentread(@Header("Authorization") String Authorization,
                                          @Field("user_id") String user_id,
                                          @Field("content_id") String content_id,
                                          @Field("seconds") int seconds);

    //获取群聊信息
    @FormUrlEncoded
    @POST("chat/group/user")
    Observable<BaseModel<BeiChatGroupUserBean>> getGroupUser(@Header("Authorization") String authorization,
                                                             @Field("object_id") String object_id,
                                                             @Field("user_id") String user_id,
                                                             @Field("search") String search);

    //删除用户
    @FormUrlEncoded
    @POST("chat/remove/group/user")
    Observable<BaseModel> getRemoveGroupUser(@Header("Authorization") String authorization,
                                             @Field("object_id") String object_id,
                                             @Field("user_id") String user_id);

    //添加好友
    @POST("chat/agree/friend")
    @FormUrlEncoded
    Observable<BaseModel> getAgreeFriend(@Header("Authorization") String authorization,
                                         @Field("object_id") String object_id,
                                         @Field("status") int status);

    //申请好友
    @POST("chat/apply/friend")
    @FormUrlEncoded
    Observable<BaseModel> getApplyFriend(@Header("Authorization") String authorization,
                                         @Field("apply_user_id") String apply_user_id,
                                         @Field("user_id") String user_id,
                                         @Field("message") String message);

    //同意入群申请
    @POST("chat/agree/group")
    @FormUrlEncoded
    Observable<BaseModel<BeiChatPublicDataBean>> getAgreeGroup(@Header("Authorization") String authorization,
                                                               @Field("object_id") String object_id,
                                                               @Field("status") int status);


    //拒绝入群申请
    @POST("chat/agree/group")
    @FormUrlEncoded
    Observable<BaseModel> getRefuseGroup(@Header("Authorization") String authorization,
                                         @Field("object_id") String object_id,
                                         @Field("status") int status);


    //获取首页未读数
    @FormUrlEncoded
    @POST("chat/message/count")
    Observable<BaseModel<HomeunReadCountbean>> messagecount(@Header("Authorization") String authorization,
                                                            @Field("user_id") String user_id);


    //消息标记已读
    @FormUrlEncoded
    @POST("message/makeread")
    Observable<BaseModel> getmessagemakeread(@Header("Authorization") String authorization,
                                             @Field("notify_id") String notify_id);

    //消息详情
    @FormUrlEncoded
    @POST("message/detail")
    Observable<BaseModel<MessageInfoBean>> getmessagedetail(@Header("Authorization") String authorization,
                                                            @Field("notify_id") String notify_id);

    //删除用户
    @POST("chat/user/delete")
    @FormUrlEncoded
    Observable<BaseModel<DeleteUser>> getdeleteuser(@Header("Authorization") String Authorization,
                                                    @Field("uuid") String uuid);

    //版块浏览量积分
    @POST("circle/readPostIntegral")
    @FormUrlEncoded
    Observable<BaseModel> postcirclereadPostIntegral(@Field("post_id") String post_id,
                                                     @Header("Authorization") String Authorization,
                                                     @Field("read_time") int read_time);
}
