package com.sylevo.cp365.network;

import android.text.TextUtils;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.AllCityData;
import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.DiseaseData;
import com.sylevo.cp365.caibodata.DoctorDetailData;
import com.sylevo.cp365.caibodata.DoctorGHData;
import com.sylevo.cp365.caibodata.GHSjDepartmentsData;
import com.sylevo.cp365.caibodata.HospitalGHSjData;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.caibodata.ListenPayResult;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.caibodata.TechOffZxwzData;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.Hashtable;

import rx.Observable;

/**
 * Each method fills a Hashtable of request fields and passes it to getCaiboObserable, along with a
 * method name string and the expected response class. Hashtable throws NullPointerException on a
 * null key or value, so every value put here must be non-null.
 */
public class AppClient {

    /**
     * 发布订单
     *
     * @return 返回预约信息
     */
    public Observable<SaveSubcribeData> saveSubscribe(String userid, String userName, String targetUserId, String roleType, String service,
                                                      String subService, String orderType, String price, String description,
                                                      String serviceTimeStart, String serviceTimeEnd, String longitude, String latitude,
                                                      String address, String payStatus, String checkStatus, String patientArchivesId,
                                                      String cityCode, String professionCode, String picture1, String picture2,
                                                      String picture3, String picture4, String voice1, String voice2, String voice3,
                                                      String voice4, String times, String depart1, String depart2, String needTools, String hasExperience,
                                                      String hospitalId, String doctorName, String doctorId, String registrationName,
                                                      String registrationMobile,
                                                      String registrationIdCard, String targetCityCode, String isHasTool,
                                                      String isHasMedicina, String addedService, String addedServicePrice, String offerPrice,
                                                      String consigneeAddress,
                                                      String consigneeCity, String consigneeCitycode,
                                                      String consigneeLatitude, String consigneeLongitude, String consigneeMobile,
                                                      String consigneeProvince,
                                                      String consigneeName, String isChangeDate, String insuranceType, String disease,
                                                      String prescriptionPic, String medicinePic, String casePic, String liveCondPic, String institutionId,
                                                      String ghServiceTime, String healthPlanOrderId) {

        // Most arguments go through notNullCheck, so null becomes "". The exceptions are
        // isChangeDate, disease, ghServiceTime and insuranceType, which callers must pass
        // non-null.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userid", notNullCheck(userid));
        parameter.put("userName", notNullCheck(userName));
        parameter.put("targetUserId", notNullCheck(targetUserId));
        parameter.put("roleType", notNullCheck(roleType));
        parameter.put("service", notNullCheck(service));
        parameter.put("subService", notNullCheck(subService));
        parameter.put("orderType", notNullCheck(orderType));
        parameter.put("price", notNullCheck(price));
        parameter.put("description", notNullCheck(description));
        parameter.put("serviceTimeStart", notNullCheck(serviceTimeStart));
        parameter.put("serviceTimeEnd", notNullCheck(serviceTimeEnd));
        // An empty or null longitude falls back to the value stored under "LONGTITUDE", or "" when
        // nothing is stored. The key is spelled that way, and the lookup only finds a value
        // written under that exact spelling.
        parameter.put("longitude", notNullCheck(longitude).equals("") ? CaiboSetting
                .getStringAttr(CaiboApp.getInstance(), "LONGTITUDE", "") : longitude);
        // Latitude falls back on its own under "LATITUDE". A caller supplying only one coordinate
        // gets the other from storage, so the pair can come from different sources.
        parameter.put("latitude", notNullCheck(latitude).equals("") ? CaiboSetting
                .getStringAttr(CaiboApp.getInstance(), "LATITUDE", "") : latitude);
        parameter.put("address", notNullCheck(address));
        parameter.put("payStatus", notNullCheck(payStatus));
        parameter.put("checkStatus", notNullCheck(checkStatus));
        parameter.put("patientArchivesId", notNullCheck(patientArchivesId));
        // An empty or null cityCode falls back to the stored "CITYCODE" value. targetCityCode and
        // consigneeCitycode below have no such fallback and are sent as "" when null.
        parameter.put("cityCode", notNullCheck(cityCode).equals("") ? CaiboSetting.getStringAttr(CaiboApp
                .getInstance(), "CITYCODE", "") : cityCode);
        parameter.put("professionCode", notNullCheck(professionCode));
        parameter.put("picture1", notNullCheck(picture1));
        parameter.put("picture2", notNullCheck(picture2));
        parameter.put("picture3", notNullCheck(picture3));
        parameter.put("picture4", notNullCheck(picture4));
        parameter.put("voice1", notNullCheck(voice1));
        parameter.put("voice2", notNullCheck(voice2));
        parameter.put("voice3", notNullCheck(voice3));
        parameter.put("voice4", notNullCheck(voice4));
        parameter.put("times", notNullCheck(times));
        parameter.put("depart1", notNullCheck(depart1));
        parameter.put("depart2", notNullCheck(depart2));
        parameter.put("needTools", notNullCheck(needTools));
        parameter.put("hasExperience", notNullCheck(hasExperience));
        parameter.put("hospitalId", notNullCheck(hospitalId));
        parameter.put("doctorName", notNullCheck(doctorName));
        parameter.put("doctorId", notNullCheck(doctorId));
        parameter.put("registrationName", notNullCheck(registrationName));
        parameter.put("registrationMobile", notNullCheck(registrationMobile));
        parameter.put("registrationIdCard", notNullCheck(registrationIdCard));
        parameter.put("targetCityCode", notNullCheck(targetCityCode));
        parameter.put("isHasTool", notNullCheck(isHasTool));
        parameter.put("isHasMedicina", notNullCheck(isHasMedicina));
        // hospitalFlag is always "1" whatever the arguments are. All three order-saving methods
        // send it.
        parameter.put("hospitalFlag", "1");
        parameter.put("addedService", notNullCheck(addedService));
        parameter.put("addedServicePrice", notNullCheck(addedServicePrice));
        parameter.put("offerPrice", notNullCheck(offerPrice));
        parameter.put("consigneeAddress", notNullCheck(consigneeAddress));
        parameter.put("consigneeCity", notNullCheck(consigneeCity));
        parameter.put("consigneeCitycode", notNullCheck(consigneeCitycode));
        parameter.put("consigneeLatitude", notNullCheck(consigneeLatitude));
        parameter.put("consigneeLongitude", notNullCheck(consigneeLongitude));
        parameter.put("consigneeMobile", notNullCheck(consigneeMobile));
        parameter.put("consigneeProvince", notNullCheck(consigneeProvince));
        parameter.put("consigneeName", notNullCheck(consigneeName));
        // isChangeDate, disease and ghServiceTime are put as given, without notNullCheck. A null
        // in any of them makes Hashtable.put throw before the request is built.
        parameter.put("isChangeDate", isChangeDate);
        parameter.put("disease", disease);
        parameter.put("prescriptionPic", notNullCheck(prescriptionPic));
        parameter.put("medicinePic", notNullCheck(medicinePic));
        parameter.put("casePic", notNullCheck(casePic));
        parameter.put("liveCondPic", notNullCheck(liveCondPic));
        parameter.put("institutionId", notNullCheck(institutionId));
        // insuranceType is dereferenced directly, so a null argument throws here. An empty string
        // leaves the key out of the request entirely rather than sending "".
        if (insuranceType.length()>0)
            parameter.put("insuranceType", insuranceType);
        // TextUtils.isEmpty is true for both null and "", so either one leaves healthPlanOrderId
        // absent from the request. A null here is therefore accepted, unlike insuranceType.
        if (!TextUtils.isEmpty(healthPlanOrderId))
            parameter.put("healthPlanOrderId", healthPlanOrderId);
        parameter.put("ghServiceTime", ghServiceTime);
        return getCaiboObserable(parameter, "subscribe", SaveSubcribeData.class);
    }

