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
        private String urls;

        public String getUrls() {
            return urls;
        }
    }
}
