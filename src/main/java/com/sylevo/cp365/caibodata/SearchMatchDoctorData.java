/*
 * Parses the nurse or doctor list for the discovery and inquiry screens, with the rows under
 * retList like SearchData. Each row keeps a smaller set of SearchData's row fields, under the same
 * names.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchMatchDoctorData extends BaseData {
    // nurses shown on the discovery page, doctors taking online inquiries
    private List<RetListEntity> retList;

    public List<RetListEntity> getRetList() {
        return retList;
    }

    public static class RetListEntity {
        private String userId;
        private String nurserName;
        private String hospital;
        private String department;

        public String getUserId() {
            return userId;
        }

        public String getNurserName() {
            return nurserName;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepartment() {
            return department;
        }
    }
}
