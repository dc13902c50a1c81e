/*
 * Holds one order's detail as string fields. They cover the order id, service and status; several
 * prices; card data; examiner details; two department levels and a hospital; cancel tips, messages
 * and reason; the serving user; the patient; time, address and service extras. Only DataEntity is
 * Serializable. MedicalData extends this class without adding anything, so any change here changes
 * what MedicalData carries.
 */
package com.sylevo.cp365.caibodata;

import com.sylevo.cp365.util.MGNoSortHashTable;
import java.io.Serializable;
import java.util.List;

/**
 * Renaming or retyping a getter here also changes it for MedicalData, which inherits everything.
 */
public class MakeAppointmentDetailData extends BaseData {
    // answer of selectSubscribeOrder: one order's detail
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so adding or removing a field changes the computed one and
     * breaks reading back earlier serialized orders.
     */
    public static class DataEntity implements Serializable {
        private String orderId;
        private String roleType;
        private String serviceCode;
        private String subServiceCode;
        private String service;
        private String servicePic;
        /**
         * Status values are strings; test them with equals, since == compares identity.
         */
        private String orderStatus;
        private String payStatus;
        /**
         * price, onlyPrice, aPrice, voucherPrice and nightFee are all text. Any sum or difference
         * needs parsing first, because "30" + "5" as strings gives "305".
         */
        private String price;
        private String onlyPrice;
        /**
         * Its getter is getaPrice with a lower-case a, matching the field, so a lookup for
         * getAPrice finds nothing.
         */
        private String aPrice;
        private String voucherPrice;
        /**
         * Dates and times such as this, createTime, examecreateTime and serviceTimeStart stay as
         * strings; nothing here parses or checks them.
         */
        private String autoCompleteDate;
        private String cardNo;
        private String cardPwd;
        private String examerName;
        private String examerIdCard;
        private String examerMobile;
        private String examecreateTime;
        /**
         * The department comes in two levels, firDepartId/firDepartName and then
         * subDepartId/subDepartName.
         */
        private String firDepartId;
        private String firDepartName;
        private String subDepartId;
        private String subDepartName;
        /**
         * citycode is all lower case here, while other beans in this package use cityCode.
         */
        private String citycode;
        private String pzGhHospitalId;
        private String pzGhHospital;
        private String canceltips;
        /**
         * Serializing a DataEntity also writes this list. The list and every MGNoSortHashTable in
         * it must be serializable, or writeObject throws NotSerializableException.
         */
        private List<MGNoSortHashTable> cancelMessage;
        /**
         * The serverUser fields and serverUserMobile describe the person serving the order, as
         * separate strings.
         */
        private String serverUserId;
        private String serverUserName;
        private String serverUserHeadPicUrl;
        private String serverUserHospital;
        private String serverUserDepartment;
        private String serverUserProfessionName;
        private String serverUserIntroduction;
        private String ghNurseId;
        private String createTime;
        /**
         * The patient is described by an archive id, name, sex and age, all strings, so the age
         * needs parsing before any arithmetic.
         */
        private String patientArchivesId;
        private String patientName;
        private String patientSex;
        private String patientAge;
        private String registrationIdCard;
        private String serviceTimeStart;
        private String address;
        private String diseaseName;
        private String description;
        private String serverUserMobile;
        /**
         * times is a String here, while HeartRateTimesData keeps its times as an int.
         */
        private String times;
        /**
         * isHasTool and isHasMedicina are string flags, so compare them with equals.
         */
        private String isHasTool;
        private String isHasMedicina;
        private String nightFee;
        private String waitTips;
        /**
         * cancelReason, canceltips and cancelMessage are three separate fields; setting one does
         * not fill the others.
         */
        private String cancelReason;

        public String getOrderId() {
            return orderId;
        }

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

        public String getServicePic() {
            return servicePic;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getOnlyPrice() {
            return onlyPrice;
        }

        public String getaPrice() {
            return aPrice;
        }

        public String getVoucherPrice() {
            return voucherPrice;
        }

        public String getAutoCompleteDate() {
            return autoCompleteDate;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardPwd() {
            return cardPwd;
        }

        public String getExamerName() {
            return examerName;
        }

        public String getExamerIdCard() {
            return examerIdCard;
        }

        public String getExamerMobile() {
            return examerMobile;
        }

        public String getExamecreateTime() {
            return examecreateTime;
        }

        public String getFirDepartId() {
            return firDepartId;
        }

        public String getFirDepartName() {
            return firDepartName;
        }

        public String getSubDepartId() {
            return subDepartId;
        }

        public String getSubDepartName() {
            return subDepartName;
        }

        public String getCitycode() {
            return citycode;
        }

        public String getPzGhHospitalId() {
            return pzGhHospitalId;
        }

        public String getPzGhHospital() {
            return pzGhHospital;
        }

        public String getCanceltips() {
            return canceltips;
        }

        /**
         * Returns the list itself, not a copy; it is null if never assigned.
         */
        public List<MGNoSortHashTable> getCancelMessage() {
            return cancelMessage;
        }

        public String getServerUserId() {
            return serverUserId;
        }

        public String getServerUserName() {
            return serverUserName;
        }

        public String getServerUserHeadPicUrl() {
            return serverUserHeadPicUrl;
        }

        public String getServerUserHospital() {
            return serverUserHospital;
        }

        public String getServerUserDepartment() {
            return serverUserDepartment;
        }

        public String getServerUserProfessionName() {
            return serverUserProfessionName;
        }

        public String getServerUserIntroduction() {
            return serverUserIntroduction;
        }

        public String getGhNurseId() {
            return ghNurseId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPatientArchivesId() {
            return patientArchivesId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public String getRegistrationIdCard() {
            return registrationIdCard;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public String getAddress() {
            return address;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getDescription() {
            return description;
        }

        public String getServerUserMobile() {
            return serverUserMobile;
        }

        public String getTimes() {
            return times;
        }

        public String getIsHasTool() {
            return isHasTool;
        }

        public String getIsHasMedicina() {
            return isHasMedicina;
        }

        public String getNightFee() {
            return nightFee;
        }

        public String getWaitTips() {
            return waitTips;
        }

        public String getCancelReason() {
            return cancelReason;
        }
    }
}
