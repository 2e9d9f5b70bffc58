/*
 * Runs the exhibition screens against the shared test server, mixing taps with direct calls to the
 * app's ApiFactoryNuanTong API. enrolments and enrolDirectly call that API with the saved token
 * and uuid and wait with blockingFirst, so server records can be made and checked without going
 * through the screens. launchNext moves on by launching the intent the app started after checking
 * its class, and answer fills the form's rule rows in order. The payment tests stop where no
 * payment can complete and check the enrolment's status instead.
 */
package com.norvilor.warmtopline.shows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.R;
import com.norvilor.warmtopline.bean.Event;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanEnrollActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanMySignUpActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanMySignUpDetailActivity;
import com.norvilor.warmtopline.businessdistrict.activity.nuantongzhan.NuanTongZhanSearchActivity;
import com.norvilor.warmtopline.businessdistrict.bean.nuantongzhan.NuanTongZhanApplyIndex;
import com.norvilor.warmtopline.netpublic.Constant;
import com.norvilor.warmtopline.netpublic.apinuantong.ApiFactoryNuanTong;
import com.norvilor.warmtopline.standin.Store;
import com.norvilor.warmtopline.ui.activity.MainActivity;
import com.norvilor.warmtopline.ui.activity.NuanTongTouTiaoLoginActivity;
import com.norvilor.warmtopline.utils.RxBus;
import com.norvilor.warmtopline.utils.SPUtils;
import com.norvilor.warmtopline.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Exhibitions and the WeChat pay result against the stand-in: the list from the app's
 * start, search, detail, enrolment free and paid (left unpaid: no payment can complete here), my enrolments and
 * their detail; then the enrolment form's checks.
 */
public class ShowsTest extends AppTest {

