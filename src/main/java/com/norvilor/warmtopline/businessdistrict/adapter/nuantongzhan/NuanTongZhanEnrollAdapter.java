/*
 * Renders an editable form with one row per rule, labelled by its input name. Whatever the user
 * types is written back into that rule's input data, so the bound list itself holds the form's
 * current values.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuantongzhan;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanShowDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanTongZhanEnrollAdapter extends BaseQuickAdapter<NuanTongZhanShowDetail.RuleBean, BaseViewHolder> {
    public NuanTongZhanEnrollAdapter(List<NuanTongZhanShowDetail.RuleBean> data) {
        super(R.layout.item_nuantongzhanenroll, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NuanTongZhanShowDetail.RuleBean item) {
        helper.setText(R.id.input_name, item.getInput_name());
        EditText et = helper.getView(R.id.input_data);
        et.setHint("请输入" + item.getInput_name());
        et.setHintTextColor(mContext.getResources().getColor(R.color.color999999));
        // Only the exact name "联系电话" (contact phone) gets a phone keypad; every other name gets
        // plain text input.
        if (item.getInput_name().equals("联系电话")) {
            et.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The watcher from an earlier bind is kept as a view tag and removed before setText.
        // Otherwise setText on a recycled EditText would fire the old watcher and copy this row's
        // text into the previously bound item.
        Object oldWatcher = et.getTag(R.id.input_data);
        if (oldWatcher instanceof TextWatcher) {
            et.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Restores the stored value so typed text survives scrolling. This runs before the new
        // watcher is attached, so it does not write back into the bean.
        et.setText(item.getInput_data());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke updates the bean immediately, so there is no separate save step.
                String Input_data = s.toString();
                item.setInput_data(Input_data);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        et.addTextChangedListener(watcher);
        et.setTag(R.id.input_data, watcher);
    }


}
