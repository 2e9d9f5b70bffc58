/*
 * Holds one resume as parsed from a response: personal fields, int codes for sex, education,
 * experience and is_add, and five lists of entries. Only four entry types are Serializable:
 * JobExpectationBean, WorkExperienceBean, EduBean and CertificateBean. The resume itself and
 * AttachmentsBean are not, so neither can go into an Intent as a Serializable extra. No field has
 * a setter.
 */
package com.norvilor.warmtopline.businessdistrict.bean.job;

import java.io.Serializable;
import java.util.List;

/**
 * A resume. Its expectation, work, education and certificate entries travel as Intent extras.
 */
public class JobCVInfoBean {
    /**
     * The resume id is a String, while the entry ids below are ints. The exception is the
     * attachment id, which is also a String.
     */
    private String id;
    private String name;
    private String avatar;
    /**
     * sex, education, experience and is_add are numeric codes whose meanings are not defined here.
     * Each reads 0 when absent.
     */
    private int sex;
    private String birthday;
    private String phone;
    private String work_start_time;
    private int education;
    private int experience;
    private String link;
    private int is_add;
    /**
     * Each list is null, not empty, when the response leaves it out, so callers need a null check
     * before iterating.
     */
    private List<JobExpectationBean> job_expectation;
    private List<WorkExperienceBean> work_experience;
    private List<EduBean> edu;
    private List<CertificateBean> certificate;
    private List<AttachmentsBean> attachments;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getWork_start_time() {
        return work_start_time;
    }

    public int getEducation() {
        return education;
    }

    public int getExperience() {
        return experience;
    }

    public String getLink() {
        return link;
    }

    public int getIs_add() {
        return is_add;
    }

    public List<JobExpectationBean> getJob_expectation() {
        return job_expectation;
    }

    public List<WorkExperienceBean> getWork_experience() {
        return work_experience;
    }

    public List<EduBean> getEdu() {
        return edu;
    }

    public List<CertificateBean> getCertificate() {
        return certificate;
    }

    public List<AttachmentsBean> getAttachments() {
        return attachments;
    }

    public static class JobExpectationBean implements Serializable {
        private int id;
        private String job_name;
        /**
         * job_cate is an int code and reads 0 when absent.
         */
        private int job_cate;
        private String job_city;
        private String city_name;
        /**
         * The salary bounds are strings, so comparing or doing arithmetic on them needs parsing
         * first.
         */
        private String salary_min;
        private String salary_max;

        public int getId() {
            return id;
        }

        public String getJob_name() {
            return job_name;
        }

        public int getJob_cate() {
            return job_cate;
        }

        public String getJob_city() {
            return job_city;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getSalary_min() {
            return salary_min;
        }

        public String getSalary_max() {
            return salary_max;
        }
    }

    public static class WorkExperienceBean implements Serializable {
        private int id;
        private String company_name;
        private String work_name;
        /**
         * The working period is a single string, not a separate start and end.
         */
        private String work_time;
        private String work_desc;

        public int getId() {
            return id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getWork_name() {
            return work_name;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getWork_desc() {
            return work_desc;
        }
    }

    public static class EduBean implements Serializable {
        private int id;
        private String edu_name;
        /**
         * edu_type is an int code. study_time, like work_time, is one string.
         */
        private int edu_type;
        private String major_name;
        private String study_time;

        public int getId() {
            return id;
        }

        public String getEdu_name() {
            return edu_name;
        }

        public int getEdu_type() {
            return edu_type;
        }

        public String getMajor_name() {
            return major_name;
        }

        public String getStudy_time() {
            return study_time;
        }
    }

    public static class CertificateBean implements Serializable {
        private int id;
        private String certificate;

        public int getId() {
            return id;
        }

        public String getCertificate() {
            return certificate;
        }
    }

    /**
     * Each attachment pairs a file name with a file_url.
     */
    public static class AttachmentsBean {
        private String id;
        private String file_name;
        private String file_url;

        public String getId() {
            return id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getFile_url() {
            return file_url;
        }
    }
}
