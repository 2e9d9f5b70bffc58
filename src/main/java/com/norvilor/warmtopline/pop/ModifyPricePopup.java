/*
 * Centered popup that asks for a price as text. Cancel dismisses it. Sure shows a toast when the
 * field is empty and otherwise passes the text to modifyPriceListener. The popup does not dismiss
 * itself after reporting, so the listener has to close it if needed.
 */
package com.norvilor.warmtopline.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class ModifyPricePopup extends CenterPopupView {

    private Context mContext;
    private String mPassword;

    /**
     * Must be called before the user taps sure with text, since the sure handler calls the
     * listener without a null check.
     */
    public void setModifyPriceListener(onModifyPriceListener modifyPriceListener) {
        this.modifyPriceListener = modifyPriceListener;
    }

    public onModifyPriceListener modifyPriceListener;

    public ModifyPricePopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        EditText editText = findViewById(R.id.editText);
        TextView cancleView = findViewById(R.id.cancle);
        TextView sureview = findViewById(R.id.sure);

        findViewById(R.id.cancle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        sureview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected; text such as " " or "abc" is passed on
                // unchanged.
                if (editText.getText().toString().isEmpty()){
                    ToastUtil.showToast("请输入价格");
                }else {
                    // The popup stays open after this call.
                    modifyPriceListener.modifyPrice(editText.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_modifyprice;
    }

    /**
     * The price arrives as raw, unparsed text.
     */
    public interface onModifyPriceListener {

        void modifyPrice(String price);
    }
}
