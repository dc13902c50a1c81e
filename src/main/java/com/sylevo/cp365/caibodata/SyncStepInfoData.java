/*
 * Wraps one DataBean holding two ints, the step count and an amount. Being primitive, an unset
 * value reads as 0 rather than null.
 */
package com.sylevo.cp365.caibodata;

public class SyncStepInfoData extends BaseData {
    // today's steps as the server has them
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int stepNum;
        private int amount;

        public int getStepNum() {
            return stepNum;
        }

        public int getAmount() {
            return amount;
        }
    }
}
