/*
 * Carries one page of exhibitions. Each ListBean holds the title, covers, start flag, fee, place,
 * start and end times and a count. All fields are read-only, and values stay at their defaults (0,
 * null) unless reflection sets them.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan;

import java.util.List;

/**
 * One page of exhibitions. Dates are "yyyy-MM-dd HH:mm:ss".
 */
public class NuanTongZhanHomeIndex {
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
        private String is_start;
        /**
         * Fee arrives as text here, while NuanTongZhanShowDetail holds it as a float, so parse
         * this value before comparing the two.
         */
        private String fee;
        private String area;
        private String address;
        private String start_at;
        private String over_at;
        private int count;

        public int getId() {
            return id;
        }

        public String getShow_title() {
            return show_title;
        }

        public List<String> getShow_cover() {
            return show_cover;
        }

        public String getIs_start() {
            return is_start;
        }

        public String getFee() {
            return fee;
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

        public int getCount() {
            return count;
        }
    }
}
