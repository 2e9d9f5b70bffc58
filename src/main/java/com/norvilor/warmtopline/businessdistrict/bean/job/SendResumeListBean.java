/*
 * Carries one page of the user's job applications. Each DataBean ties a post id and a status to a
 * nested PositionsBean that holds the post's details. The outer last_page and data fields give
 * paging, and the inner classes only hold values. With no setters, fields keep Java defaults (0,
 * null) unless reflection fills them.
 */
package com.norvilor.warmtopline.businessdistrict.bean.job;

import java.util.List;

/**
 * One page of my job applications and their status.
 */
public class SendResumeListBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * PositionsBean has no id of its own, so this is the only link from a row back to the post
         * it refers to.
         */
        private int positions_id;
        private int status;
        /**
         * Kept as the string received; nothing here parses or checks its format.
         */
        private String updated_at;
        private PositionsBean positions;

        public int getPositions_id() {
            return positions_id;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        /**
         * Null when the nested object was never set, so check it before reading any of its fields.
         */
        public PositionsBean getPositions() {
            return positions;
        }

        public static class PositionsBean {
            private String positions_name;
            private String company;
            private int pay_type;
            private String pay_range;
            private int require_type;
            private int edu_type;
            private String city;
            private String publisher_avatar;
            private String publisher_nickname;
            private String publisher_position;

            public String getPositions_name() {
                return positions_name;
            }

            public String getCompany() {
                return company;
            }

            public int getPay_type() {
                return pay_type;
            }

            public String getPay_range() {
                return pay_range;
            }

            public int getRequire_type() {
                return require_type;
            }

            public int getEdu_type() {
                return edu_type;
            }

            public String getCity() {
                return city;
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
}
