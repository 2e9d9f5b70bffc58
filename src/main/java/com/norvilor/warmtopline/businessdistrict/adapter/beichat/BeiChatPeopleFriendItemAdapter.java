/*
 * Binds one nested entry inside a letter section as either a person or a group, using the same
 * avatar and name views for both. It also offers the letter-to-position lookup on initials.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.beichat;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeiChatPeopleFriendItemAdapter extends BaseQuickAdapter<BeiChatPublicDataBean, BaseViewHolder> {
    public BeiChatPeopleFriendItemAdapter(List<BeiChatPublicDataBean> data) {
        super(R.layout.item_beichatpeoplefriend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeiChatPublicDataBean item) {
        CircleImageView circleImageView = helper.getView(R.id.circleImageView);

        // A non-empty nickname marks a person entry. A null or empty nickname falls back to the
        // group avatar and group name, so one layout serves both friends and groups.
        if (item.getNickname() != null && !item.getNickname().isEmpty()) {
            Glide.with(mContext).load(item.getAvatar()).into(circleImageView);
            helper.setText(R.id.name, item.getNickname());
        } else {
            Glide.with(mContext).load(item.getGroupAvatar()).into(circleImageView);
            helper.setText(R.id.name, item.getGroupName());
        }
    }

    /**
     * Returns the first position whose upper-cased initials equal letter, or -1 if there is none.
     * Null initials are skipped, and letter must already be upper case to match.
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
}
