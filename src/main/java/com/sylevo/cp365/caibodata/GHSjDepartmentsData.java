/*
 * Answer listing department rows, each pairing a department id and name with a sub department id
 * and name.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class GHSjDepartmentsData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Rows are flat, with no nested list, so grouping by departId has to be done by whoever reads
     * them.
     */
    public static class DataBean {
        private String departId;
        private String departName;
        private String subDepartId;
        private String subDepartName;

        public String getDepartId() {
            return departId;
        }

        public String getDepartName() {
            return departName;
        }

        public String getSubDepartId() {
            return subDepartId;
        }

        public String getSubDepartName() {
            return subDepartName;
        }
    }
}
