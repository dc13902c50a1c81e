/*
 * Parses keyword search results for nurses and doctors. The list sits under retList, not under a
 * data key.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchData extends BaseData {
    // nurses/doctors found by keyword
    private List<RetListEntity> retList;

    public List<RetListEntity> getRetList() {
        return retList;
    }

    /**
     * Every field is text, including distance and angelValue. Sorting or arithmetic on them needs
     * a parse first, and an absent key leaves null.
     */
    public static class RetListEntity {
        private String userId;
        private String roleId;
        private String nurserName;
        /**
         * userhead_img keeps the underscore of the answer's key, unlike the camel-case fields
         * beside it.
         */
        private String userhead_img;
        private String experience;
        private String skilledSymptom;
        private String hospital;
        private String department;
        private String angelValue;
        private String distance;

        public String getUserId() {
            return userId;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getNurserName() {
            return nurserName;
        }

        public String getUserhead_img() {
            return userhead_img;
        }

        public String getExperience() {
            return experience;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepartment() {
            return department;
        }

        public String getAngelValue() {
            return angelValue;
        }

        public String getDistance() {
            return distance;
        }
    }
}
