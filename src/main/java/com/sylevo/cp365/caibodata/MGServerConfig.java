/*
 * Holds a server time as a long, a time span as an int, and a bean of app setting strings. Because
 * the first two are primitives, missing values read as 0 rather than null. In DataBean,
 * h5_flowcharge_url and subscribeCancel_message are public with no getters; every other setting is
 * private and read through its getter.
 */
package com.sylevo.cp365.caibodata;

public class MGServerConfig extends BaseData {
    // answer of getTime: the server clock (ms), the time-stamp unit (ms) and app settings
    private long serverTime;
    private int timeSpan;
    /**
     * Null when no settings were assigned, so check it before calling the getters.
     */
    private DataBean data;

    public long getServerTime() {
        return serverTime;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * These two are public and are read straight from the field, so they have no getter to
         * rename or override.
         */
        public String h5_flowcharge_url;
        public String subscribeCancel_message;
        private String role_code_accompany_name;
        private String ghCancel_message;
        private String serviceMobile;
        private String registerMoble;
        /**
         * The max and min are strings. As text "100" sorts before "20", so parse both before any
         * range check.
         */
        private String added_pay_price_max;
        private String added_pay_price_min;
        private String changeReferralServiceDateMessage;
        private String onlineGuahaoKfUrl;
        private String onlineYihuKfUrl;
        private String hzdAdviseMobile;
        private String hzdAdviseMail;

        public String getRole_code_accompany_name() {
            return role_code_accompany_name;
        }

        public String getGhCancel_message() {
            return ghCancel_message;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        /**
         * registerMoble is spelled as it stands, and so is its getter.
         */
        public String getRegisterMoble() {
            return registerMoble;
        }

        public String getAdded_pay_price_max() {
            return added_pay_price_max;
        }

        public String getAdded_pay_price_min() {
            return added_pay_price_min;
        }

        public String getChangeReferralServiceDateMessage() {
            return changeReferralServiceDateMessage;
        }

        public String getOnlineGuahaoKfUrl() {
            return onlineGuahaoKfUrl;
        }

        public String getOnlineYihuKfUrl() {
            return onlineYihuKfUrl;
        }

        public String getHzdAdviseMobile() {
            return hzdAdviseMobile;
        }

        public String getHzdAdviseMail() {
            return hzdAdviseMail;
        }
    }
}
