/*
 * Answer with one nested object holding a list of evaluation rows, each with an ISNONAME flag, a
 * mobile number, a creation time text, the content and a star count.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class EvaluationsData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<EvaluationsEntity> evaluations;

        public List<EvaluationsEntity> getEvaluations() {
            return evaluations;
        }

        public static class EvaluationsEntity {
            /**
             * ISNONAME is a string flag, so checks must compare text.
             */
            private String ISNONAME;
            private String USER_MOBILE;
            private String CREATE_TIME_STR;
            private String EVALUATION_CONTENT;
            /**
             * STAR_COUNT is a primitive int, so a row without one reads as 0, not null.
             */
            private int STAR_COUNT;

            public String getISNONAME() {
                return ISNONAME;
            }

            public String getUSER_MOBILE() {
                return USER_MOBILE;
            }

            public String getCREATE_TIME_STR() {
                return CREATE_TIME_STR;
            }

            public String getEVALUATION_CONTENT() {
                return EVALUATION_CONTENT;
            }

            public int getSTAR_COUNT() {
                return STAR_COUNT;
            }
        }
    }
}
