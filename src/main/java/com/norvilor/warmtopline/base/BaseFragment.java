/*
 * Base for the app's fragments: onAttach keeps the host activity, and onCreateView inflates and
 * binds the layout. onCreateView then runs the setup hooks initData, initView and doBusiness in
 * that order, and optionally subscribes to RxBus Events. The subscription lasts until onDestroy,
 * which disposes it.
 */
package com.norvilor.warmtopline.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.utils.RxBus;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Fragment base: inflates bindLayout(), binds the views, then initData(arguments) → initView → doBusiness.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    private Disposable mEventDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; the cast fails otherwise.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment when its view is rebuilt, so the null
        // check keeps a single subscription until onDestroy.
        if (useEventBus() && mEventDisposable == null) {
            mEventDisposable = RxBus.getDefault().toObservable(Event.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Event>() {
                        @Override
                        public void accept(Event event) {
                            onEvent(event);
                        }
                    });
        }
        // Arguments take precedence; saved state is passed only when the fragment has no
        // arguments.
        initData(getArguments() != null ? getArguments() : savedInstanceState);
        initView(savedInstanceState, view);
        // Receives the activity kept in onAttach, which runs before onCreateView.
        doBusiness(mActivity);
        return view;
    }

    @Override
    public void onDestroy() {
        if (mEventDisposable != null) {
            mEventDisposable.dispose();
        }
        super.onDestroy();
    }

    public abstract int bindLayout();

    public abstract void initData(Bundle bundle);

    public abstract void initView(Bundle savedInstanceState, View contentView);

    public abstract void doBusiness(Context mContext);

    protected boolean useEventBus() {
        return false;
    }

    protected void onEvent(Event event) {
    }
}
