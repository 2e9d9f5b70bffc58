package com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan;

/**
 * An Alipay order; sign is the signed order string.
 */
public class ShowPayOrderZFBBean {
    private String sign;

    public String getSign() {
        return sign;
    }
}
