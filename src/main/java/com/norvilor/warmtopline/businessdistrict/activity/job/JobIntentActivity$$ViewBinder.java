/*
 * Binds the job-expectation screen's views to the fields of JobIntentActivity and wires six of
 * them (back, the position, salary and city rows, save and delete) to its single onViewClicked
 * handler, which tells them apart by view id. Ten fields are assigned in bind and cleared in
 * unbind. Code in the activity that reads these fields must run after bind. Every click goes
 * through ButterKnife's DebouncingOnClickListener, which drops a second click that arrives before
 * the first has been handled.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.ruffian.library.widget.RTextView;

public class JobIntentActivity$$ViewBinder<T extends JobIntentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the layout lacks this id, and the description string
    // names the field and method in that message. A renamed id must be changed here and in the
    // layout together.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // Forwards the clicked view itself, so onViewClicked can switch on its id. Each clickable view
    // gets its own listener instance, but all of them call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and value TextViews get no listener. They are only written to by the activity.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.position, "field 'mPosition'");
    target.mPosition = finder.castView(view, R.id.position, "field 'mPosition'");
    view = finder.findRequiredView(source, R.id.position_ll, "field 'mPositionLl' and method 'onViewClicked'");
    target.mPositionLl = finder.castView(view, R.id.position_ll, "field 'mPositionLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.salary, "field 'mSalary'");
    target.mSalary = finder.castView(view, R.id.salary, "field 'mSalary'");
    view = finder.findRequiredView(source, R.id.salary_ll, "field 'mSalaryLl' and method 'onViewClicked'");
    target.mSalaryLl = finder.castView(view, R.id.salary_ll, "field 'mSalaryLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.city_ll, "field 'mCityLl' and method 'onViewClicked'");
    target.mCityLl = finder.castView(view, R.id.city_ll, "field 'mCityLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
    target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the activity stops holding its views. After this, the fields are
    // null until bind runs again.
    target.mBack = null;
    target.mTitle = null;
    target.mPosition = null;
    target.mPositionLl = null;
    target.mSalary = null;
    target.mSalaryLl = null;
    target.mCity = null;
    target.mCityLl = null;
    target.mOption = null;
    target.mDelete = null;
  }
}
