/*
 * Holds one page of notices as parsed from a response: the page count and the notices on that
 * page. No field has a setter, so only reflection-based parsing fills them.
 */
package com.norvilor.warmtopline.businessdistrict.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notices; a DataBean travels as an Intent extra.
 */
public class MessageBBmBean {
    /**
     * The total number of pages, used to decide whether a further page can be asked for.
     */
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All fields are strings except type. A key missing from the response leaves its field null,
     * or type at 0.
     */
    public static class DataBean implements Serializable {
        private int type;
        private String title;
        private String desc;
        private String image;
        private String content;
        private String create_time;
        private String urls;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUrls() {
            return urls;
        }
    }
}
