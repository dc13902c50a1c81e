package com.sylevo.cp365.network;
import android.text.TextUtils;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BuyVipCardData;
import com.sylevo.cp365.caibodata.CalculatePriceData;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.DisseaseData;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.caibodata.EvaluationTypeData;
import com.sylevo.cp365.caibodata.GetEvaluationData;
import com.sylevo.cp365.caibodata.GhHospitalTypeData;
import com.sylevo.cp365.caibodata.GhServiceData;
import com.sylevo.cp365.caibodata.GroupCardData;
import com.sylevo.cp365.caibodata.HealthPlanContentData;
import com.sylevo.cp365.caibodata.HealthPlanListData;
import com.sylevo.cp365.caibodata.HomeOrderInfoData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.caibodata.IntelligentGuideHospitalData;
import com.sylevo.cp365.caibodata.MyBounsData;
import com.sylevo.cp365.caibodata.NurseDiseaseData;
import com.sylevo.cp365.caibodata.NurseSerPriceData;
import com.sylevo.cp365.caibodata.OrderProgressData;
import com.sylevo.cp365.caibodata.PatientArchivesDetailData;
import com.sylevo.cp365.caibodata.PatientArchivesSelectData;
import com.sylevo.cp365.caibodata.PatientNurseReportData;
import com.sylevo.cp365.caibodata.PatientNurseReportListData;
import com.sylevo.cp365.caibodata.PsyTestCategoryList;
import com.sylevo.cp365.caibodata.PsyTestQuestionList;
import com.sylevo.cp365.caibodata.SaveCallData;
import com.sylevo.cp365.caibodata.SearchGhHospitaData;
import com.sylevo.cp365.caibodata.SearchGhdoctorData;
import com.sylevo.cp365.caibodata.ServiceConsumPkgData;
import com.sylevo.cp365.caibodata.ServiceConsumPkgDetailData;
import com.sylevo.cp365.caibodata.ServiceTextData;
import com.sylevo.cp365.caibodata.StartADPicData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.VipCardListData;
import com.sylevo.cp365.caibodata.VipIdentityAndDiscountData;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import java.util.Hashtable;

import rx.Observable;

/**
 * Every method builds a fresh Hashtable per call, so no request shares parameters with another.
 * Hashtable throws NullPointerException on a null value. Any argument put without notNullCheck or
 * a null guard must therefore be non-null, or the call fails before an Observable is returned.
 */
public class AppClient {

    public Observable<DoctorWordData> getHomeCareMessage(String patientInfoId, String monitorId, String pageNo, String pageSize) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        // With no logged-in account, userId goes out as an empty string. The guard keeps a null
        // account from being dereferenced and keeps null out of the Hashtable.
        parameter.put("userId", CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
        // doctorUserId and orderId are always sent blank from this method, and callers cannot set
        // them.
        parameter.put("doctorUserId", "");
        parameter.put("orderId", "");
        parameter.put("patientInfoId", patientInfoId);
        parameter.put("monitorId", monitorId);
        parameter.put("pageNo", pageNo);
        parameter.put("pageSize", pageSize);
        // userId comes from the current account rather than from an argument, unlike most calls in
        // this class.
        return getCaiboObserable(parameter, "getHomeCareMessage", DoctorWordData.class);
    }

