/*
 * Holds a list of hospitals, each an id and a name as strings. The list getter returns the field
 * itself, which is null if never assigned.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HospitalGHSjData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String hospitalId;
        private String hospitalName;

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }
    }
}
