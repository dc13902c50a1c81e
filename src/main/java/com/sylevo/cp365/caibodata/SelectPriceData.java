/*
 * Lists a service's price options, each a code, a value and times, all kept as strings as sent.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SelectPriceData extends BaseData {
    // price options of a service
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String value;
        /**
         * times stays text, so using it as a count needs a parse.
         */
        private String times;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }

        public String getTimes() {
            return times;
        }
    }
}
