/*
 * One page of the records of companies that viewed my resume.
 */
package com.norvilor.warmtopline.bean.my;

import java.util.List;

/**
 * One page of the companies that looked at my resume.
 */
public class LookMyResumeBean {
    /**
     * The highest page number, used to decide whether another page can be requested.
     */
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String positions_name;
        private String company;
        /**
         * Kept as the server's text, not parsed into a date.
         */
        private String updated_at;
        private String positions_avatar;

        public String getPositions_name() {
            return positions_name;
        }

        public String getCompany() {
            return company;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getPositions_avatar() {
            return positions_avatar;
        }
    }
}
