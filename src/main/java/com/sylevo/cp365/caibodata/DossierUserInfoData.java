/*
 * Answer holding one health-record profile: ids, name, sex, birthday, height, weight, bmi, whr
 * with its result, and relationship, all as strings.
 */
package com.sylevo.cp365.caibodata;

public class DossierUserInfoData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String patient_archives_id;
        private String real_name;
        private String sex;
        private String birthday;
        private String height;
        private String weight;
        /**
         * bmi and whr arrive as ready strings; nothing here computes them from height and weight,
         * so the values can disagree if one side changes.
         */
        private String bmi;
        private String whr;
        /**
         * The field is spelled whr_resut and its getter getWhr_resut; renaming the getter breaks
         * callers that use that spelling.
         */
        private String whr_resut;
        private String relationShip;

        public String getId() {
            return id;
        }

        public String getPatient_archives_id() {
            return patient_archives_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getBmi() {
            return bmi;
        }

        public String getWhr() {
            return whr;
        }

        public String getWhr_resut() {
            return whr_resut;
        }

        public String getRelationShip() {
            return relationShip;
        }
    }
}
