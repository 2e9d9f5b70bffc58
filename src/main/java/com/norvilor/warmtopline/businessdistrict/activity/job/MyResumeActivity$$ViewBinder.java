/*
 * Connects MyResumeActivity to its inflated layout. bind looks up each view by resource id, casts
 * it and stores it in the activity's package-private fields. It also attaches click handlers that
 * all forward to the single onViewClicked method, which branches on the clicked view's id. unbind
 * clears the twelve stored field references again so the activity no longer holds those views.
 */
package com.norvilor.warmtopline.businessdistrict.activity.job;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;

/**
 * The type bound lets one binder serve MyResumeActivity and any subclass, since it only touches
 * fields and the method declared there.
 */
public class MyResumeActivity$$ViewBinder<T extends MyResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field or method when the id is
    // missing, so every id listed here has to exist in the bound layout; castView then casts to
    // the declared type of the field being assigned.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // The option view is both stored and made clickable, so the description string names both uses
    // for the error report.
    view = finder.findRequiredView(source, R.id.option, "field 'mOption' and method 'onViewClicked'");
    target.mOption = finder.castView(view, R.id.option, "field 'mOption'");
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the first, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler passes the clicked view through, so onViewClicked must dispatch on
        // view.getId(); a new clickable id added here needs a matching case there to do anything.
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
    // mJobIntent is clickable as well as stored; MyResumeActivity shows or hides it depending on
    // whether any job expectations came back.
    view = finder.findRequiredView(source, R.id.job_intent, "field 'mJobIntent' and method 'onViewClicked'");
    target.mJobIntent = finder.castView(view, R.id.job_intent, "field 'mJobIntent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five ids are only click targets with no field, so unbind has nothing to clear
    // for them.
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
  }
}
