package com.norvilor.warmtopline.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleActivity;
import com.norvilor.warmtopline.businessdistrict.fragment.beichat.BeiChatPeopleHomeFragment;
import com.norvilor.warmtopline.standin.ChatPaths;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import cn.leancloud.chatkit.LCChatKit;

/** Chat tests: fresh users, friends and groups in the stand-in and the contacts screen reached from the start. */
public abstract class ChatCase extends AppTest {

    protected ChatPaths.State chat() {
        return ChatPaths.state(server.store());
    }

    /** A user the stand-in has never seen, its nickname the given one plus its id. */
    protected Store.User newUser(String nickname) {
        synchronized (server.store()) {
            int n = server.store().users().size();
            while (server.store().userByPhone(String.format("147%08d", n)) != null) {
                n++;
            }
            Store.User user = server.store().addUser(String.format("147%08d", n));
            user.nickname = nickname + user.id;
            return user;
        }
    }

    protected void befriend(Store.User a, Store.User b) {
        synchronized (server.store()) {
            chat().befriend(a.uuid, b.uuid);
        }
    }

    protected ChatPaths.Group newGroup(Store.User owner, String name, Store.User... members) {
        List<String> uuids = new ArrayList<>();
        for (Store.User member : members) {
            uuids.add(member.uuid);
        }
        synchronized (server.store()) {
            return chat().create(owner.uuid, name + owner.id, uuids);
        }
    }

    protected ChatPaths.Apply request(int type, Store.User from, Store.User to, ChatPaths.Group group) {
        synchronized (server.store()) {
            return chat().request(type, from.uuid, to == null ? null : to.uuid, group == null ? null : group.objectId, "你好");
        }
    }

    /** The members of the conversation in the chat cloud, as the current user's client sees them. */
    protected List<String> members(String conversationId) {
        return LCChatKit.getInstance().getClient().getConversation(conversationId).getMembers();
    }

    /** The user logged in, the start launched, and its contacts button clicked. */
    protected BeiChatPeopleActivity contacts(Store.User me) {
        login(me.phone);
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.main_contacts));
        BeiChatPeopleActivity contacts = follow(BeiChatPeopleActivity.class);
        layout(contacts.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        return contacts;
    }

    /** The contacts page ("myfriend" or "mygroup") once it shows the text. */
    protected View page(BeiChatPeopleActivity contacts, String category, String text) {
        View[] page = new View[1];
        waitFor(() -> {
            for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
                if (f instanceof BeiChatPeopleHomeFragment
                        && category.equals(f.getArguments().getString("BeiChatPeopleHomeFragment"))) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null && shown(page[0]).contains(text);
        });
        return page[0];
    }

    /** The first row of the page's first letter section. */
    protected View firstEntry(View page) {
        RecyclerView section = row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.recyclerView);
        return row(section, 0);
    }
}
