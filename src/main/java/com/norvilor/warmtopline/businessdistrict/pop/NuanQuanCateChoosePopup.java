/*
 * Shows circle categories in a bottom popup, fetched from the network each time the popup is
 * created. Tapping a row hands that category bean to the listener and closes the popup, while
 * cancel only closes it.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.adapter.nuanquan.NuanQuanCateChoosePopupAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleCatesBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class NuanQuanCateChoosePopup extends BottomPopupView {
    private Context mContext;
    /**
     * Created empty in onCreate and filled in place by getCircleCates, so the adapter keeps the
     * same list instance.
     */
    private List<NuanQuanCircleCatesBean> mDatacate;
    private NuanQuanCateChoosePopupAdapter mNuanQuanCateChoosePopupAdapter;
    public onPublicListener publicListener;//点击笔事件向上层传递

    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    public NuanQuanCateChoosePopup(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView1=findViewById(R.id.recyclerView);
        // Must exist before the adapter is built and before the request is sent, so that onSuccess
        // has a list to append to.
        mDatacate=new ArrayList<>();
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView1.setAdapter(mNuanQuanCateChoosePopupAdapter=new NuanQuanCateChoosePopupAdapter(mDatacate));
        mNuanQuanCateChoosePopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                NuanQuanCircleCatesBean nuanQuanCircleCatesBean=(NuanQuanCircleCatesBean)adapter.getItem(position);
                // The chosen bean goes to the listener before dismiss; rows exist only after the
                // request has succeeded.
                publicListener.sendpublic(nuanQuanCircleCatesBean);
                dismiss();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        SPUtils.getInstance().getString("uuid");
        // The list shows no rows until the response arrives.
        getCircleCates();
    }

    private void getCircleCates() {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getCircleCates(),new SubscriberObserverProgress<List<NuanQuanCircleCatesBean>>(mContext) {
            @Override
            public void onSuccess(List<NuanQuanCircleCatesBean> data) {
                // Appends rather than replaces, then redraws the whole list; a response of three
                // categories shows three rows.
                mDatacate.addAll(data);
                mNuanQuanCateChoosePopupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }
    @Override
    protected int getImplLayoutId() {
        // The layout must provide recyclerView and cancel, which onCreate looks up by id.
        return R.layout.popup_nuanquancatechoose;
    }

    public interface onPublicListener {
        /**
         * Receives the bean of the tapped row.
         */
        void sendpublic(NuanQuanCircleCatesBean nuanQuanCircleCatesBean);
    }
}
