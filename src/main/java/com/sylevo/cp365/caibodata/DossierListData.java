/*
 * Answer listing health records, each with id, real name, sex, age and relationship as strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The user's health records (home-care patients), keys as PatientListData's rows name them. */
public class DossierListData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * The list stays null when unset; callers must check before iterating.
     */
    public static class DataEntity {
        private String ID;
        private String REAL_NAME;
        private String SEX;
        /**
         * AGE is a string, so numeric comparisons need parsing first.
         */
        private String AGE;
        private String RELATIONSHIP;

        public String getID() {
            return ID;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public String getSEX() {
            return SEX;
        }

        public String getAGE() {
            return AGE;
        }

        public String getRELATIONSHIP() {
            return RELATIONSHIP;
        }
    }
}
