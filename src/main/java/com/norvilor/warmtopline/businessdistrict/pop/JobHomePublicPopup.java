/*
 * Shows a caller-supplied list of beans as a single-column choice in a partial-shadow popup.
 * Tapping a row hands that bean to the listener and closes the popup.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobHomePublicAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.job.JobHomeAgePopupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class JobHomePublicPopup extends PartShadowPopupView {

    private final Context mContext;
    private JobHomePublicAdapter mJobHomePublicAdapter;
    /**
     * Stored as passed, not copied, and given to the adapter only when onCreate runs.
     */
    private List<JobHomeAgePopupBean> mCitydata;

    public onPublicListener publicListener;//点击笔事件向上层传递
    public interface onPublicListener {
        void sendpublic(JobHomeAgePopupBean jobHomeAgePopupBean);
    }
    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    /**
     * Data is only kept here, so the caller may still fill the list before the popup is first
     * created.
     */
    public JobHomePublicPopup(Context context,List<JobHomeAgePopupBean> Data) {
        super(context);
        this.mContext=context;
        this.mCitydata=Data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView1=findViewById(R.id.one_recyclerView);

        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView1.setAdapter(mJobHomePublicAdapter =new JobHomePublicAdapter(mCitydata));
        mJobHomePublicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobHomeAgePopupBean jobHomeAgePopupBean=(JobHomeAgePopupBean)adapter.getItem(position);
                // The listener is called before dismiss, so it gets the choice while the popup is
                // still showing.
                publicListener.sendpublic(jobHomeAgePopupBean);

                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        // The layout must provide one_recyclerView, which onCreate looks up.
        return R.layout.jobhomeage_popup;
    }
}
