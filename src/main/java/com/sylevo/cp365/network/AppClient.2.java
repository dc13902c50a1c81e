package com.sylevo.cp365.network;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BuyVipCardOrderData;
import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.FindPassword;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HomePageOnlineNumData;
import com.sylevo.cp365.caibodata.ItemNurseData;
import com.sylevo.cp365.caibodata.KeepOnlineData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MedicalInstitutionInfoData;
import com.sylevo.cp365.caibodata.MyDoctorListData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OnlineOrderIndexData;
import com.sylevo.cp365.caibodata.PersonInfoData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.ResetPwdData;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.SearchData;
import com.sylevo.cp365.caibodata.SearchMatchCertificateData;
import com.sylevo.cp365.caibodata.SearchMatchDoctorData;
import com.sylevo.cp365.caibodata.SelectPriceData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.caibodata.VerifyCodeConfirmData;
import com.sylevo.cp365.caibodata.VipCardListData;
import com.sylevo.cp365.caibodata.VipMemberData;
import com.sylevo.cp365.caibodata.VisitDoorIndexData;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import java.util.Hashtable;

import rx.Observable;

/**
 * Each method puts its request fields into a Hashtable, then passes that table, a server method
 * name and the class to parse the reply into to getCaiboObserable. Hashtable rejects null keys and
 * values. Any argument put without a null guard must therefore be non-null, or the method throws
 * NullPointerException before an Observable is returned. The map keys are the field names sent to
 * the server, so renaming one changes the request.
 */
public class AppClient {

