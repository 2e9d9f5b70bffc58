/*
 * Checks group chat management through the screens: creating a group from the add-people screen,
 * the creation form's checks, and, from a group's settings, renaming, describing, inviting,
 * disbanding, quitting, removing a member and making one admin. Results are read back from the
 * group records in chat() and from the conversation's member list, as well as from what the
 * screens show. settings() walks from contacts through the group chat to its setting button and
 * keeps that chat in groupChat. pick() drives a friend chooser that was started for a result and
 * hands its result back to the calling activity.
 */
package com.norvilor.warmtopline.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatGroupCreateActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatGroupEditActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatGroupPeopleManagerActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatGroupSettingActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatNewGroupChooseActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleAddActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.LCIMConversationActivity;
import com.norvilor.warmtopline.standin.ChatPaths;
import com.norvilor.warmtopline.standin.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.utils.LCIMConstants;

/** Creating a group, its settings, its members. */
public class GroupsTest extends ChatCase {

    @Test
    public void createAGroupWithAChosenFriend() {
        Store.User me = newUser("钱"), friend = newUser("许");
        befriend(me, friend);
        BeiChatGroupCreateActivity create = createScreen(me);
        // The chooser hands the picked friend back to the create screen, which is then expected to
        // list them in its recyclerView.
        pick(create, create.findViewById(R.id.image_beichatnewgroup), friend);
        assertTrue(shown(create.findViewById(R.id.recyclerView)).contains(friend.nickname));
        ((EditText) create.findViewById(R.id.editText)).setText("项目群");
        click(create.findViewById(R.id.sure));

        // Creating the group opens the new conversation. Its extras carry both the group's object
        // id and its conversation id, and both are checked against the stored record below.
        Intent chat = started(LCIMConversationActivity.class);
        ChatPaths.Group group = chat().group(chat.getStringExtra(LCIMConstants.groupObjectId));
        assertEquals("项目群", group.name);
        assertEquals(me.uuid, group.owner);
        assertNotNull(group.member(friend.uuid));
        assertEquals(group.conversationId, chat.getStringExtra(LCIMConstants.CONVERSATION_ID));
        // Conversation membership is waited for, unlike the group record above, which is asserted
        // at once.
        waitFor(() -> members(group.conversationId).containsAll(Arrays.asList(me.uuid, friend.uuid)));
    }

    @Test
    public void aGroupNeedsChosenFriendsAndAName() {
        Store.User me = newUser("秦");
        BeiChatGroupCreateActivity create = createScreen(me);
        click(create.findViewById(R.id.image_beichatnewgroup));
        BeiChatNewGroupChooseActivity choose = follow(BeiChatNewGroupChooseActivity.class);
        // Confirming with nobody checked is refused with a toast and leaves the chooser open.
        click(choose.findViewById(R.id.sure));
        assertEquals("请选择好友!", lastToast());
        assertFalse(choose.isFinishing());

        // Back on the create screen, tapping sure with no name is refused as well. No screen
        // starts, and no group owned by this user exists afterwards.
        click(create.findViewById(R.id.sure));
        assertEquals("请输入群聊名称!", lastToast());
        assertNull(nextStarted());
        // Scans every stored group. This relies on me being a fresh user who owned no group before
        // the test.
        for (ChatPaths.Group group : chat().groups) {
            assertFalse(group.owner.equals(me.uuid));
        }
    }

    @Test
    public void ownerRenamesDescribesInvitesAndDisbands() {
        Store.User me = newUser("尤"), member = newUser("何"), friend = newUser("吕");
        befriend(me, friend);
        ChatPaths.Group group = newGroup(me, "售后群", member);
        BeiChatGroupSettingActivity setting = settings(me, group, member.nickname);
        // The disband text appears only on the owner's settings. The same sure button performs the
        // disband at the end of the test.
        assertTrue(shown(setting.getWindow().getDecorView()).contains("解散本群"));

        edit(setting, R.id.groupname, "售后服务群");
        // Each edit is checked on the stored group record, so the save has to reach the server and
        // not only the screen.
        waitFor(() -> group.name.equals("售后服务群"));
        edit(setting, R.id.group_introduction, "只谈售后");
        waitFor(() -> group.desc.equals("只谈售后"));

        pick(setting, setting.findViewById(R.id.image_beichatnewgroup), friend);
        // Inviting adds an INVITE apply record addressed to the friend, but it does not add the
        // friend to the group.
        waitFor(() -> "邀请已发送".equals(lastToast()));
        ChatPaths.Apply invite = chat().applies.get(chat().applies.size() - 1);
        assertEquals(ChatPaths.INVITE, invite.type);
        assertEquals(friend.uuid, invite.to);
        assertNull(group.member(friend.uuid));

        // For the owner, sure disbands the group: the group record is removed, the conversation
        // keeps only the owner, and the conversation gets the groupdismissed attribute.
        click(setting.findViewById(R.id.sure));
        waitFor(setting::isFinishing);
        assertNull(chat().group(group.objectId));
        assertEquals(Collections.singletonList(me.uuid), members(group.conversationId));
        assertEquals("groupdismissed", LCChatKit.getInstance().getClient().getConversation(group.conversationId)
                .getAttribute("groupdismissed"));
    }

