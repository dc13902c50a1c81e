/*
 * Wraps a list of departments from a server answer. Each DataBean holds a department id and its
 * display name as strings, read through getters only.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class TechOffZxwzData extends BaseData {
    // departments that take inquiries
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String departId;
        private String departName;

        public String getDepartId() {
            return departId;
        }

        public String getDepartName() {
            return departName;
        }
    }
}
