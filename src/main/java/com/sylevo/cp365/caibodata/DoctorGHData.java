/*
 * Answer listing doctors as id and name pairs.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class DoctorGHData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Read-only row; the list is null, not empty, when nothing fills it.
     */
    public static class DataBean {
        private String doctorId;
        private String doctorName;

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctorName() {
            return doctorName;
        }
    }
}
