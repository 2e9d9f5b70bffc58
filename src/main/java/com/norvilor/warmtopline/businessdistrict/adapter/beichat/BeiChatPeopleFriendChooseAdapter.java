/*
 * Binds a pickable list of contacts, each row showing an avatar, a nickname and a round check box.
 * The selection lives in each item's check flag. A tap flips that flag and redraws the list, so
 * the chosen set is read back from the items themselves. getLetterPosition maps a letter to the
 * first row whose initials match.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.beichat;

import android.view.View;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.view.CircleImageView;
import com.norvilor.warmtopline.view.RoundCheckBox;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeiChatPeopleFriendChooseAdapter extends BaseQuickAdapter<BeiChatPublicDataBean, BaseViewHolder> {
    List<BeiChatPublicDataBean> mGroupUserdata;

    public BeiChatPeopleFriendChooseAdapter(List<BeiChatPublicDataBean> data) {
        super(R.layout.item_beichatpeoplefriendchoose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeiChatPublicDataBean item) {
        RoundCheckBox roundCheckBox = helper.getView(R.id.roundCheckBox);
        CircleImageView circleImageView = helper.getView(R.id.circleImageView);

        Glide.with(mContext).load(item.getAvatar()).into(circleImageView);
        helper.setText(R.id.name, item.getNickname());
        // The box is set from the model on every bind because the view may be recycled from a row
        // in the other state.
        roundCheckBox.setChecked(item.isCheck());
        roundCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setCheck(!item.isCheck());
                // Rebinds every row so the box is redrawn from the flag that was just flipped.
                BeiChatPeopleFriendChooseAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the first position whose initials, upper-cased, equal letter, or -1 if there is
     * none. Null initials are skipped.
     */
    public int getLetterPosition(String letter) {
        List<BeiChatPublicDataBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BeiChatPublicDataBean bean = data.get(i);
            if (bean.getInitials() != null)
                if (bean.getInitials().toUpperCase().equals(letter)) {
                    return i;
                }
        }
        return -1;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setGroupUserdata(List<BeiChatPublicDataBean> groupUserdata) {
        mGroupUserdata = groupUserdata;
    }
}
