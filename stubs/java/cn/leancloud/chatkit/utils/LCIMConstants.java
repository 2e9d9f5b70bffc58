// Stand-in for the chat UI kit's cn.leancloud.chatkit.utils.LCIMConstants (not served), with the app's own
// keys: Intent extra keys of the conversation screen.
package cn.leancloud.chatkit.utils;

public class LCIMConstants {
    public static final String PEER_ID = "peer_id";
    public static final String CONVERSATION_ID = "conversation_id";
    public static final String groupObjectId = "group_object_id";
    public static final String titleid = "title_id";
    public static final String FirstAgreeFriend = "first_agree_friend";
}
