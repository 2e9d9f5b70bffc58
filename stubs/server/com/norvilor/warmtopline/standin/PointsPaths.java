// Part of the stand-in for the app's two backends (see StandInServer): the points paths of ApiUtilNuanTong.
package com.norvilor.warmtopline.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Points and their conversion to "A币" on the user's BBM account. user/integral/log pages the token's user's points
 * log ({logs: page}, newest first); user/withdraw/proportion answers the user's points, the yuan one point is worth
 * and the tiers (TaskWithdrawProportionBean); user/withdraw checks the tier, the stored pay password, the bound BBM
 * account and the points a tier costs (price times the points per yuan), then moves those points from the user into
 * a withdrawal record and the log; user/withdraw/log pages the user's withdrawals, newest first. State and seed:
 * {@link State} (points.json).
 */
final class PointsPaths {

    /** A cash-out tier (TaskWithdrawProportionBean.LimitBean): its yuan, and the login days it asks for. */
    static class Limit {
        int price;
        int sign_day;
    }

    /** One entry of a user's points log; a negative integral is a spending. */
    static class Log {
        int user_id;
        int integral;
        String desc;
        String created_at;
    }

    /** A conversion of points to A币 (TaskWithDrawLogBean.DataBean). */
    static class Withdrawal {
        int user_id;
        int integral;
        int price;
        int bbm_id;
        String amount;
        String created_at;
    }

    /** The points state, seeded from points.json (proportion, limit, logs). */
    static class State {
        /** Yuan one point is worth. */
        float proportion = 0.01f;
        List<Limit> limit = new ArrayList<>();
        /** Every user's log entries, oldest first. */
        List<Log> logs = new ArrayList<>();
        /** Every withdrawal, oldest first. */
        final List<Withdrawal> withdrawals = new ArrayList<>();

        List<Log> logsOf(Store.User user) {
            List<Log> mine = new ArrayList<>();
            for (Log log : logs) {
                if (log.user_id == user.id) {
                    mine.add(0, log);
                }
            }
            return mine;
        }

        List<Withdrawal> withdrawalsOf(Store.User user) {
            List<Withdrawal> mine = new ArrayList<>();
            for (Withdrawal w : withdrawals) {
                if (w.user_id == user.id) {
                    mine.add(0, w);
                }
            }
            return mine;
        }

        Limit limit(int price) {
            for (Limit l : limit) {
                if (l.price == price) {
                    return l;
                }
            }
            return null;
        }
    }

    private PointsPaths() {
    }

    static State state(Store store) {
        return store.part(State.class, () -> store.seed("points", State.class));
    }

    static void register(StandInServer s) {
        State st = state(s.store());
        s.nt("user/integral/log", c -> {
            Store.User user = c.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("logs", c.paged(st.logsOf(user)));
            return data;
        });
        s.nt("user/withdraw/proportion", c -> {
            Store.User user = c.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("integral", user.integral);
            data.put("proportion", st.proportion);
            data.put("price", String.format(Locale.ROOT, "%.2f", user.integral * st.proportion));
            data.put("limit", st.limit);
            return data;
        });
        s.nt("user/withdraw", c -> {
            Store.User user = c.requireUser();
            if (c.store().findUser(c.param("user_id")) != user) {
                throw new Refused(403, "只能为自己的账户转A币");
            }
            Limit limit = st.limit(c.intParam("price", 0));
            if (limit == null) {
                throw new Refused(422, "请选择提现金额");
            }
            if (user.pay_password.isEmpty()) {
                throw new Refused(422, "请先设置支付密码");
            }
            if (!user.pay_password.equals(c.param("pay_password"))) {
                throw new Refused(422, "支付密码错误");
            }
            if (user.bbm == null) {
                throw new Refused(422, "请绑定贝贝猫账户");
            }
            int bbmId = user.model == 1 ? user.bbm.shop_id : user.bbm.user_id;
            if (c.intParam("bbm_id", -1) != bbmId) {
                throw new Refused(422, "贝贝猫账户有误");
            }
            int integral = limit.price * Math.round(1.0f / st.proportion);
            if (c.intParam("integral", 0) != integral) {
                throw new Refused(422, "积分数有误");
            }
            if (user.integral < integral) {
                throw new Refused(422, "积分不足");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            user.integral -= integral;
            Withdrawal w = new Withdrawal();
            w.user_id = user.id;
            w.integral = integral;
            w.price = limit.price;
            w.bbm_id = bbmId;
            w.amount = String.valueOf(limit.price);
            w.created_at = now;
            st.withdrawals.add(w);
            Log log = new Log();
            log.user_id = user.id;
            log.integral = -integral;
            log.desc = "转A币";
            log.created_at = now;
            st.logs.add(log);
            c.message("转A币申请已提交");
            return null;
        });
        s.nt("user/withdraw/log", c -> c.paged(st.withdrawalsOf(c.requireUser())));
    }
}
