/*
 * Holds a list of hot services. Each entry has names, codes, prices, a picture, an H5
 * introduction, a weight and a subscribe count, all strings. DataEntity has a getter and a setter
 * for every field except subscribeNum, which can only be read. DataEntity is Serializable as a
 * static nested class, so it serializes on its own; HotServiceData itself is not declared
 * Serializable.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class HotServiceData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so changing the members changes the computed one and breaks
     * reading back earlier serialized entries.
     */
    public static class DataEntity implements Serializable {
        private String serviceName;
        private String descrip;
        /**
         * roleCode, firSvCode and scdSvCode are plain strings; nothing here checks their values.
         */
        private String roleCode;
        private String firSvCode;
        private String scdSvCode;
        private String scope;
        /**
         * Both prices are text, so compare or add them only after parsing. As strings, "10" sorts
         * before "9" and "10" + "5" gives "105".
         */
        private String singlePrice;
        private String originalPrice;
        private String serviceTime;
        private String hotServicePic;
        private String h5_introduction;
        /**
         * weight is a String too, so a text sort puts "10" ahead of "9"; parse it to order by
         * number.
         */
        private String weight;
        /**
         * subscribeNum has no setter, unlike every other field here.
         */
        private String subscribeNum;

        public String getServiceName() {
            return serviceName;
        }

        /**
         * Setters assign directly with no checks, so null is stored as given.
         */
        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getFirSvCode() {
            return firSvCode;
        }

        public void setFirSvCode(String firSvCode) {
            this.firSvCode = firSvCode;
        }

        public String getScdSvCode() {
            return scdSvCode;
        }

        public void setScdSvCode(String scdSvCode) {
            this.scdSvCode = scdSvCode;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(String singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getHotServicePic() {
            return hotServicePic;
        }

        public void setHotServicePic(String hotServicePic) {
            this.hotServicePic = hotServicePic;
        }

        public String getH5_introduction() {
            return h5_introduction;
        }

        public void setH5_introduction(String h5_introduction) {
            this.h5_introduction = h5_introduction;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getSubscribeNum() {
            return subscribeNum;
        }
    }
}
