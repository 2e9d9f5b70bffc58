// Stand-in for the chat UI kit's cn.leancloud.chatkit.LCChatProfilesCallBack (not served).
package cn.leancloud.chatkit;

import java.util.List;

public interface LCChatProfilesCallBack {

    void done(List<LCChatKitUser> userList, Exception exception);
}
