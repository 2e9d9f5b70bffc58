// Part of the stand-in for the app's two backends (see StandInServer): the recruitment paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Jobs and resumes (recruit/...).
 * <p>
 * recruit/jobList answers a page of jobs, newest first (JobRecruitJobListBean), narrowed by the fields that are
 * set: positions_cate_id (a position), require_type and edu_type (codes as JobHomeAdapter shows them; 0 or blank
 * is no filter) and area (a district, or a city with all its districts); recruit/jobNameSearch the jobs whose
 * name or company holds positions_name. recruit/getJobCates and recruit/district(pid) answer the position
 * categories and the districts of {@link AccountPaths} (the same ids the profile and the resume use).
 * <p>
 * A user has at most one resume ({@link Cv}). recruit/getCVInfo answers it (JobCVInfoBean; without one: no id,
 * is_add 0). recruit/createCV makes or changes it (all five fields, dates yyyy-MM, work after birth year);
 * recruit/createCV{JobExpectation,WorkExperience,EducationExperience,Certificate} add an entry to the resume
 * named by cv_id, or change the entry named by id; recruit/delCV... and recruit/delCvAttachments remove an
 * entry of the caller's resume. recruit/sendResumeList answers the caller's applications and
 * recruit/lookMyResume the jobs whose recruiters looked at the caller's resume (both seeded).
 * State and seed: {@link State} (recruit.json); tests reach it with {@link #state(Store)}.
 */
public final class RecruitPaths {

    static final Pattern MONTH = Pattern.compile("(\\d{4})-(\\d{2})");

    /** A job post; its publisher is a user. */
    public static class Job {
        public int id;
        public int publisher_id;
        /** A position (a child of a position category). */
        public int positions_cate_id;
        public String positions_name;
        public int is_urgent;
        /** 0 per month, 1 per year, 2 per day, 3 per hour. */
        public int pay_type;
        public String pay_range;
        public int edu_type;
        public int require_type;
        public int district_id;
        public String company;
    }

    /** A user's application to a job: status 0 sent, 1 seen, 2 talked, 3 closed. */
    static class Delivery {
        int user_id;
        int positions_id;
        int status;
        String updated_at;
    }

    /** A look of a job's recruiter at a user's resume. */
    static class Look {
        int user_id;
        int positions_id;
        String updated_at;
    }

    /** A user's resume; the entry lists have the JSON names of JobCVInfoBean. */
    public static class Cv {
        public int id;
        public int user_id;
        public String name;
        /** 1 male, 0 female. */
        public int sex;
        public String birthday;
        public String phone;
        public String work_start_time;
        public List<Expectation> job_expectation = new ArrayList<>();
        public List<Work> work_experience = new ArrayList<>();
        public List<Edu> edu = new ArrayList<>();
        public List<Certificate> certificate = new ArrayList<>();
        public List<Attachment> attachments = new ArrayList<>();
    }

    /** An entry of a resume's lists, named by its id. */
    public static class Entry {
        public int id;
    }

    public static class Expectation extends Entry {
        public int job_cate;
        public String job_name;
        public String job_city;
        public String city_name;
        public String salary_min;
        public String salary_max;
    }

    public static class Work extends Entry {
        public String company_name;
        public String work_name;
        public String work_time;
        public String work_desc;
    }

    public static class Edu extends Entry {
        public String edu_name;
        public int edu_type;
        public String major_name;
        public String study_time;
    }

    public static class Certificate extends Entry {
        public String certificate;
    }

    public static class Attachment extends Entry {
        public String file_name;
        public String file_url;
    }

    /** The recruitment state, seeded from recruit.json (jobs, deliveries, looks, cvs). */
    public static class State {
        public List<Job> jobs = new ArrayList<>();
        List<Delivery> deliveries = new ArrayList<>();
        List<Look> looks = new ArrayList<>();
        public List<Cv> cvs = new ArrayList<>();
        /** Ids given to new resumes and entries, above every seeded id. */
        int nextId = 1000;

        public Job job(int id) {
            for (Job job : jobs) {
                if (job.id == id) {
                    return job;
                }
            }
            return null;
        }

        /** The user's resume, or null. */
        public Cv cv(int userId) {
            for (Cv cv : cvs) {
                if (cv.user_id == userId) {
                    return cv;
                }
            }
            return null;
        }

        /** Makes the user's resume or changes its personal details (checked by the caller). */
        public Cv saveCv(Store.User user, String name, int sex, String birthday, String workStartTime, String phone) {
            Cv cv = cv(user.id);
            if (cv == null) {
                cv = new Cv();
                cv.id = nextId++;
                cv.user_id = user.id;
                cvs.add(cv);
            }
            cv.name = name;
            cv.sex = sex;
            cv.birthday = birthday;
            cv.work_start_time = workStartTime;
            cv.phone = phone;
            return cv;
        }
    }

    private RecruitPaths() {
    }

    public static State state(Store store) {
        return store.part(State.class, () -> {
            State st = store.seed("recruit", State.class);
            AccountPaths.State account = AccountPaths.state(store);
            for (Cv cv : st.cvs) {
                for (Expectation e : cv.job_expectation) {
                    e.job_name = positionName(account, e.job_cate);
                    e.city_name = districtName(account, e.job_city);
                }
            }
            return st;
        });
    }

    static void register(StandInServer s) {
        State st = state(s.store());
        AccountPaths.State account = AccountPaths.state(s.store());

        s.nt("recruit/getJobCates", c -> account.positions);
        s.nt("recruit/district", c -> {
            int pid = c.intParam("pid", 0);
            List<AccountPaths.District> found = new ArrayList<>();
            for (AccountPaths.District d : account.districts) {
                if (d.pid == pid) {
                    found.add(d);
                }
            }
            return found;
        });
        s.nt("recruit/jobList", c -> {
            int cate = c.intParam("positions_cate_id", 0);
            int require = c.intParam("require_type", 0);
            int edu = c.intParam("edu_type", 0);
            int area = c.intParam("area", 0);
            List<Job> found = new ArrayList<>();
            for (Job job : st.jobs) {
                AccountPaths.District d = district(account, job.district_id);
                if ((cate == 0 || job.positions_cate_id == cate)
                        && (require == 0 || job.require_type == require)
                        && (edu == 0 || job.edu_type == edu)
                        && (area == 0 || job.district_id == area || (d != null && d.pid == area))) {
                    found.add(job);
                }
            }
            return jobPage(c, account, found);
        });
        s.nt("recruit/jobNameSearch", c -> {
            String search = c.param("positions_name") == null ? "" : c.param("positions_name").trim();
            List<Job> found = new ArrayList<>();
            for (Job job : st.jobs) {
                if (job.positions_name.contains(search) || job.company.contains(search)) {
                    found.add(job);
                }
            }
            return jobPage(c, account, found);
        });

        s.nt("recruit/getCVInfo", c -> {
            Store.User user = c.requireUser();
            Cv cv = st.cv(user.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", user.avatar);
            if (cv == null) {
                // No resume yet: nothing filled in; sex -1 is neither of the resume's two values.
                m.put("sex", -1);
                m.put("is_add", 0);
                return m;
            }
            m.put("id", cv.id + "");
            m.put("name", cv.name);
            m.put("sex", cv.sex);
            m.put("birthday", cv.birthday);
            m.put("phone", cv.phone);
            m.put("work_start_time", cv.work_start_time);
            int education = 0;
            for (Edu e : cv.edu) {
                education = Math.max(education, e.edu_type);
            }
            m.put("education", education);
            m.put("experience", Math.max(0, LocalDate.now().getYear() - year(cv.work_start_time)));
            m.put("link", "https://portal.example/cv/preview?id=" + cv.id);
            m.put("is_add", 1);
            m.put("job_expectation", cv.job_expectation);
            m.put("work_experience", cv.work_experience);
            m.put("edu", cv.edu);
            m.put("certificate", cv.certificate);
            m.put("attachments", cv.attachments);
            return m;
        });
        s.nt("recruit/createCV", c -> {
            Store.User user = c.requireUser();
            String name = c.need("name", "请填写姓名");
            String sex = c.need("sex", "请选择性别");
            String birthday = month(c, "birthday", "请选择出生年月");
            String work = month(c, "work_start_time", "请选择参加工作时间");
            String phone = c.need("phone", "请填写电话");
            if (!sex.equals("0") && !sex.equals("1")) {
                throw new Refused(422, "性别有误");
            }
            if (year(work) <= year(birthday)) {
                throw new Refused(422, "出生年月或工作时间有误");
            }
            st.saveCv(user, name, Integer.parseInt(sex), birthday, work, phone);
            c.message("保存成功");
            return null;
        });
        s.nt("recruit/createCVJobExpectation", c -> {
            Cv cv = ownCv(c, st);
            int cate = c.intParam("job_cate", 0);
            String job = positionName(account, cate);
            String city = districtName(account, c.param("job_city"));
            if (job == null || city == null) {
                throw new Refused(422, "请将信息填写完整!");
            }
            int min = salary(c, "salary_min");
            int max = salary(c, "salary_max");
            Expectation e = c.param("id") == null ? add(cv.job_expectation, new Expectation(), st)
                    : entry(cv.job_expectation, c);
            e.job_cate = cate;
            e.job_name = job;
            e.job_city = c.param("job_city").trim();
            e.city_name = city;
            e.salary_min = Math.min(min, max) + "";
            e.salary_max = Math.max(min, max) + "";
            c.message("保存成功");
            return null;
        });
        s.nt("recruit/createCVWorkExperience", c -> {
            Cv cv = ownCv(c, st);
            String company = c.need("company_name", "请填写公司名称");
            String time = range(c, "work_time");
            String work = c.need("work_name", "请填写职位名称");
            String desc = c.need("work_desc", "请填写工作内容");
            Work w = c.param("id") == null ? add(cv.work_experience, new Work(), st)
                    : entry(cv.work_experience, c);
            w.company_name = company;
            w.work_time = time;
            w.work_name = work;
            w.work_desc = desc;
            c.message("保存成功");
            return null;
        });
        s.nt("recruit/createCVEducationExperience", c -> {
            Cv cv = ownCv(c, st);
            String school = c.need("edu_name", "请填写学校");
            int type = c.intParam("edu_type", 0);
            String major = c.need("major_name", "请填写专业名称");
            String time = range(c, "study_time");
            if (type < 1 || type > 7) {
                throw new Refused(422, "请选择学历");
            }
            Edu e = c.param("id") == null ? add(cv.edu, new Edu(), st) : entry(cv.edu, c);
            e.edu_name = school;
            e.edu_type = type;
            e.major_name = major;
            e.study_time = time;
            c.message("保存成功");
            return null;
        });
        s.nt("recruit/createCVCertificate", c -> {
            Cv cv = ownCv(c, st);
            String name = c.need("certificate", "请填写内容!");
            Certificate e = c.param("id") == null ? add(cv.certificate, new Certificate(), st)
                    : entry(cv.certificate, c);
            e.certificate = name;
            c.message("保存成功");
            return null;
        });
        s.nt("recruit/delCVJobExpectation", c -> delete(c, st, cv -> cv.job_expectation));
        s.nt("recruit/delCVWorkExperience", c -> delete(c, st, cv -> cv.work_experience));
        s.nt("recruit/delCVEducationExperience", c -> delete(c, st, cv -> cv.edu));
        s.nt("recruit/delCVCertificate", c -> delete(c, st, cv -> cv.certificate));
        s.nt("recruit/delCvAttachments", c -> delete(c, st, cv -> cv.attachments));

        s.nt("recruit/sendResumeList", c -> {
            Store.User user = c.requireUser();
            List<Delivery> mine = new ArrayList<>();
            for (Delivery d : st.deliveries) {
                if (d.user_id == user.id) {
                    mine.add(d);
                }
            }
            mine.sort(Comparator.comparing((Delivery d) -> d.updated_at).reversed());
            List<Map<String, Object>> data = new ArrayList<>();
            for (Delivery d : c.slice(mine)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("positions_id", d.positions_id);
                m.put("status", d.status);
                m.put("updated_at", d.updated_at);
                m.put("positions", jobItem(c.store(), account, st.job(d.positions_id)));
                data.add(m);
            }
            return page(c, mine, data);
        });
        s.nt("recruit/lookMyResume", c -> {
            Store.User user = c.requireUser();
            List<Look> mine = new ArrayList<>();
            for (Look l : st.looks) {
                if (l.user_id == user.id) {
                    mine.add(l);
                }
            }
            mine.sort(Comparator.comparing((Look l) -> l.updated_at).reversed());
            List<Map<String, Object>> data = new ArrayList<>();
            for (Look l : c.slice(mine)) {
                Job job = st.job(l.positions_id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("positions_name", job.positions_name);
                m.put("company", job.company);
                m.put("updated_at", l.updated_at);
                m.put("positions_avatar", c.store().user(job.publisher_id).avatar);
                data.add(m);
            }
            return page(c, mine, data);
        });
    }

    /** A page of jobs, newest first. */
    private static Map<String, Object> jobPage(Call c, AccountPaths.State account, List<Job> found) {
        found.sort(Comparator.comparingInt((Job j) -> j.id).reversed());
        List<Map<String, Object>> data = new ArrayList<>();
        for (Job job : c.slice(found)) {
            data.add(jobItem(c.store(), account, job));
        }
        return page(c, found, data);
    }

    private static Map<String, Object> page(Call c, List<?> all, List<Map<String, Object>> data) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current_page", c.page());
        page.put("last_page", c.lastPage(all));
        page.put("per_page", Call.PER_PAGE);
        page.put("total", all.size());
        page.put("data", data);
        return page;
    }

    /** A job as the lists show it (JobRecruitJobListBean.DataBean), with its place and its publisher. */
    static Map<String, Object> jobItem(Store store, AccountPaths.State account, Job job) {
        Store.User publisher = store.user(job.publisher_id);
        AccountPaths.District d = district(account, job.district_id);
        AccountPaths.District city = d == null ? null : district(account, d.pid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", job.id);
        m.put("positions_name", job.positions_name);
        m.put("is_urgent", job.is_urgent);
        m.put("pay_type", job.pay_type);
        m.put("pay_range", job.pay_range);
        m.put("edu_type", job.edu_type);
        m.put("require_type", job.require_type);
        m.put("city", d == null ? "" : city == null ? d.name : city.name + "·" + d.name);
        m.put("company", job.company);
        m.put("publisher_avatar", publisher.avatar);
        m.put("publisher_nickname", publisher.nickname);
        m.put("publisher_position", publisher.position);
        return m;
    }

    static AccountPaths.District district(AccountPaths.State account, int id) {
        for (AccountPaths.District d : account.districts) {
            if (d.id == id) {
                return d;
            }
        }
        return null;
    }

    /** The district's name for an id sent as text, or null. */
    static String districtName(AccountPaths.State account, String id) {
        try {
            AccountPaths.District d = id == null ? null : district(account, Integer.parseInt(id.trim()));
            return d == null ? null : d.name;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String positionName(AccountPaths.State account, int id) {
        for (AccountPaths.PositionCate cate : account.positions) {
            for (AccountPaths.Position p : cate.children) {
                if (p.id == id) {
                    return p.cate_name;
                }
            }
        }
        return null;
    }

    /** The caller's resume named by cv_id; an entry can only be added to one's own resume. */
    private static Cv ownCv(Call c, State st) {
        Cv cv = st.cv(c.requireUser().id);
        if (cv == null) {
            throw new Refused(422, "请先填写个人信息!");
        }
        if (!String.valueOf(cv.id).equals(c.param("cv_id"))) {
            throw new Refused(404, "简历不存在");
        }
        return cv;
    }

    private static <T extends Entry> T add(List<T> list, T entry, State st) {
        entry.id = st.nextId++;
        list.add(entry);
        return entry;
    }

    /** The entry of the list named by the field "id". */
    private static <T extends Entry> T entry(List<T> list, Call c) {
        int id = c.intParam("id", 0);
        for (T e : list) {
            if (e.id == id) {
                return e;
            }
        }
        throw new Refused(404, "记录不存在");
    }

    /** Removes the entry named by "id" from a list of the caller's resume. */
    private static Object delete(Call c, State st, Function<Cv, List<? extends Entry>> part) {
        Cv cv = st.cv(c.requireUser().id);
        if (cv == null) {
            throw new Refused(404, "记录不存在");
        }
        List<? extends Entry> list = part.apply(cv);
        list.remove(entry(list, c));
        c.message("删除成功");
        return null;
    }

    /** A month as the date pickers give it (yyyy-MM). */
    private static String month(Call c, String field, String missing) {
        String value = c.need(field, missing);
        if (!MONTH.matcher(value).matches()) {
            throw new Refused(422, missing);
        }
        return value;
    }

    /** Two months joined by "~" (start~end), the start not after the end. */
    private static String range(Call c, String field) {
        String value = c.need(field, "请选择时间");
        String[] parts = value.split("~");
        if (parts.length != 2 || !MONTH.matcher(parts[0]).matches() || !MONTH.matcher(parts[1]).matches()) {
            throw new Refused(422, "请选择时间");
        }
        if (parts[0].compareTo(parts[1]) > 0) {
            throw new Refused(422, "开始时间不能晚于结束时间");
        }
        return value;
    }

    private static int salary(Call c, String field) {
        int k = c.intParam(field, 0);
        if (k < 1) {
            throw new Refused(422, "请将信息填写完整!");
        }
        return k;
    }

    private static int year(String month) {
        return Integer.parseInt(month.substring(0, 4));
    }
}
