/*
 * Collects a search query and hands it to the results screen. The keyboard's search action and the
 * search button both read the text field and start the results activity with the query under the
 * key that activity defines. This screen stays open underneath, and onResume reopens the keyboard
 * when the user comes back. Back hides the keyboard before closing.
 */
package com.norvilor.warmtopline.businessdistrict.activity.nuantongtoutiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.base.BaseActivity;
import com.norvilor.warmtopline.businessdistrict.adapter.HomeNuanTongHeadLineAdapter;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoItemPublicBean;
import com.norvilor.warmtopline.businessdistrict.bean.toutiao.TouTiaoSearchBean;
import com.norvilor.warmtopline.netpublic.apibeichat.ApiFactoryBeiChat;
import com.norvilor.warmtopline.netpublic.apibeichat.ApiRetrofitBeiChat;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.KeybordUtils;
import com.norvilor.warmtopline.utils.SPUtils;

import java.util.List;

public class NuanTongTouTiaoSearchActivity extends BaseActivity {


    ImageView mBack;
    EditText mEditTextSearch;
    ImageView mSearch;


    /**
     * Last query sent to the results screen; each search overwrites it.
     */
    private String search;


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    private HomeNuanTongHeadLineAdapter mHomeNuanTongHeadLineAdapter;
    private String mToken;
    private List<TouTiaoItemPublicBean> mNuanquanheadlinedata;
    private int page = 1;
    private String mMyuuid;
    private String categoryId = "-1";
    private int mLast_page;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        mMyuuid = SPUtils.getInstance().getString("uuid");
        mToken = SPUtils.getInstance().getString("token");
        // Focus plus a cursor at the end lets typing continue after any existing text. With "abc"
        // already present, the caret sits at index 3.
        mEditTextSearch.requestFocus();
        mEditTextSearch.setSelection(mEditTextSearch.getText().length());
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Returning true consumes it, while
                // false for other actions leaves the default handling in place.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    KeybordUtils.hideKeyboard(mEditTextSearch);
                    // The text is passed as it is, so an empty field sends an empty query.
                    search = mEditTextSearch.getText().toString();
                    Intent intent = new Intent(mContext, NuanTongTouTiaoSearchResultActivity.class);
                    intent.putExtra(NuanTongTouTiaoSearchResultActivity.search, search);
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
        // Shows the keyboard as soon as the view is set up so the user can type right away.
        KeybordUtils.openKeybord(mEditTextSearch, mContext);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the keyboard each time the screen comes back to the front, such as after backing
        // out of the results screen.
        KeybordUtils.openKeybord(mEditTextSearch, mContext);
    }


    @Override
    protected void getDataNet() {

    }

    private void getTouTiaoContentIndex(String uuid, int page) {
        ApiRetrofitBeiChat.setObservableSubscribe(ApiFactoryBeiChat.getApiUtil().getSearchContent(mMyuuid, uuid, categoryId, page), new SubscriberObserverProgress<TouTiaoSearchBean>(mContext) {
            @Override
            public void onSuccess(TouTiaoSearchBean model) {

                mLast_page = model.getLast_page();

                List<TouTiaoItemPublicBean> data = model.getData();

                mNuanquanheadlinedata.addAll(data);

                mHomeNuanTongHeadLineAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable error) {

            }
        });
    }


    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_nuan_tong_tou_tiao_search;
    }


    /**
     * Called by the binder's debounced listeners. The search branch repeats the keyboard-action
     * path, so both ways of searching behave the same.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Hides the keyboard first so it does not linger after this screen closes.
                KeybordUtils.hideKeyboard(mEditTextSearch);
                finish();
                break;
            case R.id.search:
                KeybordUtils.hideKeyboard(mEditTextSearch);
                search = mEditTextSearch.getText().toString();
                Intent intent = new Intent(mContext, NuanTongTouTiaoSearchResultActivity.class);
                intent.putExtra(NuanTongTouTiaoSearchResultActivity.search, search);
                startActivity(intent);
                break;
        }
    }
}
