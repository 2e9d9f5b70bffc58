/*
 * Runs the channel-management screen. It loads the user's channels and the common ones from the
 * server and shows them in a four-column grid with a "my channels" section and an "other channels"
 * section. The user can drag or edit them, then confirm to post the list back. The adapter reports
 * edits through onEditFinish and drag moves through onItemMove, and both rewrite
 * mMyselectedLabels. The network callback appends to the list and adapter that initView creates.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab.ItemDragHelperCallBack;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab.LabelSelectionAdapter;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab.LabelSelectionItem;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab.OnEditFinishListener;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao.nuantongtab.OnItemDragListener;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCateBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoCateIndexBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.LogUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NuanTongTabChannelActivity extends BaseActivity implements OnEditFinishListener, OnItemDragListener {
    ImageView mBack;
    TextView mTitle;
    RTextView mSure;
    RecyclerView mRecyclerView;


    private String mMyuuid;
    private String mToken;
    private ItemTouchHelper mHelper;
    private LabelSelectionAdapter mLabelSelectionAdapter;
    /**
     * Submitted on confirm. Filled with the loaded "我的频道" channels, then updated by onEditFinish
     * and onItemMove.
     */
    private ArrayList<TouTiaoCateBean> mMyselectedLabels = new ArrayList<>();
    /**
     * Backing list shared with the adapter. Headers and labels are added to it in place, so
     * replacing it with a new list would leave the adapter showing the old one.
     */
    ArrayList<LabelSelectionItem> labelSelectionItems;


    @Override
    protected int bindLayout() {
        return R.layout.activity_news_channel;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mTitle.setText("频道管理");
        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        //初始化数据
        labelSelectionItems = new ArrayList<>();
        mLabelSelectionAdapter = new LabelSelectionAdapter(labelSelectionItems);
        // Four columns: labels take one cell each and section titles span all four, as the lookup
        // below decides.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                int itemType = mLabelSelectionAdapter.getItemViewType(position);
                // 标签占一格，标题占满一行
                return itemType == 2 || itemType == 1 || itemType == 5 ? 1 : 4;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(mLabelSelectionAdapter);

        //设置adapter的每个标签的拖动事件监听器
        mLabelSelectionAdapter.setOnChannelDragListener(this);

        //设置adapter的点击事件监听器
        mLabelSelectionAdapter.setOnEditFinishListener(this);

        // The callback gets this activity as its drag listener. Attaching the helper here is what
        // lets onStarDrag start drags later.
        ItemDragHelperCallBack itemDragHelperCallBack = new ItemDragHelperCallBack(this);
        mHelper = new ItemTouchHelper(itemDragHelperCallBack);
        mHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {
        getTouTiaoCateIndex(mMyuuid);
    }

    private void getTouTiaoCateIndex(String uuid) {
        mToken = SPUtils.getInstance().getString("token");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getTouTiaoCateIndex(uuid), new SubscriberObserverProgress<TouTiaoCateIndexBean>(mContext) {
            @Override
            public void onSuccess(TouTiaoCateIndexBean model) {

                List<TouTiaoCateBean> user_common = model.getUser_common();
                List<TouTiaoCateBean> common = model.getCommon();

                ArrayList<TouTiaoCateBean> unselectedLabel = new ArrayList<>();
                ArrayList<TouTiaoCateBean> selectedLabels = new ArrayList<>();

                // If the user has no channels of their own, the common channels fill "my channels"
                // and the other section stays empty. Otherwise the user's channels go under "my
                // channels" and the common ones under "other channels". Going by the code,
                // unselectedLabel feeds my channels and selectedLabels feeds other channels.
                if (user_common.size() == 0) {
                    unselectedLabel.addAll(common);
                    selectedLabels.addAll(user_common);
                } else {
                    unselectedLabel.addAll(user_common);
                    selectedLabels.addAll(common);
                }

                // 3我的频道 2我的频道中的标签 4其他频道 1其他频道中的标签
                labelSelectionItems.add(new LabelSelectionItem(3, "我的频道"));

                if (unselectedLabel.size() > 0) {
                    for (TouTiaoCateBean unselectedLabelNone : unselectedLabel) {
                        labelSelectionItems.add(new LabelSelectionItem(2, unselectedLabelNone));
                        // Seeds the submit list with the initial "my channels" in display order,
                        // so confirm sends them even without any edit.
                        mMyselectedLabels.add(unselectedLabelNone);
                    }
                }

                labelSelectionItems.add(new LabelSelectionItem(4, "其他频道"));

                if (selectedLabels.size() > 0) {
                    for (TouTiaoCateBean selectedLabel : selectedLabels) {
                        labelSelectionItems.add(new LabelSelectionItem(1, selectedLabel));
                    }
                }

                mLabelSelectionAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFail(Throwable error) {

            }

        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.sure:
                // Blocks a submit with zero channels.
                if (mMyselectedLabels.size() == 0) {
                    ToastUtil.showToast("请选择频道!");
                    return;
                }
                getCateAdd();
                break;
        }
    }

    /**
     * Posts the current channel order as indexed form fields, so index order carries the user's
     * ordering. For example, channels with ids 3 and 7 named A and B become cate_id[0]=3,
     * cate_id[1]=7, cate_name[0]=A and cate_name[1]=B. On success it shows the server's message,
     * sets result code 101 for the caller and closes.
     */
    private void getCateAdd() {

        mToken = SPUtils.getInstance().getString("token");
        HashMap<String, String> labelsIds = new HashMap<>();
        HashMap<String, String> labelsNums = new HashMap<>();
        HashMap<String, String> labelsCates = new HashMap<>();
        for (int i = 0; i < mMyselectedLabels.size(); i++) {
            labelsIds.put("cate_id[" + i + "]", mMyselectedLabels.get(i).getCate_id() + "");
            labelsNums.put("cate_name[" + i + "]", mMyselectedLabels.get(i).getCate_name() + "");
        }
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getCateAdd("Bearer " + mToken, mMyuuid, labelsIds, labelsNums), new SubscriberObserverProgress<BaseModel>(mContext) {
            @Override
            public void onSuccess(BaseModel model) {
                ToastUtil.showToast(model.getMessage());
                setResult(101);
                finish();

            }

            @Override
            public void onFail(Throwable e) {

            }
        });

    }

    //编辑结束，保存编辑结果
    @Override
    public void onEditFinish(ArrayList<TouTiaoCateBean> selectedLabel, ArrayList<TouTiaoCateBean> unselectedLabel) {
        // Keeps a reference to the adapter's list, not a copy, so later changes to that list also
        // change what is submitted.
        mMyselectedLabels = selectedLabel;
        LogUtils.e("selectedLabels:", selectedLabel.size());
        LogUtils.e("unselectedLabel:", unselectedLabel.size());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and installs the click listeners through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        // Moves the dragged item within the adapter's own data so the model matches the animated
        // move. Removing first and then inserting at endPos works in both directions: moving from
        // 2 to 5 shifts items 3 to 5 up by one.
        List<LabelSelectionItem> data = mLabelSelectionAdapter.getData();
        LabelSelectionItem starLabel = data.get(starPos);
        data.remove(starPos);
        data.add(endPos, starLabel);
        mLabelSelectionAdapter.notifyItemMoved(starPos, endPos);

        // Rebuilds the submit list from every type-2 item in its new on-screen order, so confirm
        // sends the dragged order.
        mMyselectedLabels.clear();
        for (LabelSelectionItem datum : data) {
            if (datum.getItemType() == 2) {
                mMyselectedLabels.add(datum.getLabel());
            }
        }
    }


    //开始拖动
    @Override
    public void onStarDrag(RecyclerView.ViewHolder starViewHolder) {
        //开始拖动
        mHelper.startDrag(starViewHolder);
    }
}
