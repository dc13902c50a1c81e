/*
 * Holds a nurse service's booking-screen texts taken from a server answer. The outer object wraps
 * one DataBean of four strings. The strings have getters only, and any field left unset reads as
 * null.
 */
package com.sylevo.cp365.caibodata;

public class ServiceTextData extends BaseData {
    // texts shown on a nurse service's booking screen
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String servicePic;
        private String content;
        private String insuranceTips;
        private String noMedContent;

        public String getServicePic() {
            return servicePic;
        }

        public String getContent() {
            return content;
        }

        public String getInsuranceTips() {
            return insuranceTips;
        }

        public String getNoMedContent() {
            return noMedContent;
        }
    }
}
