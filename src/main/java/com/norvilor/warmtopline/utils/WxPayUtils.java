package com.norvilor.warmtopline.utils;

import android.app.Activity;

import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.ShowPayOrderWXBean;
import com.norvilor.warmtopline.netpublic.Constant;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat payment for an order the server has signed. WeChat reports the result to
 * wxapi.WXPayEntryActivity.
 */
public class WxPayUtils {
    private IWXAPI api;

    public WxPayUtils(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, Constant.WEXINID);
        api.registerApp(Constant.WEXINID);
    }

    /**
     * The request carries the server's fields unchanged, as its signature covers them.
     */
    public void sendRequest(ShowPayOrderWXBean.SignBean sign) {
        PayReq req = new PayReq();
        req.appId = sign.getAppid();
        req.partnerId = sign.getPartnerid();
        req.prepayId = sign.getPrepayid();
        req.packageValue = sign.getPackageX();
        req.nonceStr = sign.getNoncestr();
        req.timeStamp = sign.getTimestamp();
        req.sign = sign.getSign();
        api.sendReq(req);
    }
}
