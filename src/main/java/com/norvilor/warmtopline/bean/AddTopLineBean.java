package com.norvilor.warmtopline.bean;

/**
 * Only its nested type DataBean.CatesBean is referenced.
 */
public class AddTopLineBean {

    public static class DataBean {

        public static class CatesBean {
        }
    }
}
