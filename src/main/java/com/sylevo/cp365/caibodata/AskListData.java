/*
 * Response with a list of order entries read through getters. Only isTitle and operateDate can
 * change after reading, which lets the order list insert date header rows built from ListEntity.
 * Status, pay status, amount and times are all strings, so the order list's checks compare text
 * such as "0" or "8" rather than numbers.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class AskListData extends BaseData {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One order. The adapters compare roleType as text such as 003, and a null status makes the
     * order list skip the order's action button.
     */
    public static class ListEntity {
        private String orderId;
        private String roleType;
        private String serviceCode;
        private String isInstitutionFlag;
        private String isHaveProcess;
        private String insurancestatus;
        private String nativePlace;
        private String serviceTimeStart;
        private String serviceTimeEnd;
        private String times;
        private String serviceTime;
        private String amount;
        private String fuwu;
        private String status;
        private String payStatus;
        private String departmentName1;
        private String doctorName;
        private String title;
        private String hospitalName;
        private String prizeStatus;
        private String orderShowStatus;
        private String operateDate;
        // set locally for the date header rows of the order list, not sent by the server
        public boolean isTitle;

        /**
         * The order list skips its button logic for a row built with this set to true.
         */
        public void setTitle(boolean isTitle) {
            this.isTitle = isTitle;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getIsInstitutionFlag() {
            return isInstitutionFlag;
        }

        public String getIsHaveProcess() {
            return isHaveProcess;
        }

        public String getInsurancestatus() {
            return insurancestatus;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public String getTimes() {
            return times;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getAmount() {
            return amount;
        }

        public String getFuwu() {
            return fuwu;
        }

        public String getStatus() {
            return status;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getDepartmentName1() {
            return departmentName1;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getTitle() {
            return title;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public String getOrderShowStatus() {
            return orderShowStatus;
        }

        public String getOperateDate() {
            return operateDate;
        }

        /**
         * The only setter for a field that arrives with the data, so header rows can carry a date;
         * every other field keeps the value it was read with.
         */
        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }
    }
}
