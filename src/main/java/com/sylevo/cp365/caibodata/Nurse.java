/*
 * Holds one provider's profile: identity and head-picture fields, order ids and statuses,
 * hospital, title and department, sex and age, profession and duty, province and city, service and
 * skills, and four certificate photo addresses. It extends nothing and, unlike the answer classes,
 * has setters for the identity, picture, order and status fields, so code can build one by hand as
 * well as read one from JSON; the profile and certificate fields have getters only.
 */
package com.sylevo.cp365.caibodata;

public class Nurse {
    // a nurse/doctor profile; CaiboSetting keeps the current chat partner as one (JSON)
    private String userId;
    private String userRealName;
    /**
     * Two separate picture fields exist; each getter returns its own value unchanged, so callers
     * choose which to show and must allow for either being null.
     */
    private String headPicUrl;
    private String userHeadPicUrl;
    /**
     * userPartId, orderType and msgStatus have setters but no getters, so once set they leave the
     * object only when the whole object is turned into JSON.
     */
    private String userPartId;
    private String orderId;
    private String orderType;
    private String msgStatus;
    private String hospitalName;
    private String title;
    private String departmentsName;
    private String sex;
    private String age;
    private String professionName;
    private String dutyName;
    private String province;
    private String city;
    private String serviceName;
    private String skilledSymptom;
    /**
     * Four fixed slots rather than a list; any of them may be null when fewer photos are sent.
     */
    private String certificatePhoto1;
    private String certificatePhoto2;
    private String certificatePhoto3;
    private String certificatePhoto4;

    public String getUserId() {
        return userId;
    }

    /**
     * Setters store the value as given, with no check, so null or empty strings are kept as they
     * are.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getUserHeadPicUrl() {
        return userHeadPicUrl;
    }

    public void setUserHeadPicUrl(String userHeadPicUrl) {
        this.userHeadPicUrl = userHeadPicUrl;
    }

    public void setUserPartId(String userPartId) {
        this.userPartId = userPartId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartmentsName() {
        return departmentsName;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getDutyName() {
        return dutyName;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSkilledSymptom() {
        return skilledSymptom;
    }

    public String getCertificatePhoto1() {
        return certificatePhoto1;
    }

    public String getCertificatePhoto2() {
        return certificatePhoto2;
    }

    public String getCertificatePhoto3() {
        return certificatePhoto3;
    }

    public String getCertificatePhoto4() {
        return certificatePhoto4;
    }
}
