package com.norvilor.warmtopline.me;

import com.norvilor.warmtopline.AppTest;
import com.norvilor.warmtopline.standin.Store;

/** Helpers of the "me" area's tests: a user with a given state (the screen helpers are AppTest's). */
abstract class MeCase extends AppTest {

    /** A logged-in user with this many points, a pay password ("" for none) and, if bbm, the seeded shop account. */
    protected Store.User user(String phone, int integral, String payPassword, boolean bbm) {
        Store.User user = login(phone);
        user.integral = integral;
        user.pay_password = payPassword;
        if (bbm) {
            user.bbm = new Store.Bbm();
            user.bbm.nickname = "恒温暖通商行";
            user.bbm.mobile = "15600000001";
            user.bbm.username = "hengwen_shop";
            user.bbm.shop_id = 8801;
            user.model = 1;
        }
        return user;
    }
}
