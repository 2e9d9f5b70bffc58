/*
 * Wires an activity's layout views into its fields and click handlers. bind looks up each required
 * view by ID in source, casts it to the type of the target field and stores it. For eight
 * clickable views it also attaches a debouncing listener that forwards to the target's single
 * onViewClicked, which tells the views apart by ID. unbind clears the fifteen view fields again so
 * the target stops holding the views, while the listeners stay on the views. bind must run before
 * any code reads those fields.
 */
package com.norvilor.warmtopline.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

/**
 * T is bounded to MyOnlineResumeActivity so the binder can assign that activity's package-private
 * view fields directly, which also requires it to sit in the same package.
 */
public class MyOnlineResumeActivity$$ViewBinder<T extends com.norvilor.warmtopline.ui.activity.my.MyOnlineResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup, and each lookup overwrites it, so a listener has
    // to be attached right after its own lookup and before the next one.
    View view;
    // findRequiredView throws, naming the quoted description, if the ID is missing from the
    // layout, so an incomplete layout stops binding here instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    // castView converts to the declared type of the field (TextView here), and a widget of the
    // wrong type in the layout fails at this point with the same description.
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
    target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on option opens the preview once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the clicked view, and onViewClicked switches
        // on that view's ID to choose the action.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_experiences_recyclerView, "field 'mJobExperiencesRecyclerView'");
    target.mJobExperiencesRecyclerView = finder.castView(view, R.id.job_experiences_recyclerView, "field 'mJobExperiencesRecyclerView'");
    view = finder.findRequiredView(source, R.id.job_education_recyclerView, "field 'mJobEducationRecyclerView'");
    target.mJobEducationRecyclerView = finder.castView(view, R.id.job_education_recyclerView, "field 'mJobEducationRecyclerView'");
    view = finder.findRequiredView(source, R.id.job_certificate_recyclerView, "field 'mJobCertificateRecyclerView'");
    target.mJobCertificateRecyclerView = finder.castView(view, R.id.job_certificate_recyclerView, "field 'mJobCertificateRecyclerView'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'mCircleImageView'");
    target.mCircleImageView = finder.castView(view, R.id.circleImageView, "field 'mCircleImageView'");
    view = finder.findRequiredView(source, R.id.job_intent_recyclerView, "field 'mJobIntentRecyclerView'");
    target.mJobIntentRecyclerView = finder.castView(view, R.id.job_intent_recyclerView, "field 'mJobIntentRecyclerView'");
    view = finder.findRequiredView(source, R.id.job_intent_tip, "field 'mJobIntentTip'");
    target.mJobIntentTip = finder.castView(view, R.id.job_intent_tip, "field 'mJobIntentTip'");
    view = finder.findRequiredView(source, R.id.job_experiences_tip, "field 'mJobExperiencesTip'");
    target.mJobExperiencesTip = finder.castView(view, R.id.job_experiences_tip, "field 'mJobExperiencesTip'");
    view = finder.findRequiredView(source, R.id.job_intent, "field 'mJobIntent' and method 'onViewClicked'");
    target.mJobIntent = finder.castView(view, R.id.job_intent, "field 'mJobIntent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_education_tip, "field 'mJobEducationTip'");
    target.mJobEducationTip = finder.castView(view, R.id.job_education_tip, "field 'mJobEducationTip'");
    view = finder.findRequiredView(source, R.id.job_appendices, "field 'mJobAppendices' and method 'onViewClicked'");
    target.mJobAppendices = finder.castView(view, R.id.job_appendices, "field 'mJobAppendices'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_appendices_recyclerview, "field 'mJobAppendicesRecyclerview'");
    target.mJobAppendicesRecyclerview = finder.castView(view, R.id.job_appendices_recyclerview, "field 'mJobAppendicesRecyclerview'");
    // From here on the views are only clickable. No field keeps them, so they are looked up just
    // to attach a listener, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_personal_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_experiences, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_education, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.job_certificate, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are nulled, in the same order. The listeners remain on the
    // views and still capture target.
    target.mTitle = null;
    target.mOption = null;
    target.mJobExperiencesRecyclerView = null;
    target.mJobEducationRecyclerView = null;
    target.mJobCertificateRecyclerView = null;
    target.mName = null;
    target.mInfo = null;
    target.mCircleImageView = null;
    target.mJobIntentRecyclerView = null;
    target.mJobIntentTip = null;
    target.mJobExperiencesTip = null;
    target.mJobIntent = null;
    target.mJobEducationTip = null;
    target.mJobAppendices = null;
    target.mJobAppendicesRecyclerview = null;
  }
}
