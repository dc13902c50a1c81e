/*
 * Maps a list answer of test records, each with an id, title, status and creation date kept as
 * strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class NdfCheckRecordData extends BaseData {
    // the user's urine-strip test records
    private List<DataBean> data;

    /**
     * Null when the answer carries no data list.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String recordId;
        private String title;
        /**
         * Status is passed through as raw text; no enum or lookup is applied here.
         */
        private String status;
        private String createDate;

        public String getRecordId() {
            return recordId;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
