package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class NurseDiseaseData extends BaseData {
    // answer of getDiseaseByService; entries travel between screens as Serializable
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        private String diseaseId;
        private String diseaseName;
        // choice made on the select screen, not part of the answer
        public boolean isChecked;

        public String getDiseaseId() {
            return diseaseId;
        }

        public String getDiseaseName() {
            return diseaseName;
        }
    }
}
