// Stand-in for the chat UI kit's cn.leancloud.chatkit.viewholder.LCIMChatHolderOption (not served): how a
// chat row is shown.
package cn.leancloud.chatkit.viewholder;

public class LCIMChatHolderOption {
    private boolean showTime;

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }
}
