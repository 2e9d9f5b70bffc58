/*
 * Shows a payment-password dialog. onCreate puts the three constructor strings into their text
 * views and sets up the password field. Once exactly six characters are entered, it passes the
 * password to the registered PublicInterface, hides the keyboard and dismisses itself. Focus moves
 * to the password field 100 ms after creation. The close button hides the keyboard and dismisses
 * without calling the listener. setpublicListener has to be called before input completes, because
 * onFinish calls publicListener directly.
 */
package com.norvilor.warmtopline.businessdistrict;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.myinterface.PublicInterface;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.view.PayPwdEditText;

public class NuanTongPublicPayPassDialog extends BaseDialog {
    private Context mContext;
    private final String mtip0;
    private String mtip1;
    private final String mtip2;


    public PublicInterface publicListener;

    public void setpublicListener(PublicInterface publicListener) {
        this.publicListener = publicListener;
    }

    /**
     * The strings are only stored here and applied in onCreate: tip0 goes to price_sum, and tip1
     * and tip2 go to the views with the matching ids.
     */
    public NuanTongPublicPayPassDialog(Context context, String tip0, String tip1, String tip2) {
        super(context);
        mContext = context;
        mtip0 = tip0;
        mtip1 = tip1;
        mtip2 = tip2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_nuantongpaypass);
        TextView price_sum = findViewById(R.id.price_sum);
        TextView tip1 = findViewById(R.id.tip1);
        TextView tip2 = findViewById(R.id.tip2);

        tip1.setText(mtip1);
        tip2.setText(mtip2);
        price_sum.setText(mtip0);
        PayPwdEditText payPwdEditText = findViewById(R.id.payPwdEditText);
        payPwdEditText.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.color979797,
                R.color.color979797, 20);
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String payPassWord) {
                // Only a six-character entry is forwarded; a shorter one leaves the dialog open
                // and the listener uncalled.
                if (payPassWord.length() == 6) {
                    // The listener gets the password before the keyboard is closed and the dialog
                    // dismissed.
                    publicListener.sendString(payPassWord);
                    KeybordUtils.closeKeybord(payPwdEditText, mContext);
                    NuanTongPublicPayPassDialog.this.dismiss();
                }
            }
        });

        // Focus is requested 100 ms later rather than at once, through a Handler bound to the
        // Looper of the thread running onCreate.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                payPwdEditText.setFocus();
            }
        }, 100);

        // Closing skips publicListener entirely, so the listener never learns that the dialog was
        // cancelled.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeybordUtils.closeKeybord(payPwdEditText, mContext);
                NuanTongPublicPayPassDialog.this.dismiss();

            }
        });


    }

}