    /**
     * 发布护理订单
     *
     * @return 返回预约信息
     */
    public Observable<SaveSubcribeData> saveNurseSubscribe(String userid, String userName, String targetUserId,
                                                           String roleType, String service,
                                                           String subService, String orderType, String price, String description,
                                                           String serviceTimeStart, String serviceTimeEnd, String longitude, String latitude,
                                                           String address, String payStatus, String checkStatus, String patientArchivesId,
                                                           String cityCode, String professionCode, String picture1, String picture2,
                                                           String picture3, String picture4, String voice1, String voice2, String voice3,
                                                           String voice4, String times, String depart1, String depart2, String needTools, String hasExperience,
                                                           String hospitalId, String doctorName, String doctorId, String registrationName,
                                                           String registrationMobile,
                                                           String registrationIdCard, String targetCityCode, String isHasTool,
                                                           String isHasMedicina, String addedService, String addedServicePrice, String offerPrice,
                                                           String consigneeAddress,
                                                           String consigneeCity, String consigneeCitycode,
                                                           String consigneeLatitude, String consigneeLongitude, String consigneeMobile,
                                                           String consigneeProvince,
                                                           String consigneeName, String isChangeDate, String insuranceType, String disease,
                                                           String prescriptionPic, String medicinePic, String casePic, String liveCondPic,
                                                           String institutionId, String pkgId, String pkgNum, String healthPlanOrderId,
                                                           String extraPaymentType, String extraPrice) {

        // Mirrors saveSubscribe and calls the same "subscribe" method. It adds pkgId, pkgNum,
        // extraPaymentType and extraPrice, and never sends ghServiceTime. isChangeDate, disease
        // and insuranceType must still be non-null.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userid", notNullCheck(userid));
        parameter.put("userName", notNullCheck(userName));
        parameter.put("targetUserId", notNullCheck(targetUserId));
        parameter.put("roleType", notNullCheck(roleType));
        parameter.put("service", notNullCheck(service));
        parameter.put("subService", notNullCheck(subService));
        parameter.put("orderType", notNullCheck(orderType));
        parameter.put("price", notNullCheck(price));
        parameter.put("description", notNullCheck(description));
        parameter.put("serviceTimeStart", notNullCheck(serviceTimeStart));
        parameter.put("serviceTimeEnd", notNullCheck(serviceTimeEnd));
        // Uses the same LONGTITUDE, LATITUDE and CITYCODE fallbacks as saveSubscribe. Changing a
        // key in one method but not the others makes them read different stored settings.
        parameter.put("longitude", notNullCheck(longitude).equals("") ? CaiboSetting
                .getStringAttr(CaiboApp.getInstance(), "LONGTITUDE", "") : longitude);
        parameter.put("latitude", notNullCheck(latitude).equals("") ? CaiboSetting
                .getStringAttr(CaiboApp.getInstance(), "LATITUDE", "") : latitude);
        parameter.put("address", notNullCheck(address));
        parameter.put("payStatus", notNullCheck(payStatus));
        parameter.put("checkStatus", notNullCheck(checkStatus));
        parameter.put("patientArchivesId", notNullCheck(patientArchivesId));
        parameter.put("cityCode", notNullCheck(cityCode).equals("") ? CaiboSetting.getStringAttr(CaiboApp
                .getInstance(), "CITYCODE", "") : cityCode);
        parameter.put("professionCode", notNullCheck(professionCode));
        parameter.put("picture1", notNullCheck(picture1));
        parameter.put("picture2", notNullCheck(picture2));
        parameter.put("picture3", notNullCheck(picture3));
        parameter.put("picture4", notNullCheck(picture4));
        parameter.put("voice1", notNullCheck(voice1));
        parameter.put("voice2", notNullCheck(voice2));
        parameter.put("voice3", notNullCheck(voice3));
        parameter.put("voice4", notNullCheck(voice4));
        parameter.put("times", notNullCheck(times));
        parameter.put("depart1", notNullCheck(depart1));
        parameter.put("depart2", notNullCheck(depart2));
        parameter.put("needTools", notNullCheck(needTools));
        parameter.put("hasExperience", notNullCheck(hasExperience));
        parameter.put("hospitalId", notNullCheck(hospitalId));
        parameter.put("doctorName", notNullCheck(doctorName));
        parameter.put("doctorId", notNullCheck(doctorId));
        parameter.put("registrationName", notNullCheck(registrationName));
        parameter.put("registrationMobile", notNullCheck(registrationMobile));
        parameter.put("registrationIdCard", notNullCheck(registrationIdCard));
        parameter.put("targetCityCode", notNullCheck(targetCityCode));
        parameter.put("isHasTool", notNullCheck(isHasTool));
        parameter.put("isHasMedicina", notNullCheck(isHasMedicina));
        parameter.put("hospitalFlag", "1");
        parameter.put("addedService", notNullCheck(addedService));
        parameter.put("addedServicePrice", notNullCheck(addedServicePrice));
        parameter.put("offerPrice", notNullCheck(offerPrice));
        parameter.put("consigneeAddress", notNullCheck(consigneeAddress));
        parameter.put("consigneeCity", notNullCheck(consigneeCity));
        parameter.put("consigneeCitycode", notNullCheck(consigneeCitycode));
        parameter.put("consigneeLatitude", notNullCheck(consigneeLatitude));
        parameter.put("consigneeLongitude", notNullCheck(consigneeLongitude));
        parameter.put("consigneeMobile", notNullCheck(consigneeMobile));
        parameter.put("consigneeProvince", notNullCheck(consigneeProvince));
        parameter.put("consigneeName", notNullCheck(consigneeName));
        parameter.put("isChangeDate", isChangeDate);
        parameter.put("disease", disease);
        parameter.put("prescriptionPic", notNullCheck(prescriptionPic));
        parameter.put("medicinePic", notNullCheck(medicinePic));
        parameter.put("casePic", notNullCheck(casePic));
        parameter.put("liveCondPic", notNullCheck(liveCondPic));
        parameter.put("institutionId", notNullCheck(institutionId));
        parameter.put("pkgId", notNullCheck(pkgId));
        parameter.put("pkgNum", notNullCheck(pkgNum));
        if (!TextUtils.isEmpty(healthPlanOrderId))
            parameter.put("healthPlanOrderId", healthPlanOrderId);
        // As in saveSubscribe, a null insuranceType throws and "" omits the key. healthPlanOrderId
        // is checked first here, but Hashtable keeps no insertion order, so the order of these
        // puts has no effect on the request.
        if (insuranceType.length() > 0)
            parameter.put("insuranceType", insuranceType);
        parameter.put("extraPaymentType", notNullCheck(extraPaymentType));
        parameter.put("extraPrice", notNullCheck(extraPrice));
        return getCaiboObserable(parameter, "subscribe", SaveSubcribeData.class);
    }

