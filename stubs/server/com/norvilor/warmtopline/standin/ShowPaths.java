// Part of the stand-in for the app's two backends (see StandInServer): the exhibition paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Exhibitions, enrolments and their (unpaid) orders (show/..., banner).
 * <p>
 * banner lists the banners of a type (2: the exhibition home); show/index the exhibitions, paged and searched by
 * title (NuanTongZhanHomeIndex: last_page, list); show/detail one exhibition with its sign-up form (rule, each
 * with an empty input_data) and the caller's points (integral). show/apply keeps an enrolment with its answers
 * (apply_info, checked against the form: each answered, 联系电话 11 digits, apply_count above 0): a free one
 * (amount 0) has no order; a paid one gets an unpaid order (order_sn). is_sale "1" takes show_integral yuan off
 * the amount and spends as many points. show/apply/index lists the caller's enrolments, newest first, and
 * show/apply/detail one of them. show/payOrder signs an unpaid order for Alipay (pay_type 0: an order string) or
 * WeChat (1: PayReq fields); no payment can complete here, so an order stays unpaid. show/over closes an unpaid
 * order: its enrolment fails (status 2) and the points spent on it come back.
 * State and seed: {@link State} (show.json).
 */
final class ShowPaths {

    /** Enrolment status as the app shows it. */
    static final int PENDING = 0;
    static final int FAILED = 2;

    static final String UNPAID = "unpaid";
    static final String CLOSED = "closed";

    /** A banner: its image and the link a tap opens; type 2 is the exhibition home. */
    static class Banner {
        String type = "";
        String banner_image = "";
        String url = "";
    }

    /** The share card of an exhibition (TouTiaoContentDetailBean.ShareBean). */
    static class Share {
        String title = "";
        String desc = "";
        String image = "";
        String url = "";
    }

    /** An exhibition; rule holds the labels of its sign-up form, in order. */
    static class Show {
        int id;
        String show_title = "";
        List<String> show_cover = new ArrayList<>();
        List<String> show_banner = new ArrayList<>();
        /** "1" while enrolment is open, "0" when it has ended. */
        String is_start = "1";
        BigDecimal fee = BigDecimal.ZERO;
        /** The most yuan points may pay of one enrolment. */
        BigDecimal show_integral = BigDecimal.ZERO;
        String area = "";
        String address = "";
        String start_at = "";
        String over_at = "";
        String detail = "";
        List<String> rule = new ArrayList<>();
        Share share = new Share();
        /** People enrolled before the seed; enrolments still standing add theirs. */
        int count;
    }

    /** An enrolment and its order (none when free). */
    static class Enrolment {
        int id;
        int show_id;
        int user_id;
        int apply_count;
        boolean is_sale;
        /** Label to answer, in the form's order. */
        Map<String, String> apply_info = new LinkedHashMap<>();
        BigDecimal amount = BigDecimal.ZERO;
        int points;
        /** "" when free. */
        String order_sn = "";
        /** {@link #UNPAID} or {@link #CLOSED}; "" when free. */
        String order_status = "";
        int status = PENDING;
    }

    /** The merchant settings the pay orders are made with. */
    static class Pay {
        String wx_appid = "";
        String wx_partnerid = "";
        String alipay_app_id = "";
        String key = "";
    }

    /** The exhibition state, seeded from show.json (banners, shows, pay). */
    static class State {
        List<Banner> banners = new ArrayList<>();
        List<Show> shows = new ArrayList<>();
        Pay pay = new Pay();
        final List<Enrolment> enrolments = new ArrayList<>();
        int nextEnrolmentId = 1;

        Show show(String id) {
            for (Show s : shows) {
                if (String.valueOf(s.id).equals(id == null ? null : id.trim())) {
                    return s;
                }
            }
            throw new Refused(404, "展会不存在");
        }

        Enrolment order(Store.User user, String orderSn) {
            for (Enrolment e : enrolments) {
                if (!e.order_sn.isEmpty() && e.order_sn.equals(orderSn)) {
                    if (e.user_id != user.id) {
                        throw new Refused(403, "无权操作该订单");
                    }
                    return e;
                }
            }
            throw new Refused(404, "订单不存在");
        }

