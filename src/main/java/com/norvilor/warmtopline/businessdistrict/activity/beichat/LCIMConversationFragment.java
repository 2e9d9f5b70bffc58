/*
 * Shows one chat. setConversation loads up to MESSAGE_COUNT recent messages into the shared
 * messages list. sendText and the greenrobot onEvent handlers then append to that list.
 * ChatAdapter reads the same list for row type, content and time headers, so each change is
 * followed by an adapter notify and a scroll to the end.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.utils.RxBus;
import com.norvilor.warmtopline.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMOnKickedEvent;
import cn.leancloud.chatkit.utils.LCIMLogUtils;
import cn.leancloud.chatkit.viewholder.LCIMChatHolderOption;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.AVIMMessage;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback;
import cn.leancloud.im.v2.messages.AVIMTextMessage;
import de.greenrobot.event.EventBus;

/**
 * The chat of the conversation LCIMConversationActivity sets: its latest messages, oldest first, in
 * LCIMChatItemHolder rows (the current user's on the right), messages arriving while it is open, and an input
 * that sends a text message. Being kicked out of the conversation posts Event.beichatgroupdismissed.
 */
public class LCIMConversationFragment extends Fragment {
    /**
     * The number of messages setConversation asks for, and the most it loads.
     */
    private static final int MESSAGE_COUNT = 50;
    /** A row shows its time when it is the first or comes this long after the one before. */
    private static final long TIME_GAP = 3 * 60 * 1000;
    /**
     * View types: LEFT rows are other users' messages, RIGHT rows are the current user's.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    protected AVIMConversation imConversation;
    protected RecyclerView recyclerView;
    protected EditText inputView;
    /**
     * The only data source for ChatAdapter; every change to it is followed by a notify call.
     */
    private final List<AVIMMessage> messages = new ArrayList<>();
    private ChatAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration with de.greenrobot EventBus, which finds the onEvent handlers below by
        // their name. It lasts until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lcim_conversation_fragment, container, false);
        recyclerView = view.findViewById(R.id.chat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatAdapter();
        recyclerView.setAdapter(adapter);
        inputView = view.findViewById(R.id.chat_input);
        view.findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Call after onCreateView: the query callback uses adapter and recyclerView. A second call
     * replaces the list instead of appending to it.
     */
    public void setConversation(final AVIMConversation conversation) {
        imConversation = conversation;
        conversation.queryMessages(MESSAGE_COUNT, new AVIMMessagesQueryCallback() {
            @Override
            public void done(List<AVIMMessage> list, AVIMException e) {
                // On failure the error is logged and the list is left as it was.
                if (e != null) {
                    LCIMLogUtils.logException(e);
                    return;
                }
                messages.clear();
                messages.addAll(list);
                adapter.notifyDataSetChanged();
                scrollToBottom();
                // Marks the conversation read once its history is on screen.
                conversation.read();
            }
        });
    }

    private void sendText() {
        final String text = inputView.getText().toString();
        // Blank or whitespace-only input sends nothing. Text that passes is sent as typed,
        // untrimmed.
        if (imConversation == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        final AVIMTextMessage message = new AVIMTextMessage();
        message.setText(text);
        imConversation.sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e != null) {
                    LCIMLogUtils.logException(e);
                    ToastUtil.showToast("发送失败");
                    return;
                }
                // The input clears and the message shows only after the send succeeds. On failure
                // the text stays in the input for another try.
                inputView.setText("");
                addMessage(message);
            }
        });
    }

    private void addMessage(AVIMMessage message) {
        messages.add(message);
        // Notifies just the new last row; the rows before it need no rebinding.
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToBottom();
    }

    private void scrollToBottom() {
        // Skips the scroll on an empty list, where position -1 is out of range.
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
    }

    /** A message reaching the current user's client in this conversation. */
    public void onEvent(LCIMIMTypeMessageEvent event) {
        // Matches only when the event carries the same conversation object this fragment holds.
        // Messages for other conversations are ignored.
        if (imConversation != null && event.conversation == imConversation) {
            addMessage(event.message);
            // The message is on screen, so the conversation is marked read again.
            imConversation.read();
        }
    }

    /**
     * Posts the Event only when the kicked user is the current user and the conversation ids
     * match. RxBus subscribers then get beichatgroupdismissed.
     */
    public void onEvent(LCIMOnKickedEvent event) {
        if (imConversation != null && event.getConversation() != null
                && imConversation.getConversationId().equals(event.getConversation().getConversationId())
                && TextUtils.equals(LCChatKit.getInstance().getCurrentUserId(), event.getKickeduuid())) {
            RxBus.getDefault().post(new Event(Event.beichatgroupdismissed));
        }
    }

    private class ChatAdapter extends RecyclerView.Adapter<LCIMChatItemHolder> {

        @Override
        public int getItemViewType(int position) {
            // A message counts as the current user's when its sender id equals the current user
            // id.
            return TextUtils.equals(messages.get(position).getFrom(), LCChatKit.getInstance().getCurrentUserId())
                    ? RIGHT : LEFT;
        }

        @NonNull
        @Override
        public LCIMChatItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // LEFT view types build left-aligned holders; RIGHT view types build right-aligned
            // ones.
            return new TextHolder(parent.getContext(), parent, viewType == LEFT);
        }

        @Override
        public void onBindViewHolder(@NonNull LCIMChatItemHolder holder, int position) {
            AVIMMessage message = messages.get(position);
            holder.bindData(message);
            LCIMChatHolderOption option = new LCIMChatHolderOption();
            // Example: with TIME_GAP at 180000 ms, a message 181000 ms after the previous one
            // shows its time. One exactly 180000 ms later does not.
            option.setShowTime(position == 0
                    || message.getTimestamp() - messages.get(position - 1).getTimestamp() > TIME_GAP);
            holder.setHolderOption(option);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /** A chat row showing a text message in the row's content area. */
    static class TextHolder extends LCIMChatItemHolder {
        private final TextView textView;

        TextHolder(Context context, ViewGroup root, boolean isLeft) {
            super(context, root, isLeft);
            // The text view is made in code and added to the content area from the parent holder.
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(context.getResources().getColor(R.color.color333333));
            conventLayout.addView(textView);
        }

        @Override
        public void bindData(Object o) {
            super.bindData(o);
            // A message that is not a text message shows an empty text.
            textView.setText(o instanceof AVIMTextMessage ? ((AVIMTextMessage) o).getText() : "");
        }
    }
}
