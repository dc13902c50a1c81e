/*
 * Answer listing health plan orders, each with order id, service name, service end time and order
 * status as strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HealthPlanListData extends BaseData {
    private List<DataData> data;

    public List<DataData> getData() {
        return data;
    }

    public static class DataData {
        private String orderId;
        private String serviceName;
        private String serviceEndTime;
        /**
         * orderStatus and serviceEndTime are strings, so filtering by status or date means
         * comparing text or parsing first.
         */
        private String orderStatus;

        public String getOrderId() {
            return orderId;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }
    }
}
