/*
 * Answer whose nested data object carries one price string; data stays null until filled.
 */
package com.sylevo.cp365.caibodata;

public class GhServiceFeeData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
