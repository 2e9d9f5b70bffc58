/*
 * Centered popup that collects a verification message for a friend or group request and hands it
 * to the caller. onCreate sets the title from the request type, wires confirm and cancel, and
 * dismisses the popup after either.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centered popup for a friend ("friend") or join-group ("group") request. The typed verification message goes
 * to the listener on confirm.
 */
public class BeiChatAddFriendGroupPopup extends CenterPopupView {
    /**
     * Only the exact value "group" selects the group title; any other value, null included, gives
     * the add-friend title.
     */
    private final String mType;

    public onPublicListener publicListener;

    public BeiChatAddFriendGroupPopup(Context context, String type) {
        super(context);
        this.mType = type;
    }

    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView title = findViewById(R.id.title);
        EditText info = findViewById(R.id.info);
        TextView sure = findViewById(R.id.sure);
        TextView dismess = findViewById(R.id.dismess);
        // Calling equals on the literal keeps a null type from throwing.
        title.setText("group".equals(mType) ? "申请加入群聊" : "添加好友");
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed exactly as typed, so it may be empty; the listener is called
                // directly, so setPublicListener must run before the user can tap confirm.
                publicListener.sendpublic(info.getText().toString());
                // The popup closes after the listener returns, so the listener sees the popup
                // still showing.
                dismiss();
            }
        });
        dismess.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_beichataddfriendgroup;
    }

    public interface onPublicListener {
        void sendpublic(String text);
    }
}
