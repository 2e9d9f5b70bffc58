package com.norvilor.warmtopline.businessdistrict.bean.job;

/**
 * A filter option of the job list; ischeck marks the chosen one.
 */
public class JobHomeAgePopupBean {
    private String name;
    private boolean ischeck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
