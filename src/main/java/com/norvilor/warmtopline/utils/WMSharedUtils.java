/*
 * Opens a share board for one web link with a title, description and thumbnail. A Builder gathers
 * the values, and build() creates the instance. The constructor asks for storage permissions and,
 * once they are granted, shared() prepares the UMWeb and opens the board. A platform tap shares
 * through the Umeng SDK and reports the result with toasts. The optional custom button calls
 * onShareListener instead.
 */
package com.norvilor.warmtopline.utils;

import android.Manifest;
import android.widget.Toast;

import com.norvilor.warmtopline.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class WMSharedUtils {

    /**
     * This is read only when the custom board button is tapped, so it can be set after build() as
     * long as it is set before that tap.
     */
    public onShareListener onShareListener;
    private BaseActivity mActivity;
    private int resId;//图标id
    private String imageurl;//图标线上
    private String linked;//链接
    private boolean other;//图文
    private String title;//标题
    private String desc;//描述
    private UMWeb web;
    /**
     * The default true is always overwritten in the constructor by Builder.isShowNq, which is
     * false unless setIsShowNQ(true) was called.
     */
    private boolean isShowNQ = true;
    private String authoName;
    private String authoId;
    private int selectJk;
    private String authoDesc;

    public WMSharedUtils(Builder builder) {
        mActivity = builder.mActivity;
        resId = builder.resId;
        imageurl = builder.imageurl;
        linked = builder.linked;
        title = builder.title;
        desc = builder.desc;
        other = builder.other;
        isShowNQ = builder.isShowNq;
        authoName = builder.authoName;
        authoId = builder.authoId;
        selectJk = builder.selectJk;
        authoDesc = builder.authoDesc;
        // The board opens only from the granted callback, using request code 4. If permission is
        // denied, nothing is shown. Field initializers such as shareBoardlistener run before this
        // constructor body, so they are already set if shared() is reached synchronously.
        XPermissionUtils.requestPermissions(mActivity, 4, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                shared();
            }

            @Override
            public void onPermissionDenied() {

            }
        });
    }

    /**
     * All setters return the builder so calls can be chained. Fields that are not set keep Java
     * defaults, such as resId 0 and null strings.
     */
    public static class Builder {

        private BaseActivity mActivity;
        private int resId;//图标id
        private String imageurl;//图标线上
        private String linked;//链接
        private boolean other;//图文
        private String title;//标题
        private String desc;//描述
        private boolean isShowNq;
        private String authoName;
        private String authoId;
        private int selectJk;
        private String authoDesc;


        /*
         *  activity
         */
        public Builder setActivity(BaseActivity mActivity) {
            this.mActivity = mActivity;
            return this;
        }


        /*
           other
        */
        public Builder setOther(boolean other) {
            this.other = other;
            return this;
        }

        /*
          是否需要暖圈分享
       */
        public Builder setIsShowNQ(boolean other) {
            this.isShowNq = other;
            return this;
        }


        /*
             *   图标id
        */
        public Builder setResId(int resId) {
            this.resId = resId;
            return this;
        }

        /*
                  *   图标线上
             */
        public Builder setImageurl(String imageurl) {
            this.imageurl = imageurl;
            return this;
        }

        /*
                   *   链接
              */
        public Builder setLinked(String linked) {
            this.linked = linked;
            return this;
        }


        /*
                   *   标题
              */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /*
                   *  描述
              */
        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * Building also starts the permission request and the share flow, so build() should be
         * called only when the board is meant to appear.
         */
        public WMSharedUtils build() {
            return new WMSharedUtils(this);
        }


    }


    public void setShareListener(onShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public interface onShareListener {
        void sendShare();
    }


    public void shared() {
        UMImage thumb = null;
        // A resId of 0 means no local icon, so the thumbnail is loaded from imageurl instead.
        if (resId == 0) {
            thumb = new UMImage(mActivity, imageurl);
        } else {
            thumb = new UMImage(mActivity, resId);
        }
        web = new UMWeb(linked);
        web.setTitle(title);//标题
        web.setThumb(thumb);
        web.setDescription(desc);//描述

        // The web object must be ready before the board opens, because the platform click handler
        // shares whatever web holds at that moment.
        setShared(isShowNQ);
    }

    /**
     * Both branches show the same five platforms. True adds one custom button whose click arrives
     * in shareBoardlistener with a null SHARE_MEDIA.
     */
    public void setShared(boolean other) {
        if (other) {
            new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).addButton("nq", "nq", "nuanquan", "nuanquan").setShareboardclickCallback(shareBoardlistener).open();
        } else {
            new ShareAction(mActivity).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA).setShareboardclickCallback(shareBoardlistener).open();

        }
    }

    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            // A click without a platform is the custom button and goes to onShareListener.
            if (share_media == null) {
                if (onShareListener != null) {
                    onShareListener.sendShare();
                }
            } else {
                // Sharing is attempted only if the chosen platform's app is installed; otherwise a
                // toast tells the user it is missing.
                if (UMShareAPI.get(mActivity).isInstall(mActivity, share_media)) {
                    new ShareAction(mActivity).setPlatform(share_media).setCallback(shareListener).withMedia(web).share();
                } else {
                    Toast.makeText(mActivity, "您还未安装应用", Toast.LENGTH_LONG).show();
                }
            }
        }
    };


    /**
     * This receives the outcome of each platform share started from the board and reports success,
     * failure or cancel to the user with a long toast.
     */
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(mActivity, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            LogUtils.e("gu", share_media + "666666" + throwable.toString());
            Toast.makeText(mActivity, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(mActivity, "取消了分享", Toast.LENGTH_LONG).show();
        }
    };
}
