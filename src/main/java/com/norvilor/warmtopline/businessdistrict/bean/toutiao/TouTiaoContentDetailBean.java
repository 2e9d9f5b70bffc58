/*
 * Holds a headline's detail: the content as a TouTiaoItemPublicBean, a share card, the viewer's
 * follow, like and collect flags, random picks, and related items whose kind with_type names. The
 * outer fields are read-only, while all four ShareBean fields have setters. WithDataBean is one
 * flat class for every related kind, so a row carries the other kinds' fields too, at 0 or null
 * unless set.
 */
package com.norvilor.warmtopline.businessdistrict.bean.toutiao;

import java.util.List;

/**
 * A headline with its share card, related items (with_type / with_data) and random picks.
 */
public class TouTiaoContentDetailBean {
    /**
     * Uses the same type as author content lists, so a list item and its detail share one set of
     * getters.
     */
    private TouTiaoItemPublicBean content;
    private ShareBean share;
    private int is_attention;
    private int is_star;
    private int is_collect;
    private int last_time;
    private List<TouTiaoItemPublicBean> rand;
    /**
     * A string, not an int code, so compare it with equals, not ==; it is null when absent.
     */
    private String with_type;
    /**
     * Every entry is read as a WithDataBean whatever with_type says; the type only tells which
     * getters hold values.
     */
    private List<WithDataBean> with_data;

    public TouTiaoItemPublicBean getContent() {
        return content;
    }

    public ShareBean getShare() {
        return share;
    }

    public int getIs_attention() {
        return is_attention;
    }

    public int getIs_star() {
        return is_star;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getLast_time() {
        return last_time;
    }

    public List<TouTiaoItemPublicBean> getRand() {
        return rand;
    }

    public String getWith_type() {
        return with_type;
    }

    public List<WithDataBean> getWith_data() {
        return with_data;
    }

    /**
     * Also read with fastjson from page scripts, hence the setters.
     */
    public static class ShareBean {
        private String title;
        private String desc;
        private String image;
        /**
         * Only this share card has a url; the circle post ShareBean has none.
         */
        private String url;

        public String getTitle() {
            return title;
        }

        /**
         * None of the four setters checks its argument, so a null overwrites a mapped value.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * A related job, goods, shop or exhibition, as with_type says.
     */
    public static class WithDataBean {
        /**
         * Every kind shares id, so the id alone cannot tell a job from goods; read with_type
         * first.
         */
        private int id;
        /**
         * Job fields, the same as those of JobRecruitJobListBean.DataBean minus city and the
         * publisher fields.
         */
        private String positions_name;
        private int is_urgent;
        private int pay_type;
        private String pay_range;
        private int edu_type;
        private int require_type;
        private String company;
        /**
         * Goods and shop fields; price and shop_type are strings, so any use as a number needs
         * parsing.
         */
        private String goods_name;
        private String original_img;
        private String price;
        private String detail_url;
        private String shop_logo;
        private String shop_type;
        /**
         * Exhibition fields, a subset of NuanTongZhanHomeIndex.ListBean without is_start, fee or
         * count.
         */
        private String show_title;
        /**
         * Null when absent, like every list here, so check it before reading the first cover.
         */
        private List<String> show_cover;
        private String start_at;
        private String over_at;
        private String area;
        private String address;

        public int getId() {
            return id;
        }

        public String getPositions_name() {
            return positions_name;
        }

        public int getIs_urgent() {
            return is_urgent;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getPay_range() {
            return pay_range;
        }

        public int getEdu_type() {
            return edu_type;
        }

        public int getRequire_type() {
            return require_type;
        }

        public String getCompany() {
            return company;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getPrice() {
            return price;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_type() {
            return shop_type;
        }

        public String getShow_title() {
            return show_title;
        }

        public List<String> getShow_cover() {
            return show_cover;
        }

        public String getStart_at() {
            return start_at;
        }

        public String getOver_at() {
            return over_at;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
