/*
 * Shows a two-level job category picker as a partial-shadow popup, filled from a network request
 * when the popup is created. The left list holds the parent categories. The right list always
 * mirrors the children of whichever parent is checked. Selection is kept both as each bean's check
 * flag and in mOneitem and mTwoitem. Loading the data or clicking a parent checks that parent's
 * first child by default. Confirm passes the checked child to the listener, while reset empties
 * both lists, reloads them and passes the child with the reset flag set.
 */
package com.norvilor.warmtopline.businessdistrict.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.my.UserPositionCate;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobHomeJobAdapter;
import com.norvilor.warmtopline.businessdistrict.adapter.job.JobHomeJobTwoAdapter;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class JobHomeJobPopup extends PartShadowPopupView {

    private final Context mContext;
    private JobHomeJobAdapter mJobHomeCityAdapter;
    /**
     * Parent categories bound to the left adapter; it is changed in place rather than replaced, so
     * the adapter keeps seeing the same list.
     */
    private List<UserPositionCate> mCitydata;
    /**
     * Children of the checked parent, bound to the right adapter and refilled in place on every
     * parent click.
     */
    private List<UserPositionCate.ChildrenBean> mAreadata;
    private JobHomeJobTwoAdapter mJobHomeAreaAdapter;
    /**
     * Checked parent; null until data has loaded or a parent has been clicked.
     */
    private UserPositionCate mOneitem;
    /**
     * Checked child, which is what confirm and reset pass on; it is null when the checked parent
     * has no children.
     */
    private UserPositionCate.ChildrenBean mTwoitem;

    String pid="0";
    public onPublicListener publicListener;//点击笔事件向上层传递

    public interface onPublicListener {
        /**
         * isreset is true from the reset button and false from confirm; pid may be null when no
         * child is checked.
         */
        void sendpublic(UserPositionCate.ChildrenBean pid,boolean isreset);
    }
    public void setPublicListener(onPublicListener publicListener) {
        this.publicListener = publicListener;
    }

    public JobHomeJobPopup(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView1=findViewById(R.id.one_recyclerView);
        RecyclerView recyclerView2=findViewById(R.id.two_recyclerView);

        mCitydata = new ArrayList<>();
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView1.setAdapter(mJobHomeCityAdapter=new JobHomeJobAdapter(mCitydata, 1));
        mJobHomeCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every parent's flag is cleared first so only the clicked one ends up checked;
                // the whole list is redrawn because the previously checked row is not tracked.
                for (UserPositionCate category : mCitydata) {
                    category.setIscheck(false);
                }
                mOneitem =(UserPositionCate)adapter.getItem(position);
                mOneitem.setIscheck(true);
                mJobHomeCityAdapter.notifyDataSetChanged();
                List<UserPositionCate.ChildrenBean> children = mOneitem.getChildren();
                // A parent with no children leaves no child checked.
                for (UserPositionCate.ChildrenBean child : children) {
                    child.setIscheck(false);
                }
                // Cleared before the size check so that a childless parent does not keep the
                // previous parent's child as the selection.
                mTwoitem = null;
                if (children.size() > 0) {
                    mTwoitem = children.get(0);
                    mTwoitem.setIscheck(true);
                }
                mAreadata.clear();//清空一级分类下的二级分类
                mAreadata.addAll(children);//将某一条数据下模块的儿子找出来
                mJobHomeAreaAdapter.notifyDataSetChanged();

            }
        });
        // Must exist before getJobCates runs at the end of onCreate, because onSuccess appends
        // into it.
        mAreadata =new ArrayList<>();
        recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView2.setAdapter(mJobHomeAreaAdapter=new JobHomeJobTwoAdapter(mAreadata,2));
        mJobHomeAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (UserPositionCate.ChildrenBean child : mAreadata) {
                    child.setIscheck(false);
                }
                mTwoitem = (UserPositionCate.ChildrenBean)adapter.getItem(position);
                mTwoitem.setIscheck(true);
                mJobHomeAreaAdapter.notifyDataSetChanged();
            }
        });
        // Asynchronous; both adapters start empty and are filled in onSuccess.
        getJobCates();

        TextView reset=findViewById(R.id.reset);//重置
        reset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both lists are emptied first because onSuccess appends rather than replaces;
                // without this every category would appear twice after a reset.
                mCitydata.clear();
                mAreadata.clear();
                getJobCates();
                // Runs before the reload returns, so mTwoitem here is still the child that was
                // checked before reset was pressed.
                publicListener.sendpublic(mTwoitem,true);
                dismiss();
            }
        });

        TextView sure=findViewById(R.id.sure);//确定
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                publicListener.sendpublic(mTwoitem,false);
                dismiss();
            }
        });
    }

    private void getJobCates() {
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getJobCates(),new SubscriberObserverProgress<List<UserPositionCate>>(mContext) {
            @Override
            public void onSuccess(List<UserPositionCate> data) {
                // With an empty response the method stops after redrawing, and mOneitem and
                // mTwoitem keep their earlier values.
                mCitydata.addAll(data);
                mJobHomeCityAdapter.notifyDataSetChanged();
                if (mCitydata.isEmpty()) {
                    return;
                }

                // Example: a response [A with children a1 and a2, B] checks A and a1 and shows a1
                // and a2 on the right.
                mOneitem = mCitydata.get(0);
                mOneitem.setIscheck(true);
                List<UserPositionCate.ChildrenBean> cms = mOneitem.getChildren();
                mAreadata.addAll(cms);
                if (mAreadata.size() > 0) {
                    mTwoitem= mAreadata.get(0);
                    mTwoitem.setIscheck(true);
                }
                mJobHomeAreaAdapter.notifyDataSetChanged();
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
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain one_recyclerView, two_recyclerView, reset and sure, since
        // onCreate looks each of them up by id.
        return R.layout.jobhomecity_popup;
    }
}
