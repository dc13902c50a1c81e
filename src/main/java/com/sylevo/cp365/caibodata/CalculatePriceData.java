/*
 * Answer holding one price breakdown: times, price, yPrice and yhPrice, all as strings.
 */
package com.sylevo.cp365.caibodata;

public class CalculatePriceData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All four values are strings, so any sum or difference needs parsing by the caller first.
     */
    public static class DataBean {
        private String times;
        private String price;
        private String yPrice;
        private String yhPrice;

        public String getTimes() {
            return times;
        }

        public String getPrice() {
            return price;
        }

        public String getYPrice() {
            return yPrice;
        }

        public String getYhPrice() {
            return yhPrice;
        }
    }
}
