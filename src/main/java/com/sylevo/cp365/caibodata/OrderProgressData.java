/*
 * Maps one order's progress: dates and times, a picture, service and hospital names, the service
 * period, three statuses, a progress point with its end description, a completed share as a
 * double, and a list of timed steps. data is one object, so a missing key leaves it null rather
 * than empty.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class OrderProgressData extends BaseData {
    // service progress of one order
    private DataData data;

    public DataData getData() {
        return data;
    }

    public static class DataData {
        private String todayDate;
        private String pic;
        private String serviceName;
        private String hospitalName;
        private String time;
        private String serviceTimeStart;
        private String serviceTimeEnd;
        private String orderStatus;
        private String evaluateStatus;
        private String prizeStatus;
        /**
         * Point and end description are strings shown as sent; no number is derived from them
         * here.
         */
        private String processPoint;
        private String processEndDes;
        // share of the service done, 0..1
        private double pointPercent;
        /**
         * Null when the answer carries no steps; entries keep the order of the JSON array.
         */
        private List<ProcessListData> processList;

        public String getTodayDate() {
            return todayDate;
        }

        public String getPic() {
            return pic;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getTime() {
            return time;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getEvaluateStatus() {
            return evaluateStatus;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public String getProcessPoint() {
            return processPoint;
        }

        public String getProcessEndDes() {
            return processEndDes;
        }

        /**
         * A primitive double, so an absent value reads as 0.0, the same as no progress;
         * multiplying by 100 gives a percentage, e.g. 0.25 gives 25.
         */
        public double getPointPercent() {
            return pointPercent;
        }

        public List<ProcessListData> getProcessList() {
            return processList;
        }

        public static class ProcessListData {
            private String operateTime;
            private String describe;

            public String getOperateTime() {
                return operateTime;
            }

            public String getDescribe() {
                return describe;
            }
        }
    }
}
