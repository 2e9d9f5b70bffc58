/*
 * Opens each resume editor the way the resume screen does: with the resume id, plus the entry
 * converted to the app's bean when editing or deleting. The test then fills the form, saves, and
 * checks the server's resume record directly. saved and deleted both press a button, wait for the
 * editor to finish and check the toast, so every change is confirmed by both the message and the
 * server's lists. Picker screens are launched from the intents the editor starts, and their
 * results are handed back with RecruitCase.result, because no real activity stack passes them on.
 */
package com.norvilor.warmtopline.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.job.AppendicesInfoActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobCertificateInfoActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobEducationActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobExperiencesActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobIntentActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobModifyMessageActivity;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.norvilor.warmtopline.standin.RecruitPaths;
import com.norvilor.warmtopline.ui.activity.my.MyLocationActivity;
import com.norvilor.warmtopline.ui.activity.my.MyOnlineResumeActivity;
import com.norvilor.warmtopline.ui.activity.my.MySettingJobActivity;

import org.junit.Test;

import java.io.Serializable;

/**
 * The resume's editors, each saving an entry that the resume then holds and deleting it again: the job
 * expectation, work, education, certificates, attachments; and their completeness checks.
 */
public class ResumeEditorsTest extends RecruitCase {

    @Test
    public void jobExpectationTakesPositionCityAndSalary() {
        RecruitPaths.Cv cv = userWithCv("13712340062");
        // A null item opens the editor for a new entry, with every field empty.
        JobIntentActivity intent = launch(JobIntentActivity.class, editor(JobIntentActivity.class, cv, null));
        click(intent, R.id.position_ll);
        Intent pickJob = started();
        MySettingJobActivity jobs = launch(MySettingJobActivity.class, pickJob);
        RecyclerView positions = jobs.findViewById(R.id.right_recyclerView);
        waitFor(() -> rows(positions) > 0);
        click(row(positions, "给排水设计师"));
        // The chosen position reaches the editor only once the picker's result is handed back;
        // without this step the position field stays empty and the save is refused.
        result(intent, pickJob, jobs);
        click(intent, R.id.city_ll);
        Intent pickCity = started();
        MyLocationActivity cities = launch(MyLocationActivity.class, pickCity);
        RecyclerView districts = cities.findViewById(R.id.two_recyclerView);
        waitFor(() -> rows(districts) > 0);
        click(row(districts, "海淀区"));
        result(intent, pickCity, cities);
        click(intent, R.id.salary_ll);
        // Confirming the salary dialog without moving it keeps its starting range, which the form
        // shows as 8k~10k and which is saved as min 8 and max 10.
        click(dialog().findViewById(R.id.sure));
        assertTrue(shown(intent), shown(intent).contains("8k~10k"));
        saved(intent);
        // The cv object is read again after the save without being fetched, so the test depends on
        // it reflecting the server's current lists.
        RecruitPaths.Expectation e = cv.job_expectation.get(0);
        assertEquals("给排水设计师 海淀区 8 10", e.job_name + " " + e.city_name + " " + e.salary_min + " " + e.salary_max);

        // Passing the saved entry back as the item opens the editor on that entry, and its delete
        // button removes it from the resume.
        deleted(launch(JobIntentActivity.class, editor(JobIntentActivity.class, cv,
                bean(e, JobCVInfoBean.JobExpectationBean.class))));
        assertTrue(cv.job_expectation.isEmpty());
    }

    @Test
    public void workExperienceSavesAndDeletes() {
        RecruitPaths.Cv cv = userWithCv("13712340063");
        JobExperiencesActivity work = launch(JobExperiencesActivity.class, editor(JobExperiencesActivity.class, cv, null));
        // Each edit call opens a one-field editor, types the text and hands it back. Going by the
        // assertion below, name_ll fills company_name and company_name_ll fills work_name.
        edit(work, R.id.name_ll, "北京热力集团");
        edit(work, R.id.company_name_ll, "暖通工程师");
        edit(work, R.id.centent_ll, "负责供热管网设计");
        click(work, R.id.timestart);
        pickMonth(2016, 3);
        click(work, R.id.timeend);
        // The two months are joined into work_time as start~end: 2016, 3 and 2021, 8 become
        // 2016-03~2021-08.
        pickMonth(2021, 8);
        saved(work);
        RecruitPaths.Work w = cv.work_experience.get(0);
        assertEquals("北京热力集团 暖通工程师 2016-03~2021-08 负责供热管网设计",
                w.company_name + " " + w.work_name + " " + w.work_time + " " + w.work_desc);

        deleted(launch(JobExperiencesActivity.class, editor(JobExperiencesActivity.class, cv,
                bean(w, JobCVInfoBean.WorkExperienceBean.class))));
        assertTrue(cv.work_experience.isEmpty());
    }

    @Test
    public void educationSavesAndDeletes() {
        RecruitPaths.Cv cv = userWithCv("13712340064");
        JobEducationActivity edu = launch(JobEducationActivity.class, editor(JobEducationActivity.class, cv, null));
        edit(edu, R.id.name_ll, "天津大学");
        edit(edu, R.id.company_name_ll, "供热、供燃气、通风及空调工程");
        click(edu, R.id.educational_ll);
        // The degree is saved as a number, not as the text: this choice is stored as edu_type 6.
        click(withText(dialog(), "硕士"));
        click(edu, R.id.centent);
        pickMonth(2013, 9);
        click(edu, R.id.centent_end);
        pickMonth(2016, 7);
        saved(edu);
        RecruitPaths.Edu e = cv.edu.get(0);
        // study_time joins the start and end months in the same start~end form as work_time.
        assertEquals("天津大学 6 2013-09~2016-07", e.edu_name + " " + e.edu_type + " " + e.study_time);

        deleted(launch(JobEducationActivity.class, editor(JobEducationActivity.class, cv,
                bean(e, JobCVInfoBean.EduBean.class))));
        assertTrue(cv.edu.isEmpty());
    }

