/*
 * Carries one page of job posts: last_page gives the page count and data holds this page's posts
 * as DataBean rows. No field has a setter, so every value keeps its Java default (0 or null)
 * unless reflection sets it, as JSON mapping does.
 */
package com.norvilor.warmtopline.businessdistrict.bean.job;

import java.util.List;

/**
 * One page of job posts.
 */
public class JobRecruitJobListBean {
    /**
     * Compare this with the current page number to tell whether more pages remain; it reads 0 when
     * never set.
     */
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    /**
     * Returns the list itself, not a copy, so changes to it change this bean; it is null when data
     * was never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String positions_name;
        /**
         * An int, not a boolean, and nothing here checks its range.
         */
        private int is_urgent;
        private int pay_type;
        private String pay_range;
        private int edu_type;
        private int require_type;
        private String city;
        private String company;
        private String publisher_avatar;
        private String publisher_nickname;
        private String publisher_position;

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

        public String getCity() {
            return city;
        }

        public String getCompany() {
            return company;
        }

        public String getPublisher_avatar() {
            return publisher_avatar;
        }

        public String getPublisher_nickname() {
            return publisher_nickname;
        }

        public String getPublisher_position() {
            return publisher_position;
        }
    }
}
