/*
 * Drives the report flow end to end. The detail screen's report button starts the report screen
 * with the article id, and that one intent is launched twice so the second launch can check that a
 * repeat report is refused. The reason group fills after a request, so each launch waits for its
 * five choices before clicking anything.
 */
package com.norvilor.warmtopline.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoPublicDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.TouTiaoReportActivity;

import org.junit.Test;

/** Reporting an article from its detail screen; a reason is required and one report per user is taken. */
public class ReportTest extends DetailCase {

    @Test
    public void reportNeedsAReasonAndIsTakenOnce() {
        login("13911000007");
        TouTiaoPublicDetailActivity detail = openDetail("10");
        detail.findViewById(R.id.reporting).performClick();
        // The same started intent is reused for both report screens, so both target article 10.
        Intent started = nextStarted();
        assertEquals("10", started.getStringExtra(TouTiaoReportActivity.content_id));

        TouTiaoReportActivity report = launch(TouTiaoReportActivity.class, started);
        RadioGroup reasons = report.findViewById(R.id.report_group);
        waitFor(() -> reasons.getChildCount() == 5);
        // Submitting with no reason picked gives a toast at once, so it is asserted without
        // waiting.
        report.findViewById(R.id.submit).performClick();
        assertEquals("请选择举报类型", lastToast());
        reasons.getChildAt(2).performClick();
        ((EditText) report.findViewById(R.id.report_content)).setText("文末附推广链接");
        report.findViewById(R.id.submit).performClick();
        // A successful report finishes the screen, and the toast is checked only after that.
        waitFor(report::isFinishing);
        assertEquals("举报成功，我们会尽快处理", lastToast());

        // A second screen for the same user and article: the picked reason differs, yet the
        // refusal toast is expected and the screen must stay open.
        TouTiaoReportActivity again = launch(TouTiaoReportActivity.class, started);
        RadioGroup reasons2 = again.findViewById(R.id.report_group);
        waitFor(() -> reasons2.getChildCount() == 5);
        reasons2.getChildAt(0).performClick();
        again.findViewById(R.id.submit).performClick();
        waitFor(() -> "您已举报过该内容，请等待处理".equals(lastToast()));
        assertFalse(again.isFinishing());
    }
}
