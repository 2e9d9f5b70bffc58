/*
 * A message-center entry, wrapped in a data object.
 */
package com.norvilor.warmtopline.bean.my;

/**
 * A message-center entry; urls is the page it links to.
 */
public class MessageInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String from;
        private String time;
        private String content;
        /**
         * The one field naming where the entry leads; every field is kept as plain text.
         */
        private String urls;

        public String getTitle() {
            return title;
        }

        public String getFrom() {
            return from;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getUrls() {
            return urls;
        }
    }
}
