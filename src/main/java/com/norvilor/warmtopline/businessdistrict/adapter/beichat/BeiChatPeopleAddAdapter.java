/*
 * Renders search results that can be groups or people, and lets the user send a join or friend
 * request from each row. A row counts as a group when its object id is non-null, and it then shows
 * the group avatar and name; otherwise it shows the person's avatar and nickname. Tapping the icon
 * opens a popup where the user types a note. The popup's callback posts the request with the token
 * and own uuid read from SPUtils. On success the item is marked applied and the list redraws,
 * which swaps in the applied icon.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.beichat;

import android.view.View;
import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.businessdistrict.pop.BeiChatAddFriendGroupPopup;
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

import java.util.List;

public class BeiChatPeopleAddAdapter extends BaseQuickAdapter<BeiChatPublicDataBean, BaseViewHolder> {
    /**
     * Bearer token, reread from SPUtils on every bind and before each request, so it always holds
     * the latest stored value.
     */
    private String mToken;

    public BeiChatPeopleAddAdapter(List<BeiChatPublicDataBean> arrayList) {
        super(R.layout.item_beichatpeopleadd, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeiChatPublicDataBean item) {
        mToken = SPUtils.getInstance().getString("token");
        CircleImageView circleImageView = helper.getView(R.id.circleImageView);
        ImageView imageView = helper.getView(R.id.imageView);
        // A non-null object id is the only test for a group row, and the click handler repeats the
        // same test to choose which request to send.
        if (item.getObjectId() != null) {
            Glide.with(mContext).load(item.getGroupAvatar()).into(circleImageView);
            helper.setText(R.id.name,item.getGroupName());
            // Applied rows show the same image for groups and for people; only the not-yet-applied
            // icon differs.
            if (item.isApply()){
                imageView.setImageResource(R.mipmap.image_beichat_add_y);
            }else {
                imageView.setImageResource(R.mipmap.image_beichat_add);
            }
        } else {
            Glide.with(mContext).load(item.getAvatar()).into(circleImageView);
            helper.setText(R.id.name,item.getNickname());
            if (item.isApply()){
                imageView.setImageResource(R.mipmap.image_beichat_add_y);
            }else {
                imageView.setImageResource(R.mipmap.image_hometoutiao_friend_big);
            }
        }
        // A new listener is set on every bind, so a recycled view captures the current item
        // instead of the one it showed before.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Group rows accept a tap only while not yet applied. Person rows reach the second
                // branch whatever isApply returns.
                if (item.getObjectId() != null && !item.isApply()) {
                    // The second argument sets the popup's mode, and the typed note comes back
                    // through sendpublic.
                    BeiChatAddFriendGroupPopup beiChatAddFriendGroupPopup = new BeiChatAddFriendGroupPopup(mContext, "group");
                    beiChatAddFriendGroupPopup.setPublicListener(new BeiChatAddFriendGroupPopup.onPublicListener() {
                        @Override
                        public void sendpublic(String sendcontent) {
                            String uuid = SPUtils.getInstance().getString("uuid");
                            String groupObjectId = item.getObjectId();
                            getApplyGroup(groupObjectId, uuid, sendcontent);
                        }
                    });
                    // moveUpToKeyboard keeps the popup's input field above the soft keyboard.
                    new XPopup.Builder(mContext).
                            moveUpToKeyboard(true)
                            .asCustom(beiChatAddFriendGroupPopup)
                            .show();
                } else if (item.getObjectId() == null) {
                    BeiChatAddFriendGroupPopup beiChatAddFriendFriendPopup = new BeiChatAddFriendGroupPopup(mContext, "friend");
                    beiChatAddFriendFriendPopup.setPublicListener(new BeiChatAddFriendGroupPopup.onPublicListener() {
                        @Override
                        public void sendpublic(String sendcontent) {
                            String uuid = SPUtils.getInstance().getString("uuid");
                            // A friend request targets the person's uuid, while a group request
                            // targets the group's object id.
                            String targetId = item.getUuid();
                            getApplyFriend(targetId, uuid, sendcontent);
                        }
                    });
                    new XPopup.Builder(mContext).
                            moveUpToKeyboard(true)
                            .asCustom(beiChatAddFriendFriendPopup)
                            .show();
                }
            }

            private void getApplyGroup(String targetId, String senderUuid, String sendcontent) {
                mToken = SPUtils.getInstance().getString("token");
                // Passes the sender uuid and note unchanged; the progress subscriber is tied to
                // mContext.
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getApplyGroup("Bearer " + mToken,targetId,senderUuid,sendcontent), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        ToastUtil.showToast(data.getMessage());
                        // Sets the flag on the bound item, then notifyDataSetChanged redraws every
                        // row, so this row shows the applied icon.
                        item.setApply(true);
                        notifyDataSetChanged();
                    }

                    // Failures are dropped, and the item stays unapplied, so the user can tap
                    // again.
                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            }

            private void getApplyFriend(String targetId, String senderUuid, String sendcontent) {
                mToken = SPUtils.getInstance().getString("token");
                ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getApplyFriend("Bearer " + mToken,targetId,senderUuid,sendcontent), new SubscriberObserverProgress<BaseModel>(mContext) {
                    @Override
                    public void onSuccess(BaseModel data) {
                        ToastUtil.showToast(data.getMessage());
                        // Same as the group path: mark this item applied, then redraw so the
                        // person row shows the applied image.
                        item.setApply(true);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
            }
        });
    }
}
