/*
 * Holds a list of insurance entries, each with a name, price, picture URL and link URL, all
 * strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class InsuranceData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * The price is text, so parse it before comparing or adding.
         */
        private String price;
        private String picUrl;
        private String url;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
