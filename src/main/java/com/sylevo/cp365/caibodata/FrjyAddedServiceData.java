/*
 * Answer listing service rows, each with role type, service code, sub service code, service name
 * and price, all as strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class FrjyAddedServiceData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String roleType;
        private String serviceCode;
        private String subServiceCode;
        private String service;
        /**
         * price is a string, so adding up chosen services needs each value parsed first.
         */
        private String price;

        public String getRoleType() {
            return roleType;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getSubServiceCode() {
            return subServiceCode;
        }

        public String getService() {
            return service;
        }

        public String getPrice() {
            return price;
        }
    }
}
