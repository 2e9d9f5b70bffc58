/*
 * One page of point-to-cash records.
 */
package com.norvilor.warmtopline.bean.my;

import java.util.List;

/**
 * One page of point-to-cash records.
 */
public class TaskWithDrawLogBean {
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
         * The points a record used; amount is the cash it gave, kept as text.
         */
        private int integral;
        private String created_at;
        private String amount;

        public int getIntegral() {
            return integral;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getAmount() {
            return amount;
        }
    }
}
