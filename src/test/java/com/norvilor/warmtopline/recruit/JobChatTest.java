/*
 * Checks the recruitment flows backed by the chat SDK. The job page loads its H5 URL with the
 * user's uuid, takes the recruiter from a JavaScript answer and routes its chat and resume links.
 * The recruitment chat list shows a recruiter's conversation and removes it on a long press. The
 * applications list shows each status and opens the job. recruiterChat returns the conversation id
 * that the started chat intent must carry.
 */
package com.norvilor.warmtopline.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.LCIMConversationActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.BeiChatMyJobActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobHomeDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.job.JobMyDelivery;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.activity.my.MyOnlineResumeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.im.v2.AVIMClient;

/** The job's page with its chat and resume links, the recruitment chats, my applications. */
public class JobChatTest extends RecruitCase {

    @Test
    public void jobPageOpensTheRecruitersChatAndTheResume() {
        Store.User me = login("13712340056");
        // The recruiter is the publisher of job 7 in the recruit data.
        Store.User recruiter = server.store().user(recruit().job(7).publisher_id);
        String conversationId = recruiterChat(recruiter, me, null);
        Intent open = intent(JobHomeDetailActivity.class).putExtra(JobHomeDetailActivity.id, "7");
        JobHomeDetailActivity detail = launch(JobHomeDetailActivity.class, open);
        WebView web = detail.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(web);
        // The page URL ends with the job id, the user's uuid and the platform.
        assertTrue(page.getLastLoadedUrl().endsWith("id=7&user_id=" + me.uuid + "&apptype=android"));

        // The page answers its chat info (the recruiter) and then links to the chat, as the H5 page does.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        // The answer is encoded the way evaluateJavascript returns a JS string: a quoted string
        // holding escaped JSON with the recruiter's uuid.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"{\\\"uuid\\\":\\\"" + recruiter.uuid + "\\\"}\"");
        // The chat link carries only the conversation id; the titleid checked below comes from the
        // uuid answered above.
        page.getWebViewClient().shouldOverrideUrlLoading(web, "nqtt://chat?conversation_id=" + conversationId);
        Intent chat = started();
        assertEquals(LCIMConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(conversationId, chat.getStringExtra(LCIMConstants.CONVERSATION_ID));
        assertEquals(recruiter.uuid, chat.getStringExtra(LCIMConstants.titleid));
        assertEquals("job", chat.getStringExtra(LCIMConversationActivity.type));
        // Opening the chat must also have logged the chat kit in as this user.
        assertEquals(me.uuid, LCChatKit.getInstance().getCurrentUserId());
        assertTrue(AVIMClient.getInstance(me.uuid).getConversation(conversationId).getMembers()
                .containsAll(java.util.Arrays.asList(me.uuid, recruiter.uuid)));

        page.getWebViewClient().shouldOverrideUrlLoading(web, "nqtt://createcv");
        assertEquals(MyOnlineResumeActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void recruitmentChatsFromTheStartListTheRecruitersMessages() {
        Store.User me = login("13712340057");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.image_zhaopin);
        // The me tab's recruitment icon starts BeiChatMyJobActivity, which is launched here from
        // that intent.
        BeiChatMyJobActivity chats = launch(BeiChatMyJobActivity.class, started());
        View empty = chats.findViewById(R.id.job_ll);
        // Waits for the chat login and the empty view before the conversation is created, so the
        // list must pick up a new one.
        waitFor(() -> me.uuid.equals(LCChatKit.getInstance().getCurrentUserId()) && empty.getVisibility() == View.VISIBLE);

        Store.User recruiter = server.store().user(recruit().job(4).publisher_id);
        // A first message is sent, so the row shows its preview and an unread count of 1.
        String conversationId = recruiterChat(recruiter, me, "您好，请问方便聊聊电气设计师的职位吗？");
        RecyclerView list = chats.findViewById(R.id.fragment_conversation_srl_view);
        waitFor(() -> rows(list) == 1 && shown(list).contains("请问方便聊聊"));
        View row = row(list, recruiter.nickname);
        assertEquals("1", ((TextView) row.findViewById(R.id.conversation_unread)).getText().toString());

        click(row);
        Intent chat = started();
        assertEquals(conversationId, chat.getStringExtra(LCIMConstants.CONVERSATION_ID));
        assertEquals(recruiter.uuid, chat.getStringExtra(LCIMConstants.titleid));

        // A long press removes the conversation, and the empty view must return.
        row(list, recruiter.nickname).performLongClick();
        waitFor(() -> rows(list) == 0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        click(chats, R.id.my_delivery);
        assertEquals(JobMyDelivery.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void myApplicationsShowTheirStatusAndOpenTheJob() {
        // The seeded user with this phone has four applications.
        login("13900000006");
        JobMyDelivery delivery = launch(JobMyDelivery.class);
        RecyclerView list = delivery.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 4);
        String shown = shown(list);
        // The list must show 已投递 before 被查看, and also a stopped job and the 暖通项目经理 application.
        assertTrue(shown, shown.indexOf("已投递") < shown.indexOf("被查看") && shown.contains("停止招聘")
                && shown.contains("暖通项目经理"));
        click(row(list, "安装工长"));
        // Tapping the 安装工长 application opens job 7.
        assertEquals("7", started().getStringExtra(JobHomeDetailActivity.id));
    }
}
