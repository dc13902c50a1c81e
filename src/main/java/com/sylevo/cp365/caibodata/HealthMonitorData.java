/*
 * Answer listing monitoring rows, each a monitor date and three value strings data1 to data3.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** Monitoring entries of one health record (getHealthMonitorData), keys as saveHealthData sends them. */
public class HealthMonitorData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String monitorDate;
        /**
         * data1, data2 and data3 are generic slots; BloodPresureHistoryData reuses this row type,
         * so renaming them changes both answers.
         */
        private String data1;
        private String data2;
        private String data3;

        public String getMonitorDate() {
            return monitorDate;
        }

        public String getData1() {
            return data1;
        }

        public String getData2() {
            return data2;
        }

        public String getData3() {
            return data3;
        }
    }
}