    @Test
    public void certificateSavesRenamesAndDeletes() {
        RecruitPaths.Cv cv = userWithCv("13712340065");
        JobCertificateInfoActivity add = launch(JobCertificateInfoActivity.class, editor(JobCertificateInfoActivity.class, cv, null));
        ((EditText) add.findViewById(R.id.editText)).setText("二级建造师");
        saved(add);
        RecruitPaths.Certificate c = cv.certificate.get(0);

        // Editing with the existing certificate as the item updates it in place: the list still
        // holds one entry, and the same object c carries the new name.
        JobCertificateInfoActivity rename = launch(JobCertificateInfoActivity.class, editor(JobCertificateInfoActivity.class,
                cv, bean(c, JobCVInfoBean.CertificateBean.class)));
        ((EditText) rename.findViewById(R.id.editText)).setText("一级建造师");
        saved(rename);
        assertEquals(1, cv.certificate.size());
        assertEquals("一级建造师", c.certificate);

        deleted(launch(JobCertificateInfoActivity.class, editor(JobCertificateInfoActivity.class, cv,
                bean(c, JobCVInfoBean.CertificateBean.class))));
        assertTrue(cv.certificate.isEmpty());
    }

    @Test
    public void attachmentIsDeleted() {
        login("13900000006");
        // This login's seeded resume already holds two attachments, and it is fetched before the
        // screen opens so the deletion can be checked on it.
        RecruitPaths.Cv cv = recruit().cv(6);
        MyOnlineResumeActivity resume = launch(MyOnlineResumeActivity.class);
        RecyclerView attachments = resume.findViewById(R.id.job_appendices_recyclerview);
        waitFor(() -> rows(attachments) == 2);
        // A long click on an attachment row opens the viewer, and the url extra it passes is the
        // address the viewer's WebView then loads.
        assertTrue(row(attachments, "李工-作品集.pdf").performLongClick());
        Intent open = started();
        assertEquals("https://files.example/cv/1/works.pdf", open.getStringExtra("url"));
        AppendicesInfoActivity info = launch(AppendicesInfoActivity.class, open);
        assertEquals(open.getStringExtra("url"),
                shadowOf((WebView) info.findViewById(R.id.web_page_view)).getLastLoadedUrl());
        // Deleting from the viewer removes only the file being viewed and leaves the other
        // attachment.
        deleted(info);
        assertEquals(1, cv.attachments.size());
        assertEquals("李工-简历.pdf", cv.attachments.get(0).file_name);
    }

    @Test
    public void editorsRefuseMissingFields() {
        RecruitPaths.Cv cv = userWithCv("13712340066");
        Class<?>[] forms = {JobIntentActivity.class, JobExperiencesActivity.class, JobEducationActivity.class};
        for (Class<?> form : forms) {
            // All three forms show the same completeness message when saved empty; the form's name
            // is the assertion message, so a failure shows which form differs.
            click(launch(activity(form), editor(form, cv, null)), R.id.option);
            assertEquals(form.getSimpleName(), "请将信息填写完整!", lastToast());
        }
        // The certificate form and the name editor use a different message, and a name made only
        // of spaces counts as empty.
        click(launch(JobCertificateInfoActivity.class, editor(JobCertificateInfoActivity.class, cv, null)), R.id.option);
        assertEquals("请填写内容!", lastToast());
        Intent name = intent(JobModifyMessageActivity.class).putExtra(JobModifyMessageActivity.type, "name");
        JobModifyMessageActivity modify = launch(JobModifyMessageActivity.class, name);
        ((EditText) modify.findViewById(R.id.editText)).setText("   ");
        click(modify, R.id.option);
        assertEquals("请填写内容!", lastToast());
        // None of the refused saves reached the server.
        assertTrue(cv.job_expectation.isEmpty() && cv.work_experience.isEmpty() && cv.edu.isEmpty()
                && cv.certificate.isEmpty());
    }

    /** How the resume opens an editor: the resume's id, and the tapped entry when editing one. */
    private static Intent editor(Class<?> type, RecruitPaths.Cv cv, Serializable item) {
        // The resume id is passed as a string extra, and the item is added only when an existing
        // entry is being edited.
        Intent intent = intent(type).putExtra("id", cv.id + "");
        return item == null ? intent : intent.putExtra("item", item);
    }

    /** The entry as the resume hands it to its editor (JobCVInfoBean's part, read from getCVInfo's JSON). */
    private static <T> T bean(Object entry, Class<T> type) {
        // Serialising to JSON and parsing it again turns the server's record into the app's bean
        // through matching field names; Gson skips any field that has no match in the bean.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(entry), type);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activity(Class<?> type) {
        // Lets the Class<?> entries of the form array be passed to launch; every entry in that
        // array is an activity class.
        return (Class<? extends Activity>) type;
    }

    private void saved(Activity editor) {
        click(editor, R.id.option);
        // The editor finishes only after the request has been answered, so the toast is checked
        // after the wait and not straight after the click.
        waitFor(editor::isFinishing);
        assertEquals("保存成功", lastToast());
    }

    private void deleted(Activity editor) {
        click(editor, R.id.delete);
        waitFor(editor::isFinishing);
        assertEquals("删除成功", lastToast());
    }
}
