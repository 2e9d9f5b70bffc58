/*
 * A job category tree, two levels deep, with a selection flag at each level.
 */
package com.norvilor.warmtopline.bean.my;

import java.util.List;

/**
 * A job category with its sub-categories; ischeck is set by the screens.
 */
public class UserPositionCate {
    private String cate_name;
    /**
     * One level only; a child has no children of its own.
     */
    private List<ChildrenBean> children;
    private boolean ischeck;

    public String getCate_name() {
        return cate_name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public static class ChildrenBean {
        /**
         * JobHomeActivity sends this id as positions_cate_id when a child is picked in its job
         * popup.
         */
        private int id;
        private String cate_name;
        /**
         * A local flag, separate from the parent's, so a screen can mark a category and a child
         * apart.
         */
        private boolean ischeck;

        public int getId() {
            return id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
