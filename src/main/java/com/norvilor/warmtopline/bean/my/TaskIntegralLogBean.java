/*
 * The point log, with the page fields nested one level down, under logs.
 */
package com.norvilor.warmtopline.bean.my;

import java.util.List;

/**
 * Point log: logs is one page of entries; a negative integral is a spending.
 */
public class TaskIntegralLogBean {
    private LogsBean logs;

    public LogsBean getLogs() {
        return logs;
    }

    public static class LogsBean {
        /**
         * Paging uses logs.last_page, not a top-level field.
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
            /**
             * Signed: one entry can add or remove points, and the sign tells which.
             */
            private int integral;
            private String desc;
            private String created_at;

            public int getIntegral() {
                return integral;
            }

            public String getDesc() {
                return desc;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
