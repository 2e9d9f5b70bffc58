/*
 * Renders one chat message row, in a received (left) or sent (right) layout. The constructor picks
 * the layout by side and initView looks up that side's views. bindData then fills in the avatar
 * and the relative time, shows the sender name only in group chats, and on the left side makes the
 * avatar open a profile screen. A conversation counts as a group when it has a "groupObjectId"
 * attribute. setHolderOption reads the message stored by bindData, so it must be called after it.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.view.CircleImageView;
import cn.leancloud.chatkit.viewholder.LCIMChatHolderOption;
import cn.leancloud.chatkit.viewholder.LCIMCommonViewHolder;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMMessage;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.Amallb2bApp;
import com.norvilor.warmtopline.utils.TimeUtil;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LCIMChatItemHolder extends LCIMCommonViewHolder {
  protected CircleImageView avatarView;
  protected LinearLayout conventLayout;
  protected AVIMMessage message;
  protected TextView nameView;
  protected TextView timeView;
  protected boolean isLeft;
  private String mToken;
  Context mContext;


  public LCIMChatItemHolder(Context context, ViewGroup root, boolean isLeft) {
    // The layout chosen here must contain the view ids that initView looks up for the same side.
    super(context, root, isLeft ? R.layout.lcim_chat_item_left_layout : R.layout.lcim_chat_item_right_layout);
    this.isLeft = isLeft;
    this.mContext = context;
    // Views are resolved in the constructor, so every field is set before the first bindData call.
    initView();
  }

  public void initView() {
    if (isLeft) {
      avatarView = itemView.findViewById(R.id.chat_left_iv_avatar);
      timeView = itemView.findViewById(R.id.chat_left_tv_time);
      nameView = itemView.findViewById(R.id.chat_left_tv_name);
      conventLayout = itemView.findViewById(R.id.chat_left_layout_content);
    } else {
      avatarView = itemView.findViewById(R.id.chat_right_iv_avatar);
      timeView = itemView.findViewById(R.id.chat_right_tv_time);
      // The right layout has no name lookup, so nameView stays null for sent messages, and every
      // use of it is guarded by isLeft.
      conventLayout = itemView.findViewById(R.id.chat_right_layout_content);
    }
  }

  @Override
  public void bindData(Object o) {
    // The bound object must be an AVIMMessage; any other type throws ClassCastException here.
    message = (AVIMMessage) o;
    String from = message.getFrom();
    String conversationId = message.getConversationId();
    AVIMConversation conversation = LCChatKit.getInstance().getClient().getConversation(conversationId);
    // A missing groupObjectId attribute marks a one-to-one chat, where the sender name is hidden
    // and only the avatar is loaded.
    Object groupObjectId = conversation.getAttribute("groupObjectId");
    if (groupObjectId == null) {
      if (isLeft) {
        nameView.setVisibility(View.GONE);
      }
      // 显示头像
      LCIMProfileCache.getInstance().getCachedUser(message.getFrom(), new AVCallback<LCChatKitUser>() {
        @Override
        protected void internalDone0(LCChatKitUser userInfo, AVException e) {
          // The profile arrives asynchronously from the cache; a null profile leaves the avatar as
          // it was, and an empty URL clears any image left in a reused row.
          if (null != userInfo) {
            if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
              Glide.with(Amallb2bApp.mContext)
                      .load(userInfo.getAvatarUrl())
                      .into(avatarView);
            } else {
              Glide.with(Amallb2bApp.mContext).clear(avatarView);
            }
          }
        }
      });
    } else {
      //显示头像和昵称
      LCIMProfileCache.getInstance().getCachedUser(message.getFrom(), new AVCallback<LCChatKitUser>() {
        @Override
        protected void internalDone0(LCChatKitUser userInfo, AVException e) {
          if (null != userInfo) {
            if (isLeft) {
              // In groups the name is set only on received rows, since sent rows have no name
              // view.
              nameView.setText(userInfo.getName());
            }
            if (!TextUtils.isEmpty(userInfo.getAvatarUrl())) {
              Glide.with(Amallb2bApp.mContext)
                      .load(userInfo.getAvatarUrl())
                      .into(avatarView);
            } else {
              Glide.with(Amallb2bApp.mContext).clear(avatarView);
            }
          }
        }
      });

    }
    timeView.setText(TimeUtil.getTimeAgo2(message.getTimestamp()));
    if (isLeft) {
      // The listener is set again on each bind and captures this message's sender, so a reused row
      // opens the current sender's profile, always marked as a friend with "1".
      avatarView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent = new Intent(mContext, BeiChatPeopleInfoActivity.class);
          intent.putExtra(BeiChatPeopleInfoActivity.current_uuid, from);

          intent.putExtra(BeiChatPeopleInfoActivity.isfriend, "1");
          mContext.startActivity(intent);

        }
      });
    }

  }

  /**
   * A null option changes nothing, and only Sent or Receipt statuses change the time visibility;
   * any other status keeps the visibility from earlier binds.
   */
  public void setHolderOption(LCIMChatHolderOption option) {
    if (null != option) {
      if (AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent == message.getMessageStatus()
        || AVIMMessage.AVIMMessageStatus.AVIMMessageStatusReceipt == message.getMessageStatus()) {
        timeView.setVisibility(option.isShowTime() ? View.VISIBLE : View.GONE);
      }
    }
  }

  /**
   * Produces month-day and 24-hour hour:minute text in the default time zone, with no year.
   */
  private static String millisecsToDateString(long millisecs) {
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    Date date = new Date(millisecs);
    return dateFormat.format(date);
  }
}
