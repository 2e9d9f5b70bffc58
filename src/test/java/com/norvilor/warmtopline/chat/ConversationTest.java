/*
 * Drives the chat screens end to end. Each test creates users, and a group where needed, through
 * the base case's helpers, walks from the contacts page to a conversation screen and then checks
 * message text in the chat list. One test sends in both directions between two friends. The other
 * posts to a group from the member's own client, outside the UI, and checks what the owner's group
 * chat shows. chatWith and send are the UI steps the first test repeats for each side.
 */
package com.norvilor.warmtopline.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleInfoActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.LCIMConversationActivity;
import com.norvilor.warmtopline.standin.ChatPaths;
import com.norvilor.warmtopline.standin.Store;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMClientCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.messages.AVIMTextMessage;

/** Chatting, and the names and avatars the chat kit gets from the app. */
public class ConversationTest extends ChatCase {

    @Test
    public void aMessageSentByOneFriendShowsInTheOthersConversation() {
        Store.User me = newUser("罗"), friend = newUser("梁");
        befriend(me, friend);
        LCIMConversationActivity mine = chatWith(me, friend);
        send(mine, "明天见");
        RecyclerView myMessages = mine.findViewById(R.id.chat_list);
        // The sender's own list must show the text before the friend's side is opened, so the
        // check on the friend's screen starts after the send has gone through on this side.
        waitFor(() -> shown(myMessages).contains("明天见"));

        LCIMConversationActivity theirs = chatWith(friend, me);
        RecyclerView theirMessages = theirs.findViewById(R.id.chat_list);
        waitFor(() -> shown(theirMessages).contains("明天见"));
        // Expects row 0 of the friend's list, the message just received, to use the left-side
        // content layout.
        assertNotNull(row(theirMessages, 0).findViewById(R.id.chat_left_layout_content));

        send(theirs, "好的");
        // myMessages still belongs to the first conversation screen, so the reply has to reach
        // that earlier screen while the friend's screen is open.
        waitFor(() -> shown(myMessages).contains("好的"));
    }

    @Test
    public void aGroupChatShowsTheGroupNameAndTheSendersName() {
        Store.User me = newUser("毛"), member = newUser("江");
        ChatPaths.Group group = newGroup(me, "技术群", member);
        android.view.View groups = page(contacts(me), "mygroup", group.name);
        // The member must show in the conversation's member list before it posts, so the send
        // below does not depend on when the join lands.
        waitFor(() -> members(group.conversationId).contains(member.uuid));
        // Filled by the send callback. The wait below only counts callbacks, so it ends whether
        // the send reported an error or not.
        List<AVIMException> sent = new ArrayList<>();
        // Posts as the member through that member's own client, so the message comes from a
        // different user than the one whose screens are checked.
        AVIMClient.getInstance(member.uuid).open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                AVIMTextMessage text = new AVIMTextMessage();
                text.setText("图纸发群里了");
                client.getConversation(group.conversationId).sendMessage(text, new AVIMConversationCallback() {
                    @Override
                    public void done(AVIMException e) {
                        sent.add(e);
                    }
                });
            }
        });
        waitFor(() -> sent.size() == 1);

        click(firstEntry(groups));
        LCIMConversationActivity chat = follow(LCIMConversationActivity.class);
        TextView title = chat.findViewById(R.id.title);
        waitFor(() -> group.name.contentEquals(title.getText()));
        RecyclerView messages = chat.findViewById(R.id.chat_list);
        // In a group the row shows the sender's nickname, then a newline, then the text, which is
        // why the expected string joins them.
        waitFor(() -> shown(messages).contains(member.nickname + "\n图纸发群里了"));
    }

    /** The chat with the friend, opened from the friend's card in the user's contacts. */
    private LCIMConversationActivity chatWith(Store.User me, Store.User friend) {
        // Finds the friend by nickname on the contacts' friends page and opens the first matching
        // entry. The card's state button must be visible before it is clicked, because that button
        // leads on to the conversation.
        click(firstEntry(page(contacts(me), "myfriend", friend.nickname)));
        BeiChatPeopleInfoActivity card = follow(BeiChatPeopleInfoActivity.class);
        assertTrue(card.findViewById(R.id.state_btn).isShown());
        click(card.findViewById(R.id.state_btn));
        return follow(LCIMConversationActivity.class);
    }

    /**
     * Only types and taps send; whether the text arrives is left to the caller's waits.
     */
    private void send(LCIMConversationActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        click(chat.findViewById(R.id.chat_send));
    }
}