    @Test
    public void aMemberQuitsTheGroup() {
        Store.User owner = newUser("施"), me = newUser("张");
        ChatPaths.Group group = newGroup(owner, "学习群", me);
        BeiChatGroupSettingActivity setting = settings(me, group, owner.nickname);
        // A non-owner sees sure labelled as quit and has no manage button.
        assertEquals("退出本群", ((TextView) setting.findViewById(R.id.sure)).getText().toString());
        assertEquals(View.GONE, setting.findViewById(R.id.manage).getVisibility());

        click(setting.findViewById(R.id.sure));
        waitFor(setting::isFinishing);
        assertNull(group.member(me.uuid));
        assertFalse(members(group.conversationId).contains(me.uuid));
        assertTrue(members(group.conversationId).contains(owner.uuid));
    }

    @Test
    public void ownerRemovesAMemberAndMakesAnotherAdmin() {
        Store.User me = newUser("孔"), a = newUser("曹"), b = newUser("严");
        ChatPaths.Group group = newGroup(me, "施工群", a, b);
        BeiChatGroupSettingActivity setting = settings(me, group, b.nickname);
        click(setting.findViewById(R.id.manage));
        BeiChatGroupPeopleManagerActivity manager = follow(BeiChatGroupPeopleManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        // The manager lists the members other than the owner, in the order newGroup was given
        // them, with each entry ending in a newline.
        waitFor(() -> shown(list).equals(a.nickname + "\n" + b.nickname + "\n"));

        // Row 0 is a. Removing asks for confirmation in a dialog, which confirm() accepts.
        click(row(list, 0).findViewById(R.id.removeiv));
        confirm();
        waitFor(() -> !members(group.conversationId).contains(a.uuid));
        assertNull(group.member(a.uuid));
        waitFor(() -> shown(list).equals(b.nickname + "\n"));
        // Removing a member must leave the group chat open and keep the conversation in the chat
        // kit's cached list.
        assertFalse(groupChat.isFinishing());
        assertTrue(LCIMConversationItemCache.getInstance().getSortedConversationList().contains(group.conversationId));

        // After a is removed, row 0 is b. Making b an admin closes the manager and leaves b as the
        // only admin.
        click(row(list, 0).findViewById(R.id.manageriv));
        confirm();
        waitFor(manager::isFinishing);
        assertEquals(Collections.singletonList(b.uuid), group.admins);
    }

    private BeiChatGroupCreateActivity createScreen(Store.User me) {
        click(contacts(me).findViewById(R.id.image_beichat_add_people));
        click(follow(BeiChatPeopleAddActivity.class).findViewById(R.id.beichat_new_group));
        return follow(BeiChatGroupCreateActivity.class);
    }

    /** The group chat that settings() went through. */
    private LCIMConversationActivity groupChat;

    /** The group's settings, reached through its chat from the contacts' groups page, once they show the text. */
    private BeiChatGroupSettingActivity settings(Store.User me, ChatPaths.Group group, String text) {
        click(firstEntry(page(contacts(me), "mygroup", group.name)));
        // Kept in the field so a test can still check this chat after moving on to other screens,
        // as the removal test does.
        groupChat = follow(LCIMConversationActivity.class);
        click(groupChat.findViewById(R.id.setting));
        BeiChatGroupSettingActivity setting = follow(BeiChatGroupSettingActivity.class);
        // The caller passes a text such as a member's nickname, so the screen is returned only
        // once its data is shown.
        waitFor(() -> shown(setting.getWindow().getDecorView()).contains(text));
        return setting;
    }

    /** Clicks the opener, checks the friend in the chooser it starts and hands the choice back. */
    private void pick(android.app.Activity caller, View opener, Store.User friend) {
        click(opener);
        Intent intent = started(BeiChatNewGroupChooseActivity.class);
        // started() gives the chooser's intent. Launching it separately lets the test drive the
        // chooser, and the same intent is reused for the result.
        BeiChatNewGroupChooseActivity choose = launch(BeiChatNewGroupChooseActivity.class, intent);
        RecyclerView friends = choose.findViewById(R.id.recyclerView);
        waitFor(() -> shown(friends).contains(friend.nickname));
        click(row(friends, 0).findViewById(R.id.roundCheckBox));
        click(choose.findViewById(R.id.sure));
        // The chooser's result code and intent are delivered to the caller with receiveResult,
        // which is how the pick reaches the caller's onActivityResult.
        shadowOf(caller).receiveResult(intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    private void edit(BeiChatGroupSettingActivity setting, int field, String text) {
        click(setting.findViewById(field));
        BeiChatGroupEditActivity edit = follow(BeiChatGroupEditActivity.class);
        ((EditText) edit.findViewById(R.id.editText)).setText(text);
        click(edit.findViewById(R.id.save));
        // The edit counts as done when the edit screen finishes. Callers then wait for the stored
        // group to change.
        waitFor(edit::isFinishing);
    }

    private void confirm() {
        // Presses the positive button of the latest dialog, which the preceding click is expected
        // to have opened as a MaterialDialog.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
    }
}
