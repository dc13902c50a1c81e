/*
 * Parses one message's title, content and creation date text, with upper-case field names matching
 * the answer's keys.
 */
package com.sylevo.cp365.caibodata;

/** One message (selectMessageNoticeContent), named as MessageData's rows name the same things. */
public class SelectMessageData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String TITLE;
        private String CONTENT;
        /**
         * CREATE_DATE_STR is already display text, and nothing here parses it as a date.
         */
        private String CREATE_DATE_STR;

        public String getTITLE() {
            return TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCREATE_DATE_STR() {
            return CREATE_DATE_STR;
        }
    }
}
