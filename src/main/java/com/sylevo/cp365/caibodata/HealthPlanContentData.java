/*
 * Answer holding one health plan: a service name, start and end times, and a list of service item
 * rows. Each ServiceItemData row carries a name, flag, role, type and two service codes, a single
 * price, share text and picture, two links and an int times count. Only the item rows are
 * Serializable; the outer answer and DataData are not.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class HealthPlanContentData extends BaseData {
    private DataData data;

    public DataData getData() {
        return data;
    }

    public static class DataData {
        private String serviceName;
        private String serviceStartTime;
        private String serviceEndTime;
        private List<ServiceItemData> serviceItem;

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public List<ServiceItemData> getServiceItem() {
            return serviceItem;
        }

        /**
         * Serializable lets one item be written through Java serialization alone; DataData is not
         * Serializable, so the whole plan cannot be written that way.
         */
        public static class ServiceItemData implements Serializable {
            private String serviceName;
            private String flag;
            private String roleCode;
            private String typeCode;
            private String firSvCode;
            private String scdSvCode;
            /**
             * singlePrice is a string while times is an int, so any total, for example price "30"
             * times 4 giving 120, has to be computed by the caller after parsing.
             */
            private String singlePrice;
            private String shareDesc;
            private String sharePic;
            private String h5url;
            private String url;
            /**
             * Primitive int, so an item without it reads as 0.
             */
            private int times;

            public String getServiceName() {
                return serviceName;
            }

            public String getFlag() {
                return flag;
            }

            public String getRoleCode() {
                return roleCode;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getFirSvCode() {
                return firSvCode;
            }

            public String getScdSvCode() {
                return scdSvCode;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public String getShareDesc() {
                return shareDesc;
            }

            public String getSharePic() {
                return sharePic;
            }

            public String getH5url() {
                return h5url;
            }

            public String getUrl() {
                return url;
            }

            public int getTimes() {
                return times;
            }
        }
    }
}
