/*
 * Answer holding one object made of a service remark, a profession list wrapper and a list of
 * service date rows. The wrapper pairs an int size with proList, whose rows are profession id and
 * name strings. Each date row holds date, submitDate, am and pm strings and the two booleans
 * amBoolean and pmBoolean, which are the only fields in this file with setters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class GhServiceData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serviceRemark;
        private GetProfessionListBean getProfessionList;
        private List<ServiceDateBean> serviceDate;

        public String getServiceRemark() {
            return serviceRemark;
        }

        public GetProfessionListBean getGetProfessionList() {
            return getProfessionList;
        }

        public List<ServiceDateBean> getServiceDate() {
            return serviceDate;
        }

        public static class GetProfessionListBean {
            /**
             * size is stored apart from proList and nothing here keeps the two equal; as a
             * primitive int it reads 0 when unset.
             */
            private int size;
            private List<ProListBean> proList;

            public int getSize() {
                return size;
            }

            public List<ProListBean> getProList() {
                return proList;
            }

            public static class ProListBean {
                private String professionId;
                private String professionName;

                public String getProfessionId() {
                    return professionId;
                }

                public String getProfessionName() {
                    return professionName;
                }
            }
        }

        public static class ServiceDateBean {
            private String date;
            private String submitDate;
            private String am;
            private String pm;
            // chosen half-day, kept on the client only
            private boolean amBoolean;
            /**
             * Both booleans start false, so a freshly read date row has neither half-day chosen
             * until a setter runs.
             */
            private boolean pmBoolean;

            public String getDate() {
                return date;
            }

            public String getSubmitDate() {
                return submitDate;
            }

            public String getAm() {
                return am;
            }

            public String getPm() {
                return pm;
            }

            public boolean isAmBoolean() {
                return amBoolean;
            }

            public void setAmBoolean(boolean amBoolean) {
                this.amBoolean = amBoolean;
            }

            public boolean isPmBoolean() {
                return pmBoolean;
            }

            public void setPmBoolean(boolean pmBoolean) {
                this.pmBoolean = pmBoolean;
            }
        }
    }
}
