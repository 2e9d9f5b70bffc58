/*
 * Chat screen that hosts a conversation fragment from its layout. initView reads the saved token,
 * finds the fragment and passes the launch intent to initByIntent, which sets up the back button,
 * the title, the settings button and an optional resume button. The intent selects one of three
 * paths: a group chat by groupObjectId, an existing chat by conversation id, or a new one-to-one
 * chat created from PEER_ID. Each path that succeeds gives the conversation to the fragment and
 * records it in LCIMConversationItemCache. An event saying the group was dismissed closes the
 * screen.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.leancloud.AVException;
import cn.leancloud.callback.AVCallback;
import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMConversationItemCache;
import cn.leancloud.chatkit.cache.LCIMProfileCache;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.chatkit.utils.LCIMConversationUtils;
import cn.leancloud.chatkit.utils.LCIMLogUtils;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;
import cn.leancloud.im.v2.callback.AVIMConversationCreatedCallback;
import cn.leancloud.im.v2.messages.AVIMTextMessage;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobCVInfoBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.ui.activity.my.MyOnlineResumeActivity;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LCIMConversationActivity extends BaseActivity {

  protected LCIMConversationFragment conversationFragment;
  /**
   * Intent extra key; when it is present, the resume button gets a click handler.
   */
  public static String type = "type";
  TextView mJob;
  private TextView mTitle;
  private TextView mSetting;
  /**
   * Login token from SPUtils, sent as a Bearer header in the resume request.
   */
  private String mToken;

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  protected int bindLayout() {
    return R.layout.lcim_conversation_activity;
  }

  @Override
  protected void doBusiness(Context mContext) {

  }

  @Override
  protected void getDataNet() {

  }

  @Override
  protected void initData(Bundle savedInstanceState) {

  }

  @Override
  public void initView(Bundle savedInstanceState, View view) {
    mToken = SPUtils.getInstance().getString("token");
    // The fragment comes from the layout; every path below calls setConversation on it.
    conversationFragment = (LCIMConversationFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_chat);
    initByIntent(getIntent());
  }

  private void initByIntent(final Intent intent) {
    mTitle = findViewById(R.id.title);
    findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    mSetting = findViewById(R.id.setting);
    // Both branches hide mJob; the extra only decides whether a click handler is attached.
    if (intent.getStringExtra(type) == null) {
      mJob.setVisibility(View.GONE);
    } else {
      mJob.setVisibility(View.GONE);
      mJob.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Fetches the user's resume info. is_add 0 offers to create a resume, 1 asks to confirm
          // sending it, and any other value shows nothing. Failures go to the empty onFail, so the
          // user sees no message.
          ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCVInfo("Bearer " + mToken),
                  new SubscriberObserverProgress<JobCVInfoBean>(mContext) {
                    @Override
                    public void onSuccess(JobCVInfoBean Bean) {

                      int is_add = Bean.getIs_add();
                      if (is_add == 0) {
                        // cancelable(false) means the dialog can only be closed through its
                        // buttons, not with back or an outside tap.
                        new MaterialDialog.Builder(mContext)
                                .title("投递简历")
                                .content("您还没有创建在线简历")
                                .contentColor(mContext.getResources().getColor(R.color.black))
                                .positiveText("立即创建")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                  @Override
                                  public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startActivity(new Intent(mContext, MyOnlineResumeActivity.class));
                                    dialog.dismiss();
                                  }
                                })
                                .negativeText("取消")
                                .cancelable(false)
                                .show();
                      } else if(is_add == 1) {
                        new MaterialDialog.Builder(mContext)
                                .title("投递简历")
                                .content("是否确定发送您的在线简历")
                                .contentColor(mContext.getResources().getColor(R.color.black))
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                  @Override
                                  public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The confirm button here only closes the dialog.
                                    dialog.dismiss();
                                  }
                                })
                                .negativeText("取消")
                                .cancelable(false)
                                .show();
                      }
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                  });
        }
      });
    }

    final String groupObjectId = intent.getStringExtra(LCIMConstants.groupObjectId);
    // A null or empty groupObjectId falls through to the one-to-one paths below.
    if (groupObjectId != null && !groupObjectId.isEmpty()) { // 群聊
      String conversationId = intent.getExtras().getString(LCIMConstants.CONVERSATION_ID);

      // Only the local client is asked for the conversation; if it returns null, the screen closes
      // below.
      final AVIMConversation conversation = LCChatKit.getInstance().getClient().getConversation(conversationId);
      mSetting.setVisibility(View.VISIBLE);
      mSetting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Intent intent_setting = new Intent(mContext, BeiChatGroupSettingActivity.class);
          intent_setting.putExtra(BeiChatGroupSettingActivity.objectId, groupObjectId);
          startActivity(intent_setting);
        }
      });
      if (null != conversation) {
        // The group title is looked up in the user profile cache, keyed by the group object id.
        LCIMProfileCache.getInstance().getCachedUser(groupObjectId, new AVCallback<LCChatKitUser>() {
          @Override
          protected void internalDone0(LCChatKitUser userInfo, AVException e) {
            if (null != userInfo) {
              mTitle.setText(userInfo.getName());

            }
          }
        });
        conversationFragment.setConversation(conversation);
        LCIMConversationItemCache.getInstance().insertConversation(conversation.getConversationId());
      } else {
        finish();
      }
    } else {
      mSetting.setVisibility(View.GONE);
      // Without PEER_ID, an existing conversation is opened by CONVERSATION_ID.
      if (intent.getExtras().getString(LCIMConstants.PEER_ID) == null) {
        String conversationId = intent.getExtras().getString(LCIMConstants.CONVERSATION_ID);
        final AVIMConversation conversation = LCChatKit.getInstance().getClient().getConversation(conversationId);

        conversationFragment.setConversation(conversation);
        LCIMConversationItemCache.getInstance().insertConversation(conversation.getConversationId());
        String titleid = intent.getExtras().getString(LCIMConstants.titleid);
        // Two async callbacks both set the title, this profile name and the conversation name
        // below, so whichever returns last is what the user sees.
        LCIMProfileCache.getInstance().getCachedUser(titleid, new AVCallback<LCChatKitUser>() {
          @Override
          protected void internalDone0(LCChatKitUser userInfo, AVException e) {
            if (null != userInfo) {
              mTitle.setText(userInfo.getName());

            }
          }
        });
        LCIMConversationUtils.getConversationName(conversation, new AVCallback<String>() {
          @Override
          protected void internalDone0(String s, AVException e) {
            if (null != e) {
              LCIMLogUtils.logException(e);
            } else {
              mTitle.setText(s);
            }
          }
        });
      } else {// 单聊建立新会话
        // The token is read again here, and the current user's uuid and the peer id are stored as
        // the conversation's "from" and "to" attributes.
        mToken = SPUtils.getInstance().getString("token");
        String memberId = intent.getExtras().getString(LCIMConstants.PEER_ID);
        String uuid = SPUtils.getInstance().getString("uuid");

        Map<String, Object> attr = new HashMap<>();
        attr.put("from", uuid);
        attr.put("to", memberId);


        // The empty name and the two flags ask for a non-transient, unique conversation, so
        // starting a chat with the same member again gives back the same conversation instead of a
        // new one.
        LCChatKit.getInstance().getClient()
                .createConversation(Arrays.asList(memberId), "", attr, false, true,
                        new AVIMConversationCreatedCallback() {
                          @Override
                          public void done(final AVIMConversation avimConversation, AVIMException e) {
                            if (null != avimConversation) {
                              // With a FirstAgreeFriend extra, its text is sent as a first
                              // message, and the fragment, cache and title are set only after that
                              // send succeeds; if the send fails, nothing is attached.
                              if (intent.getExtras().getString(LCIMConstants.FirstAgreeFriend) != null) {
                                String Hi = intent.getExtras().getString(LCIMConstants.FirstAgreeFriend);


                                AVIMTextMessage msg = new AVIMTextMessage();
                                msg.setText(Hi);
                                avimConversation.sendMessage(msg, new AVIMConversationCallback() {
                                  @Override
                                  public void done(AVIMException e) {
                                    if (e == null) {
                                      conversationFragment.setConversation(avimConversation);
                                      LCIMConversationItemCache.getInstance().insertConversation(avimConversation.getConversationId());
                                      LCIMConversationUtils.getConversationName(avimConversation, new AVCallback<String>() {
                                        @Override
                                        protected void internalDone0(String s, AVException avException) {
                                          if (null != avException) {
                                            LCIMLogUtils.logException(avException);
                                          } else {
                                            mTitle.setText(s);
                                          }
                                        }
                                      });
                                    }
                                  }
                                });
                              } else {
                                conversationFragment.setConversation(avimConversation);
                                LCIMConversationItemCache.getInstance().insertConversation(avimConversation.getConversationId());
                                LCIMConversationUtils.getConversationName(avimConversation, new AVCallback<String>() {
                                  @Override
                                  protected void internalDone0(String s, AVException avException) {
                                    if (null != avException) {
                                      LCIMLogUtils.logException(avException);
                                    } else {
                                      mTitle.setText(s);
                                    }
                                  }
                                });
                              }
                              // Reads back the "to" attribute stored at creation and only logs it.
                              String toCurrent = (String) avimConversation.getAttribute("to");
                              LogUtils.e("gu", "to:" + toCurrent);
                            } else {
                              // If creation returns no conversation, the screen closes.
                              finish();
                            }
                          }
                        });


      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs the generated binder, which is the only code that assigns mJob.
    ButterKnife.bind(this);
  }

  @Override
  protected void onEvent(Event event) {
    // Codes other than beichatgroupdismissed are ignored.
    if (event.getCode() == Event.beichatgroupdismissed) {
      finish();
    }
  }

}
