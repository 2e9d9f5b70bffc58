package com.norvilor.warmtopline.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.AVIMMessage;
import cn.leancloud.im.v2.callback.AVIMClientCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback;
import cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback;
import cn.leancloud.im.v2.messages.AVIMTextMessage;
import de.greenrobot.event.EventBus;

/** The in-process chat cloud: a text sent by one client reaches the other member's client. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatStandInTest {
    private final List<LCIMIMTypeMessageEvent> events = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    public void onEvent(LCIMIMTypeMessageEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void idleUntil(int resultCount) {
        for (int i = 0; i < 20 && results.size() < resultCount; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(resultCount, results.size());
    }

    @Test
    public void textMessageReachesTheOtherMember() {
        EventBus.getDefault().register(this);
        LCChatKit.getInstance().open("bob", new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                results.add(client);
            }
        });
        AVIMClient alice = AVIMClient.getInstance("alice");
        alice.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                client.createConversation(Collections.singletonList("bob"), "", null, false, true,
                        new AVIMConversationCreatedCallback() {
                            @Override
                            public void done(AVIMConversation conversation, AVIMException e) {
                                results.add(conversation);
                            }
                        });
            }
        });
        idleUntil(2);
        AVIMConversation sent = (AVIMConversation) results.get(1);
        AVIMTextMessage text = new AVIMTextMessage();
        text.setText("hello bob");
        sent.sendMessage(text, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                results.add(e == null ? "sent" : e);
            }
        });
        idleUntil(3);
        assertEquals("sent", results.get(2));

        assertEquals(1, events.size());
        AVIMConversation atBob = events.get(0).conversation;
        assertEquals(sent.getConversationId(), atBob.getConversationId());
        assertEquals("hello bob", ((AVIMTextMessage) events.get(0).message).getText());
        assertEquals(1, atBob.getUnreadMessagesCount());
        assertEquals(sent.getConversationId(), LCIMConversationItemCache.getInstance().getSortedConversationList().get(0));

        atBob.queryMessages(10, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> messages, AVIMException e) {
                results.add(messages);
            }
        });
        idleUntil(4);
        @SuppressWarnings("unchecked")
        List<AVIMMessage> kept = (List<AVIMMessage>) results.get(3);
        assertNotNull(kept);
        assertEquals(1, kept.size());
        assertEquals("alice", kept.get(0).getFrom());
        assertEquals("hello bob", ((AVIMTextMessage) kept.get(0)).getText());
    }
}
