/*
 * Maps one test result: an id, a description and a suggestion, plus a nested list of measured
 * items, each with a name, result, unit, index and status. Unlike the record list, data here is a
 * single object, so a missing key leaves it null rather than an empty list.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class NdfDetailsData extends BaseData {
    // one urine-strip test result with its items
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String recordId;
        private String describe;
        private String suggestion;
        /**
         * Null when the answer has no item list; nothing replaces it with an empty one, so check
         * before iterating.
         */
        private List<RecordDetailBean> recordDetail;

        public String getRecordId() {
            return recordId;
        }

        public String getDescribe() {
            return describe;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public List<RecordDetailBean> getRecordDetail() {
            return recordDetail;
        }

        /**
         * One measured item; every value stays text, so numeric results and their units are shown
         * as sent or parsed by the caller.
         */
        public static class RecordDetailBean {
            private String cname;
            private String itemResult;
            private String itemUnit;
            private String itemIndex;
            private String itemStatus;

            public String getCname() {
                return cname;
            }

            public String getItemResult() {
                return itemResult;
            }

            public String getItemUnit() {
                return itemUnit;
            }

            public String getItemIndex() {
                return itemIndex;
            }

            public String getItemStatus() {
                return itemStatus;
            }
        }
    }
}
