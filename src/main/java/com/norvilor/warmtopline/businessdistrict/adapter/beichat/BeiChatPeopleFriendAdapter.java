/*
 * Shows a list of letter sections, and each section row holds its own nested vertical list of
 * entries. That nested list is built by BeiChatPeopleFriendItemAdapter from the section's data. A
 * tap on a nested entry is routed by mCategoryId: "myfriend" opens the person info screen and
 * "mygroup" opens the conversation screen. getLetterPosition lets a caller turn an index letter
 * into a section row position, for example to scroll there.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.beichat;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.leancloud.chatkit.utils.LCIMConstants;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.BeiChatPeopleInfoActivity;
import com.norvilor.warmtopline.businessdistrict.activity.beichat.LCIMConversationActivity;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatChatFriendBean;
import com.norvilor.warmtopline.businessdistrict.bean.beichat.BeiChatPublicDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BeiChatPeopleFriendAdapter extends BaseQuickAdapter<BeiChatChatFriendBean, BaseViewHolder> {
    /**
     * Decides what a nested tap opens. equals is called on it at every tap, so it must be
     * non-null. Any value other than the two checked strings makes taps do nothing.
     */
    private final String mCategoryId;

    public BeiChatPeopleFriendAdapter(List<BeiChatChatFriendBean> data, String categoryId) {
        super(R.layout.item_beichatpeoplefriend_layout, data);
        mCategoryId = categoryId;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeiChatChatFriendBean item) {
        // Each bind builds a fresh layout manager and nested adapter from this section's own list,
        // so a recycled row never shows another section's entries.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        helper.setText(R.id.letter, item.getIndex());
        List<BeiChatPublicDataBean> data = item.getData();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        BeiChatPeopleFriendItemAdapter beiChatPeopleFriendItemAdapter = new BeiChatPeopleFriendItemAdapter(data);
        recyclerView.setAdapter(beiChatPeopleFriendItemAdapter);
        beiChatPeopleFriendItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This item shadows the section item. It is the tapped entry, taken from the
                // nested adapter at the tapped position.
                BeiChatPublicDataBean item = (BeiChatPublicDataBean) adapter.getItem(position);
                if (mCategoryId.equals("myfriend")) {
                    Intent intent = new Intent(mContext, BeiChatPeopleInfoActivity.class);
                    intent.putExtra(BeiChatPeopleInfoActivity.current_uuid, item.getFriendId());
                    // The friend flag is passed as the string "1", not as a boolean.
                    intent.putExtra(BeiChatPeopleInfoActivity.isfriend, "1");
                    mContext.startActivity(intent);
                } else if (mCategoryId.equals("mygroup")) {
                    Intent intent = new Intent(mContext, LCIMConversationActivity.class);
                    // The group screen needs both the conversation id and the group's object id
                    // from the tapped entry.
                    intent.putExtra(LCIMConstants.CONVERSATION_ID, item.getConversationId());
                    intent.putExtra(LCIMConstants.groupObjectId, item.getObjectId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns the first section whose index, upper-cased, equals letter exactly, or -1 if there is
     * no match or the list is empty. Sections with a null index are skipped. letter is not
     * upper-cased, so for index "a" a call with "A" finds it but a call with "a" returns -1.
     */
    public int getLetterPosition(String letter) {
        List<BeiChatChatFriendBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BeiChatChatFriendBean bean = data.get(i);
            if (bean.getIndex() != null)
                if (bean.getIndex().toUpperCase().equals(letter)) {
                    return i;
                }
        }
        return -1;
    }
}
