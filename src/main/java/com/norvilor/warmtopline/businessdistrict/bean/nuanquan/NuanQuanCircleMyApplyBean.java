/*
 * Carries one page of requests to join the user's circles; each names the applicant, the circle
 * and a message. Only status has a setter, so it is the one field callers can change after
 * mapping.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

import java.util.List;

/**
 * One page of join requests to my circles; status 0 waiting, 1 agreed, 2 refused.
 */
public class NuanQuanCircleMyApplyBean {
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int apply;
        private String avatar;
        private String nickname;
        private String circle_name;
        private String message;
        private int status;

        public int getId() {
            return id;
        }

        public int getApply() {
            return apply;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCircle_name() {
            return circle_name;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Lets a row change in place, for example from 0 to 1 after agreeing, without a reload; no
         * range check stops values other than 0, 1 or 2.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
