/*
 * Each test puts fresh users, friendships, groups and requests straight into the server's store,
 * then drives the contacts screens reached from the start screen. It checks both what those
 * screens show and what the store holds afterwards. Request-screen tests go through requests(),
 * which logs in again and opens the contacts screen on every call.
 */
package com.norvilor.warmtopline.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleAddActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleCheckActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleInfoActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.LCIMConversationActivity;
import com.norvilor.warmtopline.businessdistrict.pop.BeiChatAddFriendGroupPopup;
import com.norvilor.warmtopline.businessdistrict.pop.ShangQuanPublicTextPopup;
import com.norvilor.warmtopline.standin.ChatPaths;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.utils.SPUtils;

import org.junit.Test;

import cn.leancloud.chatkit.utils.LCIMConstants;

/** Contacts, finding people and groups, answering requests, the user card. */
public class ContactsTest extends ChatCase {

    @Test
    public void contactsListFriendsByLetterGroupsAndTheRequestDot() {
        // newUser gives each user a new phone number and a nickname ending in its id, so the texts
        // searched for below belong to this test alone.
        Store.User me = newUser("陈"), friend = newUser("王"), second = newUser("魏"), asker = newUser("李");
        befriend(me, friend);
        befriend(me, second);
        ChatPaths.Group group = newGroup(me, "地暖群", friend);
        // The pending request from asker is what should light the red dot, and asker does not
        // become a friend.
        request(ChatPaths.APPLY_FRIEND, asker, me, null);

        BeiChatPeopleActivity contacts = contacts(me);
        // The dot only turns visible once the request-count answer has come back.
        waitFor(() -> contacts.findViewById(R.id.red_tip).getVisibility() == View.VISIBLE);
        View friendsPage = page(contacts, "myfriend", friend.nickname);
        String friends = shown(friendsPage);
        // The letter header "W" must be directly followed by friend's nickname, so friend is the
        // first row of that section.
        assertTrue(friends.contains("W\n" + friend.nickname));
        assertFalse(friends.contains(asker.nickname));
        EditText filter = friendsPage.findViewById(R.id.search_et);
        filter.setText(second.nickname);
        // The filter runs on the keyboard's search action, not on a text change.
        filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        layout(friendsPage);
        // After filtering, the list must hold exactly one section: the "W" header with second as
        // its only row.
        assertEquals("W\n" + second.nickname + "\n", shown(friendsPage.findViewById(R.id.recyclerView)));

        // The group page holds only the one group created above, so its first entry opens that
        // group's chat.
        click(firstEntry(page(contacts, "mygroup", group.name)));
        Intent chat = started(LCIMConversationActivity.class);
        assertEquals(group.conversationId, chat.getStringExtra(LCIMConstants.CONVERSATION_ID));
        assertEquals(group.objectId, chat.getStringExtra(LCIMConstants.groupObjectId));
    }

    @Test
    public void contactsStayOpenWhenTheRequestCountFails() {
        // A pending request makes the dot visible before the count request is made to fail.
        Store.User me = newUser("周"), asker = newUser("吴");
        request(ChatPaths.APPLY_FRIEND, asker, me, null);
        BeiChatPeopleActivity contacts = contacts(me);
        waitFor(() -> contacts.findViewById(R.id.red_tip).getVisibility() == View.VISIBLE);
        // The next request carries a token the server never issued.
        SPUtils.getInstance().put("token", "expired");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(contacts); // to another screen and back
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(contacts);
        // Waits until the request's progress dialog has closed.
        waitForRequest();
        assertFalse(contacts.isFinishing());
        // The failed refresh must neither close the screen nor hide the dot shown before.
        assertEquals(View.VISIBLE, contacts.findViewById(R.id.red_tip).getVisibility());
    }

    @Test
    public void searchSendsFriendAndGroupRequests() {
        Store.User me = newUser("赵"), other = newUser("杨"), owner = newUser("孙");
        // The group's name contains other's nickname, so a single search finds the group in row 0
        // and the user in row 1.
        ChatPaths.Group group = newGroup(owner, other.nickname + "的群");
        click(contacts(me).findViewById(R.id.image_beichat_add_people));
        BeiChatPeopleAddActivity add = follow(BeiChatPeopleAddActivity.class);
        EditText search = add.findViewById(R.id.search_et);
        // An empty search only shows a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容!", lastToast());

        search.setText(other.nickname);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = add.findViewById(R.id.recyclerView);
        waitFor(() -> shown(found).contains(group.name + "\n" + other.nickname));
        // Row 0 is the group: its button opens the popup, and the message is set before sending.
        click(row(found, 0).findViewById(R.id.imageView));
        BeiChatAddFriendGroupPopup ask = popup(BeiChatAddFriendGroupPopup.class);
        ((EditText) ask.findViewById(R.id.info)).setText("想入群");
        click(ask.findViewById(R.id.sure));
        // Row 1 is the user, sent with the popup's default text.
        click(row(found, 1).findViewById(R.id.imageView));
        click(popup(BeiChatAddFriendGroupPopup.class).findViewById(R.id.sure));
        waitFor(() -> "好友申请已发送".equals(lastToast()));

        // The two newest applies are the ones sent above, in order: the join request, then the
        // friend request.
        ChatPaths.Apply join = chat().applies.get(chat().applies.size() - 2);
        ChatPaths.Apply friend = chat().applies.get(chat().applies.size() - 1);
        assertEquals(ChatPaths.APPLY_GROUP, join.type);
        assertEquals("想入群", join.message);
        assertEquals(group.objectId, join.group);
        assertEquals(ChatPaths.APPLY_FRIEND, friend.type);
        assertEquals(other.uuid, friend.to);
        assertEquals(0, friend.status);
        // Sending a request alone creates no friendship.
        assertFalse(chat().friends(me.uuid, other.uuid));
    }