    /**
     * Calls the same "updateUserInfo" method as updateUserInfo below. It differs in parsing the
     * reply as VerifyCodeConfirmData and marking needLogin false.
     */
    public Observable<VerifyCodeConfirmData> verifyUserInfo(String userid, String userRealName1, String userSex,
                                                            String userAge, String userHeadPicUrl, String userRealName,
                                                            String userIdCardNo, String userIdCardPic) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userid", userid);
        parameter.put("userRealName1", userRealName1);
        parameter.put("userSex", userSex);
        parameter.put("userAge", userAge);
        parameter.put("userHeadPicUrl", userHeadPicUrl);
        parameter.put("userRealName", userRealName);
        parameter.put("userIdCardNo", userIdCardNo);
        parameter.put("userIdCardPic", userIdCardPic);
        // needLogin is stored as a Boolean, unlike the other fields, which are strings.
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "updateUserInfo", VerifyCodeConfirmData.class);
    }


    /**
     * 获取服务小结
     *
     * @param orderId
     * @return
     */
    public Observable<NurseServiceRecordData> getServiceRecord(String orderId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "selectSubOrderServiceList", NurseServiceRecordData.class);
    }


    /**
     * 首页搜索-站内搜索   searchMedicalByKeyWord
     *
     * @param userId
     * @param keyWord
     * @param latitude_longitude "经度,纬度"
     * @param size
     * @return
     */
    public Observable<SearchData> getSearchMedicalByKeyWord(String userId, String keyWord, String roleId, String professionId,
                                                            String latitude_longitude, int size, int page) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
        parameter.put("keyWord", keyWord);
        parameter.put("roleId", roleId);
        parameter.put("professionId", professionId);
        parameter.put("latitude_longitude", latitude_longitude);
        // The int paging values become strings here, so they can never be null. For example, size
        // 20 is sent as "20".
        parameter.put("pageSize", size + "");
        parameter.put("pageNum", page + "");
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "searchMedicalByKeyWord", SearchData.class);
    }


    /**
     * keepOnline
     *
     * @param userId
     * @param role_code
     * @param role_profession_code
     * @param hospital_id
     * @param departmentsid
     * @return
     */
    public Observable<KeepOnlineData> keepOnline(String userId, String logitude, String latitude, String role_code, String role_profession_code,
                                                 String hospital_id, String departmentsid, String cityCode, String city, String province) {
        // Every argument here goes in unguarded and must be non-null.
        Hashtable<String, Object> parameter = new Hashtable<>();

        parameter.put("user_id", userId);
        // device_id is read from the app instance, not taken from a parameter. If getMacAddress
        // returns null, this put throws.
        parameter.put("device_id", CaiboApp.getInstance().getMacAddress());
        // The key is spelled "logitude", the same as the parameter. Changing the spelling changes
        // the field name the server receives.
        parameter.put("logitude", logitude);
        parameter.put("latitude", latitude);
        parameter.put("role_code", role_code);
        parameter.put("role_profession_code", role_profession_code);
        parameter.put("hospital_id", hospital_id);
        parameter.put("departmentsid", departmentsid);
        parameter.put("city_code", cityCode);
        parameter.put("city", city);
        parameter.put("needLogin", false);
        parameter.put("province", province);
        return getCaiboObserable(parameter, "keepOnline", KeepOnlineData.class);
    }


    /**
     * 首页搜索-搜索护士   1、陪诊、健康管家、营养师  searchMedicalCare
     *
     * @param userId
     * @param roleId
     * @param professionId
     * @param serviceCode
     * @param serviceACode
     * @param depart_1
     * @param depart_2
     * @param latitude_longitude
     * @param appoint_userId
     * @param times
     * @param cityCode
     * @param city
     * @return
     */
    public Observable<SearchMatchDoctorData> getSearchMedicalCare(String pageNum, String pageSize, String userId, String roleId, String professionId,
                                                                  String serviceCode, String serviceACode, String depart_1, String depart_2,
                                                                  String latitude_longitude, String appoint_userId, String times, String cityCode, String city) {
        // This method takes pageNum before pageSize, the reverse of getSearchOnLineInquiry.
        // Callers pass both as plain strings, so a swapped pair still compiles.
        Hashtable<String, Object> parameter = new Hashtable<>();
        // userId, roleId, professionId and the two page values go in without notNullCheck, so they
        // must not be null.
        parameter.put("userId", userId);
        parameter.put("roleId", roleId);
        parameter.put("professionId", professionId);

        parameter.put("serviceCode", notNullCheck(serviceCode));
        parameter.put("serviceACode", notNullCheck(serviceACode));
        parameter.put("depart_1", notNullCheck(depart_1));
        parameter.put("depart_2", notNullCheck(depart_2));
        parameter.put("latitude_longitude", notNullCheck(latitude_longitude));
        parameter.put("appoint_userId", notNullCheck(appoint_userId));
        parameter.put("times", notNullCheck(times));
        parameter.put("cityCode", notNullCheck(cityCode));
        parameter.put("city", notNullCheck(city));
        parameter.put("pageNum", pageNum);
        parameter.put("pageSize", pageSize);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "searchMedicalCare", SearchMatchDoctorData.class);
    }


    /**
     * 首页搜索-2、陪诊， 查询所有医疗机构   getMedicalInstitutionList
     *
     * @param addressId
     * @param cityCode
     * @param userId
     * @return
     */
    public Observable<SearchMatchCertificateData> getMedicalInstitutionList(String addressId, String cityCode, String userId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("addressId", addressId);
        parameter.put("cityCode", cityCode);
        parameter.put("userId", userId);
        return getCaiboObserable(parameter, "getMedicalInstitutionList", SearchMatchCertificateData.class);
    }


    /**
     * 首页搜索-医院详情   getMedicalInstitutionInfo
     *
     * @param institutionId
     * @return
     */
    public Observable<MedicalInstitutionInfoData> getMedicalInstitutionInfo(String institutionId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("institutionId", institutionId);
        return getCaiboObserable(parameter, "getMedicalInstitutionInfo", MedicalInstitutionInfoData.class);
    }


    /**
     * 首页搜索-在线问诊     searchOnLineInquiry
     *
     * @param userId
     * @param roleId
     * @param professionId
     * @param depart_1
     * @param depart_2
     * @return
     */
    public Observable<SearchMatchDoctorData> getSearchOnLineInquiry(String pageSize, String pageNum, String userId, String roleId,
                                                                    String professionId, String depart_1, String depart_2) {
        // pageSize comes before pageNum in this parameter list, the reverse of
        // getSearchMedicalCare.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
        parameter.put("roleId", roleId);
        parameter.put("professionId", professionId);
        parameter.put("depart_1", depart_1);
        parameter.put("depart_2", "");
        parameter.put("pageSize", pageSize);
        parameter.put("pageNum", pageNum);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "searchOnLineInquiry", SearchMatchDoctorData.class);
    }


    /**
     * 所有医护人员职称集合 getProfessionList
     *
     * @return
     */
    public Observable<RoleData> getProfessionList(String role_code) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("roleId", role_code);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getProfessionList", RoleData.class);
    }

    /**
     * 注册 register
     *
     * @param phoneNum
     * @param password
     * @param authCode
     * @param authId
     * @return
     */
    public Observable<LoginData> doRegister(String phoneNum, String password, String authCode, String authId, String promotionCode, String userType) {
        // promotionCode is sent under the key "Recommenduserphone".
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("usermobile", phoneNum);
        parameter.put("password", password);
        parameter.put("verifyCode", authCode);
        parameter.put("verifyId", authId);
        parameter.put("Recommenduserphone", promotionCode);
        parameter.put("userType", userType);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "register", LoginData.class);
    }

    /**
     * 新用户绑定手机号
     *
     * @param phoneNum
     * @param password
     * @param authCode
     * @param authId
     * @return
     */
    public Observable<RegisterData> doBoundPhone(String phoneNum, String password, String authCode, String authId,
                                                 String promotionCode, String userType, String loginSource, String thirdLoginId) {
        // Builds the same request as doBoundPhoneNoPassword, minus the passwordType field. Both
        // call "boundPhone" and parse RegisterData.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("usermobile", phoneNum);
        parameter.put("password", password);
        parameter.put("verifyCode", authCode);
        parameter.put("verifyId", authId);
        parameter.put("Recommenduserphone", promotionCode);
        parameter.put("userType", userType);
        parameter.put("thirdLoginSource", loginSource);
        parameter.put("thirdLoginId", thirdLoginId);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "boundPhone", RegisterData.class);
    }

    /**
     * 新用户绑定手机号无密码  boundPhone
     *
     * @param phoneNum    String 手机号
     * @param password    String 密码
     * @param authCode    String 手机验证码
     * @param authId      String 手机验证码id
     * @param loginSource String 用户平台Id
     * @param thirdLoginId String 第三方账号id
     * @return
     */
    public Observable<RegisterData> doBoundPhoneNoPassword(String phoneNum, String password, String authCode, String authId, String promotionCode,
                                                           String userType, String loginSource, String thirdLoginId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("usermobile", phoneNum);
        parameter.put("password", password);
        parameter.put("verifyCode", authCode);
        parameter.put("verifyId", authId);
        parameter.put("Recommenduserphone", promotionCode);
        parameter.put("userType", userType);
        parameter.put("thirdLoginSource", loginSource);
        parameter.put("thirdLoginId", thirdLoginId);
        // This field is the only difference from doBoundPhone.
        parameter.put("passwordType", "2");
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "boundPhone", RegisterData.class);
    }


    /**
     * 发送验证码 authcodesend
     *
     * @param phoneNum
     * @param usertype  用户类型
     * @param authtype  验证码类型
     * @return
     */
    public Observable<AuthCodeData> getAuthCodeSend(String phoneNum, String usertype, String authtype) {
        // usertype is sent as "type" and authtype as "sendtype".
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("usermobile", phoneNum);
        parameter.put("type", usertype);
        parameter.put("sendtype", authtype);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "authcodesend", AuthCodeData.class);
    }


    /**
     * 找回密码 findpwd
     *
     * @param userMobile  手机号
     * @param authCode    验证码
     * @param authCodeId  验证码ID
     * @param newPassword 新密码
     * @return
     */
    public Observable<FindPassword> getFindPassword(String userMobile, String authCode, String authCodeId, String newPassword) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("usermobile", userMobile);
        parameter.put("verifyCode", authCode);
        parameter.put("verifyId", authCodeId);

        parameter.put("newPassword", newPassword);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "findpwd", FindPassword.class);
    }


    /**
     * 验证验证码是否有效 validatecode
     *
     * @param phoneNum
     * @param verifyCodeId
     * @param authCode
     * @return
     */
    public Observable<AuthCodeData> getVerifyCodeConfirm(String phoneNum, String verifyCodeId, String authCode) {
        // The code fields are named "codeid" and "auth_code" here. register, boundPhone and
        // findpwd send the same values as "verifyId" and "verifyCode".
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("usermobile", phoneNum);
        parameter.put("codeid", verifyCodeId);
        parameter.put("auth_code", authCode);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "validatecode", AuthCodeData.class);
    }

    /**
     * 修改密码 resetpwd
     *
     * @param userId
     * @param oldPwd
     * @param newPwd
     * @return
     */
    public Observable<ResetPwdData> getResetPwdData(String userId, String oldPwd, String newPwd) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userid", userId);
        parameter.put("oldpassword", oldPwd);
        parameter.put("newpassword", newPwd);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter, "resetpwd", ResetPwdData.class);
    }


    /**
     * 获取个人基本信息 selectPatientPersonalInfo
     *
     * @param userId
     * @return
     */
    public Observable<PersonInfoData> getPersonalInfoData(String userId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
        return getCaiboObserable(parameter, "selectPatientPersonalInfo", PersonInfoData.class);
    }

    /**
     * 获取用户信息 getUserInfo
     *
     * @param userId
     * @return
     */
    public Observable<UserData> getUserInfo(String userId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter, "getUserInfo", UserData.class);
    }


    public Observable<VipMemberData> userVipIdentityInfo(String userId) {
        // The id is keyed "user_id" here, where getUserInfo and getPersonalInfoData use "userId".
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("user_id", userId);
        return getCaiboObserable(parameter, "userVipIdentityInfo", VipMemberData.class);
    }

    public Observable<VipCardListData> allVipCardList(String userId, String vip_card_id, String roleType, String professionCode,
                                                      String hospital_id, String departments_id, String subordinate_dept_id) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("user_id", userId);
        parameter.put("vip_card_id", vip_card_id);
        parameter.put("roleType", roleType);
        parameter.put("professionCode", professionCode);
        parameter.put("hospital_id", hospital_id);
        // departments_id is sent as "dept_id", and subordinate_dept_id as "sub_dept_id".
        parameter.put("dept_id", departments_id);
        parameter.put("sub_dept_id", subordinate_dept_id);
        return getCaiboObserable(parameter, "allVipCardList", VipCardListData.class);
    }

    public Observable<BuyVipCardOrderData> orderVipCard(String userId, String is_upgrade, String vip_card_id, String pre_order_id) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("user_id", userId);
        parameter.put("is_upgrade", is_upgrade);
        parameter.put("vip_card_id", vip_card_id);
        // pre_order_id is sent under the key "pre_order_no".
        parameter.put("pre_order_no", pre_order_id);
        return getCaiboObserable(parameter, "orderVipCard", BuyVipCardOrderData.class);
    }

    /**
     * 修改个人资料   updatePatientPersonalInfo
     *
     * @param userId
     * @param userRealName
     * @param userSex
     * @param weight
     * @param height
     * @param waistline
     * @return
     */
    public Observable<BaseData> updatePersonalInfoData(String userId, String userRealName, String userSex, String weight, String height, String waistline) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
        parameter.put("weight", weight);
        parameter.put("userRealName", userRealName);
        parameter.put("userSex", userSex);
        parameter.put("height", height);
        parameter.put("waistline", waistline);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter, "updatePatientPersonalInfo", BaseData.class);
    }

    /**
     * 修改用户信息 updateUserInfo
     *
     * @param userID
     * @param photoUrl
     * @return
     */
    public Observable<BaseData> updateUserInfo(String userID, String userRealName1, String nickName, String sex, String age, String photoUrl, String userName, String iDCardNo,
                                               String idCardImage, String heigth, String weight, String address) {

        // heigth is sent as "height" and address as "district". This method shares the
        // "updateUserInfo" server method with verifyUserInfo, but it requires login and sends
        // nickName, height, weight and district as well.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userid", userID);
        parameter.put("userRealName1", userRealName1);
        parameter.put("nickName", nickName);
        parameter.put("userSex", sex);
        parameter.put("userAge", age);
        parameter.put("userHeadPicUrl", photoUrl);
        parameter.put("userRealName", userName);
        parameter.put("userIdCardNo", iDCardNo);
        parameter.put("userIdCardPic", "");
        parameter.put("height", heigth);
        parameter.put("weight", weight);
        parameter.put("district", address);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter, "updateUserInfo", BaseData.class);
    }


    /**
     * 轮播图 selectBanners
     *
     * @return
     */
    public Observable<BannarData> getBannar() {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "selectBanners", BannarData.class);
    }


    /**
     * 首页待预约时间等   homePage
     *
     * @return
     */
    public Observable<HomePageListData> getHomePage() {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        // The city code is read from the app instance at call time, so it must not be null then.
        parameter.put("city_code", CaiboApp.getInstance().getCityCode());
        return getCaiboObserable(parameter, "homePage", HomePageListData.class);
    }

    /**
     * 首页待预约时间等 医生用   homePage
     *
     * @return
     */
    public Observable<HomePageListData> getHomePage(String doctor_id) {
        // The getHomePage overloads differ only in argument count. The no-argument and
        // one-argument versions call "homePage" and parse HomePageListData. The two-argument
        // version calls "newHomePage" and parses DoctorHomeOrderSuccessData.
        Hashtable<String, Object> parameter = new Hashtable<>();
        // This version sends the doctor id as "user_id" and requires login. The no-argument
        // version instead sends the app's city code without login.
        parameter.put("user_id", doctor_id);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter, "homePage", HomePageListData.class);
    }

    /**
     * 医生主页  newHomePage
     *
     * @return
     */
    public Observable<DoctorHomeOrderSuccessData> getHomePage(String offset, String limit) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        // offset and limit are passed through as given and must not be null.
        parameter.put("offset", offset);
        parameter.put("limit", limit);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "newHomePage", DoctorHomeOrderSuccessData.class);

    }


    /**
     * 首页在线人数   onlineNumber
     *
     * @return
     */
    public Observable<HomePageOnlineNumData> getHomePageOnlineNum() {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "onlineNumber", HomePageOnlineNumData.class);
    }


    /**
     * 获取上门服务首页 getOrderIndex
     *
     * @return
     */
    public Observable<VisitDoorIndexData> getVisitDoorIndexData(String latitude_longitude) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("latitude_longitude", latitude_longitude);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getOrderIndex", VisitDoorIndexData.class);
    }

    /**
     * 图文服务首页 getOnLineOrderIndex
     *
     * @return
     */
    public Observable<OnlineOrderIndexData> getOnLineOrderIndexData(String latitude_longitude) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("latitude_longitude", latitude_longitude);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getOnLineOrderIndex", OnlineOrderIndexData.class);
    }

    /**
     * 添加服务
     * <p>
     * item
     *
     * @param role_code
     * @return
     */
    public Observable<ServiceItemData> getItemData(String role_code, String service_code) {
        // getItemData, its three-argument overload, getHealThPlanItemData and getServiceData all
        // call "item" and parse ServiceItemData. They differ only in which fields they send.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("service_code", service_code);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "item", ServiceItemData.class);
    }

    /**
     * 护士
     * <p>
     * itemNurse
     *
     * @param role_code
     * @param service_code
     * @return
     */
    public Observable<ItemNurseData> getItemNurse(String role_code, String service_code) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("service_code", service_code);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "itemNurse", ItemNurseData.class);
    }


    public Observable<ServiceItemData> getItemData(String role_code, String service_code, String type_code) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("service_code", service_code);
        parameter.put("type_code", type_code);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "item", ServiceItemData.class);
    }

    /**
     * 健康方案添加或编辑服务获取服务  item
     *
     * @param role_code
     * @param service_code
     * @param type_code
     * @return
     */
    public Observable<ServiceItemData> getHealThPlanItemData(String role_code, String service_code, String type_code) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        // flag "1" is the only field that separates this request from getItemData with three
        // arguments.
        parameter.put("flag", "1");
        parameter.put("role_code", role_code);
        parameter.put("service_code", service_code);
        parameter.put("type_code", type_code);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "item", ServiceItemData.class);
    }


    /**
     * 获取服务详情 item
     *
     * @param role_code
     * @param userid
     * @param service_code
     * @return
     */
    public Observable<ServiceItemData> getServiceData(String role_code, String userid, String service_code) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        // This is the only "item" request that sends a user id, under the key "userid".
        parameter.put("userid", userid);
        parameter.put("service_code", service_code);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "item", ServiceItemData.class);
    }


    /**
     * 马上预约获取医生服务价格    selectPrice
     *
     * @param roleCode
     * @param serviceCode
     * @param cityCode
     * @param titleCode
     * @return
     */
    public Observable<SelectPriceData> getSelectPriceData(String roleCode, String serviceCode, String cityCode, String titleCode) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", roleCode);
        parameter.put("service_code", notNullCheck(serviceCode));
        // These two are replaced with "" when null so that the put below cannot throw. role_code
        // has no such guard and must not be null.
        titleCode = titleCode == null ? "" : titleCode;
        cityCode = cityCode == null ? "" : cityCode;
        parameter.put("city_code", cityCode);
        parameter.put("title_code", titleCode);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "selectPrice", SelectPriceData.class);
    }


    /**
     * 消息通知   updateMessageNoticeP2p
     *
     * @param userid
     * @return
     */
    public Observable<FeedBackData> getUpdateMessage(String userid) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        // getUpdateMessage, getUpdateMessageForNotify and updateAllMessage all call
        // "updateMessageNoticeP2p" and differ only in fixed field values.
        parameter.put("userId", userid);
        parameter.put("type", "0");
        return getCaiboObserable(parameter, "updateMessageNoticeP2p", FeedBackData.class);
    }

    public Observable<FeedBackData> getUpdateMessageForNotify(String userid) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userid);
        // isClick "1" and needLogin false are what set this request apart from getUpdateMessage.
        parameter.put("isClick", "1");
        parameter.put("type", "0");
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "updateMessageNoticeP2p", FeedBackData.class);
    }

    public Observable<FeedBackData> updateAllMessage(String userid) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        // This variant sends type "1", isClick "0" and the literal "0" under "userId". The
        // caller's id goes under "user_id" instead.
        parameter.put("userId", "0");
        parameter.put("isClick", "0");
        parameter.put("user_id", userid);
        parameter.put("type", "1");
        return getCaiboObserable(parameter, "updateMessageNoticeP2p", FeedBackData.class);
    }

    /**
     * 消息通知列表 selectMessageNoticeP2p
     *
     * @param userId
     * @param start
     * @param size
     * @return
     */
    public Observable<MessageData> getMessageNoticeList(String userId, String start, String size) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
        // start and size are passed through unchanged as strings, so callers must format them and
        // keep them non-null.
        parameter.put("start", start);
        parameter.put("size", size);

        return getCaiboObserable(parameter, "selectMessageNoticeP2p", MessageData.class);
    }

    /**
     * 删除消息通知 delMessageByUserId
     *
     * @param userId
     * @param msgId
     * @return
     */
    public Observable<BaseData> getDelMessageItem(String userId, String msgId) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        // The delete request sends the id as "user_id", while the list request above sends it as
        // "userId".
        parameter.put("user_id", userId);
        parameter.put("msgId", msgId);
        return getCaiboObserable(parameter, "delMessageByUserId", BaseData.class);
    }

    /**
     * 我的组团列表 getMyDoctorList
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @return
     */
    public Observable<MyDoctorListData> getMyDoctorList(String userId, int pageNum, int pageSize) {
        Hashtable<String, Object> parameter = new Hashtable<>();

        parameter.put("userid", userId);
        // The page number is sent as "currentPage" here, not "pageNum". String.valueOf keeps both
        // paging values non-null, so only userId can make this method throw.
        parameter.put("currentPage", String.valueOf(pageNum));
        parameter.put("pageSize", String.valueOf(pageSize));
        return getCaiboObserable(parameter, "getMyDoctorList", MyDoctorListData.class);
    }


}
