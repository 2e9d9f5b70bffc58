/*
 * Looks up each required child view of FragmentMe's layout by resource id, stores it in the
 * matching package-private field of FragmentMe, and attaches a click listener to most of them.
 * Every listener forwards the tapped view to the one method target.onViewClicked(View), which
 * tells the views apart by id. Adding a clickable entry therefore needs a binding here and a case
 * there. bind has to run on the inflated layout before the fragment reads any of these fields, and
 * unbind clears the same 26 fields afterwards. A missing view, or one of the wrong type, makes
 * bind throw at that id, and every field after it stays unassigned.
 */
package com.norvilor.warmtopline.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allen.library.SuperTextView;
import com.norvilor.warmtopline.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings({ "unchecked", "ConstantConditions" })
public class FragmentMe$$ViewBinder<T extends FragmentMe> implements ButterKnife.ViewBinder<T> {
  // The single local view is reused for each lookup, and every block is independent of the others.
  // source is the object searched and target receives the results. target is final so each
  // anonymous listener below can capture it.
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. The
    // description string names the field and method that needed the view, so the error message
    // points at them.
    view = finder.findRequiredView(source, R.id.user_header_imager, "field 'userHeaderImager' and method 'onViewClicked'");
    // castView casts to the declared type of the field, ImageView for this one. It fails with the
    // same description if the layout puts a different widget class under this id.
    target.userHeaderImager = finder.castView(view, R.id.user_header_imager, "field 'userHeaderImager'");
    // DebouncingOnClickListener drops repeat clicks that come before it re-enables itself, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        // The clicked view is passed through unchanged; onViewClicked switches on its id to choose
        // the action.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.user_name_text, "field 'userNameText' and method 'onViewClicked'");
    target.userNameText = finder.castView(view, R.id.user_name_text, "field 'userNameText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // swipeRefresh is bound as a field only; its refresh listener is set later by
    // FragmentMe.initView, not here.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    // userLabelImage gets no click listener; the fragment sets its text and visibility from the
    // user-info response.
    view = finder.findRequiredView(source, R.id.user_label_image, "field 'userLabelImage'");
    target.userLabelImage = finder.castView(view, R.id.user_label_image, "field 'userLabelImage'");
    // From here each clickable entry repeats the same three steps: look up, cast into the field,
    // attach a forwarding listener.
    view = finder.findRequiredView(source, R.id.image_nuantongtoutiao, "field 'mImageNuantongtoutiao' and method 'onViewClicked'");
    target.mImageNuantongtoutiao = finder.castView(view, R.id.image_nuantongtoutiao, "field 'mImageNuantongtoutiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_nuanquan, "field 'mImageNuanquan' and method 'onViewClicked'");
    target.mImageNuanquan = finder.castView(view, R.id.image_nuanquan, "field 'mImageNuanquan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_zhaopin, "field 'mImageZhaopin' and method 'onViewClicked'");
    target.mImageZhaopin = finder.castView(view, R.id.image_zhaopin, "field 'mImageZhaopin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_nuantongzhan, "field 'mImageNuantongzhan' and method 'onViewClicked'");
    target.mImageNuantongzhan = finder.castView(view, R.id.image_nuantongzhan, "field 'mImageNuantongzhan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The cast target is LinearLayout here, so the layout must use a LinearLayout or a subclass
    // under mission_control_ll.
    view = finder.findRequiredView(source, R.id.mission_control_ll, "field 'mMissionControlLl' and method 'onViewClicked'");
    target.mMissionControlLl = finder.castView(view, R.id.mission_control_ll, "field 'mMissionControlLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // mIntegralBlance is display-only, with no listener; it shows the today_integral value from
    // the response.
    view = finder.findRequiredView(source, R.id.integral_blance, "field 'mIntegralBlance'");
    target.mIntegralBlance = finder.castView(view, R.id.integral_blance, "field 'mIntegralBlance'");
    view = finder.findRequiredView(source, R.id.image_nuantongtoutiao_guanzhu, "field 'mImageNuantongtoutiaoGuanzhu' and method 'onViewClicked'");
    target.mImageNuantongtoutiaoGuanzhu = finder.castView(view, R.id.image_nuantongtoutiao_guanzhu, "field 'mImageNuantongtoutiaoGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_nuanquan_check, "field 'mImageNuanquanCheck' and method 'onViewClicked'");
    target.mImageNuanquanCheck = finder.castView(view, R.id.image_nuanquan_check, "field 'mImageNuanquanCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_question, "field 'mImageQuestion' and method 'onViewClicked'");
    target.mImageQuestion = finder.castView(view, R.id.image_question, "field 'mImageQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jf_tx, "field 'mJfTx' and method 'onViewClicked'");
    target.mJfTx = finder.castView(view, R.id.jf_tx, "field 'mJfTx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jf_tx_jl, "field 'mJfTxJl' and method 'onViewClicked'");
    target.mJfTxJl = finder.castView(view, R.id.jf_tx_jl, "field 'mJfTxJl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jf_sc, "field 'mJfSc' and method 'onViewClicked'");
    target.mJfSc = finder.castView(view, R.id.jf_sc, "field 'mJfSc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jf_dh_jl, "field 'mJfDhJl' and method 'onViewClicked'");
    target.mJfDhJl = finder.castView(view, R.id.jf_dh_jl, "field 'mJfDhJl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // mIntegral is also display-only and receives the integral value from the response.
    view = finder.findRequiredView(source, R.id.integral, "field 'mIntegral'");
    target.mIntegral = finder.castView(view, R.id.integral, "field 'mIntegral'");
    // member_welfare is an ImageView whose visibility the fragment switches on the response; taps
    // on it still reach onViewClicked even while it is hidden by the fragment's own code paths.
    view = finder.findRequiredView(source, R.id.member_welfare, "field 'mMemberWelfare' and method 'onViewClicked'");
    target.mMemberWelfare = finder.castView(view, R.id.member_welfare, "field 'mMemberWelfare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.integral_ll, "field 'mIntegralLl' and method 'onViewClicked'");
    target.mIntegralLl = finder.castView(view, R.id.integral_ll, "field 'mIntegralLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_resumes, "field 'mImageResumes' and method 'onViewClicked'");
    target.mImageResumes = finder.castView(view, R.id.image_resumes, "field 'mImageResumes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_view, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = finder.castView(view, R.id.image_view, "field 'mImageView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // qiaodao and renwu get separate listeners, but onViewClicked maps both ids to the same
    // activity.
    view = finder.findRequiredView(source, R.id.qiaodao, "field 'mQiaodao' and method 'onViewClicked'");
    target.mQiaodao = finder.castView(view, R.id.qiaodao, "field 'mQiaodao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.renwu, "field 'mRenwu' and method 'onViewClicked'");
    target.mRenwu = finder.castView(view, R.id.renwu, "field 'mRenwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.yaoqing, "field 'mYaoqing' and method 'onViewClicked'");
    target.mYaoqing = finder.castView(view, R.id.yaoqing, "field 'mYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // yaoqing2 is the second invitation entry; its handler reads uuid at click time and builds a
    // URL from it.
    view = finder.findRequiredView(source, R.id.yaoqing2, "field 'mYaoqing2' and method 'onViewClicked'");
    target.mYaoqing2 = finder.castView(view, R.id.yaoqing2, "field 'mYaoqing2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    // setting_iv has no field, only a listener, so nothing is assigned for it and unbind has
    // nothing to clear.
    view = finder.findRequiredView(source, R.id.setting_iv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  // Only the 26 view fields are set to null, so the fragment stops referencing the old view
  // hierarchy. The listeners stay attached to those views and keep their reference to target.
  @Override public void unbind(T target) {
    // Any read of these fields after unbind and before the next bind sees null.
    target.userHeaderImager = null;
    target.userNameText = null;
    target.swipeRefresh = null;
    target.userLabelImage = null;
    target.mImageNuantongtoutiao = null;
    target.mImageNuanquan = null;
    target.mImageZhaopin = null;
    target.mImageNuantongzhan = null;
    target.mMissionControlLl = null;
    target.mIntegralBlance = null;
    target.mImageNuantongtoutiaoGuanzhu = null;
    target.mImageNuanquanCheck = null;
    target.mImageQuestion = null;
    target.mJfTx = null;
    target.mJfTxJl = null;
    target.mJfSc = null;
    target.mJfDhJl = null;
    target.mIntegral = null;
    target.mMemberWelfare = null;
    target.mIntegralLl = null;
    target.mImageResumes = null;
    target.mImageView = null;
    target.mQiaodao = null;
    target.mRenwu = null;
    target.mYaoqing = null;
    target.mYaoqing2 = null;
  }
}
