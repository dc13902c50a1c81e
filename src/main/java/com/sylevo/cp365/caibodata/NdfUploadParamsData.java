/*
 * Maps the three values an upload request is built from: a time, a check value and a user token,
 * all strings under a single data object.
 */
package com.sylevo.cp365.caibodata;

public class NdfUploadParamsData extends BaseData {
    // signing values for the urine-strip photo upload
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The time is kept exactly as sent, with no parsing into a date, so it can be passed on
         * unchanged.
         */
        private String atime;
        private String check;
        private String usertoken;

        public String getAtime() {
            return atime;
        }

        public String getCheck() {
            return check;
        }

        public String getUsertoken() {
            return usertoken;
        }
    }
}
