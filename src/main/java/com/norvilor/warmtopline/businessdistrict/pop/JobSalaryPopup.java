/*
 * Lets the user pick a salary range in a bottom popup with two number pickers, each running from 3
 * to 24 and shown with a "K" suffix. Confirm sends both raw values and a range label to the
 * listener, then closes. Cancel closes without calling the listener.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.lxj.xpopup.core.BottomPopupView;

public class JobSalaryPopup extends BottomPopupView {
    private Context mContext;
    public onPublicListener publicListener;//点击笔事件向上层传递

    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    public JobSalaryPopup(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        NumberPicker picker1 = findViewById(R.id.picker1);
        NumberPicker picker2 = findViewById(R.id.picker2);
        TextView cancel=findViewById(R.id.cancel);//取消
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView sure=findViewById(R.id.sure);//确定
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are the numbers themselves, not positions, since the range starts at 3;
                // the formatter only changes what is displayed.
                int demoPicker1Index = picker1.getValue();
                int demoPicker2Index = picker2.getValue();
                String demoPickerText;
                // The label always puts the smaller value first, but the min and max passed below
                // are the raw picker1 and picker2 values. Example: picker1 at 12 and picker2 at 5
                // give "5k~12k", with min "12" and max "5".
                if (demoPicker1Index<=demoPicker2Index){
                    demoPickerText = demoPicker1Index+ "k~" +demoPicker2Index +"k";
                }else {
                    demoPickerText = demoPicker2Index+ "k~" +demoPicker1Index +"k";
                }
                publicListener.sendpublic(demoPicker1Index+"",demoPicker2Index+"",demoPickerText);
                dismiss();
            }
        });

        picker1.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "K";
            }
        });
        // Both pickers use 3 to 24; the defaults 8 and 10 make the initial range 8K to 10K.
        picker1.setMaxValue(24);
        picker1.setMinValue(3);
        picker1.setValue(8);
        picker2.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + "K";
            }
        });
        picker2.setMaxValue(24);
        picker2.setMinValue(3);
        picker2.setValue(10);

        picker1.setWrapSelectorWheel(false);//不循环滚动
        picker2.setWrapSelectorWheel(false);
        picker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);//禁止键盘输入
        picker2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_jobsalary;
    }

    public interface onPublicListener {
        /**
         * min and max are the decimal strings of the picker values, and text is the ordered label
         * such as "8k~10k".
         */
        void sendpublic(String min, String max, String text);
    }
}
