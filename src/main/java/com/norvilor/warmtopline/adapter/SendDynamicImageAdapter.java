/*
 * Shows the chosen images for a post in a grid, adding a trailing "add image" cell while fewer
 * than nine are picked. getView inflates a row once, keeps a MyHolder in the view tag and reuses
 * it for recycled rows. Each image path is routed by its text: paths holding the fixed remote
 * address go through GlideUtils, and any other path is decoded from a local file. The list is held
 * by reference, so callers change it and then refresh the grid.
 */
package com.norvilor.warmtopline.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.utils.GlideUtils;

import java.util.ArrayList;

public class SendDynamicImageAdapter extends BaseAdapter {
    private Activity mContext;
    private ArrayList<MediaBean> datas;

    public SendDynamicImageAdapter(Activity mContext, ArrayList<MediaBean> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    // One extra cell for the "add image" button while fewer than 9 images are chosen
    @Override
    public int getCount() {
        return datas.size() < 9 ? datas.size() + 1 : datas.size();
    }

    @Override
    public MediaBean getItem(int position) {
        // Valid only for positions below datas.size(); the extra "add image" cell has no entry, so
        // calling this for it throws.
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.senddynamic_loading_images, parent, false);
            holder = new MyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyHolder) convertView.getTag();
        }

        // With no images, getCount is 1 and the only cell is the add button.
        if (datas.size() == 0) {
            holder.images.setImageResource(R.mipmap.senddynamic_add_images);
        } else if (datas.size() > 0 && datas.size() < 9) {
            // Example: with 3 images getCount is 4, positions 0 to 2 show images and position 3
            // shows the add button.
            if (position == datas.size()) {
                holder.images.setImageResource(R.mipmap.senddynamic_add_images);
            } else {
                if (datas.get(position).getThumbnailBigPath().contains("https://www.store.example")) {
                    GlideUtils.loadingGoodsImages(mContext, datas.get(position).getThumbnailBigPath(), holder.images);
                } else {
                    // Decodes the full file on the UI thread each time the row is bound; a path
                    // that cannot be decoded yields null, which clears the ImageView.
                    Bitmap bitmap = BitmapFactory.decodeFile(datas.get(position).getThumbnailBigPath());
                    holder.images.setImageBitmap(bitmap);
                }
            }
        } else if (datas.size() >= 9) {
            if (datas.get(position).getThumbnailBigPath().contains("https://www.store.example")) {
                GlideUtils.loadingGoodsImages(mContext, datas.get(position).getThumbnailBigPath(), holder.images);
            } else {
                Bitmap bitmap = BitmapFactory.decodeFile(datas.get(position).getThumbnailBigPath());
                holder.images.setImageBitmap(bitmap);
            }
        }
        return convertView;
    }

    class MyHolder {
        @Bind(R.id.images)
        ImageView images;

        public MyHolder(View view) {
            // Fills the @Bind fields from the row view, so images is set before getView uses it.
            ButterKnife.bind(this, view);
        }
    }
}
