/*
 * Finds headline authors to follow. With no word, getAttentionRand returns recommendations; with a
 * word, it returns the matching authors. The first load asks with an empty word. The search button
 * and the keyboard's search action both go through search(), which hides the keyboard and sends
 * the trimmed text. Each answer replaces the whole list, and a row tap opens
 * TouTiaoZhuDetailActivity for that author.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.RecommendGuanZhuAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加关注: recommended headline authors (attention/rand with no word) or the ones whose name holds the search
 * word, each with its follow button (RecommendGuanZhuAdapter); a row opens the author's page.
 */
public class TouTiaoZhuSearchActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEditTextSearch;
    /**
     * The adapter's own backing list, so it is refilled in place.
     */
    private List<TouTiaoItemPublicBean> mRecommenddata;
    private RecommendGuanZhuAdapter mRecommendGuanZhuAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.activity_tou_tiao_zhu_search;
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mEditTextSearch = findViewById(R.id.editText_search);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        mRecommenddata = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecommendGuanZhuAdapter = new RecommendGuanZhuAdapter(mRecommenddata);
        recyclerView.setAdapter(mRecommendGuanZhuAdapter);
        // Shown while the list is empty, for example when a search matches no author.
        mRecommendGuanZhuAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_layout_toutiaohomedetail, null));
        mRecommendGuanZhuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TouTiaoItemPublicBean item = (TouTiaoItemPublicBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, TouTiaoZhuDetailActivity.class);
                // The row id is passed as the author's user id, as a string.
                intent.putExtra(TouTiaoZhuDetailActivity.user_id, item.getId() + "");
                startActivity(intent);
            }
        });
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a search; returning false lets other actions
                // keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void getDataNet() {
        // The empty word asks for recommended authors.
        getAttentionRand("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                KeybordUtils.closeKeybord(mEditTextSearch, mContext);
                finish();
                break;
            case R.id.search:
                search();
                break;
            default:
                break;
        }
    }

    private void search() {
        KeybordUtils.closeKeybord(mEditTextSearch, mContext);
        // Spaces are trimmed, so text that is only spaces becomes an empty word and brings back
        // the recommendations.
        getAttentionRand(mEditTextSearch.getText().toString().trim());
    }

    /**
     * The list is replaced by each answer.
     */
    private void getAttentionRand(String search) {
        String token = SPUtils.getInstance().getString("token");
        String uuid = SPUtils.getInstance().getString("uuid");
        ApiRetrofitNuanTong.setObservableSubscribe(ApiFactoryNuanTong.getApiUtil().getAttentionRand("Bearer " + token, uuid, search), new SubscriberObserverProgress<List<TouTiaoItemPublicBean>>(mContext) {
            @Override
            public void onSuccess(List<TouTiaoItemPublicBean> authors) {
                // Cleared before adding so each answer replaces the earlier results instead of
                // stacking on them.
                mRecommenddata.clear();
                mRecommenddata.addAll(authors);
                mRecommendGuanZhuAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
            }
        });
    }
}