    /**
     * 保存国际就医发布订单
     *
     * @return 返回预约信息
     */
    public Observable<SaveSubcribeData> saveInternationalSubscribe(String userid, String userName, String targetUserId, String roleType, String service,
                                                                   String subService, String orderType, String price, String description,
                                                                   String serviceTimeStart, String serviceTimeEnd, String longitude, String latitude,
                                                                   String address, String payStatus, String checkStatus, String patientArchivesId,
                                                                   String cityCode, String professionCode, String picture1, String picture2,
                                                                   String picture3, String picture4, String voice1, String voice2, String voice3,
                                                                   String voice4, String times, String depart1, String depart2, String needTools, String hasExperience,
                                                                   String hospitalId, String doctorName,
                                                                   String registrationName,
                                                                   String registrationMobile,
                                                                   String registrationIdCard, String targetCityCode, String isHasTool, String isHasMedicina, String addedService,
                                                                   String addedServicePrice, String offerPrice) {

        // Also calls "subscribe", with a smaller field set: no doctorId, consignee fields, picture
        // fields for prescription or case, insuranceType or healthPlanOrderId. Every argument goes
        // through notNullCheck, so any of them may be null.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userid", notNullCheck(userid));
        parameter.put("userName", notNullCheck(userName));
        parameter.put("targetUserId", notNullCheck(targetUserId));
        parameter.put("roleType", notNullCheck(roleType));
        parameter.put("service", notNullCheck(service));
        parameter.put("subService", notNullCheck(subService));
        parameter.put("orderType", notNullCheck(orderType));
        parameter.put("price", notNullCheck(price));
        parameter.put("description", notNullCheck(description));
        parameter.put("serviceTimeStart", notNullCheck(serviceTimeStart));
        parameter.put("serviceTimeEnd", notNullCheck(serviceTimeEnd));
        // This calls the two-argument getStringAttr without an explicit default, unlike the other
        // two methods. If that overload returns null when nothing is stored, put throws.
        parameter.put("longitude", notNullCheck(longitude).equals("") ? CaiboSetting
                .getStringAttr(CaiboApp.getInstance(), "LONGTITUDE") : longitude);
        parameter.put("latitude", notNullCheck(latitude).equals("") ? CaiboSetting
                .getStringAttr(CaiboApp.getInstance(), "LATITUDE") : latitude);
        parameter.put("address", notNullCheck(address));
        parameter.put("payStatus", notNullCheck(payStatus));
        parameter.put("checkStatus", notNullCheck(checkStatus));
        parameter.put("patientArchivesId", notNullCheck(patientArchivesId));
        parameter.put("cityCode", notNullCheck(cityCode).equals("") ? CaiboSetting.getStringAttr(CaiboApp
                .getInstance(), "CITYCODE") : cityCode);
        parameter.put("professionCode", notNullCheck(professionCode));
        parameter.put("picture1", notNullCheck(picture1));
        parameter.put("picture2", notNullCheck(picture2));
        parameter.put("picture3", notNullCheck(picture3));
        parameter.put("picture4", notNullCheck(picture4));
        parameter.put("voice1", notNullCheck(voice1));
        parameter.put("voice2", notNullCheck(voice2));
        parameter.put("voice3", notNullCheck(voice3));
        parameter.put("voice4", notNullCheck(voice4));
        parameter.put("times", notNullCheck(times));
        parameter.put("depart1", notNullCheck(depart1));
        parameter.put("depart2", notNullCheck(depart2));
        parameter.put("needTools", notNullCheck(needTools));
        parameter.put("hasExperience", notNullCheck(hasExperience));
        parameter.put("hospitalId", notNullCheck(hospitalId));
        parameter.put("doctorName", notNullCheck(doctorName));
        parameter.put("registrationName", notNullCheck(registrationName));
        parameter.put("registrationMobile", notNullCheck(registrationMobile));
        parameter.put("registrationIdCard", notNullCheck(registrationIdCard));
        parameter.put("targetCityCode", notNullCheck(targetCityCode));
        parameter.put("isHasTool", notNullCheck(isHasTool));
        parameter.put("isHasMedicina", notNullCheck(isHasMedicina));
        parameter.put("hospitalFlag", "1");
        parameter.put("addedService", notNullCheck(addedService));
        parameter.put("addedServicePrice", notNullCheck(addedServicePrice));
        parameter.put("offerPrice", notNullCheck(offerPrice));
        return getCaiboObserable(parameter, "subscribe", SaveSubcribeData.class);
    }

