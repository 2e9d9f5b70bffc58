/*
 * Groups all circles by category across two nesting levels: orther wraps a list of categories, and
 * each category holds its id, its name and its circles as NuanQuanInfoBean entries.
 */
package com.norvilor.warmtopline.businessdistrict.bean.nuanquan;

import java.util.List;

/**
 * All circles, grouped by category under orther.
 */
public class NuanQuanAllCircleListBean {
    /**
     * Any level can be null if never set, so walking orther, then data, then circle_list needs a
     * null check at each step.
     */
    private OrtherBean orther;

    public OrtherBean getOrther() {
        return orther;
    }

    public static class OrtherBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String cate_name;
            private List<NuanQuanInfoBean> circle_list;

            public int getId() {
                return id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public List<NuanQuanInfoBean> getCircle_list() {
                return circle_list;
            }
        }
    }
}
