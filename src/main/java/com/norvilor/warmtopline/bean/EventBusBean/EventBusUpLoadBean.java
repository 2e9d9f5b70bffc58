/*
 * Mutable holder for one upload step, bundling a position index, an image string, a success flag,
 * a View, two identifiers, a chosen category and a list of gallery media items. Each field keeps
 * its Java default (0, false or null) until its setter is called, and no setter checks its input.
 */
package com.norvilor.warmtopline.bean.EventBusBean;

import android.view.View;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.norvilor.warmtopline.bean.AddTopLineBean;

import java.util.List;

public class EventBusUpLoadBean {
    private int index;
    private String images;
    private boolean isSuccess;
    /**
     * Keeps the View reference exactly as given, so the bean points at that live view for as long
     * as it is held.
     */
    private View view;
    private String pid;
    private String userId;
    private AddTopLineBean.DataBean.CatesBean catesBean;

    /**
     * getBitmapData returns this field itself rather than a copy, so changes made through the
     * returned list show up in the bean.
     */
    private List<MediaBean> BitmapData;


    public AddTopLineBean.DataBean.CatesBean getCatesBean() {
        return catesBean;
    }

    public void setCatesBean(AddTopLineBean.DataBean.CatesBean catesBean) {
        this.catesBean = catesBean;
    }

    public List<MediaBean> getBitmapData() {
        return BitmapData;
    }

    /**
     * Stores the caller's list reference directly; later edits to that list by the caller are
     * visible through getBitmapData.
     */
    public void setBitmapData(List<MediaBean> bitmapData) {
        BitmapData = bitmapData;
    }

    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Writes the isSuccess flag that isSuccess() reads back.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }


    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