    /**
     * Returns "" for null and the argument unchanged otherwise, including "" itself. Callers
     * compare the result with "" to apply stored defaults, and rely on it never being null so that
     * Hashtable.put accepts it.
     */
    public String notNullCheck(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }


    // 按名称搜索医院
    public Observable<HospitalNameData> getHospitalData(String hospitalName) {
        // hospitalName is put unchecked, so null throws NullPointerException. Both getHospitalData
        // overloads call "searchHospitalsByName", and this one sends only the name.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalName", hospitalName);
        return getCaiboObserable(parameter, "searchHospitalsByName", HospitalNameData.class);
    }

    /**
     * Sends the same three keys as the three-argument getHospitalData but calls
     * "searchSjHospitals". All three values must be non-null.
     */
    public Observable<HospitalNameData> getHospitalSjData(String hospitalName, String address, String provinceCode) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalName", hospitalName);
        parameter.put("address", address);
        parameter.put("provinceCode", provinceCode);
        return getCaiboObserable(parameter, "searchSjHospitals", HospitalNameData.class);
    }


    //获取挂号上级医院列表
    public Observable<HospitalGHSjData> getGhSjHospitalsData(String hospitalName, String cityCode, String provinceCode) {
        // hospitalName, cityCode and provinceCode are put unchecked and must all be non-null.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalName", hospitalName);
        parameter.put("cityCode", cityCode);
        parameter.put("provinceCode", provinceCode);
        return getCaiboObserable(parameter, "getGhSjHospitals", HospitalGHSjData.class);
    }

    //获取挂号科室列表
    public Observable<GHSjDepartmentsData> getGhSjDepartmentsData(String hospitalId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalId", hospitalId);
        return getCaiboObserable(parameter, "getGhHospitalDepartRef", GHSjDepartmentsData.class);
    }

    //获取挂号医生列表
    public Observable<DoctorGHData> getGhDoctorsData(String hospitalId, String departId, String subDepartId) {
        // Sends the same three keys as getGhDiseaseData but to "getGhDoctors". subDepartId must be
        // non-null even when no sub-department is chosen; pass "" in that case.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalId", hospitalId);
        parameter.put("departId", departId);
        parameter.put("subDepartId", subDepartId);
        return getCaiboObserable(parameter, "getGhDoctors", DoctorGHData.class);
    }

    //获取挂号医生详情
    public Observable<DoctorDetailData> getGhDoctorsDetailData(String doctorId, String doctorType) {
        // doctorType goes out under the key "type", not "doctorType".
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("doctorId", doctorId);
        parameter.put("type", doctorType);
        return getCaiboObserable(parameter, "getGhDoctorsDetail", DoctorDetailData.class);
    }

    //获取挂号疾病列表
    public Observable<DiseaseData> getGhDiseaseData(String hospitalId, String departId, String subDepartId) {
        // Sends the same three keys as getGhDoctorsData, but to "getDiseaseList". None of them may
        // be null.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalId", hospitalId);
        parameter.put("departId", departId);
        parameter.put("subDepartId", subDepartId);
        return getCaiboObserable(parameter, "getDiseaseList", DiseaseData.class);
    }


    // 按名称、地址和省份搜索医院
    public Observable<HospitalNameData> getHospitalData(String hospitalName, String address, String provinceCode) {
        // Same method name as the one-argument overload. The extra address and provinceCode must
        // be non-null, so pass "" to leave them blank.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalName", hospitalName);
        parameter.put("address", address);
        parameter.put("provinceCode", provinceCode);
        return getCaiboObserable(parameter, "searchHospitalsByName", HospitalNameData.class);
    }

    //获取所有城市
    public Observable<AllCityData> getAllCity() {
        Hashtable<String, Object> parameter = new Hashtable<>();
        // needLogin is a Boolean, not a String. The map's Object value type allows it to sit
        // beside the String values used elsewhere.
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getAllCity", AllCityData.class);
    }

    //获取所有科室
    public Observable<AllDepartmentData> getAllDepartmentData() {
        // The map is empty but is still passed, so the call carries no request fields.
        Hashtable<String, Object> parameter = new Hashtable<>();
        return getCaiboObserable(parameter, "getAllDepartment", AllDepartmentData.class);
    }

    //获取视摸问诊科室
    public Observable<TechOffZxwzData> getSMYZDepartmentData() {
        // Also sends an empty map, and the response is parsed as TechOffZxwzData.
        Hashtable<String, Object> parameter = new Hashtable<>();
        return getCaiboObserable(parameter, "getDepartmentListForSMYZ", TechOffZxwzData.class);
    }

    //单独支付订单
    public Observable<BaseData> getPayOrder(String orderId, String userid, String payfee, String voucherId) {
        // payfee goes out under "payFee" with a capital F. All four values must be non-null,
        // voucherId included, so pass "" when there is no voucher.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId", orderId);
        parameter.put("userid", userid);
        parameter.put("payFee", payfee);
        parameter.put("voucherId", voucherId);
        return getCaiboObserable(parameter, "payOrder", BaseData.class);
    }

    /**
     * 单独支付订单
     */
    public Observable<ListenPayResult> getPayOrder(String orderId, String userid, String payfee, String voucherId, String type, String vipCardOrderNo,
                                                   String orVipCardOrderNo) {
        // Calls the same "payOrder" method as the four-argument overload, but parses the reply as
        // ListenPayResult. It adds type, vipCardOrderNo, orVipCardOrderNo and the derived payType.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId", orderId);
        parameter.put("userid", userid);
        parameter.put("payFee", payfee);
        parameter.put("voucherId", voucherId);
        parameter.put("type", type);
        parameter.put("vipCardOrderNo", vipCardOrderNo);
        parameter.put("orVipCardOrderNo", orVipCardOrderNo);
        // payType is "0" only when type is exactly "4", otherwise ""; the key is always sent. type
        // must be non-null because equals is called on it. vipCardOrderNo and orVipCardOrderNo
        // must also be non-null for Hashtable.
        parameter.put("payType", type.equals("4") ? "0" : "");
        return getCaiboObserable(parameter, "payOrder", ListenPayResult.class);
    }

}
