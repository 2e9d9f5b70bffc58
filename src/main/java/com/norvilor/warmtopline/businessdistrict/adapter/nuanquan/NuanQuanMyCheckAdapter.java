/*
 * Binds one row per circle join request, showing the applicant's avatar, nickname, target circle
 * and message, plus a status marker. The value of getApply picks the layout. Rows with 1 show
 * agree/refuse buttons and a red dot while the status is 0; rows with 2 only ever show status
 * text. Tapping agree or refuse sends the decision with the stored bearer token through
 * getcircleExamine. On success the bean's status is changed in place and the whole list is
 * rebound, so the row switches to its decided state.
 */
package com.norvilor.warmtopline.businessdistrict.adapter.nuanquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.BaseModel;
import com.norvilor.warmtopline.businessdistrict.bean.nuanquan.NuanQuanCircleMyApplyBean;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiRetrofitNuanTong;
import com.norvilor.warmtopline.netpublic.subscriber.SubscriberObserverProgress;
import com.norvilor.warmtopline.utils.GlideUtils;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.utils.ToastUtil;
import com.norvilor.warmtopline.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NuanQuanMyCheckAdapter extends BaseQuickAdapter<NuanQuanCircleMyApplyBean.DataBean, BaseViewHolder> {
    public NuanQuanMyCheckAdapter(List<NuanQuanCircleMyApplyBean.DataBean> data) {
        super(R.layout.item_nuanquanmycheck, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NuanQuanCircleMyApplyBean.DataBean item) {
        TextView tipShow = helper.getView(R.id.tip_show);
        ImageView agree = helper.getView(R.id.agree);
        ImageView refuse = helper.getView(R.id.refuse);
        View red_point = helper.getView(R.id.red_point);
        int is_apply = item.getApply();
        CircleImageView circleImageView = helper.getView(R.id.circleImageView);
        GlideUtils.loadingGoodsImages(mContext, item.getAvatar(), circleImageView);
        helper.setText(R.id.name, item.getNickname());
        // Only apply value 1 with status 0 makes the action buttons and red dot visible. Statuses
        // 1 and 2 hide them and show the decided label ("已同意" agreed, "已拒绝" refused) instead.
        if (is_apply == 1) {
            helper.setText(R.id.info, "请求加入 《" + item.getCircle_name() + "》");
            if (item.getStatus() == 0) {
                tipShow.setText("待审核");
                tipShow.setVisibility(View.GONE);
                agree.setVisibility(View.VISIBLE);
                refuse.setVisibility(View.VISIBLE);
                red_point.setVisibility(View.VISIBLE);
            } else if (item.getStatus() == 1) {
                tipShow.setText("已同意");
                tipShow.setVisibility(View.VISIBLE);
                agree.setVisibility(View.GONE);
                refuse.setVisibility(View.GONE);
                red_point.setVisibility(View.GONE);
            } else if (item.getStatus() == 2) {
                tipShow.setText("已拒绝");
                tipShow.setVisibility(View.VISIBLE);
                agree.setVisibility(View.GONE);
                refuse.setVisibility(View.GONE);
                red_point.setVisibility(View.GONE);
            }
        } else if (is_apply == 2) {
            helper.setText(R.id.info, "申请加入 《" + item.getCircle_name() + "》");
            tipShow.setVisibility(View.VISIBLE);
            agree.setVisibility(View.GONE);
            refuse.setVisibility(View.GONE);
            red_point.setVisibility(View.GONE);
            if (item.getStatus() == 0) {
                tipShow.setText("待审核");
            } else if (item.getStatus() == 1) {
                tipShow.setText("已同意");
            } else if (item.getStatus() == 2) {
                tipShow.setText("已拒绝");
            }


        }
        helper.setText(R.id.content, item.getMessage());
        // The uuid is read once per bind and captured by both listeners below.
        String uuid = SPUtils.getInstance().getString("uuid");
        // Listeners are reassigned on every bind, so a recycled view always acts on the item it
        // currently shows. Agree sends status 1 and refuse sends 2, the same values the status
        // checks above test for.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcircleExamine(uuid, item.getId() + "", 1, item);
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getcircleExamine(uuid, item.getId() + "", 2, item);
            }
        });

    }

    //同意拒绝申请
    private void getcircleExamine(String uuid, String id, int status, NuanQuanCircleMyApplyBean.DataBean item) {
        // The token header is built as "Bearer " plus the token saved under "token" in SPUtils,
        // then sent with the request id and the chosen status.
        String tokenstr = SPUtils.getInstance().getString("token");
        String token = "Bearer " + tokenstr;
        ApiRetrofitNuanTong.setObservableSubscribePublic(ApiFactoryNuanTong.getApiUtil().getcircleExamine(token, id, status), new SubscriberObserverProgress<BaseModel>(mContext) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                ToastUtil.showToast(baseModel.getMessage());
                // The new status is written into the bean only after the server succeeds, so a
                // failed request leaves the row unchanged with its buttons still shown.
                // notifyDataSetChanged rebinds every row; for example, agreeing to a status-0
                // request makes it status 1, which shows "已同意" and hides the buttons and dot.
                item.setStatus(status);
                NuanQuanMyCheckAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }
}
