package com.norvilor.warmtopline.businessdistrict.bean.job;

/**
 * A filter option of the job list; ischeck marks the chosen one.
 */
public class JobHomeAgePopupBean {
    private String name;
    /** The value sent for the option (e.g. require_type or edu_type); 0 means no filter. */
    private int code;
    private boolean ischeck;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
