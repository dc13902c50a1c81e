/*
 * Maps three order counters, kept as strings, and one nested recommended service with its name,
 * two service codes, a role code, an introduction, a picture, single and original prices, a
 * service time, a description and a weight. Every value is text as sent, so counts and prices need
 * parsing before any arithmetic or sorting.
 */
package com.sylevo.cp365.caibodata;

public class OrderRecommendationData extends BaseData {
    // order counters of the user's center and one service recommended for ordering again
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String paymentNum;
        private String serviceNum;
        private String evaluateNum;
        /**
         * Null when the answer has no recommendServer key, so check it before reading any of its
         * fields.
         */
        private RecommendServer recommendServer;

        public String getPaymentNum() {
            return paymentNum;
        }

        public String getServiceNum() {
            return serviceNum;
        }

        public String getEvaluateNum() {
            return evaluateNum;
        }

        public RecommendServer getRecommendServer() {
            return recommendServer;
        }

        public static class RecommendServer {
            private String serviceName;
            private String firSvCode;
            private String scdSvCode;
            private String roleCode;
            /**
             * The underscore name matches the answer key; if the mapper matches by field name,
             * renaming it would leave it null.
             */
            private String h5_introduction;
            private String hotServicePic;
            /**
             * Both prices are strings; showing a saving, e.g. 80 against 100, needs both parsed
             * first, and either may be null.
             */
            private String singlePrice;
            private String originalPrice;
            private String serviceTime;
            private String descrip;
            /**
             * Weight stays text, so sorting by it needs numeric parsing: as text, "10" sorts
             * before "9".
             */
            private String hotWeight;

            public String getServiceName() {
                return serviceName;
            }

            public String getFirSvCode() {
                return firSvCode;
            }

            public String getScdSvCode() {
                return scdSvCode;
            }

            public String getRoleCode() {
                return roleCode;
            }

            public String getH5_introduction() {
                return h5_introduction;
            }

            public String getHotServicePic() {
                return hotServicePic;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getServiceTime() {
                return serviceTime;
            }

            public String getDescrip() {
                return descrip;
            }

            public String getHotWeight() {
                return hotWeight;
            }
        }
    }
}
