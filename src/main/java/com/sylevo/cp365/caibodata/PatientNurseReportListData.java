/*
 * Returns an order's nursing report list together with a needReport string, both under one data
 * object. Each row gives a report id, service text, signer and creation date, all as strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class PatientNurseReportListData extends BaseData {
    // nursing reports of an order
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String needReport;
        private List<ReportListBean> reportList;

        public String getNeedReport() {
            return needReport;
        }

        public List<ReportListBean> getReportList() {
            return reportList;
        }

        public static class ReportListBean {
            private String reportId;
            private String serviceCont;
            private String signName;
            /**
             * creatDate keeps the backend's spelling of the key, and renaming the field would
             * break the match with that key.
             */
            private String creatDate;

            public String getReportId() {
                return reportId;
            }

            public String getServiceCont() {
                return serviceCont;
            }

            public String getSignName() {
                return signName;
            }

            public String getCreatDate() {
                return creatDate;
            }
        }
    }
}
