/*
 * Binds the profile screen's views into the activity's fields and wires up click handling, then
 * clears those fields again on unbind. bind looks up each view by id in source, casts it to the
 * field's type and stores it on target. Three of them (back, state_btn, state_btn_delete) also get
 * a listener that forwards to the target's single onViewClicked, which tells them apart by view
 * id. The activity must call bind before touching any of these fields, and after unbind all of
 * them are null.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.ruffian.library.widget.RTextView;

public class BeiChatPeopleInfoActivity$$ViewBinder<T extends BeiChatPeopleInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field and method when the layout has no
    // view with this id, so every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, so changing a view's class
    // in the layout without changing the field breaks binding here.
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a quick double tap
    // reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only found and cast; the view local is reused just for the
    // ones that also need a listener.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mAvatar = finder.castView(finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'"), R.id.avatar, "field 'mAvatar'");
    target.mNickname = finder.castView(finder.findRequiredView(source, R.id.nickname, "field 'mNickname'"), R.id.nickname, "field 'mNickname'");
    target.mSex = finder.castView(finder.findRequiredView(source, R.id.sex, "field 'mSex'"), R.id.sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.state_btn, "field 'mStateBtn' and method 'onViewClicked'");
    target.mStateBtn = finder.castView(view, R.id.state_btn, "field 'mStateBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCompanyLl = finder.castView(finder.findRequiredView(source, R.id.company_ll, "field 'mCompanyLl'"), R.id.company_ll, "field 'mCompanyLl'");
    target.mMediaLl = finder.castView(finder.findRequiredView(source, R.id.media_ll, "field 'mMediaLl'"), R.id.media_ll, "field 'mMediaLl'");
    target.mCity = finder.castView(finder.findRequiredView(source, R.id.city, "field 'mCity'"), R.id.city, "field 'mCity'");
    target.mPosition = finder.castView(finder.findRequiredView(source, R.id.position, "field 'mPosition'"), R.id.position, "field 'mPosition'");
    target.mPhone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'mPhone'"), R.id.phone, "field 'mPhone'");
    target.mSign = finder.castView(finder.findRequiredView(source, R.id.sign, "field 'mSign'"), R.id.sign, "field 'mSign'");
    target.mCompanyName = finder.castView(finder.findRequiredView(source, R.id.companyName, "field 'mCompanyName'"), R.id.companyName, "field 'mCompanyName'");
    target.mBusiness = finder.castView(finder.findRequiredView(source, R.id.business, "field 'mBusiness'"), R.id.business, "field 'mBusiness'");
    target.mCompanyIntroduction = finder.castView(finder.findRequiredView(source, R.id.companyIntroduction, "field 'mCompanyIntroduction'"), R.id.companyIntroduction, "field 'mCompanyIntroduction'");
    target.mMateName = finder.castView(finder.findRequiredView(source, R.id.mateName, "field 'mMateName'"), R.id.mateName, "field 'mMateName'");
    target.mMateBusiness = finder.castView(finder.findRequiredView(source, R.id.mateBusiness, "field 'mMateBusiness'"), R.id.mateBusiness, "field 'mMateBusiness'");
    target.mMatecompanyIntroduction = finder.castView(finder.findRequiredView(source, R.id.matecompanyIntroduction, "field 'mMatecompanyIntroduction'"), R.id.matecompanyIntroduction, "field 'mMatecompanyIntroduction'");
    view = finder.findRequiredView(source, R.id.state_btn_delete, "field 'mStateBtnDelete' and method 'onViewClicked'");
    target.mStateBtnDelete = finder.castView(view, R.id.state_btn_delete, "field 'mStateBtnDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on the views, so a
    // click after unbind still reaches onViewClicked.
    target.mBack = null;
    target.mTitle = null;
    target.mAvatar = null;
    target.mNickname = null;
    target.mSex = null;
    target.mStateBtn = null;
    target.mCompanyLl = null;
    target.mMediaLl = null;
    target.mCity = null;
    target.mPosition = null;
    target.mPhone = null;
    target.mSign = null;
    target.mCompanyName = null;
    target.mBusiness = null;
    target.mCompanyIntroduction = null;
    target.mMateName = null;
    target.mMateBusiness = null;
    target.mMatecompanyIntroduction = null;
    target.mStateBtnDelete = null;
  }
}
