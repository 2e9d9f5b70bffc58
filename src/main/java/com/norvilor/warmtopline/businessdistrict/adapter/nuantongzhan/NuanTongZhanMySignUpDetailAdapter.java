/*
 * Shows submitted sign-up fields as label/value pairs, one row per map entry. The key fills the
 * field name and the value the entered data, in the order of the list passed in.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuantongzhan;

import com.norvilor.warmtopline.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class NuanTongZhanMySignUpDetailAdapter extends BaseQuickAdapter<Map.Entry<String, String>, BaseViewHolder> {
    public NuanTongZhanMySignUpDetailAdapter(List<Map.Entry<String, String>> data) {
        super(R.layout.item_nuantongzhanmysignupdetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map.Entry<String, String> item) {
        helper.setText(R.id.input_name, item.getKey());
        helper.setText(R.id.input_data, item.getValue());
    }


}
