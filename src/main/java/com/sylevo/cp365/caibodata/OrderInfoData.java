/*
 * Collects one order while it is being put together: target user, role, service, order type,
 * price, description, service period, location, patient record, codes, pictures, voice clips,
 * departments, doctor, registration, insurance, disease, document pictures, institution, package
 * and surcharge. It is Serializable so the whole object passes between screens, and each screen
 * fills its part through setters. Fields without a setter stay null unless the object is built
 * reflectively.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * No version id is declared, so the serialization id is derived from the class shape and changes
 * whenever a field is added or removed.
 */
public class OrderInfoData implements Serializable {
    // the order being put together across the booking screens (passed as extra "orderinfo")
    private String targetUserId;
    private String roleType;
    private String service;
    private String subService;
    private String orderType;
    /**
     * Price is text; adding the surcharge needs both parsed first, e.g. "100" and "20" give 120,
     * and either may be null.
     */
    private String price;
    private String description;
    /**
     * Start and end are stored in whatever format the setter gets; nothing here checks that the
     * end comes after the start.
     */
    private String serviceTimeStart;
    private String serviceTimeEnd;
    /**
     * Coordinates are kept as strings, so no rounding or range check happens here; the caller
     * decides the format.
     */
    private String longitude;
    private String latitude;
    private String address;
    /**
     * Payment and check status have getters only, so they stay null on an order filled through
     * setters.
     */
    private String payStatus;
    private String checkStatus;
    private String patientArchivesId;
    private String cityCode;
    private String professionCode;
    /**
     * Four fixed slots each for pictures and voice clips, with getters only; they stay null unless
     * the object is filled reflectively.
     */
    private String picture1;
    private String picture2;
    private String picture3;
    private String picture4;
    private String voice1;
    private String voice2;
    private String voice3;
    private String voice4;
    /**
     * A count held as a string, with both getter and setter.
     */
    private String times;
    private String depart1;
    private String depart2;
    private String needTools;
    private String hasExperience;
    private String hospitalId;
    /**
     * doctorName has a setter but doctorId does not, so setting a name by hand leaves the id
     * unchanged, often null.
     */
    private String doctorName;
    private String doctorId;
    private String registrationName;
    private String registrationMobile;
    private String registrationIdCard;
    private String targetCityCode;
    /**
     * Yes-or-no style values held as strings; the setters store whatever text the screen passes.
     */
    private String isHasTool;
    private String isHasMedicina;
    private String insuranceType;
    private String diseaseId;
    /**
     * Each document picture has its own setter, so screens can fill them one at a time in any
     * order.
     */
    private String prescriptionPic;
    private String medicinePic;
    private String casePic;
    private String liveCondPic;
    private String institutionId;
    /**
     * Package id and count are both strings; a count of "2" must be parsed before any price is
     * multiplied.
     */
    private String pkgId;
    private String pkgNum;
    // surcharge added to the package price
    private String extraPrice;

    public String getTargetUserId() {
        return targetUserId;
    }

    /**
     * Setters store the value as given with no trimming or validation, so null and empty strings
     * stay distinct.
     */
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSubService() {
        return subService;
    }

    public void setSubService(String subService) {
        this.subService = subService;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getServiceTimeStart() {
        return serviceTimeStart;
    }

    public void setServiceTimeStart(String serviceTimeStart) {
        this.serviceTimeStart = serviceTimeStart;
    }

    public String getServiceTimeEnd() {
        return serviceTimeEnd;
    }

    public void setServiceTimeEnd(String serviceTimeEnd) {
        this.serviceTimeEnd = serviceTimeEnd;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public String getPatientArchivesId() {
        return patientArchivesId;
    }

    public void setPatientArchivesId(String patientArchivesId) {
        this.patientArchivesId = patientArchivesId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProfessionCode() {
        return professionCode;
    }

    public String getPicture1() {
        return picture1;
    }

    public String getPicture2() {
        return picture2;
    }

    public String getPicture3() {
        return picture3;
    }

    public String getPicture4() {
        return picture4;
    }

    public String getVoice1() {
        return voice1;
    }

    public String getVoice2() {
        return voice2;
    }

    public String getVoice3() {
        return voice3;
    }

    public String getVoice4() {
        return voice4;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getDepart1() {
        return depart1;
    }

    public String getDepart2() {
        return depart2;
    }

    public String getNeedTools() {
        return needTools;
    }

    public String getHasExperience() {
        return hasExperience;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getRegistrationName() {
        return registrationName;
    }

    public String getRegistrationMobile() {
        return registrationMobile;
    }

    public String getRegistrationIdCard() {
        return registrationIdCard;
    }

    public String getTargetCityCode() {
        return targetCityCode;
    }

    public String getIsHasTool() {
        return isHasTool;
    }

    public void setIsHasTool(String isHasTool) {
        this.isHasTool = isHasTool;
    }

    public String getIsHasMedicina() {
        return isHasMedicina;
    }

    public void setIsHasMedicina(String isHasMedicina) {
        this.isHasMedicina = isHasMedicina;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public String getDiseaseId() {
        return diseaseId;
    }

    public void setDiseaseId(String diseaseId) {
        this.diseaseId = diseaseId;
    }

    public String getPrescriptionPic() {
        return prescriptionPic;
    }

    public void setPrescriptionPic(String prescriptionPic) {
        this.prescriptionPic = prescriptionPic;
    }

    public String getMedicinePic() {
        return medicinePic;
    }

    public void setMedicinePic(String medicinePic) {
        this.medicinePic = medicinePic;
    }

    public String getCasePic() {
        return casePic;
    }

    public void setCasePic(String casePic) {
        this.casePic = casePic;
    }

    public String getLiveCondPic() {
        return liveCondPic;
    }

    public void setLiveCondPic(String liveCondPic) {
        this.liveCondPic = liveCondPic;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public String getPkgId() {
        return pkgId;
    }

    public void setPkgId(String pkgId) {
        this.pkgId = pkgId;
    }

    public String getPkgNum() {
        return pkgNum;
    }

    public void setPkgNum(String pkgNum) {
        this.pkgNum = pkgNum;
    }

    public String getExtraPrice() {
        return extraPrice;
    }

    public void setExtraPrice(String extraPrice) {
        this.extraPrice = extraPrice;
    }
}
