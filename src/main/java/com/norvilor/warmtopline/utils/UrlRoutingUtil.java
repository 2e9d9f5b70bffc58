/*
 * Turns a link string into a screen change as soon as the object is built. The constructor stores
 * the context and URL, then routingJump tests the URL against known schemes and host fragments
 * with contains, in a fixed order, and starts the first matching target. Identifiers are cut out
 * of the query text by splitting on "&" and "=", so each routed URL must carry its value after the
 * expected "=". Anything unmatched opens MessageH5Activity with the whole URL.
 */
package com.norvilor.warmtopline.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleCheckActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobHomeActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobHomeDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanMyCheckActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuanquan.NuanQuanTieDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoZhuDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanMySignUpDetailActivity;
import com.norvilor.warmtopline.netpublic.ApiUrlBase;
import com.norvilor.warmtopline.ui.activity.centremodel.MessageH5Activity;
import com.norvilor.warmtopline.ui.activity.centremodel.MessageInfoActivity;
import com.norvilor.warmtopline.ui.activity.my.MyPointsCashOutRecordsActivity;

public class UrlRoutingUtil {

    private Context mContext;
    private String urls;


    /**
     * Routing happens inside the constructor, so creating an instance is enough to navigate. The
     * caller needs no further call.
     */
    public UrlRoutingUtil(Context context, String urls) {
        this.urls = urls;
        mContext = context;
        routingJump();
    }

