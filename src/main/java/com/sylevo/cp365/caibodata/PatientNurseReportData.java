/*
 * Holds one nursing report whose content is a nested JSON string that needs its own parse step,
 * alongside the signature name.
 */
package com.sylevo.cp365.caibodata;

public class PatientNurseReportData extends BaseData {
    // one nursing report
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        // JSON text of PatientNurseReportDataData
        private String reportCont;
        private String signName;

        public String getReportCont() {
            return reportCont;
        }

        public String getSignName() {
            return signName;
        }
    }
}
