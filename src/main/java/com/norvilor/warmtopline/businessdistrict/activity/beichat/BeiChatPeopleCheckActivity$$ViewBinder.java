/*
 * Connects the verification screen's views to fields on BeiChatPeopleCheckActivity. bind looks up
 * four required views by id, casts them and stores them on the target. It also gives the back
 * button a debounced listener that calls target.onViewClicked. unbind nulls the same four fields.
 */
package com.norvilor.warmtopline.businessdistrict.activity.beichat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norvilor.warmtopline.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeiChatPeopleCheckActivity$$ViewBinder<T extends BeiChatPeopleCheckActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	@SuppressWarnings("ResourceType")
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
		target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// onViewClicked takes no argument because back is the only click bound here.
				target.onViewClicked();
			}
		});
		// The title view is bound without a listener, so the activity can set its text.
		target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"),
				R.id.title, "field 'mTitle'");
		target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView,
				"field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
		target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source,
				R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'"), R.id.smartRefreshLayout,
				"field 'mSmartRefreshLayout'");
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the listener on back stays attached.
		target.mBack = null;
		target.mTitle = null;
		target.mRecyclerView = null;
		target.mSmartRefreshLayout = null;
	}
}
