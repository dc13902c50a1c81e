/*
 * Answer holding one saved evaluation: its content, an ISNONAME flag and five rating strings.
 */
package com.sylevo.cp365.caibodata;

public class GetEvaluationData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String EVALUATION_CONTENT;
        private String ISNONAME;
        /**
         * Ratings are strings, so numeric use needs parsing.
         */
        private String FIRSTEVALUATION;
        private String SECEVALUATION;
        /**
         * THIRDEVALUTION, FOURTHEVALUTION and FIFTHEVALUTION drop an A that FIRSTEVALUATION keeps;
         * each getter matches its field, so use the names exactly as spelled.
         */
        private String THIRDEVALUTION;
        private String FOURTHEVALUTION;
        private String FIFTHEVALUTION;

        public String getEVALUATION_CONTENT() {
            return EVALUATION_CONTENT;
        }

        public String getISNONAME() {
            return ISNONAME;
        }

        public String getFIRSTEVALUATION() {
            return FIRSTEVALUATION;
        }

        public String getSECEVALUATION() {
            return SECEVALUATION;
        }

        public String getTHIRDEVALUTION() {
            return THIRDEVALUTION;
        }

        public String getFOURTHEVALUTION() {
            return FOURTHEVALUTION;
        }

        public String getFIFTHEVALUTION() {
            return FIFTHEVALUTION;
        }
    }
}
