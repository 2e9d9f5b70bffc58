package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.event.LCIMConversationItemLongClickEvent;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;
import cn.leancloud.chatkit.view.CircleImageView;
import cn.leancloud.chatkit.viewholder.LCIMCommonViewHolder;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.AVIMMessage;
import cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback;
import cn.leancloud.im.v2.messages.AVIMTextMessage;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.Amallb2bApp;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Row of a recruitment conversation (BeiChatMyJobActivity): its name, the other member's avatar,
 * the latest message with its time, and the unread count. A tap opens the conversation; a long
 * press posts LCIMConversationItemLongClickEvent.
 */
public class LCIMConversationItemHolder extends LCIMCommonViewHolder<AVIMConversation> {
  protected CircleImageView avatarView;
  protected TextView nameView;
  protected TextView messageView;
  protected TextView timeView;
  protected TextView unreadView;
  protected AVIMConversation conversation;

  public LCIMConversationItemHolder(ViewGroup root) {
    super(root.getContext(), root, R.layout.lcim_conversation_item);
    avatarView = itemView.findViewById(R.id.conversation_avatar);
    nameView = itemView.findViewById(R.id.conversation_name);
    messageView = itemView.findViewById(R.id.conversation_message);
    timeView = itemView.findViewById(R.id.conversation_time);
    unreadView = itemView.findViewById(R.id.conversation_unread);
  }

  @Override
  public void bindData(final AVIMConversation item) {
    conversation = item;
    nameView.setText("");
    messageView.setText("");
    timeView.setText("");
    final String other = otherMember(item);

    // The answers come later; a holder rebound to another conversation meanwhile ignores them.
    LCIMConversationUtils.getConversationName(item, new AVCallback<String>() {
      @Override
      protected void internalDone0(String name, AVException e) {
        if (conversation == item && name != null) {
          nameView.setText(name);
        }
      }
    });
    LCIMProfileCache.getInstance().getCachedUser(other, new AVCallback<LCChatKitUser>() {
      @Override
      protected void internalDone0(LCChatKitUser user, AVException e) {
        if (conversation == item && user != null && !TextUtils.isEmpty(user.getAvatarUrl())) {
          Glide.with(Amallb2bApp.mContext).load(user.getAvatarUrl()).into(avatarView);
        }
      }
    });
    item.queryMessages(1, new AVIMMessagesQueryCallback() {
      @Override
      public void done(List<AVIMMessage> messages, AVIMException e) {
        if (conversation != item || messages == null || messages.isEmpty()) {
          return;
        }
        AVIMMessage last = messages.get(messages.size() - 1);
        messageView.setText(last instanceof AVIMTextMessage ? ((AVIMTextMessage) last).getText() : "[消息]");
        timeView.setText(TimeUtil.getTimeAgo2(last.getTimestamp()));
      }
    });

    int unread = item.getUnreadMessagesCount();
    if (unread > 0) {
      unreadView.setText(unread > 99 ? "99+" : unread + "");
      unreadView.setVisibility(View.VISIBLE);
    } else {
      unreadView.setVisibility(View.GONE);
    }

    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), LCIMConversationActivity.class);
        intent.putExtra(LCIMConstants.CONVERSATION_ID, item.getConversationId());
        intent.putExtra(LCIMConstants.titleid, other);
        intent.putExtra(LCIMConversationActivity.type, "job");
        view.getContext().startActivity(intent);
      }
    });
    itemView.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View view) {
        EventBus.getDefault().post(new LCIMConversationItemLongClickEvent(item));
        return true;
      }
    });
  }

  /** The member who is not the current user (the recruiter), or null. */
  private static String otherMember(AVIMConversation item) {
    List<String> members = item.getMembers();
    members.remove(LCChatKit.getInstance().getCurrentUserId());
    return members.isEmpty() ? null : members.get(0);
  }

  public static ViewHolderCreator HOLDER_CREATOR = new ViewHolderCreator<LCIMConversationItemHolder>() {
    @Override
    public LCIMConversationItemHolder createByViewGroupAndType(ViewGroup parent, int viewType) {
      return new LCIMConversationItemHolder(parent);
    }
  };
}
