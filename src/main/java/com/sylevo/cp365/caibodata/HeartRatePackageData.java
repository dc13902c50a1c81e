/*
 * Holds a list of packages on sale, each with a type, name and price kept as strings. Nothing here
 * assigns the fields, so every getter returns null until something else sets them.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HeartRatePackageData extends BaseData {
    // the packages of ECG reading times on sale
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String packageType;
        private String packageName;
        /**
         * The price is text, so any arithmetic on it needs parsing first.
         */
        private String price;

        public String getPackageType() {
            return packageType;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPrice() {
            return price;
        }
    }
}
