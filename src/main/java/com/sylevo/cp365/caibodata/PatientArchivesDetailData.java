/*
 * Maps one patient record as a single data object: eight personal and lifestyle strings and three
 * history strings. Nothing is parsed here; the object is null when the key is absent.
 */
package com.sylevo.cp365.caibodata;

public class PatientArchivesDetailData extends BaseData {
    // a patient's health record
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each personal field is passed through as sent, with no lookup or validation applied.
         */
        private String nation;
        private String blood;
        private String rh;
        private String education;
        private String job;
        private String peopleType;
        private String drink;
        private String smoke;
        // the three histories are PatientArchivesSelectData as JSON text
        private String allergyHistory;
        private String familyHistory;
        private String operaHistory;

        public String getNation() {
            return nation;
        }

        public String getBlood() {
            return blood;
        }

        public String getRh() {
            return rh;
        }

        public String getEducation() {
            return education;
        }

        public String getJob() {
            return job;
        }

        public String getPeopleType() {
            return peopleType;
        }

        public String getDrink() {
            return drink;
        }

        public String getSmoke() {
            return smoke;
        }

        /**
         * Returns the raw text; parsing is left to the caller, which must handle null or empty
         * text before parsing.
         */
        public String getAllergyHistory() {
            return allergyHistory;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }

        public String getOperaHistory() {
            return operaHistory;
        }
    }
}
