/*
 * Holds one district's id and name, which have no setters, and an ischeck flag that callers change
 * with setIscheck.
 */
package com.norvilor.warmtopline.businessdistrict.bean.job;

/**
 * A district; ischeck is set by the screens.
 */
public class JobRecruitJobDistrictBean {
    private int id;
    private String name;
    private boolean ischeck;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
