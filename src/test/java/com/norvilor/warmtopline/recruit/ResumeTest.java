/*
 * Checks the online resume and its personal-details form against the server's seeded and newly
 * created records. The tests cover a full resume opened from the main screen, a new user building
 * a resume from personal details, the form's date and completeness checks, and the list of who
 * viewed the resume. The screens fill asynchronously, so each test waits for a request or for
 * known text before reading or tapping.
 */
package com.norvilor.warmtopline.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobCertificateInfoActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobExperiencesActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobPersonalInfoActivity;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.norvilor.warmtopline.standin.RecruitPaths;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.activity.my.MyOnlineResumeActivity;
import com.norvilor.warmtopline.ui.activity.my.MyOnlineResumeViewActivity;

import org.junit.Test;

/** The online resume, its personal details with their checks, who looked at it. */
public class ResumeTest extends RecruitCase {

    @Test
    public void resumeFromTheStartShowsEverySection() {
        login("13900000006");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.image_resumes);
        // Launched with the intent the main screen started, so it opens with the same extras as in
        // the app.
        MyOnlineResumeActivity resume = launch(MyOnlineResumeActivity.class, started());
        waitFor(() -> shown(resume).contains("李工"));
        String shown = shown(resume);
        // Each fragment comes from a different section of the resume, and a missing one fails with
        // the whole shown text as the message.
        for (String part : new String[]{"年经验·本科", "暖通设计师 10K ~ 15K", "朝阳区", "北京城建设计院", "本科·建筑环境与能源应用工程",
                "注册公用设备工程师（暖通空调）", "李工-简历.pdf", "预览"}) {
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }
        click(row((RecyclerView) resume.findViewById(R.id.job_certificate_recyclerView), "注册公用设备工程师（暖通空调）"));
        Intent edit = started();
        assertEquals(JobCertificateInfoActivity.class.getName(), edit.getComponent().getClassName());
        // Tapping a certificate opens its editor with the resume id as a string and the entry as a
        // serializable bean.
        assertEquals("1", edit.getStringExtra(JobCertificateInfoActivity.id));
        assertEquals("注册公用设备工程师（暖通空调）",
                ((JobCVInfoBean.CertificateBean) edit.getSerializableExtra(JobCertificateInfoActivity.item)).getCertificate());
    }

    @Test
    public void personalDetailsMakeTheResume() {
        Store.User user = login("13712340060");
        MyOnlineResumeActivity resume = launch(MyOnlineResumeActivity.class);
        // The wait lets the screen learn that this user has no resume yet; until personal details
        // are saved, opening another section is refused with a toast.
        waitForRequest();
        click(resume, R.id.job_intent);
        assertEquals("请先填写个人信息!", lastToast());
        click(resume, R.id.job_personal_info);
        JobPersonalInfoActivity personal = launch(JobPersonalInfoActivity.class, started());
        waitForRequest();

        edit(personal, R.id.name_ll, "赵工");
        edit(personal, R.id.phone_ll, "13712340060");
        click(personal, R.id.sex_ll);
        // The chosen sex is saved as a number, which the assertion below expects to be 0.
        click(withText(dialog(), "女"));
        click(personal, R.id.date_birth_ll);
        pickMonth(1994, 5);
        click(personal, R.id.worktime_ll);
        pickMonth(2016, 7);
        assertEquals("赵工", ((TextView) personal.findViewById(R.id.name)).getText().toString());
        click(personal, R.id.option);
        waitFor(personal::isFinishing);

        // The details reach the server only on save, and the resume created then is fetched by the
        // user's id.
        RecruitPaths.Cv cv = recruit().cv(user.id);
        assertEquals("赵工 0 1994-05 2016-07 13712340060",
                cv.name + " " + cv.sex + " " + cv.birthday + " " + cv.work_start_time + " " + cv.phone);
        MyOnlineResumeActivity again = launch(MyOnlineResumeActivity.class);
        waitFor(() -> shown(again).contains("赵工"));
        click(again, R.id.job_experiences);
        // Once the resume exists, its id is passed to the section editors.
        assertEquals(cv.id + "", started().getStringExtra(JobExperiencesActivity.id));
    }

    @Test
    public void personalDetailsNeedWorkAfterBirthAndEveryField() {
        Store.User user = login("13712340061");
        JobPersonalInfoActivity personal = launch(JobPersonalInfoActivity.class);
        waitForRequest();
        click(personal, R.id.date_birth_ll);
        // A work start of 1999-06 before a birth month of 2000-01 is refused first. After the
        // dates are put in order, the empty name and phone give the completeness message, and no
        // resume is created.
        pickMonth(2000, 1);
        click(personal, R.id.worktime_ll);
        pickMonth(1999, 6);
        click(personal, R.id.option);
        assertEquals("出生年月或工作时间有误", lastToast());

        click(personal, R.id.worktime_ll);
        pickMonth(2020, 6);
        click(personal, R.id.option);
        assertEquals("请将信息填写完整!", lastToast());
        assertNull(recruit().cv(user.id));
    }

    @Test
    public void whoLookedAtMyResumeFromTheStart() {
        login("13900000006");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.image_view);
        MyOnlineResumeViewActivity looks = launch(MyOnlineResumeViewActivity.class, started());
        RecyclerView list = looks.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 2);
        String shown = shown(looks);
        // Two rows must show in the server's order, the first position's text before the second's,
        // together with the company and the time of the view.
        assertTrue(shown, shown.contains("看过我") && shown.indexOf("暖通设计师") < shown.indexOf("电气设计师")
                && shown.contains("恒温科技有限公司") && shown.contains("2024-12-03 10:20"));
    }
}
