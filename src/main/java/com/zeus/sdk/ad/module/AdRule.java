package com.zeus.sdk.ad.module;

import com.alibaba.fastjson.JSON;

/**
 * ad rule from the server
 */
public class AdRule {

    private Rule data;

    public Rule getData() {
        return data;
    }

    public void setData(Rule data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

    public static class Rule {

        /**
         * show ads at all
         */
        private boolean hasAd;
        /**
         * the sdk applies the time and payment limits
         */
        private boolean sdkJudge;
        /**
         * minutes of use before general ads
         */
        private int timeThreshold;
        /**
         * payment in cents from which general ads stop, 0: no limit
         */
        private int payThreshold;
        /**
         * payment of the user in cents known to the server
         */
        private int userPay;
        /**
         * percentage of hermes ads
         */
        private int recommendRatio;

        public boolean isHasAd() {
            return hasAd;
        }

        public void setHasAd(boolean hasAd) {
            this.hasAd = hasAd;
        }

        public boolean isSdkJudge() {
            return sdkJudge;
        }

        public void setSdkJudge(boolean sdkJudge) {
            this.sdkJudge = sdkJudge;
        }

        public int getTimeThreshold() {
            return timeThreshold;
        }

        public void setTimeThreshold(int timeThreshold) {
            this.timeThreshold = timeThreshold;
        }

        public int getPayThreshold() {
            return payThreshold;
        }

        public void setPayThreshold(int payThreshold) {
            this.payThreshold = payThreshold;
        }

        public int getUserPay() {
            return userPay;
        }

        public void setUserPay(int userPay) {
            this.userPay = userPay;
        }

        public int getRecommendRatio() {
            return recommendRatio;
        }

        public void setRecommendRatio(int recommendRatio) {
            this.recommendRatio = recommendRatio;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
}
