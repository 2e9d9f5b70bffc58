/*
 * Connects the add-people screen's views to fields on BeiChatPeopleAddActivity and sends two of
 * its clicks to that activity. bind looks up each required view by resource id in source, casts it
 * to the field's type and stores it on the target. The back button and the new-group text also get
 * click listeners that pass the clicked view to target.onViewClicked, which picks an action by the
 * view's id. unbind clears the same six fields, so the activity's code can read them only between
 * the two calls.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeiChatPeopleAddActivity$$ViewBinder<T extends BeiChatPeopleAddActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	@SuppressWarnings("ResourceType")
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails, naming the field in the description string, when the id is
		// absent from the source, so every id bound here must exist in the activity's layout.
		target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView,
				"field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
		View view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
		target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
		// DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double
		// tap on back calls finish only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		View newGroupView = (View) finder.findRequiredView(source, R.id.beichat_new_group,
				"field 'mBeichatNewGroup' and method 'onViewClicked'");
		target.mBeichatNewGroup = (TextView) finder.castView(newGroupView, R.id.beichat_new_group, "field 'mBeichatNewGroup'");
		// This listener is the same kind as the one on back, and onViewClicked tells the two views
		// apart by id.
		newGroupView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.mSearchEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_et,
				"field 'mSearchEt'"), R.id.search_et, "field 'mSearchEt'");
		target.mEmptyLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_ll,
				"field 'mEmptyLl'"), R.id.empty_ll, "field 'mEmptyLl'");
		target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout,
				"field 'mSmartRefreshLayout'");
	}

	@Override
	public void unbind(T target) {
		// Only the fields are nulled; the listeners set in bind stay attached to their views.
		target.mRecyclerView = null;
		target.mBack = null;
		target.mBeichatNewGroup = null;
		target.mSearchEt = null;
		target.mEmptyLl = null;
		target.mSmartRefreshLayout = null;
	}
}