    private void routingJump() {
        LogUtils.e("gu", urls);
        if (urls.contains("bbmshop://productdetail?good_id=")) {
            // The intent carries only the URL as data, so the system picks the handler. It is sent
            // only when CommenUtil.checkPackInfo returns true for that package name; otherwise
            // nothing happens.
            boolean b = CommenUtil.checkPackInfo(mContext, "com.norvilor.amallb2b_android");
            if (b) {
                Intent intent = new Intent();
                Uri uri = Uri.parse(urls);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } else if (urls.contains("openbbm://")) {

        } else if (urls.contains("tel:")) {
            // Only the part before a full-width question mark is used as the tel: URI. ACTION_DIAL
            // opens the dialer with the number filled in but does not place the call.
            String[] s = urls.split("？");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            // FLAG_ACTIVITY_NEW_TASK allows starting from a context that is not an Activity. Only
            // some branches set it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(s[0]));
            mContext.startActivity(intent);
        } else if (urls.contains("nqtt://messagecenter?detail_id=")) {
            Intent intent = new Intent(mContext, MessageInfoActivity.class);
            Bundle bundle = new Bundle();
            String s = urls.split("=")[1];
            bundle.putString("id", s);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else if (urls.contains("nqtt://newsChannel")) {
            String[] split = urls.split("=");
            Intent intent = new Intent(mContext, TouTiaoZhuDetailActivity.class);
            intent.putExtra(TouTiaoZhuDetailActivity.user_id, split[1]);
            mContext.startActivity(intent);
        } else if (urls.contains("nqtt://newsDetail")) {
            Intent intent = new Intent(mContext, TouTiaoPublicDetailActivity.class);
            String[] split1 = urls.split("&");
            String[] split2 = split1[0].split("=");
            intent.putExtra(TouTiaoPublicDetailActivity.content_id, split2[1]);
            mContext.startActivity(intent);
        } else if (urls.contains("nqtt://meetingOrder")) {//详情
            Intent intent = new Intent(mContext, NuanTongZhanMySignUpDetailActivity.class);
            String[] split = urls.split("=");
            intent.putExtra(NuanTongZhanMySignUpDetailActivity.id, split[1]);
            mContext.startActivity(intent);
        } else if (urls.contains("nqtt://circleDetail")) {
            Intent intent = new Intent(mContext, NuanQuanDetailActivity.class);
            String[] split = urls.split("=");
            intent.putExtra(NuanQuanDetailActivity.circle_id, split[1]);
            mContext.startActivity(intent);
        } else if (urls.contains("nqtt://circleApplyList")) {
            mContext.startActivity(new Intent(mContext, NuanQuanMyCheckActivity.class));
        } else if (urls.contains("nqtt://circleContent")) {
            Intent intent = new Intent(mContext, NuanQuanTieDetailActivity.class);
            String[] split = urls.split("=");
            intent.putExtra(NuanQuanTieDetailActivity.post_id, split[1]);
            mContext.startActivity(intent);
        } else if (urls.contains("nqtt://tixianrecord")) {
            mContext.startActivity(new Intent(mContext, MyPointsCashOutRecordsActivity.class));
        } else if (urls.contains("nqtt://chatverify")) {
            mContext.startActivity(new Intent(mContext, BeiChatPeopleCheckActivity.class));
        } else if (urls.contains("nqtt://meetinghome")) {
            mContext.startActivity(new Intent(mContext, NuanTongZhanActivity.class));
        } else if (urls.contains("nqtt://jobhome")) {
            mContext.startActivity(new Intent(mContext, JobHomeActivity.class));
        } else if (urls.contains("nqtt://meeting")) {
            Intent intent = new Intent(mContext, NuanTongZhanDetailActivity.class);
            String s = urls.split("=")[1];
            intent.putExtra(NuanTongZhanDetailActivity.show_id, s);
            mContext.startActivity(intent);

        } else if (urls.contains("https://news.example/exhibi?")) {
            Intent intent = new Intent(mContext, NuanTongZhanDetailActivity.class);
            String[] split = urls.split("&");
            String[] split1 = split[0].split("=");
            intent.putExtra(NuanTongZhanDetailActivity.show_id, split1[1]);
            mContext.startActivity(intent);

        } else if (urls.contains("bbmshop://html?url=" + ApiUrlBase.job_detail_web)) {
            // Here the job page URL is embedded after url=, so the id is the third piece after
            // splitting on "=", the text after the second "=" in the first "&" segment.
            String[] split = urls.split("&");
            String[] split1 = split[0].split("=");
            Intent intent = new Intent(mContext, JobHomeDetailActivity.class);
            intent.putExtra(JobHomeDetailActivity.id, "" + split1[2]);
            mContext.startActivity(intent);

        } else if (urls.contains("nqtt://html?url=" + ApiUrlBase.job_detail_web)) {
            String[] split = urls.split("&");
            String[] split1 = split[0].split("=");
            Intent intent = new Intent(mContext, JobHomeDetailActivity.class);
            intent.putExtra(JobHomeDetailActivity.id, "" + split1[2]);
            mContext.startActivity(intent);
        } else if (urls.contains(ApiUrlBase.job_detail_web)) {
            Intent intent = new Intent(mContext, JobHomeDetailActivity.class);
            String s = urls.split("=")[1];
            intent.putExtra(JobHomeDetailActivity.id, s);
            mContext.startActivity(intent);
        } else if (urls.contains(ApiUrlBase.share_article_web)) {
            // Shared article and video links both open TouTiaoPublicDetailActivity with the first
            // query value as content_id.
            String[] split = urls.split("&");
            String[] split1 = split[0].split("=");
            Intent intent = new Intent(mContext, TouTiaoPublicDetailActivity.class);
            intent.putExtra(TouTiaoPublicDetailActivity.content_id, "" + split1[1]);
            mContext.startActivity(intent);
        } else if (urls.contains(ApiUrlBase.share_video_web)) {
            String[] split = urls.split("&");
            String[] split1 = split[0].split("=");
            Intent intent = new Intent(mContext, TouTiaoPublicDetailActivity.class);
            intent.putExtra(TouTiaoPublicDetailActivity.content_id, "" + split1[1]);
            mContext.startActivity(intent);
        } else if (urls.contains(ApiUrlBase.share_nuanquantie_web)) {
            String[] split = urls.split("&");
            String[] split1 = split[0].split("=");
            Intent intent = new Intent(mContext, NuanQuanTieDetailActivity.class);
            intent.putExtra(NuanQuanTieDetailActivity.post_id, "" + split1[1]);
            mContext.startActivity(intent);
        } else if (urls.contains("http://www.shop.example/shop_android.apk")) {
            // The download link is handed to whatever app handles ACTION_VIEW for that URI,
            // usually a browser.
            Uri uri = Uri.parse(urls);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        } else if (urls.contains("nqtt")) {

        } else if (urls.contains("bbmshop://meeting")) {//详情
            Intent intent = new Intent(mContext, NuanTongZhanDetailActivity.class);
            String[] split = urls.split("=");
            intent.putExtra(NuanTongZhanDetailActivity.show_id, split[1]);
            mContext.startActivity(intent);
        } else if (urls.contains("bbmshop://chatverify")) {
            mContext.startActivity(new Intent(mContext, BeiChatPeopleCheckActivity.class));
        } else {//h5
            Intent intent = new Intent(mContext, MessageH5Activity.class);
            intent.putExtra("url", urls);
            mContext.startActivity(intent);
        }
    }
}
