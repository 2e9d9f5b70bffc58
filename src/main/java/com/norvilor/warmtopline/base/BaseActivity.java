/*
 * Base for the app's activities: onCreate sets the layout, binds ButterKnife views, registers with
 * the simple EventBus and, if a subclass opts in, with RxBus. It then calls the four setup hooks
 * in a fixed order. onDestroy undoes both registrations. Subclasses fill in the hooks and may
 * override useEventBus and onEvent.
 */
package com.norvilor.warmtopline.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.utils.RxBus;
import com.norvilor.warmtopline.utils.ToastUtil;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Activity base: sets the layout, binds the views, then initData(intent extras) → initView → doBusiness → getDataNet.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected BaseActivity mActivity;
    private Disposable mEventDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The layout is inflated with no parent so the same root view can be handed to
        // setContentView and later to initView.
        View contentView = getLayoutInflater().inflate(bindLayout(), null);
        setContentView(contentView);
        ButterKnife.bind(this);
        // Every activity registers here, whether or not it opts into RxBus; onDestroy is where it
        // unregisters.
        org.simple.eventbus.EventBus.getDefault().register(this);
        // The RxBus subscription exists only when useEventBus returns true. Events are moved to
        // the main thread before onEvent runs.
        if (useEventBus()) {
            mEventDisposable = RxBus.getDefault().toObservable(Event.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Event>() {
                        @Override
                        public void accept(Event event) {
                            onEvent(event);
                        }
                    });
        }
        // Views are bound and the subscriptions set before initData reads the intent extras, so
        // each hook can use what the earlier ones prepared.
        initData(getIntent().getExtras());
        initView(savedInstanceState, contentView);
        doBusiness(this);
        getDataNet();
    }

    @Override
    protected void onDestroy() {
        // Null when useEventBus was false, so there is nothing to dispose.
        if (mEventDisposable != null) {
            mEventDisposable.dispose();
        }
        org.simple.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract int bindLayout();

    protected abstract void initData(Bundle bundle);

    public abstract void initView(Bundle savedInstanceState, View contentView);

    protected abstract void doBusiness(Context mContext);

    protected abstract void getDataNet();

    protected boolean useEventBus() {
        return false;
    }

    protected void onEvent(Event event) {
    }

    public void showtoast(String msg) {
        ToastUtil.showToast(msg);
    }
}
