/*
 * Answer listing diseases as id and name pairs.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class DiseaseData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Both values are strings with getters only; the list stays null when unset.
     */
    public static class DataBean {
        private String diseaseId;
        private String diseaseName;

        public String getDiseaseId() {
            return diseaseId;
        }

        public String getDiseaseName() {
            return diseaseName;
        }
    }
}
