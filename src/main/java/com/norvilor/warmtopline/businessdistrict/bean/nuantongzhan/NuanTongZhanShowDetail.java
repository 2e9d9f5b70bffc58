/*
 * Holds one exhibition's detail together with the list of input fields its sign-up form asks for.
 * Only RuleBean.input_data has a setter, so the form answers are the one thing callers write back
 * into this object; everything else stays as mapped.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan;

import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoContentDetailBean;

import java.util.List;

/**
 * An exhibition with its sign-up form (rule). fee 0 means free; show_integral is the most points may pay.
 */
public class NuanTongZhanShowDetail {
    private String show_title;
    private List<String> show_banner;
    private List<String> show_cover;
    private String is_start;
    /**
     * A float, unlike the string fee of NuanTongZhanHomeIndex; 0 is exact as a float, so fee == 0
     * reliably detects the free case.
     */
    private float fee;
    private float show_integral;
    /**
     * An int, while show_integral is a float, so convert them to one type before comparing them.
     */
    private int integral;
    private String area;
    private String address;
    private String start_at;
    private String over_at;
    private String detail;
    private List<RuleBean> rule;
    /**
     * Reuses the share card of TouTiaoContentDetailBean, which has a url, unlike the share card of
     * a circle post.
     */
    private TouTiaoContentDetailBean.ShareBean share;

    public String getShow_title() {
        return show_title;
    }

    public List<String> getShow_banner() {
        return show_banner;
    }

    public List<String> getShow_cover() {
        return show_cover;
    }

    public String getIs_start() {
        return is_start;
    }

    public float getFee() {
        return fee;
    }

    public float getShow_integral() {
        return show_integral;
    }

    public int getIntegral() {
        return integral;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getOver_at() {
        return over_at;
    }

    public String getDetail() {
        return detail;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    public TouTiaoContentDetailBean.ShareBean getShare() {
        return share;
    }

    /**
     * input_data is filled in by the sign-up form.
     */
    public static class RuleBean {
        private String input_name;
        private String input_data;

        public String getInput_name() {
            return input_name;
        }

        public String getInput_data() {
            return input_data;
        }

        /**
         * Stores the answer in the rule entry itself, so the rule list then carries both labels
         * and answers in list order; nothing validates the value.
         */
        public void setInput_data(String input_data) {
            this.input_data = input_data;
        }
    }
}
