/*
 * One page of users found by search, with paging and a follow flag per user.
 */
package com.norvilor.warmtopline.bean;

import java.util.List;

/**
 * One page of users found by search/users.
 */
public class TouTiaoSearchUserBean {
    /**
     * A screen keeps loading while its page number is below this.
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
        private int id;
        private String nickname;
        private String avatar;
        private int attention_count;
        private int status;
        private int type;
        /**
         * The only field with a setter, so a row's follow state can change in place without
         * reloading the page.
         */
        private boolean is_attention;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAttention_count() {
            return attention_count;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public boolean isIs_attention() {
            return is_attention;
        }

        public void setIs_attention(boolean is_attention) {
            this.is_attention = is_attention;
        }
    }
}
