/*
 * Binds group members into rows showing an avatar and nickname, plus manage and remove icons that
 * are hidden on the row whose user id equals the stored manager id. The host must call
 * setmanageruuid before any row binds, and it receives taps on both icons through the adapter's
 * item-child click listener.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.beichat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeiChatGroupPeopleManagerAdapter extends BaseQuickAdapter<BeiChatPublicDataBean, BaseViewHolder> {

    /**
     * Id of the member whose row shows no manage or remove icons. It is null until setmanageruuid
     * is called.
     */
    private String manageruuid;

    public BeiChatGroupPeopleManagerAdapter(List<BeiChatPublicDataBean> arrayList) {
        super(R.layout.item_beichatgrouppeoplemanager, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeiChatPublicDataBean item) {
        CircleImageView circleImageView = helper.getView(R.id.image);
        TextView title = helper.getView(R.id.name);
        ImageView managerIv = helper.getView(R.id.manageriv);
        ImageView removeIv = helper.getView(R.id.removeiv);
        // equals is called on manageruuid, so a null id throws here. Both branches set visibility
        // because a recycled row would otherwise keep the previous row's icons.
        if (manageruuid.equals(item.getUserId())){
            managerIv.setVisibility(View.GONE);
            removeIv.setVisibility(View.GONE);
        }else {
            managerIv.setVisibility(View.VISIBLE);
            removeIv.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(item.getAvatar()).into(circleImageView);
        title.setText(item.getNickname());
        // Registers both icons as child clicks, so the host's child listener gets the tapped view
        // id and the row position.
        helper.addOnClickListener(R.id.manageriv).addOnClickListener(R.id.removeiv);
    }

    public void setmanageruuid(String manageruuid) {
        this.manageruuid = manageruuid;
    }

    /**
     * Returns -1 whatever letter is passed.
     */
    public int getLetterPosition(String letter) {
        return -1;
    }
}
