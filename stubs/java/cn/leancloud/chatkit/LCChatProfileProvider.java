// Stand-in for the chat UI kit's cn.leancloud.chatkit.LCChatProfileProvider (not served): the app supplies
// names and avatars through it.
package cn.leancloud.chatkit;

import java.util.List;

public interface LCChatProfileProvider {

    void fetchProfiles(List<String> userIdList, LCChatProfilesCallBack callBack);

    List<LCChatKitUser> getAllUsers();
}
