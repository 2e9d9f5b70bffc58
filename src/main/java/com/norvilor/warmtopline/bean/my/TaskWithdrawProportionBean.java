package com.norvilor.warmtopline.bean.my;

import java.util.List;

/**
 * Point-to-cash settings: the user's points, the money one point is worth and the cash tiers.
 */
public class TaskWithdrawProportionBean {
    private double integral;
    private float proportion;
    private String price;
    private List<LimitBean> limit;

    public double getIntegral() {
        return integral;
    }

    public float getProportion() {
        return proportion;
    }

    public String getPrice() {
        return price;
    }

    public List<LimitBean> getLimit() {
        return limit;
    }

    /**
     * choose is set by the screen, not sent by the server.
     */
    public static class LimitBean {
        private int price;
        private int sign_day;
        private boolean choose;

        public int getPrice() {
            return price;
        }

        public int getSign_day() {
            return sign_day;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
