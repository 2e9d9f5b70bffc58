/*
 * Plain mutable model of a version record: creation time, id, must-update flag, version code,
 * description and type, each exposed through a matching getter and setter with no checks.
 */
package com.norvilor.warmtopline.bean.my;

public class VersionsBean {

    /**
     * Held as a 32-bit int; no unit or conversion is applied here.
     */
    private int create_time;
    private int id;
    /**
     * An int rather than a boolean, so callers test its numeric value.
     */
    private int is_must_update;
    /**
     * The version code is text, so any ordering against another version is left to the caller.
     */
    private String versions_code;
    private String versions_desc;
    private int versions_type;

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_must_update() {
        return is_must_update;
    }

    public void setIs_must_update(int is_must_update) {
        this.is_must_update = is_must_update;
    }

    public String getVersions_code() {
        return versions_code;
    }

    public void setVersions_code(String versions_code) {
        this.versions_code = versions_code;
    }

    public String getVersions_desc() {
        return versions_desc;
    }

    public void setVersions_desc(String versions_desc) {
        this.versions_desc = versions_desc;
    }

    public int getVersions_type() {
        return versions_type;
    }

    public void setVersions_type(int versions_type) {
        this.versions_type = versions_type;
    }
}
