/*
 * Answer listing saved measurements, each with a record id, a measure date and a results string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class BlueBloodHistoryData extends BaseData {
    // the meter's saved measurements, newest first
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All three row fields are strings with no setters, so results arrive unparsed.
     */
    public static class DataBean {
        private String recordId;
        private String measureDate;
        private String results;

        public String getRecordId() {
            return recordId;
        }

        public String getMeasureDate() {
            return measureDate;
        }

        public String getResults() {
            return results;
        }
    }
}
