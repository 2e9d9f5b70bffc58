/*
 * A centered popup that asks for a six-digit payment password under a price, a topic and a version
 * line. When the password field reports it is finished with exactly six characters, the string
 * goes to publicListener and the popup closes. publicListener must be set before input finishes,
 * because it is called without a null check.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.myinterface.PublicInterface;
import com.norvilor.warmtopline.view.PayPwdEditText;
import com.lxj.xpopup.core.CenterPopupView;

public class NuanTongPublicPayPassPopup extends CenterPopupView {

    private final String mtip0;
    private String mtip1;
    private final String mtip2;
    private Context mContext;

    public void setpublicListener(PublicInterface publicListener) {
        this.publicListener = publicListener;
    }

    public PublicInterface publicListener;

    public NuanTongPublicPayPassPopup(Context context, String price, String topic, String version) {
        super(context);
        this.mContext = context;
        // price fills price_sum, topic fills tip1 and version fills tip2.
        this.mtip0 = price;
        this.mtip1 = topic;
        this.mtip2 = version;

    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView price_sum = findViewById(R.id.price_sum);
        TextView tip1 = findViewById(R.id.tip1);
        final TextView tip2 = findViewById(R.id.tip2);

        tip1.setText(mtip1);
        tip2.setText(mtip2);
        price_sum.setText(mtip0);
        final PayPwdEditText payPwdEditText = findViewById(R.id.payPwdEditText);
        //初始化输入框样式
        payPwdEditText.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.colorAccent, R.color.colorAccent, 20);
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // A finish with any other length is ignored, and the popup stays open for more
                // input.
                if (str.length() == 6) {
                    publicListener.sendString(str);
                    dismiss();
                }
            }
        });
        // Focus is requested 100 ms after onCreate, through a Handler on the creating thread,
        // instead of at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //显示软键盘
                payPwdEditText.setFocus();
            }
        }, 100);
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way never calls the listener, so the caller gets no password.
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_nuantongpaypass;
    }

}
