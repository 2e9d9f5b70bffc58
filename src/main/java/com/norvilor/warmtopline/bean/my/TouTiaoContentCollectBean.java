/*
 * Liked or collected headlines, one page of them inside list. Each entry pairs the poster's
 * nickname and avatar with the headline itself, so a multi-type list adapter can pick a row layout
 * per entry.
 */
package com.norvilor.warmtopline.bean.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;

import java.util.List;

/**
 * My liked/collected headlines: list is one page of them.
 */
public class TouTiaoContentCollectBean {
    /**
     * The paging fields and the entries sit inside this object.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private int last_page;
        private List<DataBean> data;

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * The row layout follows the collected content's own item type.
         */
        public static class DataBean implements MultiItemEntity {
            private String nickname;
            private String avatar;
            /**
             * May be null; getItemType covers that case.
             */
            private TouTiaoItemPublicBean content;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public TouTiaoItemPublicBean getContent() {
                return content;
            }

            @Override
            public int getItemType() {
                // With no content the row falls back to type 1; otherwise it uses the type of the
                // headline content.
                return content == null ? 1 : content.getItemType();
            }
        }
    }
}
