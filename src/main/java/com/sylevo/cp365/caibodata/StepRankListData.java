/*
 * Wraps the step ranking list from a server answer. Each DataBean pairs a display nickname with an
 * integer step count, kept in list order.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class StepRankListData extends BaseData {
    // the step ranking, best first
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nickName;
        private int stepNum;

        public String getNickName() {
            return nickName;
        }

        public int getStepNum() {
            return stepNum;
        }
    }
}
