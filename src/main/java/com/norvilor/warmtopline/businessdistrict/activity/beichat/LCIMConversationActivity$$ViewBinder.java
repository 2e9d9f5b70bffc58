/*
 * Generated ButterKnife binder: bind looks up the view with id job, fails with an error naming
 * field mJob if it is missing, casts it to TextView and stores it; unbind sets the field to null
 * again.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;

public class LCIMConversationActivity$$ViewBinder<T extends LCIMConversationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mJob = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.job, "field 'mJob'"), R.id.job, "field 'mJob'");
    }

    @Override
    public void unbind(T target) {
        target.mJob = null;
    }
}
