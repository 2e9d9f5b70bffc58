/*
 * Full-screen pager over the images picked for a post, opened on the tapped one. initData copies
 * the list from the bundle; initView builds a pager whose pages read that list live, and the title
 * shows the current place in it. Deleting removes from the list, posts what is left back to the
 * posting screen, then redraws the pages or closes when nothing is left.
 */
package com.norvilor.warmtopline.ui.activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.EventBusBean.EventBusUpLoadBean;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/**
 * Big view of the images picked for a post, from the one tapped ("position" in "list"). Deleting one hands
 * the remaining list back on the "uploading_images" tag; deleting the last closes the screen.
 */
public class ImagesDetailsActivity extends BaseActivity {
    TextView mTitle;
    ViewPager mViewPager;
    private int mPosition;
    private ArrayList<MediaBean> mList;
    private PagerAdapter mPagerAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_images_details;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Index into the list of the image to open on.
        mPosition = bundle.getInt("position");
        // A copy: the list handed back on delete must not be the caller's own list.
        mList = new ArrayList<MediaBean>(bundle.<MediaBean>getParcelableArrayList("list"));
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle = findViewById(R.id.title);
        mViewPager = findViewById(R.id.viewPager);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage(mViewPager.getCurrentItem());
            }
        });
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads the list each time, so the count falls as soon as an image is removed.
                return mList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new ImageView per page, removed again in destroyItem; no views are reused.
                ImageView imageView = new ImageView(mContext);
                // Decodes the big thumbnail file at full size; if the file can't be decoded the
                // result is null and the page stays blank.
                imageView.setImageBitmap(BitmapFactory.decodeFile(mList.get(position).getThumbnailBigPath()));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            // Every page counts as changed, so notifyDataSetChanged rebuilds all pages; without
            // this a deleted image would stay on screen.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // Choosing page 0 raises no page-change callback, so the title is also set directly on the
        // next line.
        mViewPager.setCurrentItem(mPosition);
        showTitle();
    }

    private void showTitle() {
        // One-based for display: the first of three images shows "1/3".
        mTitle.setText((mViewPager.getCurrentItem() + 1) + "/" + mList.size());
    }

    /**
     * Example: with three images and index 2 removed, two remain; the pager clamps the current
     * page to index 1 and the title reads "2/2".
     */
    private void deleteImage(int position) {
        mList.remove(position);
        EventBusUpLoadBean eventBusUpLoadBean = new EventBusUpLoadBean();
        eventBusUpLoadBean.setBitmapData(mList);
        // Posted before the empty check, so the posting screen also receives the empty list when
        // the last image goes.
        EventBus.getDefault().post(eventBusUpLoadBean, "uploading_images");
        if (mList.isEmpty()) {
            finish();
            return;
        }
        // Redraws only when images remain, because the screen is closing otherwise.
        mPagerAdapter.notifyDataSetChanged();
        showTitle();
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }
}
