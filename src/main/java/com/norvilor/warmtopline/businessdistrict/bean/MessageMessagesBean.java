/*
 * Holds one page of messages: the page count and, for each message, its id, read and update times,
 * and a nested payload with sender, texts, image and an extra link. Values come in through
 * parsing.
 */
package com.norvilor.warmtopline.businessdistrict.bean;

import java.util.List;

/**
 * One page of messages; read_at stays empty until the message is read.
 */
public class MessageMessagesBean {
    /**
     * The total number of pages, used for paging the message list.
     */
    private int last_page;
    private List<DataBeanX> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public static class DataBeanX {
        private String id;
        private String read_at;
        private String updated_at;
        private DataBean data;

        public String getId() {
            return id;
        }

        public String getRead_at() {
            return read_at;
        }

        /**
         * This is the only setter in these classes, so read_at is the one value that code can
         * change after parsing.
         */
        public void setRead_at(String read_at) {
            this.read_at = read_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Nested under DataBeanX.data. It is unrelated to MessageBBmBean.DataBean despite the
         * shared name.
         */
        public static class DataBean {
            private String name;
            private String avatar;
            private String title;
            private String message;
            private String image;
            private ExtraBean extra;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }

            public String getImage() {
                return image;
            }

            public ExtraBean getExtra() {
                return extra;
            }

            /**
             * Wraps a single url. getExtra returns null when the response has no extra object.
             */
            public static class ExtraBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
