/*
 * Parses the answer for a scanned order into summary text fields for the order plus a servieList
 * of timed service rows.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class ScanOrderData extends BaseData {
    // answer of scanFinishOrder: the scanned order and the services done on it
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String serviceName;
        private String times;
        private String status;
        private String orderId;
        /**
         * servieList keeps the backend's spelling of the key, so the field name must stay as it is
         * to bind.
         */
        private List<ServieListBean> servieList;

        public String getTitle() {
            return title;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getTimes() {
            return times;
        }

        public String getStatus() {
            return status;
        }

        public String getOrderId() {
            return orderId;
        }

        public List<ServieListBean> getServieList() {
            return servieList;
        }

        // rows travel to TzScanOrderActivity as a Serializable list
        public static class ServieListBean implements Serializable {
            private String time;
            private String operateTime;

            public String getTime() {
                return time;
            }

            public String getOperateTime() {
                return operateTime;
            }
        }
    }
}
