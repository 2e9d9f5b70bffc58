/*
 * A bottom payment sheet that shows the amount prefixed with "¥" and a title, and offers a choice
 * between two payment options. The choice is kept in type as "0" or "1". Submit sends type to
 * publicListener and dismisses; close dismisses without a callback. publicListener must be set
 * before submit, since it is called without a null check.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.myinterface.PublicInterface;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 暖通展支付弹框
 */
public class NuanTongZhanPaymentPopup extends BottomPopupView {

    private final String mShow_title;
    private Context mContext;
    private String mSumprice;
    public PublicInterface publicListener;
    /**
     * Starts at "0", so submitting without tapping either option sends the first option, whatever
     * the icons show.
     */
    private String type="0";

    public void setpublicListener(PublicInterface publicListener) {
        this.publicListener = publicListener;
    }

    public NuanTongZhanPaymentPopup(Context context, String sumprice, String shaw_title) {
        super(context);
        this.mContext = context;
        this.mSumprice = sumprice;
        this.mShow_title = shaw_title;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        TextView price_sum = findViewById(R.id.price_sum);
        // For example, a sumprice of "99" shows "¥99"; no formatting is applied.
        price_sum.setText("¥"+mSumprice);
        TextView username = findViewById(R.id.username);
        username.setText(mShow_title);
        final ImageView zfb_image = findViewById(R.id.zfb_iv);
        final ImageView wx_image = findViewById(R.id.wx_iv);
        zfb_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sets both icons, so only the tapped option looks selected.
                zfb_image.setImageResource(R.mipmap.nuantongzhan_yes);
                wx_image.setImageResource(R.mipmap.nuantongzhan_no);
                type="0";
            }
        });
        wx_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                zfb_image.setImageResource(R.mipmap.nuantongzhan_no);
                wx_image.setImageResource(R.mipmap.nuantongzhan_yes);
                type="1";
            }
        });
        findViewById(R.id.submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the option code. The amount stays with the caller.
                publicListener.sendString(type);
                dismiss();
            }
        });

        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }




    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nuantongzhanpayment;
    }

}