    public Observable<IntelligentGuideHospitalData> getGhGuideHospitals(String diseaseName, String diseaseId,
             String type,String role_code,String service_code,String type_code) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("diseaseName", diseaseName);
        parameter.put("diseaseId", diseaseId);
        parameter.put("type", type);
        parameter.put("role_code", role_code);
        parameter.put("service_code", service_code);
        parameter.put("type_code", type_code);
        // City and province are copied into the map when this method runs, not when the returned
        // Observable is subscribed. A city change after this call is not seen by this request.
        parameter.put("cityCode", CaiboApp.getInstance().getCityCode());
        parameter.put("provinceCode", CaiboApp.getInstance().getProvince());
        // newversion is the same fixed string on every call, and callers cannot change it.
        parameter.put("newversion", "222");
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getGhGuideHospitals", IntelligentGuideHospitalData.class);
    }

    public Observable<DisseaseData> searchDiseaseByKeyWord(String keyWord) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("keyWord", keyWord);
        parameter.put("cityCode", CaiboApp.getInstance().getCityCode());
        parameter.put("provinceCode", CaiboApp.getInstance().getProvince());
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "searchDiseaseByKeyWord", DisseaseData.class);
    }

    public Observable<ServiceTextData> getNurseServiceText(String roleCode, String firSvCode) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("roleCode", roleCode);
        parameter.put("firSvCode", firSvCode);
        // The call name is "getServiceText", not getNurseServiceText.
        return getCaiboObserable(parameter, "getServiceText", ServiceTextData.class);
    }

    /*
    查询订单对应的咨资源
     */
    public Observable<UnReadMsgNumData> selectOrderResource(String fromUser, String targetUser,String orderId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("fromUser", fromUser);
        parameter.put("targetUser", targetUser);
        // roletype is fixed at "1", so callers cannot choose another role type.
        parameter.put("roletype", "1");
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "selectOrderResource", UnReadMsgNumData.class);
    }




    /*
    我的奖励
     */
    public Observable<MyBounsData> getMyBonusList(String userId, String type, String pageNo, String pageSize) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
        parameter.put("type", type);
        parameter.put("standardFlag", "1");
        parameter.put("pageNo", pageNo);
        parameter.put("pageSize", pageSize);
        return getCaiboObserable(parameter, "getMyBonusList", MyBounsData.class);
    }

    /**
     * 保存一键通来电信息
     */
    public Observable<SaveCallData> saveCallInfo(String callerMobile,String calledMobile,String orderId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("callerMobile", callerMobile);
        parameter.put("calledMobile", calledMobile);
        parameter.put("orderId", orderId);
        // thirdServSource is fixed at "1" for every saved call.
        parameter.put("thirdServSource", "1");
        return getCaiboObserable(parameter, "saveCallInfo", SaveCallData.class);
    }

    /*
    护理费用
     */
    public Observable<NurseSerPriceData> selectNurseSerPrice(String role_code, String firSvCode, String city_code,
                                                             String scdSvCode, String addressId, String timeStart, String timeEnd,
                                                             String targetUserId, String healthPlanOrderId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("firSvCode", firSvCode);
        // role_code and firSvCode are put without notNullCheck, so those two must be non-null.
        parameter.put("city_code", notNullCheck(city_code));
        parameter.put("scdSvCode", notNullCheck(scdSvCode));
        parameter.put("addressId", notNullCheck(addressId));
        parameter.put("serviceTimeStart", notNullCheck(timeStart));
        parameter.put("serviceTimeEnd", notNullCheck(timeEnd));
        parameter.put("targetUserId", notNullCheck(targetUserId));
        // Only a flag is sent, never the health plan order id itself. TextUtils.isEmpty is true
        // for both null and "". So healthPlanOrderId "A1" adds flag "1", while null or "" leaves
        // the flag key out entirely.
        if (!TextUtils.isEmpty(healthPlanOrderId)) {
            parameter.put("flag", "1");
        }
        return getCaiboObserable(parameter, "selectNurseSerPrice", NurseSerPriceData.class);
    }

    /*
    应用内广告
     */
    public Observable<StartADPicData> getStartADPic(String advertisementPageId, String advertisingResolution) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("advertisementPageId", advertisementPageId);
        parameter.put("advertisingResolution", advertisingResolution);
        parameter.put("needLogin", false);
        // The call name is "advertisementPage", not the Java method name. Searching the call names
        // for getStartADPic will not find it.
        return getCaiboObserable(parameter, "advertisementPage", StartADPicData.class);
    }

    public Observable<CountADPicData> countStartADPic(String advertisementPageId, String type) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("advertisementPageId", advertisementPageId);
        parameter.put("type", type);
        parameter.put("needLogin", false);
        // The click count goes out under the call name "adClick".
        return getCaiboObserable(parameter, "adClick", CountADPicData.class);
    }

    /*
    二级服务对应的病种列表
     */
    public Observable<NurseDiseaseData> getDiseaseByService(String roleCode, String firSvCode, String scdSvCode) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("roleCode", roleCode);
        parameter.put("firSvCode", firSvCode);
        parameter.put("scdSvCode", notNullCheck(scdSvCode));
        return getCaiboObserable(parameter, "getDiseaseByService", NurseDiseaseData.class);
    }

    /*
    保险消费截图
     */
    public Observable<BaseData> saveInsuranceConsumPic(String orderId, String pic) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId", orderId);
        parameter.put("pic", pic);
        return getCaiboObserable(parameter, "saveInsuranceConsumPic", BaseData.class);
    }

    /*
    心理测试
     */
    public Observable<PsyTestCategoryList> getPsyTestCategoryList() {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", false);
        return getCaiboObserable(params, "getHealthTestFirstType", PsyTestCategoryList.class);
    }

    public Observable<PsyTestQuestionList> getPsyTestQuestionList(String caterogyId) {
        Hashtable<String, Object> params = new Hashtable<>();
        // The caterogyId argument is sent under the key firstTypeId.
        params.put("firstTypeId", caterogyId);
        params.put("needLogin", false);
        return getCaiboObserable(params, "getHealthTestSecType", PsyTestQuestionList.class);
    }

    /*
    首页服务列表项
     */
    public Observable<HomePageListData> getHomePageListData(String pageFlag) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("pageFlag", pageFlag);
        params.put("city_code", CaiboApp.getInstance().getCityCode());
        params.put("needLogin", false);
        return getCaiboObserable(params, "getPageServices", HomePageListData.class);
    }

    public Observable<HomeOrderInfoData> getHomeOrderInfo() {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", false);
        return getCaiboObserable(params, "homeOrderInfo", HomeOrderInfoData.class);
    }

    /*
    订单评价分类
     */
    public Observable<EvaluationTypeData> getEvaluationType() {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", false);
        return getCaiboObserable(params, "getEvaluationType", EvaluationTypeData.class);
    }

    /**
     * These are eleven parameters of the same String type. Swapping two at a call site still
     * compiles and silently sends the wrong fields. All are put unchecked, so none may be null.
     */
    public Observable<BaseData> saveEvalution(String orderId, String serviceId, String userId, String firstEva, String secEva,
                                              String thirdEva, String fourthEva, String fifthEva, String isNoName, String content, String nurseId) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("orderId", orderId);
        params.put("serviceId", serviceId);
        params.put("userId", userId);
        params.put("firstEva", firstEva);
        params.put("secEva", secEva);
        params.put("thirdEva", thirdEva);
        params.put("fourthEva", fourthEva);
        params.put("fifthEva", fifthEva);
        params.put("isNoName", isNoName);
        params.put("content", content);
        params.put("nurseId", nurseId);
        // needLogin is true here but false in getEvalution. The value is a Boolean, not a string,
        // which is why the map holds Object values.
        params.put("needLogin", true);
        return getCaiboObserable(params, "saveEvalution", BaseData.class);
    }

    public Observable<GetEvaluationData> getEvalution(String orderID, String serviceId) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", false);
        params.put("orderId", orderID);
        params.put("serviceId", serviceId);
        return getCaiboObserable(params, "getEvalution", GetEvaluationData.class);
    }

    /*
    服务消费包-vip券列表
     */
    public Observable<ServiceConsumPkgData> getServiceConsumPkg(String role_code, String firSvCode, String scdSvCode, String times) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("role_code", role_code);
        params.put("firSvCode", firSvCode);
        params.put("scdSvCode", scdSvCode);
        params.put("times", times);
        return getCaiboObserable(params, "getServiceConsumPkg", ServiceConsumPkgData.class);
    }

    public Observable<ServiceConsumPkgDetailData> getServiceConsumPkgDetail(String packId) {
        Hashtable<String, Object> params = new Hashtable<>();
        // The packId argument is sent under the key pkgId.
        params.put("pkgId", packId);
        return getCaiboObserable(params, "getServiceConsumPkgDetail", ServiceConsumPkgDetailData.class);
    }

    /*
    智能导诊-搜搜医生列表
     */
    public Observable<SearchGhdoctorData> searchGhdoctorByKeyWord(String userId, String keyWord, String offset, String limit) {
        // Paging here uses offset and limit rather than pageNo and pageSize.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("userId", userId);
        params.put("keyWord", keyWord);
        params.put("offset", offset);
        params.put("limit", limit);
        return getCaiboObserable(params, "searchGhdoctorByKeyWord", SearchGhdoctorData.class);
    }


    /*
  智能导诊-搜搜医院列表
   */
    public Observable<SearchGhHospitaData> searchGhHospitaByKeyWord(String userId, String keyWord, String offset, String limit) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("userId", userId);
        params.put("keyWord", keyWord);
        params.put("offset", offset);
        params.put("limit", limit);
        return getCaiboObserable(params, "searchGhHospitaByKeyWord", SearchGhHospitaData.class);
    }


    /**
     * Province and city come from the caller here. getGhGuideHospitals reads them from CaiboApp
     * instead.
     */
    public Observable<HospitalRankListData> getGhHospitalRankList(String provinceCode, String cityCode,
                                                                       String pageNo, String pageSize, String pageType,String pageTypeId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("provinceCode", provinceCode);
        parameter.put("cityCode", cityCode);
        parameter.put("pageNo", pageNo);
        parameter.put("pageSize", pageSize);
        parameter.put("pageType", pageType);
        parameter.put("pageTypeId", pageTypeId);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getGhHospitalRankList", HospitalRankListData.class);
    }

    public Observable<GhHospitalTypeData> getGhHospitalType(String role_code, String pageType,
                                                                 String userId, String cityCode) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("pageType", pageType);
        parameter.put("userId", userId);
        parameter.put("cityCode", cityCode);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getGhHospitalType", GhHospitalTypeData.class);
    }

    public Observable<GhServiceData> getGhServiceData(String role_code, String serviceCode,
                                                           String subServiceCode, String userId, String cityCode) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("serviceCode", serviceCode);
        parameter.put("subServiceCode", subServiceCode);
        parameter.put("userId", userId);
        parameter.put("cityCode", cityCode);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter, "getGhServiceData", GhServiceData.class);
    }

    /**
     * This differs from getGhServiceData by one letter in both the Java name and the call name. It
     * sends professionId and doctorId instead of subServiceCode. Both responses are read into
     * GhServiceData.
     */
    public Observable<GhServiceData> getGhServiceDate(String role_code, String serviceCode,
                                                           String professionId, String doctorId, String userId, String cityCode) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("serviceCode", serviceCode);
        parameter.put("professionId", professionId);
        parameter.put("doctorId", doctorId);
        parameter.put("userId", userId);
        parameter.put("cityCode", cityCode);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter, "getGhServiceDate", GhServiceData.class);
    }

    /**
     * These are fourteen String parameters, all put unchecked. An order mistake at a call site
     * compiles, and any null argument throws.
     */
    public Observable<BaseData> savePatientInfoDetail(String userId, String archivesNum,String orderId,String nation,String blood,String rh,
                                                      String education,String job,String peopleType,String allergyHistory,String operaHistory,
                                                           String familyHistory,String smoke,String drink) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", true);
        params.put("userId", userId);
        params.put("archivesNum", archivesNum);
        params.put("orderId", orderId);
        params.put("nation", nation);
        params.put("blood", blood);
        params.put("rh", rh);
        params.put("education", education);
        params.put("job", job);
        params.put("peopleType", peopleType);
        params.put("allergyHistory", allergyHistory);
        params.put("operaHistory", operaHistory);
        params.put("familyHistory", familyHistory);
        params.put("smoke", smoke);
        params.put("drink", drink);
        return getCaiboObserable(params, "savePatientInfoDetail", BaseData.class);
    }

    /**
     * The request is only the selection type plus needLogin true, with no user id sent.
     */
    public Observable<PatientArchivesSelectData> getPatientArchivesSelect(String type) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", true);
        parameter.put("type", type);
        return getCaiboObserable(parameter, "getPatientArchivesSelect", PatientArchivesSelectData.class);
    }

    public Observable<PatientArchivesDetailData> getPatientArchivesDetail(String arhivesNum,
                                                                          String userId, String orderId,String patientArchivesId) {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", true);
        // The key is sent exactly as spelled here, while the last key spells patientArchivesId in
        // full. Changing either spelling changes the request.
        params.put("arhivesNum", arhivesNum);
        params.put("userId", userId);
        params.put("orderId", orderId);
        params.put("patientArchivesId", patientArchivesId);
        return getCaiboObserable(params, "getPatientArchivesDetail", PatientArchivesDetailData.class);
    }

    /**
     * 查询病人护理报告列表
     */
    public Observable<PatientNurseReportListData> selectPatientNurseReportList(String patientId, String serverId, int pageNo, int pageSize) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("patientId", patientId);
        // The serverId argument is sent under the key orderId.
        parameter.put("orderId", serverId);
        // The ints are turned into strings here, e.g. pageNo 2 becomes "2". The other paged calls
        // take their paging values as strings already.
        parameter.put("pageNo", pageNo + "");
        parameter.put("pageSize", pageSize + "");
        return getCaiboObserable(parameter, "selectPatientNurseReportList", PatientNurseReportListData.class);
    }

    public Observable<PatientNurseReportData> getPatientNurseReport(String report_id) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", true);
        parameter.put("reportId", report_id);
        return getCaiboObserable(parameter, "getPatientNurseReport", PatientNurseReportData.class);
    }

    /**
     * 获取用户vip会员信息
     */
    public Observable<VipCardListData> getUserVipCardInfo(String user_id) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", true);
        parameter.put("user_id", user_id);
        return getCaiboObserable(parameter, "userVipCardInfo", VipCardListData.class);
    }


    /**
     * 通过身份获取Vip会员正常折扣（代入一级服务、二级服务给出实际折扣后）
     */
    public Observable<VipIdentityAndDiscountData> getVipIdentityAndDiscount(String user_id, String roleType, String service, String subService) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", true);
        parameter.put("user_id", user_id);
        parameter.put("roleType", roleType);
        parameter.put("service", service);
        parameter.put("subService", subService);
        return getCaiboObserable(parameter, "getVipIdentityAndDiscount", VipIdentityAndDiscountData.class);
    }

    /**
     * 购买VIP会员
     */
    public Observable<BuyVipCardData> buyVipCard(String vipCardOrderNo, String orVipCardOrderNo,
                                                 String userId, String payFee) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", true);
        parameter.put("vipCardOrderNo", vipCardOrderNo);
        parameter.put("orVipCardOrderNo", orVipCardOrderNo);
        parameter.put("userId", userId);
        parameter.put("payFee", payFee);
        // payType is always "0" from this method. The caller supplies only the order numbers, the
        // user and the fee.
        parameter.put("payType", "0");
        return getCaiboObserable(parameter, "buyVipCard", BuyVipCardData.class);
    }

    /**
     * 获取订单流程
     */
    public Observable<OrderProgressData> getOrderProcess(String orderId, String userID) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId", orderId);
        parameter.put("userId", userID);
        return getCaiboObserable(parameter, "getOrderProcess", OrderProgressData.class);
    }

    /*
  注销账号接口
   */
    public Observable<BaseData> accountCancel(String userMobile, String verifyCode, String verifyId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        parameter.put("userMobile", userMobile);
        // verifyCode goes out as auth_code and verifyId as codeid. needLogin is false, so this
        // call carries its own verification fields.
        parameter.put("auth_code", verifyCode);
        parameter.put("codeid", verifyId);
        return getCaiboObserable(parameter, "accountCancel", BaseData.class);
    }
    public Observable<YiDianNewsData> getyidianNews() {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getyidianNews", YiDianNewsData.class);
    }

    /**
     * price and times are passed through as given. No calculation happens on this side.
     */
    public Observable<CalculatePriceData> calculatePrice(String price, String times) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        parameter.put("price",price);
        parameter.put("times",times);
        return getCaiboObserable(parameter, "calculatePrice", CalculatePriceData.class);
    }

    public Observable<HealthPlanListData> getMyOrderList(String userid, String currentPage, String pageSize) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userid", userid);
        // roleCode is fixed at "018". The keys userid and currentPage differ from the userId and
        // pageNo used by other calls and must stay as written.
        parameter.put("roleCode", "018");
        parameter.put("currentPage", currentPage);
        parameter.put("pageSize",pageSize);
        return getCaiboObserable(parameter, "getMyOrderList", HealthPlanListData.class);
    }

    public Observable<HealthPlanContentData> getHealthPlanDetail(String orderId, String userid) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId",orderId);
        parameter.put("standardFlag","0");
        parameter.put("userid", userid);
        // The call name is "selectSubscribeOrder". standardFlag is fixed at "0" here, while
        // getMyBonusList sends "1".
        return getCaiboObserable(parameter, "selectSubscribeOrder", HealthPlanContentData.class);
    }

    /**
     * The userid argument is sent under the key userId, unlike getMyOrderList, which sends userid.
     */
    public Observable<GroupCardData> getuserEmployeeVipCardInfo(String userid) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userid);
        return getCaiboObserable(parameter, "userEmployeeVipCardInfo", GroupCardData.class);
    }
}
