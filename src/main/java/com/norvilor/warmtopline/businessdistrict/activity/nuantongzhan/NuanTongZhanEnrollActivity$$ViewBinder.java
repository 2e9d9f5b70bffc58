/*
 * Connects each view of the enrollment layout to its matching field on the target activity, and
 * sends clicks on back, sure, sub and add to the activity's single onViewClicked handler. unbind
 * clears the same nineteen fields that bind fills, so bind must run before the activity reads any
 * of them. Every lookup goes through findRequiredView, so if a layout lacks one of these ids, bind
 * throws instead of leaving the field null.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.view.RoundImageView;

/**
 * The bound on T lets the binder assign the activity's package-private view fields directly, since
 * both classes sit in the same package.
 */
public class NuanTongZhanEnrollActivity$$ViewBinder<T extends com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanEnrollActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The local view is reused for the four clickable views, because the listener goes on the
        // found view while the cast result goes into the field.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap on sure or add reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // castView checks the found view against the field's declared type, so mTitle must be a
        // TextView in the layout.
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
        target.mOption = finder.castView(finder.findRequiredView(source, R.id.option, "field 'mOption'"), R.id.option, "field 'mOption'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
        target.mSure = finder.castView(view, R.id.sure, "field 'mSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sub, "field 'mSub' and method 'onViewClicked'");
        target.mSub = finder.castView(view, R.id.sub, "field 'mSub'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNum = finder.castView(finder.findRequiredView(source, R.id.num, "field 'mNum'"), R.id.num, "field 'mNum'");
        view = finder.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
        target.mAdd = finder.castView(view, R.id.add, "field 'mAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mShowBanner = finder.castView(finder.findRequiredView(source, R.id.show_banner, "field 'mShowBanner'"), R.id.show_banner, "field 'mShowBanner'");
        target.mShowTitle = finder.castView(finder.findRequiredView(source, R.id.show_title, "field 'mShowTitle'"), R.id.show_title, "field 'mShowTitle'");
        target.mTime = finder.castView(finder.findRequiredView(source, R.id.time, "field 'mTime'"), R.id.time, "field 'mTime'");
        target.mArea = finder.castView(finder.findRequiredView(source, R.id.area, "field 'mArea'"), R.id.area, "field 'mArea'");
        target.mFee = finder.castView(finder.findRequiredView(source, R.id.fee, "field 'mFee'"), R.id.fee, "field 'mFee'");
        target.mFeeSum = finder.castView(finder.findRequiredView(source, R.id.fee_sum, "field 'mFeeSum'"), R.id.fee_sum, "field 'mFeeSum'");
        target.mFeeTip = finder.castView(finder.findRequiredView(source, R.id.fee_tip, "field 'mFeeTip'"), R.id.fee_tip, "field 'mFeeTip'");
        target.mCheckBox = finder.castView(finder.findRequiredView(source, R.id.checkBox, "field 'mCheckBox'"), R.id.checkBox, "field 'mCheckBox'");
        target.mFeeTipLl = finder.castView(finder.findRequiredView(source, R.id.fee_tip_ll, "field 'mFeeTipLl'"), R.id.fee_tip_ll, "field 'mFeeTipLl'");
        target.mTureFee = finder.castView(finder.findRequiredView(source, R.id.ture_fee, "field 'mTureFee'"), R.id.ture_fee, "field 'mTureFee'");
        target.mFeeRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.fee_relativeLayout, "field 'mFeeRelativeLayout'"), R.id.fee_relativeLayout, "field 'mFeeRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mTitle = null;
        target.mOption = null;
        target.mRecyclerView = null;
        target.mSure = null;
        target.mSub = null;
        target.mNum = null;
        target.mAdd = null;
        target.mShowBanner = null;
        target.mShowTitle = null;
        target.mTime = null;
        target.mArea = null;
        target.mFee = null;
        target.mFeeSum = null;
        target.mFeeTip = null;
        target.mCheckBox = null;
        target.mFeeTipLl = null;
        target.mTureFee = null;
        target.mFeeRelativeLayout = null;
    }
}
