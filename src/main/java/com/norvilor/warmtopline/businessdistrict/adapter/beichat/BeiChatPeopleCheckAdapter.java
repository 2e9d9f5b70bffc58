/*
 * Lists incoming group invitations, applications to join a group and friend requests, and lets the
 * user accept or refuse each pending one. A row's type picks its tip text and which API calls run.
 * Its status picks between the accept and refuse icons with a red marker, and a result label. Each
 * icon opens a confirmation popup; confirming hides the marker and posts the decision with the
 * token. On success the item takes the sent code as its status, 1 to accept or 2 to refuse, and
 * the list redraws; an acceptance also enters the LeanCloud conversation or opens a chat with the
 * new friend.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.beichat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.utils.LCIMConstants;
import cn.leancloud.im.v2.AVIMClient;
import cn.leancloud.im.v2.AVIMConversation;
import cn.leancloud.im.v2.AVIMException;
import cn.leancloud.im.v2.callback.AVIMConversationCallback;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.LCIMConversationActivity;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.businessdistrict.pop.ShangQuanPublicTextPopup;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.ruffian.library.widget.RTextView;

import java.util.Arrays;
import java.util.List;

public class BeiChatPeopleCheckAdapter extends BaseQuickAdapter<BeiChatPublicDataBean, BaseViewHolder> {
    /**
     * Bearer token, read again from SPUtils on every bind and before each request.
     */
    private String mToken;

    public BeiChatPeopleCheckAdapter(List<BeiChatPublicDataBean> arrayList) {
        super(R.layout.item_beichatpeoplecheck, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeiChatPublicDataBean item) {
        mToken = SPUtils.getInstance().getString("token");
        CircleImageView circleImageView = helper.getView(R.id.image);
        TextView message = helper.getView(R.id.message);
        ImageView imageView_y = helper.getView(R.id.applay_y);
        ImageView imageView_n = helper.getView(R.id.applay_n);
        RTextView rTextView = helper.getView(R.id.applay);
        View red_view = helper.getView(R.id.red_view);
        Glide.with(mContext).load(item.getAvatar()).into(circleImageView);
        helper.setText(R.id.name, item.getNickname());
        // Type 0 is an invitation to a group, 1 an application to join one, and 2 a friend
        // request, as the tip texts show. Any other value leaves the tip as the recycled view last
        // had it.
        if (item.getType() == 0) {
            helper.setText(R.id.tip, "邀请加入《" + item.getGroupName() + "》");
        } else if (item.getType() == 2) {
            helper.setText(R.id.tip, "请求添加你为好友");
        } else if (item.getType() == 1){
            helper.setText(R.id.tip,"申请加入《" + item.getGroupName() + "》");
        }
        // getMessage must not be null, since isEmpty is called on it; an empty note hides the
        // message line.
        if (item.getMessage().isEmpty()) {
            message.setVisibility(View.GONE);
        } else {
            message.setText(item.getMessage());
            message.setVisibility(View.VISIBLE);
        }
        // Status 0 is pending, so both icons and the red marker show. Statuses 1 and 2 show only
        // the label, 已通过 or 已拒绝. Any other value changes nothing, so a recycled row keeps its
        // earlier state.
        if (item.getStatus() == 0) {
            imageView_y.setVisibility(View.VISIBLE);
            imageView_n.setVisibility(View.VISIBLE);
            rTextView.setVisibility(View.GONE);
            red_view.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 1) {
            imageView_y.setVisibility(View.GONE);
            imageView_n.setVisibility(View.GONE);
            rTextView.setText("已通过");
            rTextView.setVisibility(View.VISIBLE);
            red_view.setVisibility(View.GONE);
        } else if (item.getStatus() == 2) {
            imageView_y.setVisibility(View.GONE);
            imageView_n.setVisibility(View.GONE);
            rTextView.setText("已拒绝");
            rTextView.setVisibility(View.VISIBLE);
            red_view.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind, so it captures this row's item, type and marker
        // view.
        imageView_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = item.getType();
                // Stays empty for an unknown type, so the popup then shows no text.
                String contentname = "";
                if (type == 0) {
                    contentname = "是否确定同意加入《" + item.getGroupName() + "》";
                } else if (type == 2) {
                    contentname = "是否确定添加" + item.getNickname() + "为好友?";
                } else if (type == 1) {
                    contentname = "是否确定同意加入《" + item.getGroupName() + "》";
                }
                ShangQuanPublicTextPopup shangQuanPublicTextPopup = new ShangQuanPublicTextPopup(mContext, contentname);
                shangQuanPublicTextPopup.setPublicListener(new ShangQuanPublicTextPopup.onPublicListener() {
                    @Override
                    public void sendpublic() {
                        String objectId = item.getObjectId();
                        // Both group types go to the same agree call with status 1. The type is
                        // passed on so the success handler knows how to enter the conversation.
                        if (type == 0 || type == 1) {
                            getAgreeGroup(objectId, 1, type);
                        } else if (type == 2) {
                            getAgreeFriend(objectId, 1);
                        }
                        // The marker is hidden as soon as the user confirms, before the server
                        // replies. After a failed call it stays hidden until the row binds again
                        // with status 0.
                        red_view.setVisibility(View.GONE);
                    }
                });
                new XPopup.Builder(mContext).
                        moveUpToKeyboard(true)
                        .asCustom(shangQuanPublicTextPopup)
                        .show();
            }

            private void getAgreeGroup(String objectId, int statuscode, int type) {
                mToken = SPUtils.getInstance().getString("token");
                // Unlike the other calls, this one uses setObservableSubscribe and expects a
                // BeiChatPublicDataBean carrying the conversation and group ids.
                ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getAgreeGroup("Bearer " + mToken, objectId,statuscode), new SubscriberObserverProgress<BeiChatPublicDataBean>(mContext) {
                    @Override
                    public void onSuccess(BeiChatPublicDataBean data) {
                        // Stores the sent code as the status, then redraws all rows, so the icons
                        // give way to the 已通过 label.
                        item.setStatus(statuscode);
                        notifyDataSetChanged();
                        // For an invitation the current user joins the conversation, and the chat
                        // opens only if join reports no error.
                        if (type == 0) {
                            AVIMClient imClient = LCChatKit.getInstance().getClient();
                            AVIMConversation conversation = imClient.getConversation(data.getConversationId());
                            conversation.join(new AVIMConversationCallback() {
                                @Override
                                public void done(AVIMException e) {
                                    if (e == null) {
                                        Intent intent = new Intent(mContext, LCIMConversationActivity.class);
                                        intent.putExtra(LCIMConstants.CONVERSATION_ID, data.getConversationId());
                                        intent.putExtra(LCIMConstants.groupObjectId, data.getGroupObjectId());
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        } else if (type == 1) {
                            // For an application the applicant's user id is added as a member. The
                            // chat opens whenever the callback returns, whatever exception it
                            // carries.
                            AVIMClient imClient = LCChatKit.getInstance().getClient();
                            AVIMConversation conversation = imClient.getConversation(data.getConversationId());
                            conversation.addMembers(Arrays.asList(item.getUserId()), new AVIMConversationCallback() {
                                @Override
                                public void done(AVIMException e) {
                                    Intent intent = new Intent(mContext, LCIMConversationActivity.class);
                                    intent.putExtra(LCIMConstants.CONVERSATION_ID, data.getConversationId());
                                    intent.putExtra(LCIMConstants.groupObjectId, data.getGroupObjectId());
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    }

                    // Failures are ignored, so status and icons stay as they were for another try,
                    // though the marker stays hidden.
                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            }

            private void getAgreeFriend(String objectId, int statuscode) {
                mToken = SPUtils.getInstance().getString("token");
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAgreeFriend("Bearer " + mToken, objectId,statuscode), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        item.setStatus(statuscode);
                        notifyDataSetChanged();
                        Intent intent = new Intent(mContext, LCIMConversationActivity.class);
                        // Opens a one-to-one chat keyed by the requester's user id, passing a
                        // first message text as an extra.
                        intent.putExtra(LCIMConstants.PEER_ID, item.getUserId());
                        intent.putExtra(LCIMConstants.FirstAgreeFriend, "我通过了你的朋友验证请求，现在我们可以开始聊天了");
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            }
        });
        // Refusal follows the same path as acceptance, but it sends status 2, only shows a toast
        // and touches no conversation.
        imageView_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentname = "";
                int type = item.getType();
                if (type == 0) {
                    contentname = "是否确定拒绝加入《" + item.getGroupName() + "》";
                } else if (type == 2) {
                    contentname = "是否确定拒绝" + item.getNickname() + "的好友请求?";
                } else if (type == 1){
                    contentname = "是否确定拒绝加入《" + item.getGroupName() + "》";
                }
                ShangQuanPublicTextPopup shangQuanPublicTextPopup = new ShangQuanPublicTextPopup(mContext, contentname);
                shangQuanPublicTextPopup.setPublicListener(new ShangQuanPublicTextPopup.onPublicListener() {
                    @Override
                    public void sendpublic() {
                        String objectId = item.getObjectId();
                        if (type == 0 || type == 1) {
                            // This two-argument getAgreeGroup belongs to the refuse listener and
                            // posts getRefuseGroup, not the accept endpoint.
                            getAgreeGroup(objectId, 2);
                        } else if (type == 2) {
                            getAgreeFriend(objectId, 2);
                        }
                        red_view.setVisibility(View.GONE);
                    }
                });
                new XPopup.Builder(mContext).
                        moveUpToKeyboard(true)
                        .asCustom(shangQuanPublicTextPopup)
                        .show();
            }
            private void getAgreeGroup(String objectId, int statuscode) {
                mToken = SPUtils.getInstance().getString("token");
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getRefuseGroup("Bearer " + mToken, objectId,statuscode), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        item.setStatus(statuscode);
                        notifyDataSetChanged();
                        ToastUtil.showToast(data.getMessage());
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            }

            private void getAgreeFriend(String objectId, int statuscode) {
                mToken = SPUtils.getInstance().getString("token");
                // Refusing a friend posts to the same getAgreeFriend endpoint as accepting; only
                // the status code, 2, differs.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getAgreeFriend("Bearer " + mToken, objectId,statuscode), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        // Status 2 redraws the row with the 已拒绝 label, and the server's message is
                        // shown as a toast.
                        item.setStatus(statuscode);
                        notifyDataSetChanged();
                        ToastUtil.showToast(data.getMessage());
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            }
        });
    }
}
