/*
 * Binds message rows and opens the message detail screen with the tapped item. The message type
 * picks the left icon and whether the right image is shown. Type 1 uses the notice icon and hides
 * the image. Type 2 uses the sales icon and loads the item's image into it.
 */
package com.norvilor.warmtopline.businessdistrict.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.activity.ShangQuanMessageDetailActivity;
import com.norvilor.warmtopline.businessdistrict.bean.MessageBBmBean;
import com.norvilor.warmtopline.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageBBMAdapter extends BaseQuickAdapter<MessageBBmBean.DataBean,BaseViewHolder> {

    public MessageBBMAdapter(List<MessageBBmBean.DataBean> bBms) {
        super(R.layout.item_messagebbm, bBms);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageBBmBean.DataBean item) {

        CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.avatar);
        ImageView imageView = (ImageView) helper.getView(R.id.rignt_image);

        // Other types match neither case, so the icon and right image keep whatever the recycled
        // row last showed.
        switch (item.getType()){
            case 1:
                circleImageView.setImageResource(R.mipmap.message_shop_notice);
                imageView.setVisibility(View.GONE);
                break;
            case 2:
                circleImageView.setImageResource(R.mipmap.message_sales);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getImage()).into(imageView);
                break;
        }
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.center_text,item.getDesc());
        helper.setText(R.id.time,item.getCreate_time());

        // Replaced on each bind so the listener always refers to the item now in this row.
        helper.getView(R.id.linearLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ShangQuanMessageDetailActivity.class);
                // The whole bean goes in as an extra, so it must be Serializable or Parcelable for
                // putExtra to accept it.
                intent.putExtra(ShangQuanMessageDetailActivity.item,item);
                mContext.startActivity(intent);
            }
        });


    }
}