    /** Launches the activity the app started last, which must be of this type. */
    private <T extends Activity> T launchNext(Class<T> type) {
        // The class is checked before launching, so a wrong route fails here with both class names
        // instead of failing later in launch.
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The enrolment form of the exhibition, once its rules have loaded. */
    private NuanTongZhanEnrollActivity enroll(String showId) {
        Intent intent = intent(NuanTongZhanEnrollActivity.class).putExtra(NuanTongZhanEnrollActivity.show_id, showId);
        NuanTongZhanEnrollActivity form = launch(NuanTongZhanEnrollActivity.class, intent);
        RecyclerView rules = form.findViewById(R.id.recyclerView);
        // The form's rows are the exhibition's rules loaded from the server; answers typed before
        // they arrive would find no rows.
        waitFor(() -> rows(rules) > 0);
        return form;
    }

    private static void answer(Activity form, String... values) {
        RecyclerView rules = form.findViewById(R.id.recyclerView);
        // Values are matched to rows by position, so they must follow the rules' order; rows past
        // the given values stay empty.
        for (int i = 0; i < values.length; i++) {
            ((EditText) row(rules, i).findViewById(R.id.input_data)).setText(values[i]);
        }
    }

    /** The user's enrolments as the server keeps them, newest first. */
    private static List<NuanTongZhanApplyIndex.ListBean> enrolments() {
        // Sends the same "Bearer " plus token header the app uses and asks for page 1 only, with
        // an empty first filter.
        return ApiFactoryNuanTong.getApiUtil().getShowApplyIndex("Bearer " + SPUtils.getInstance().getString("token"),
                "", SPUtils.getInstance().getString("uuid"), 1).blockingFirst().data.getList();
    }

    private static String enrolDirectly(String showId, String name, String phone) {
        Map<String, String> info = new HashMap<>();
        // Answer keys name each form field as apply_info[label], using the field labels.
        info.put("apply_info[姓名]", name);
        info.put("apply_info[联系电话]", phone);
        // The new enrolment's id is returned as a string, the type that the detail screen's id
        // extra is given in the tests below.
        return ApiFactoryNuanTong.getApiUtil().getCircleApplyJoin("Bearer " + SPUtils.getInstance().getString("token"),
                SPUtils.getInstance().getString("uuid"), showId, "2", "0", info).blockingFirst().data.getId() + "";
    }

    @Test
    public void exhibitionListOpensFromTheStartPagesAndRoutesTheBanner() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_exhibition);
        NuanTongZhanActivity home = launchNext(NuanTongZhanActivity.class);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 10);
        // Row 0 is a paid exhibition showing ¥200, and row 1 a free one.
        assertEquals("2025中国国际供热通风空调展", text(row(list, 0), R.id.show_title));
        assertEquals("¥200", text(row(list, 0), R.id.fee));
        assertEquals("免费", text(row(list, 1), R.id.fee));

        ((SmartRefreshLayout) home.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitFor(() -> rows(list) == 12);

        row(list, 2).performClick();
        assertEquals("3", nextStarted().getStringExtra(NuanTongZhanDetailActivity.show_id));

        ViewGroup banner = home.findViewById(R.id.banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        // Nothing is laid out on its own here; measuring and laying out the banner at an exact
        // 1080 by 480 gives the pager a size, so its page views exist and can be clicked.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 480);
        pages.getChildAt(0).performClick();
        assertEquals("1", nextStarted().getStringExtra(NuanTongZhanDetailActivity.show_id));
    }

    @Test
    public void searchFindsExhibitionsByTitle() {
        NuanTongZhanSearchActivity search = launch(NuanTongZhanSearchActivity.class);
        ((EditText) search.findViewById(R.id.editText_search)).setText("热泵");
        click(search, R.id.search);
        RecyclerView results = search.findViewById(R.id.result_recyclerView);
        waitFor(() -> rows(results) == 2);
        assertEquals("空气源热泵产业发展论坛", text(row(results, 0), R.id.show_title));

        ((EditText) search.findViewById(R.id.editText_search)).setText("不存在的展会");
        click(search, R.id.search);
        waitFor(() -> search.findViewById(R.id.empty_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void detailRefusesClosedEnrolmentAndAsksToLogIn() {
        NuanTongZhanDetailActivity closed = launch(NuanTongZhanDetailActivity.class,
                intent(NuanTongZhanDetailActivity.class).putExtra(NuanTongZhanDetailActivity.show_id, "4"));
        // Once the detail loads, the button text shows whether enrolment is open; on a closed
        // exhibition a tap shows a toast and starts nothing.
        waitFor(() -> text(closed, R.id.sure).equals("报名结束"));
        click(closed, R.id.sure);
        assertEquals("报名已结束!", lastToast());

        NuanTongZhanDetailActivity open = launch(NuanTongZhanDetailActivity.class,
                intent(NuanTongZhanDetailActivity.class).putExtra(NuanTongZhanDetailActivity.show_id, "2"));
        waitFor(() -> text(open, R.id.sure).equals("报名"));
        assertEquals("免费", text(open, R.id.fee));
        click(open, R.id.sure);
        // While logged out, the tap starts the login screen; after logging in, the same tap starts
        // the form with the exhibition's id.
        assertEquals(NuanTongTouTiaoLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("您还未登录!", lastToast());

        login("13700000070");
        click(open, R.id.sure);
        assertEquals("2", nextStarted().getStringExtra(NuanTongZhanEnrollActivity.show_id));
    }

    @Test
    public void freeEnrolmentIsKeptWithItsAnswersAndOpensItsDetail() {
        login("13700000071");
        NuanTongZhanEnrollActivity form = enroll("2");
        answer(form, "张三", "13712345678", "恒温暖通");
        click(form, R.id.sure);
        // Submitting a free enrolment shows a MaterialDialog, and its positive button starts the
        // new enrolment's detail with its id.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        String id = nextStarted().getStringExtra(NuanTongZhanMySignUpDetailActivity.id);

        // The list is newest first, so index 0 is the enrolment just made, kept with its answers
        // and status 0.
        NuanTongZhanApplyIndex.ListBean kept = enrolments().get(0);
        assertEquals(id, kept.getId() + "");
        assertEquals("北方清洁供暖技术交流会", kept.getShow_title());
        assertEquals("13712345678", kept.getApply_info().get("联系电话"));
        assertEquals(0, kept.getStatus());
    }

    @Test
    public void alipayEnrolmentAsksQuantityTimesFeeLessPointsAndStaysUnpaid() {
        Store.User user = login("13700000072");
        // The points are set on the server's user record before the form loads, so the form can
        // offer them.
        user.integral = 100;
        NuanTongZhanEnrollActivity form = enroll("6");
        click(form, R.id.checkBox);
        // Using the points brings one place to 40.0. With two places the dialog below asks 90.0,
        // so each place adds 50.0 while the points take 10.0 off once.
        assertEquals("实付 ¥40.0", text(form, R.id.ture_fee));
        click(form, R.id.add);
        // The server's answer count is read before pausing; the form asks the server again on
        // resume, and the wait below holds until that answer arrives.
        int answered = server.answered();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(form); // to another screen and back
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(form);
        waitFor(() -> server.answered() > answered);
        answer(form, "李四", "13712345679", "恒温暖通");
        click(form, R.id.sure);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("¥90.0", text(dialog(), R.id.price_sum));
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        // Submitting creates the enrolment and finishes the form; the enrolment reaches status 2,
        // the same status the cancelled WeChat payment below leads to.
        waitFor(() -> !enrolments().isEmpty() && enrolments().get(0).getStatus() == 2);
        waitFor(form::isFinishing);
    }

    @Test
    public void weChatEnrolmentStaysUnpaidUntilThePayResultClosesIt() {
        login("13700000073");
        NuanTongZhanEnrollActivity form = enroll("3");
        answer(form, "王五", "13712345670");
        click(form, R.id.sure);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Choosing wx_iv before submitting starts the payment whose order number is then saved
        // under Constant.order_sn.
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        waitFor(form::isFinishing);
        assertEquals(0, enrolments().get(0).getStatus());
        // The form has finished, but the enrolment stays at status 0 until a pay result arrives.
        assertTrue(SPUtils.getInstance().getString(Constant.order_sn).startsWith("SN"));

        // WeChat answers the app's WXPayEntryActivity with a cancelled payment.
        PayResp resp = new PayResp();
        // The cancelled response is packed into a bundle with the SDK's message token and sent to
        // WXPayEntryActivity. That start is recorded like any other, so launchNext can launch it.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new android.os.Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        List<Event> events = new ArrayList<>();
        // The subscription is made before the result screen launches, so the event it posts is not
        // missed.
        Disposable bus = RxBus.getDefault().toObservable(Event.class).subscribe(events::add);
        WXPayEntryActivity result = launchNext(WXPayEntryActivity.class);
        assertEquals("已取消支付", text(result, R.id.success));
        waitFor(result::isFinishing);
        bus.dispose();
        // The cancelled result posts the nuantongzhanpay event and moves the enrolment to status
        // 2.
        assertEquals(Event.nuantongzhanpay, events.get(0).getCode());
        assertEquals(2, enrolments().get(0).getStatus());
    }

    @Test
    public void myEnrolmentsOpenFromMeAndListTheUsersEnrolments() {
        login("13700000074");
        // Both enrolments are made through the API, and the later one must be listed first.
        enrolDirectly("5", "赵六", "13712345671");
        String newest = enrolDirectly("3", "赵六", "13712345671");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tab_me);
        click(main, R.id.image_nuantongzhan);
        NuanTongZhanMySignUpActivity mine = launchNext(NuanTongZhanMySignUpActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> rows(list) == 2);
        assertEquals("空气源热泵产业发展论坛", text(row(list, 0), R.id.show_title));
        // A new enrolment shows as waiting for confirmation, and tapping it opens its detail with
        // the newest id.
        assertEquals("报名待确认", text(row(list, 0), R.id.status));
        row(list, 0).performClick();
        assertEquals(newest, nextStarted().getStringExtra(NuanTongZhanMySignUpDetailActivity.id));
    }

    @Test
    public void enrolmentDetailShowsItsStateAndAnswers() {
        login("13700000075");
        String id = enrolDirectly("5", "孙七", "13712345672");
        NuanTongZhanMySignUpDetailActivity detail = launch(NuanTongZhanMySignUpDetailActivity.class,
                intent(NuanTongZhanMySignUpDetailActivity.class).putExtra(NuanTongZhanMySignUpDetailActivity.id, id));
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        waitFor(() -> rows(answers) == 2);
        assertEquals("地暖与水系统施工观摩会", text(detail, R.id.show_title));
        // The two answers show as two rows, with the name in row 0.
        assertEquals("报名人数：2", text(detail, R.id.num));
        assertEquals("孙七", text(row(answers, 0), R.id.input_data));
    }

    @Test
    public void formChecksEachFieldThePhoneAndTheQuantity() {
        login("13700000076");
        NuanTongZhanEnrollActivity form = enroll("2");
        click(form, R.id.sure);
        // An empty first field is reported before anything else; then a ten-digit phone fails the
        // phone-format check.
        assertEquals("请输入姓名", lastToast());
        answer(form, "周八", "1371234567", "暖通公司");
        click(form, R.id.sure);
        assertEquals("手机号格式不正确", lastToast());
        answer(form, "周八", "13712345673", "暖通公司");
        // The first tap brings the quantity to the lowest value, so the second tap is refused.
        // Submitting at that quantity asks for a quantity, and nothing is enrolled.
        click(form, R.id.sub);
        click(form, R.id.sub);
        assertEquals("已经是最低数量!", lastToast());
        click(form, R.id.sure);
        assertEquals("请输入数量!", lastToast());
        assertTrue(enrolments().isEmpty());
    }
}
