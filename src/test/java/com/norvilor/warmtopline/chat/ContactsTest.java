package com.norvilor.warmtopline.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.LCIMConversationActivity;
import com.norvilor.warmtopline.standin.ChatPaths;
import com.norvilor.warmtopline.standin.Store;

import org.junit.Test;

import cn.leancloud.chatkit.utils.LCIMConstants;

/** J74-J77: contacts, finding people and groups, answering requests, the user card. */
public class ContactsTest extends ChatCase {

    @Test
    public void contactsListFriendsByLetterGroupsAndTheRequestDot() {
        Store.User me = newUser("陈"), friend = newUser("王"), asker = newUser("李");
        befriend(me, friend);
        ChatPaths.Group group = newGroup(me, "地暖群", friend);
        request(ChatPaths.APPLY_FRIEND, asker, me, null);

        BeiChatPeopleActivity contacts = contacts(me);
        waitFor(() -> contacts.findViewById(R.id.red_tip).getVisibility() == View.VISIBLE);
        String friends = shown(page(contacts, "myfriend", friend.nickname));
        System.out.println("SHOWN[" + friends + "]");
        assertTrue(friends.startsWith("W\n"));
        assertTrue(!friends.contains(asker.nickname));

        View groups = page(contacts, "mygroup", group.name);
        click(firstEntry(groups));
        Intent chat = started(LCIMConversationActivity.class);
        assertEquals(group.conversationId, chat.getStringExtra(LCIMConstants.CONVERSATION_ID));
        assertEquals(group.objectId, chat.getStringExtra(LCIMConstants.groupObjectId));
    }
}
