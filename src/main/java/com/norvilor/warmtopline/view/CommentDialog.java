package com.norvilor.warmtopline.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.utils.ToastUtil;

/**
 * Comment input at the bottom of the screen with the keyboard open. Send hands the text to the
 * listener and closes; closing hides the keyboard again from the screen's anchor view.
 */
public class CommentDialog extends DialogFragment {
    private View mAnchor;
    private String mHint;
    private SendListener mSendListener;

    public interface SendListener {
        void sendComment(String text);
    }

    /**
     * Used when the system restores a dialog that was showing; onCreate then closes it.
     */
    public CommentDialog() {
    }

    public CommentDialog(View anchor, String hint, SendListener sendListener) {
        mAnchor = anchor;
        mHint = hint;
        mSendListener = sendListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog has no listener or anchor of the new screen, so it closes without
        // showing; the screen's comment button opens a new one.
        if (mSendListener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_comment);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        final EditText editText = dialog.findViewById(R.id.comment_edit);
        editText.setHint(mHint);
        editText.requestFocus();
        dialog.findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank text is not sent and the dialog stays open.
                String text = editText.getText().toString().trim();
                if (text.isEmpty()) {
                    ToastUtil.showToast("请输入评论内容");
                    return;
                }
                mSendListener.sendComment(text);
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        InputMethodManager imm = (InputMethodManager) mAnchor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mAnchor.getWindowToken(), 0);
    }
}
