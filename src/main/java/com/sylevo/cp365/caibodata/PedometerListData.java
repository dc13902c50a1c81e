/*
 * Lists past days' step counts, each with a date string and an int stepNum that stays 0 when its
 * key is absent.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class PedometerListData extends BaseData {
    // earlier days' step counts
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private int stepNum;

        public String getDate() {
            return date;
        }

        public int getStepNum() {
            return stepNum;
        }
    }
}
