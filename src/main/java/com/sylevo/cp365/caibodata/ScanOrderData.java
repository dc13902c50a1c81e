package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class ScanOrderData extends BaseData {
    // answer of scanFinishOrder: the services done on the scanned order
    private DataBean data;

    public static class DataBean {
        private List<ServieListBean> servieList;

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
