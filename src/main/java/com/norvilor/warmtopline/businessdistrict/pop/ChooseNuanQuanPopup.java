/*
 * Drop-down popup that lists the circles the logged-in user has joined and reports the tapped one
 * to the caller. onCreate builds an empty list shared with the adapter, wires the click, then
 * starts the network load, which fills that same list on the main thread. The popup stays open
 * after a tap.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.ChooseNuanQuanAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanInfoBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖选择暖圈: the circles the user has joined, dropped below the chooser. Tapping one reports it; the
 * caller dismisses the popup.
 */
public class ChooseNuanQuanPopup extends PartShadowPopupView {
    private Context mContext;
    /**
     * The same list object the adapter was built with, so adding to it and notifying the adapter
     * is what makes rows appear.
     */
    private List<NuanQuanInfoBean> mData;
    private ChooseNuanQuanAdapter mChooseNuanQuanAdapter;
    public onPublicListener publicListener;

    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    public ChooseNuanQuanPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choosenuanquan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The list is created here, not in the constructor, so it exists only once the popup view
        // is built.
        mData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mChooseNuanQuanAdapter = new ChooseNuanQuanAdapter(mData));
        mChooseNuanQuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter at the tapped position; the listener must be set
                // before the list can be tapped, since it is called without a check.
                publicListener.sendpublic((NuanQuanInfoBean) adapter.getItem(position));
            }
        });
        // The load starts only after the adapter is attached, so onSuccess always has an adapter
        // to notify.
        userJoinCircleList();
    }

    private void userJoinCircleList() {
        // The stored login token goes in the Authorization value as "Bearer " plus token.
        String token = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().userJoinCircleList("Bearer " + token),
                new SubscriberObserverProgress<List<NuanQuanInfoBean>>(mContext) {
                    @Override
                    public void onSuccess(List<NuanQuanInfoBean> data) {
                        // Results are appended to the shared list, then the adapter is told to
                        // redraw all rows.
                        mData.addAll(data);
                        mChooseNuanQuanAdapter.notifyDataSetChanged();
                    }

                    // A failed load leaves the list empty without any message.
                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    public interface onPublicListener {
        void sendpublic(NuanQuanInfoBean infoBean);
    }
}
