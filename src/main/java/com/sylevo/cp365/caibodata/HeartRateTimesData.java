/*
 * Wraps one count in a nested bean; times reads 0 and data reads null when never set.
 */
package com.sylevo.cp365.caibodata;

public class HeartRateTimesData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int times;

        public int getTimes() {
            return times;
        }
    }
}
