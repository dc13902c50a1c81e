/*
 * Lists the user's consignee addresses as DataEntity rows holding contact, place and coordinate
 * text plus a default flag. DataEntity itself extends BaseData, so the same class can parse a
 * single-address answer on its own as well as sit inside this list.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class RecieverAddressData extends BaseData {
    // the user's consignee addresses
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    // one address; also the answer of updateDefaultConsignAddress
    public static class DataEntity extends BaseData {
        private String isDefault;
        private String consigneeName;
        private String consigneeMobile;
        private String consigneeAddress;
        private String consigneeProvince;
        private String consigneeCity;
        private String consigneeCitycode;
        /**
         * Latitude and longitude stay strings. A caller must parse them before using them as
         * numbers and must expect null if the key is absent.
         */
        private String consigneeLatitude;
        private String consigneeLongitude;

        public String getIsDefault() {
            return isDefault;
        }

        public String getConsigneeName() {
            return consigneeName;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public String getConsigneeProvince() {
            return consigneeProvince;
        }

        public String getConsigneeCity() {
            return consigneeCity;
        }

        public String getConsigneeCitycode() {
            return consigneeCitycode;
        }

        public String getConsigneeLatitude() {
            return consigneeLatitude;
        }

        public String getConsigneeLongitude() {
            return consigneeLongitude;
        }
    }
}
