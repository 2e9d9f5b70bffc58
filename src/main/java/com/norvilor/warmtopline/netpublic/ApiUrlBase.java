/*
 * Holds the absolute web addresses the app opens or shares, as static strings. Entries ending in
 * '?' are prefixes: callers append a query string to reach a specific page. Entries without it are
 * complete page or file addresses. Some fields are final and some are not, and any code can
 * reassign a non-final one, which changes the address every later reader sees.
 */
package com.norvilor.warmtopline.netpublic;

/**
 * 所用t路径的管理
 */
public class ApiUrlBase {
    //跳转详情
    //职位
    public static String job_detail_web="https://portal.example/position?";

    public static final String jf_missioncontrol="https://portal.example/task/center?";
    public static final String jf_shop="https://portal.example/shopping?";
    public static final String jf_shop_record="https://portal.example/record?";

    //暖通展
    public static final String nuantongzhan_signup="https://portal.example/exhibi?";

    //分享-文章
    public static String share_article_web="https://portal.example/content/article?";
//分享-视频
    public static String share_video_web="https://portal.example/content/video?";
    //分享-暖圈贴子
    public static String share_nuanquantie_web="https://portal.example/content/post?";
    //邀请人和被邀请id
    public static String share_invite_help="https://portal.example/wechat/help?";

//注册邀请



    public static String registers_yqhy="https://portal.example/registers/yqhy.html?";
    public static String registers_yqhy_code="https://portal.example/invite/register/code?";
    //用户协议
    public static String agreement="https://portal.example/h5/agreement.html";
    //添加简历
    public static String cv_guide="https://portal.example/cv/guide.html";
    public static String find="https://portal.example/h5/find.html";
    //商品
    public static String goodsList="https://portal.example/h5/goodsList.html";
    //常见问题
    public static String problem="https://portal.example/h5/problem.html";


    /**
     * A complete download address, so no query string is appended.
     */
    public static final String apk_down="https://portal.example/warmtopline.apk";
}
