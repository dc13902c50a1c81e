package com.sylevo.cp365.caibodata;

public class PedometerOtherData extends BaseData {
    // the user's step account: steps not yet exchanged and the money they are worth
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int stepNum;
        private String amount;

        public int getStepNum() {
            return stepNum;
        }

        public String getAmount() {
            return amount;
        }
    }
}
