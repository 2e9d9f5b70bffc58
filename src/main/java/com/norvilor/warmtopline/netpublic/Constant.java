/*
 * Shared string constants. Most are storage keys whose value equals the field name, so writing and
 * reading a stored value go through the same constant.
 */
package com.norvilor.warmtopline.netpublic;

/**
 * 常量值
 */

public class Constant  {
    //wx
    public static final String WEXINID ="YOUR_WECHAT_APP_ID";

    //用户数据
    public static final String nickName = "nickName";
    public static final String TOKEN = "token";
    public static final String userid = "userid";
    //uuid
    public static final String uuid = "uuid";
    //城市ID
    public static final String city_id = "city_id";
    //头像
    public static final String avatar = "avatar";




    /**
     * SharedPreferences存值的key
     *
     */
    public static final String username = "username";
    public static final String password = "password";
    public static final String userphone = "userphone";
    public static final String SupplierUserphone = "SupplierUserphone";
    public static final String identify = "identify";
    public static final String shop_id = "shop_id";

    /**
     * Unlike its neighbours this field is not final, so any code can reassign the key, and later
     * lookups then use the new value.
     */
    public static String order_sn = "order_sn";
    public static final String exit = "exit";
    public static final String first = "first";

    public static final String jainli_data = "jainli_data";
}