    @Test
    public void agreeingAFriendRequestMakesFriendsAndGreetsInTheChat() {
        Store.User me = newUser("周"), asker = newUser("吴");
        request(ChatPaths.APPLY_FRIEND, asker, me, null);
        RecyclerView requests = requests(me, asker.nickname);
        assertTrue(shown(requests).contains("请求添加你为好友"));

        click(row(requests, 0).findViewById(R.id.applay_y));
        click(popup(ShangQuanPublicTextPopup.class).findViewById(R.id.sure));
        waitFor(() -> shown(requests).contains("已通过"));
        // Agreeing after the confirmation popup records the friendship in the store.
        assertTrue(chat().friends(me.uuid, asker.uuid));

        // Agreeing also opens the chat with the asker, where the greeting message must appear.
        LCIMConversationActivity chatScreen = follow(LCIMConversationActivity.class);
        RecyclerView messages = chatScreen.findViewById(R.id.chat_list);
        waitFor(() -> shown(messages).contains("我通过了你的朋友验证请求"));
    }

    @Test
    public void aRefusedRequestLeavesNoFriendship() {
        Store.User me = newUser("郑"), asker = newUser("冯");
        ChatPaths.Apply apply = request(ChatPaths.APPLY_FRIEND, asker, me, null);
        RecyclerView requests = requests(me, asker.nickname);

        click(row(requests, 0).findViewById(R.id.applay_n));
        click(popup(ShangQuanPublicTextPopup.class).findViewById(R.id.sure));
        waitFor(() -> shown(requests).contains("已拒绝"));
        assertEquals(2, apply.status);
        assertFalse(chat().friends(me.uuid, asker.uuid));
        // The refusal creates no friendship from either side.
        assertTrue(chat().friendsOf(asker.uuid).isEmpty());
    }

    @Test
    public void agreeingAGroupInvitationJoinsTheConversation() {
        Store.User me = newUser("韩"), owner = newUser("蒋");
        ChatPaths.Group group = newGroup(owner, "安装群");
        request(ChatPaths.INVITE, owner, me, group);
        RecyclerView requests = requests(me, "邀请加入《" + group.name + "》");

        click(row(requests, 0).findViewById(R.id.applay_y));
        click(popup(ShangQuanPublicTextPopup.class).findViewById(R.id.sure));
        // Membership is read from the chat client of the logged-in user, so wait until that client
        // sees the join.
        waitFor(() -> members(group.conversationId).contains(me.uuid));
        assertNotNull(group.member(me.uuid));
        assertTrue(members(group.conversationId).contains(owner.uuid));
        // Joining opens the group's conversation.
        assertEquals(group.conversationId, started(LCIMConversationActivity.class)
                .getStringExtra(LCIMConstants.CONVERSATION_ID));
    }

    @Test
    public void userCardShowsTheFriendAndDeletesHim() {
        Store.User me = newUser("沈"), friend = newUser("韦");
        // The city is set in the store before the card loads, so it must appear on the card.
        friend.city = "苏州";
        befriend(me, friend);
        // The friend is the only contact, so the first entry is theirs.
        click(firstEntry(page(contacts(me), "myfriend", friend.nickname)));
        BeiChatPeopleInfoActivity card = follow(BeiChatPeopleInfoActivity.class);
        waitFor(() -> shown(card.getWindow().getDecorView()).contains(friend.nickname));
        assertTrue(shown(card.getWindow().getDecorView()).contains("苏州"));

        click(card.findViewById(R.id.state_btn_delete));
        // Deleting closes the card and removes the friendship from the store.
        waitFor(card::isFinishing);
        assertFalse(chat().friends(me.uuid, friend.uuid));
    }

    /** The request screen reached from contacts, once it shows the text. */
    private RecyclerView requests(Store.User me, String text) {
        // Each call logs the user in again and launches a new start screen.
        click(contacts(me).findViewById(R.id.image_beichat_check));
        RecyclerView list = follow(BeiChatPeopleCheckActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> shown(list).contains(text));
        return list;
    }
}
