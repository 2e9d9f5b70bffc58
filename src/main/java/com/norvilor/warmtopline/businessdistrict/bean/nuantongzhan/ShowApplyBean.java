package com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan;

/**
 * A sign-up and the order to pay for it.
 */
public class ShowApplyBean {
    private int id;
    private String order_sn;
    private String message;

    public int getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getMessage() {
        return message;
    }
}
