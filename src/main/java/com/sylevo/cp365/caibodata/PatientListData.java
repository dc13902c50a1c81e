/*
 * Carries the user's patients as DataEntity rows, one per person, with every value kept as a
 * string.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class PatientListData extends BaseData {
    // the user's patients, keys as the backend sends them
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * The upper-case field names must match the answer's keys, so renaming one leaves it null
     * after parsing. There are no setters, so values arrive only by reflection.
     */
    public static class DataEntity {
        private String ID;
        private String REAL_NAME;
        private String IDCARD_NO;
        private String SEX;
        private String AGE;
        private String RELATIONSHIP;
        private String ISDEFAULT;
        private String SERVICE_STATUS;
        private String DISTRICT;
        private String BIRTH_DATE_SHOW;
        private String LIMIT_MESSAGE;

        public String getID() {
            return ID;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public String getIDCARD_NO() {
            return IDCARD_NO;
        }

        public String getSEX() {
            return SEX;
        }

        /**
         * Returns the age as sent, as a string rather than a number. Nothing here works it out
         * from BIRTH_DATE_SHOW.
         */
        public String getAGE() {
            return AGE;
        }

        public String getRELATIONSHIP() {
            return RELATIONSHIP;
        }

        public String getISDEFAULT() {
            return ISDEFAULT;
        }

        public String getSERVICE_STATUS() {
            return SERVICE_STATUS;
        }

        public String getDISTRICT() {
            return DISTRICT;
        }

        public String getBIRTH_DATE_SHOW() {
            return BIRTH_DATE_SHOW;
        }

        public String getLIMIT_MESSAGE() {
            return LIMIT_MESSAGE;
        }
    }
}
