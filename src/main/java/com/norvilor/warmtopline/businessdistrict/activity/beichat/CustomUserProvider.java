/*
 * Supplies chat-kit with names and avatars for conversation participants by asking the app's
 * server, and exposes a shared user list. fetchProfiles sends the same id list to two endpoints,
 * one for individual users and one for chat groups. Both results are turned into LCChatKitUser
 * entries in one shared list that is handed to the callback. The provider is a lazily created
 * singleton obtained through getInstance.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfileProvider;
import cn.leancloud.chatkit.LCChatProfilesCallBack;

import com.norvilor.warmtopline.base.Amallb2bApp;
import com.norvilor.warmtopline.businessdistrict.bean.ChatHomeGroupBean;
import com.norvilor.warmtopline.businessdistrict.bean.UserInfoMoreBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomUserProvider implements LCChatProfileProvider {
    private static CustomUserProvider customUserProvider;

    /**
     * Static and shared by every caller; getAllUsers returns this list itself, so changes a caller
     * makes to it are seen by later calls.
     */
    private static List<LCChatKitUser> partUsers = new ArrayList<>();

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public synchronized static CustomUserProvider getInstance() {
        if (null == customUserProvider) {
            customUserProvider = new CustomUserProvider();
        }
        return customUserProvider;
    }

    private CustomUserProvider() {

    }

    @Override
    public void fetchProfiles(List<String> userIdList, final LCChatProfilesCallBack callBack) {
        // Shared by both request callbacks, so whichever answers second appends to what the first
        // already added, and each non-empty answer calls done with the list as it stands at that
        // moment. For example, two user ids and one group id give one callback with two users and
        // then one with all three, or the reverse order.
        final List<LCChatKitUser> userList = new ArrayList<>();
        String mToken = SPUtils.getInstance().getString("token");
        //返回用户信息头像昵称
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getuserinfomore
                        ("Bearer " + mToken, userIdList),
                new SubscriberObserverProgress<List<UserInfoMoreBean>>(Amallb2bApp.mContext, false) {
                    @Override
                    public void onSuccess(List<UserInfoMoreBean> userInfoMoreBean) {
                        // An empty response never calls done, so the caller may get no answer
                        // from this request.
                        if (userInfoMoreBean.size() > 0) {
                            for (UserInfoMoreBean userInfoMore : userInfoMoreBean) {
                                LCChatKitUser lcChatKitUser = new LCChatKitUser(userInfoMore.getUuid(),
                                        userInfoMore.getNickname(), userInfoMore.getAvatar());
                                userList.add(lcChatKitUser);
                            }
                            callBack.done(userList, null);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // done accepts an Exception, so any other Throwable is wrapped in a new
                        // Exception before being passed on.
                        callBack.done(null, e instanceof Exception ? (Exception) e : new Exception(e));
                    }
                });
        //返回用户组信息头像昵称
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getChatHomeGroup
                        ("Bearer " + mToken, userIdList),
                new SubscriberObserverProgress<List<ChatHomeGroupBean>>(Amallb2bApp.mContext, false) {
                    @Override
                    public void onSuccess(List<ChatHomeGroupBean> chatHomeGroupBean) {
                        if (chatHomeGroupBean.size() > 0) {
                            for (ChatHomeGroupBean chatHomeGroup : chatHomeGroupBean) {
                                // A group is reported as a chat-kit user whose id is the group's
                                // objectId, so chat-kit shows its name and avatar the same way it
                                // shows a person's.
                                LCChatKitUser lcChatKitUser = new LCChatKitUser(chatHomeGroup.getObjectId(),
                                        chatHomeGroup.getGroupName(), chatHomeGroup.getGroupAvatar());
                                userList.add(lcChatKitUser);
                            }
                            callBack.done(userList, null);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    @Override
    public List<LCChatKitUser> getAllUsers() {
        return partUsers;
    }
}
