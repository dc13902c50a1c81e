/*
 * Maps the list of followed providers, each a flat, read-only record of profile strings plus two
 * yes-or-no style markers. The fields have no setters and no constructor fills them, so they can
 * only be set reflectively when the JSON answer is read. Every value, including numbers such as
 * distance and age, stays text, so callers parse before sorting or comparing.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class MyAttentionListData extends BaseData {
    // followed doctors and nurses
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One followed provider; with getters only, it is read as sent and never changed here.
     */
    public static class DataEntity {
        private String doctorId;
        private String roleCode;
        private String userRealName;
        private String overallHeadImg;
        private String myChatNurse;
        /**
         * Text, not a number, so sorting by distance needs parsing first: as text, "12" sorts
         * before "9".
         */
        private String distance;
        private String skilledSymptom;
        private String angelValue;
        private String experience;
        /**
         * Both markers are strings, not booleans, so callers compare them with the exact values
         * the answer sends.
         */
        private String isConcern;
        private String isServied;
        private String hospital;
        private String department;
        private String sex;
        private String age;
        private String province;

        public String getDoctorId() {
            return doctorId;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getOverallHeadImg() {
            return overallHeadImg;
        }

        public String getMyChatNurse() {
            return myChatNurse;
        }

        public String getDistance() {
            return distance;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getAngelValue() {
            return angelValue;
        }

        public String getExperience() {
            return experience;
        }

        public String getIsConcern() {
            return isConcern;
        }

        /**
         * The getter keeps the field's spelling; if the JSON mapper matches fields by name,
         * renaming the field would leave it unfilled.
         */
        public String getIsServied() {
            return isServied;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepartment() {
            return department;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getProvince() {
            return province;
        }
    }
}
