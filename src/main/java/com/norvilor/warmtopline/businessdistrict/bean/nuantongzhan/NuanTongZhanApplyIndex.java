package com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan;

import java.util.List;
import java.util.Map;

/**
 * One page of my exhibition sign-ups; status 0, 1 or 2 as the list shows it. A ListBean is also one
 * sign-up's detail: its answers to the exhibition's form (apply_info, label to value, in form order).
 */
public class NuanTongZhanApplyIndex {
    private int last_page;
    private List<ListBean> list;

    public int getLast_page() {
        return last_page;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String show_title;
        private List<String> show_cover;
        private String start_at;
        private String over_at;
        private int status;
        private int apply_count;
        private Map<String, String> apply_info;

        public int getId() {
            return id;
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

        public int getStatus() {
            return status;
        }

        public int getApply_count() {
            return apply_count;
        }

        public Map<String, String> getApply_info() {
            return apply_info;
        }
    }
}
