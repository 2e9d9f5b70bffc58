/*
 * Carries an integer event code with an optional typed payload, and declares the code constants
 * that receivers compare against getCode(); every constant here has a distinct value in the 10000
 * range.
 */
package com.norvilor.warmtopline.bean;

public class Event<T> {

    public final static int Finish = 10000;

    public static final int username = 10005;

    /**
     * The -1 default is always overwritten, because both constructors end up assigning the code.
     */
    private int eventCode = -1;

    private T data;

    public Event(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    /**
     * Code-only event: delegates to the two-argument constructor, so getData() returns null.
     */
    public Event(int code) {
        this(code, null);
    }


    public int getCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }

    //我的关注列表页
    public static int Change_myGuanZhuList = 10011;

    public static int finishlogin=10019;//登录成功

    public static int nuantongzhanpay=10020;//暖通支付

    public static int exitlogin=10021;//退出登录

    public static int MyLikeTouTiao = 10022;//我的喜欢界面

    public static int SplashActivity_splash_url = 10023; //splash进入

    public static int toutiaozhucontent_search = 10024; //搜索头条界面
    //被踢出群聊
    public static final int beichatgroupdismissed = 10015;
}