        int enrolled(Show show) {
            int n = show.count;
            for (Enrolment e : enrolments) {
                if (e.show_id == show.id && e.status != FAILED) {
                    n += e.apply_count;
                }
            }
            return n;
        }
    }

    private ShowPaths() {
    }

    static State state(Store store) {
        return store.part(State.class, () -> store.seed("show", State.class));
    }

    static void register(StandInServer s) {
        State st = state(s.store());
        s.nt("banner", c -> {
            String type = c.param("type") == null ? "" : c.param("type").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Banner b : st.banners) {
                if (b.type.equals(type)) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("url", b.url);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("banner_image", b.banner_image);
                    m.put("data", data);
                    list.add(m);
                }
            }
            return list;
        });
        s.nt("show/index", c -> {
            String title = c.param("show_title") == null ? "" : c.param("show_title").trim();
            List<Show> found = new ArrayList<>();
            for (Show show : st.shows) {
                if (show.show_title.contains(title)) {
                    found.add(show);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Show show : c.slice(found)) {
                Map<String, Object> m = summary(show);
                m.put("fee", show.fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
                m.put("count", st.enrolled(show));
                list.add(m);
            }
            return page(c, found, list);
        });
        s.nt("show/detail", c -> {
            Show show = st.show(c.need("show_id", "缺少展会"));
            Store.User user = c.store().findUser(c.param("user_id"));
            Map<String, Object> m = summary(show);
            m.put("show_banner", show.show_banner);
            m.put("fee", show.fee);
            m.put("show_integral", show.show_integral);
            m.put("integral", user == null ? 0 : user.integral);
            m.put("detail", show.detail);
            List<Map<String, Object>> rule = new ArrayList<>();
            for (String name : show.rule) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("input_name", name);
                r.put("input_data", "");
                rule.add(r);
            }
            m.put("rule", rule);
            m.put("share", show.share);
            return m;
        });
        s.nt("show/apply", c -> {
            Store.User user = c.requireUser();
            Show show = st.show(c.need("show_id", "缺少展会"));
            if (!"1".equals(show.is_start)) {
                throw new Refused(422, "报名已结束!");
            }
            int count = c.intParam("apply_count", 0);
            if (count <= 0) {
                throw new Refused(422, "请输入数量!");
            }
            Enrolment e = new Enrolment();
            for (String name : show.rule) {
                String answer = c.param("apply_info[" + name + "]");
                if (answer == null || answer.trim().isEmpty()) {
                    throw new Refused(422, "请输入" + name);
                }
                if (name.equals("联系电话") && !answer.trim().matches("\\d{11}")) {
                    throw new Refused(422, "手机号格式不正确");
                }
                e.apply_info.put(name, answer.trim());
            }
            BigDecimal gross = show.fee.multiply(BigDecimal.valueOf(count));
            e.is_sale = "1".equals(c.param("is_sale")) && show.show_integral.signum() > 0 && gross.signum() > 0;
            if (e.is_sale) {
                BigDecimal off = show.show_integral.min(gross);
                e.points = off.setScale(0, RoundingMode.CEILING).intValue();
                if (user.integral < e.points) {
                    throw new Refused(422, "积分不足");
                }
                user.integral -= e.points;
                gross = gross.subtract(off);
            }
            e.id = st.nextEnrolmentId++;
            e.show_id = show.id;
            e.user_id = user.id;
            e.apply_count = count;
            e.amount = gross;
            if (gross.signum() > 0) {
                e.order_sn = "SN" + System.currentTimeMillis() + e.id;
                e.order_status = UNPAID;
            }
            st.enrolments.add(e);
            String message = e.order_sn.isEmpty() ? "报名成功，请等待主办方确认" : "报名已提交，请完成支付";
            c.message(message);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.id);
            m.put("order_sn", e.order_sn);
            m.put("message", message);
            return m;
        });
        s.nt("show/apply/index", c -> {
            Store.User user = c.requireUser();
            String title = c.param("show_title") == null ? "" : c.param("show_title").trim();
            List<Enrolment> mine = new ArrayList<>();
            for (Enrolment e : st.enrolments) {
                if (e.user_id == user.id && st.show(String.valueOf(e.show_id)).show_title.contains(title)) {
                    mine.add(0, e);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Enrolment e : c.slice(mine)) {
                list.add(enrolment(st, e));
            }
            return page(c, mine, list);
        });
        s.nt("show/apply/detail", c -> {
            String id = c.need("apply_id", "缺少报名");
            for (Enrolment e : st.enrolments) {
                if (String.valueOf(e.id).equals(id)) {
                    return enrolment(st, e);
                }
            }
            throw new Refused(404, "报名不存在");
        });
        s.nt("show/payOrder", c -> {
            Store.User user = c.requireUser();
            Enrolment e = st.order(user, c.need("order_sn", "缺少订单"));
            if (!UNPAID.equals(e.order_status)) {
                throw new Refused(422, "订单已关闭");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            String type = c.param("pay_type");
            if ("0".equals(type)) {
                m.put("sign", alipayOrder(st.pay, e, st.show(String.valueOf(e.show_id))));
            } else if ("1".equals(type)) {
                m.put("sign", wxPayReq(st.pay));
            } else {
                throw new Refused(422, "不支持的支付方式");
            }
            return m;
        });
        s.nt("show/over", c -> {
            Store.User user = c.requireUser();
            Enrolment e = st.order(user, c.need("order_sn", "缺少订单"));
            if (UNPAID.equals(e.order_status)) {
                e.order_status = CLOSED;
                e.status = FAILED;
                user.integral += e.points;
                e.points = 0;
            }
            c.message("订单已关闭");
            return "订单已关闭";
        });
    }

    /** The fields the list and the detail share. */
    private static Map<String, Object> summary(Show show) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", show.id);
        m.put("show_title", show.show_title);
        m.put("show_cover", show.show_cover);
        m.put("is_start", show.is_start);
        m.put("area", show.area);
        m.put("address", show.address);
        m.put("start_at", show.start_at);
        m.put("over_at", show.over_at);
        return m;
    }

    private static Map<String, Object> page(Call c, List<?> all, List<Map<String, Object>> list) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current_page", c.page());
        page.put("last_page", c.lastPage(all));
        page.put("per_page", Call.PER_PAGE);
        page.put("total", all.size());
        page.put("list", list);
        return page;
    }

    /** An enrolment as NuanTongZhanApplyIndex.ListBean. */
    private static Map<String, Object> enrolment(State st, Enrolment e) {
        Show show = st.show(String.valueOf(e.show_id));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", e.id);
        m.put("show_id", show.id);
        m.put("show_title", show.show_title);
        m.put("show_cover", show.show_cover);
        m.put("start_at", show.start_at);
        m.put("over_at", show.over_at);
        m.put("status", e.status);
        m.put("apply_count", e.apply_count);
        m.put("apply_info", e.apply_info);
        m.put("order_sn", e.order_sn);
        m.put("amount", e.amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        return m;
    }

    /** An Alipay app-pay order string, its fields in key order and signed (sign_type HMAC-SHA256, the stand-in's key). */
    private static String alipayOrder(Pay pay, Enrolment e, Show show) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("app_id", pay.alipay_app_id);
        fields.put("method", "alipay.trade.app.pay");
        fields.put("charset", "utf-8");
        fields.put("sign_type", "HMAC-SHA256");
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("version", "1.0");
        fields.put("biz_content", "{\"out_trade_no\":\"" + e.order_sn + "\",\"total_amount\":\""
                + e.amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + "\",\"subject\":\""
                + show.show_title.replace("\"", "") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        StringBuilder order = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            order.append(f.getKey()).append('=').append(encode(f.getValue())).append('&');
        }
        return order.append("sign=").append(sign(pay.key, joined(fields))).toString();
    }

    /** The PayReq fields of a WeChat app payment (ShowPayOrderWXBean.SignBean), signed with the stand-in's key. */
    private static Map<String, String> wxPayReq(Pay pay) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", pay.wx_appid);
        fields.put("partnerid", pay.wx_partnerid);
        fields.put("prepayid", "wx" + System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 8));
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("sign", sign(pay.key, joined(fields)));
        return fields;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static String joined(Map<String, String> fields) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(f.getKey()).append('=').append(f.getValue());
        }
        return s.toString();
    }

    private static String sign(String key, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
