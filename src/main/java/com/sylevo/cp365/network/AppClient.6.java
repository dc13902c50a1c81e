package com.sylevo.cp365.network;

import com.google.gson.GsonBuilder;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.D8Data;
import com.sylevo.cp365.caibodata.DossierListData;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.caibodata.GetChargeOrderData;
import com.sylevo.cp365.caibodata.GhServiceFeeData;
import com.sylevo.cp365.caibodata.HealthMonitorData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.MGListenData;
import com.sylevo.cp365.caibodata.MGListenItemDetail;
import com.sylevo.cp365.caibodata.MGNetIntegralDrawInfo;
import com.sylevo.cp365.caibodata.MGNetIntegralDrawResult;
import com.sylevo.cp365.caibodata.MGNetMedicineOrderSubmit;
import com.sylevo.cp365.caibodata.MGNetMedicineSearchResult;
import com.sylevo.cp365.caibodata.MGNetMedicineTotalPrice;
import com.sylevo.cp365.caibodata.MGServerConfig;
import com.sylevo.cp365.caibodata.MedicineInfoDetailData;
import com.sylevo.cp365.caibodata.PedometerListData;
import com.sylevo.cp365.caibodata.PedometerOtherData;
import com.sylevo.cp365.caibodata.PsyDictionaryData;
import com.sylevo.cp365.caibodata.SaveListenOrderData;
import com.sylevo.cp365.caibodata.ShareChannelData;
import com.sylevo.cp365.caibodata.StepCarouselData;
import com.sylevo.cp365.caibodata.StepRankListData;
import com.sylevo.cp365.caibodata.SyncStepInfoData;
import com.sylevo.cp365.caibodata.exclution.ExclusionField;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.SHA1Utils;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Hashtable;
import retrofit.mime.TypedString;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Builds one request per backend function. Each method fills a Hashtable with that function's
 * parameters and hands it, with the function name and the reply type, to getCaiboObserable.
 * Hashtable.put throws NullPointerException on a null value, so every argument put here must be
 * non-null. Pass an empty string for an unknown field.
 */
public class AppClient {
    public String ghMessage = "";
    /**
     * These static fields are shared by every AppClient. getServerConfig overwrites them on each
     * successful reply. Until then they hold 0 or null, and a failed reply leaves the previous
     * values in place.
     */
    public static int serverTimeSpan = 0;
    public static int timeSpan = 0;
    public static String flowChargeUrl;

    public static String subscribeCancel_message;

    /**
     * The function name is "saveUpdateConsignAddress", which differs from the method name. Keep
     * the string exactly as the backend expects it.
     */
    public Observable<BaseData> saveUpdateConsigneeAddress(String ID, String userId, String mobile, String userRealName, String province, String city, String cityCode, String district
            , String detail_address, String doorPlate, String longitude, String latitude) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("ID", ID);
        parameter.put("userId", userId);
        parameter.put("mobile", mobile);
        parameter.put("userRealName", userRealName);
        parameter.put("province", province);
        parameter.put("city", city);
        parameter.put("cityCode", cityCode);
        parameter.put("district", district);
        parameter.put("detail_address", detail_address);
        parameter.put("doorPlate", doorPlate);
        parameter.put("longitude", longitude);
        parameter.put("latitude", latitude);
        return getCaiboObserable(parameter, "saveUpdateConsignAddress", BaseData.class);
    }

    /**
     * @param owner_user       代下单用户信息，多个以英文逗号分隔
     * @param target_user      患者信息
     * @param price            订单总金额
     * @param userId           申请人 id
     * @param mobile           电话号码
     * @param address          收货地址详情
     * @param citycode         城市编码
     * @param latitude         纬度
     * @param longitude        经度
     * @param medicineInfo     药品信息
     * @return
     */
    public Observable<BaseData> submitMedicineOrder(String owner_user, String target_user, String price, String userId, String mobile, String address, String citycode, String latitude, String longitude, String medicineInfo) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("owner_user", owner_user);
        parameter.put("target_user", target_user);
        parameter.put("price", price);
        parameter.put("userId", userId);
        parameter.put("mobile", mobile);
        parameter.put("address", address);
        parameter.put("citycode", citycode);
        parameter.put("latitude", latitude);
        parameter.put("longitude", longitude);
        parameter.put("medicineInfo", medicineInfo);
        return getCaiboObserable(parameter, "submitMedicineOrder", BaseData.class);

    }


    /**
     * pageNo and pageSize go in as Integer objects, while the other paging calls pass Strings.
     */
    public Observable<MGNetMedicineSearchResult> searchMedicineByKeyword(String keyword, int pageNo, int pageSize) {
        Hashtable<String, Object> parameters = new Hashtable<String, Object>();
        parameters.put("keyWord", keyword);
        parameters.put("pageNo", pageNo);
        parameters.put("pageSize", pageSize);
        parameters.put("needLogin", false);

        return getCaiboObserable(parameters, "searchMedicineByKeyWord", MGNetMedicineSearchResult.class);

    }

    public Observable<TypedString> getRongToken(String userId, String name, String portraitUri) {
        String key = "YOUR_RONG_APP_KEY";
        String secrt = "YOUR_RONG_APP_SECRET";
        // SecureRandom.nextInt(10000) gives 0 to 9999 inclusive. The decimal string has no
        // padding, so it can be one to four characters long.
        String ran = new SecureRandom().nextInt(10000) + "";
        String Timestamp = System.currentTimeMillis() + "";
        // 签名 = SHA1(secret + 随机数 + 时间戳)
        String sign = SHA1Utils.hex_sha1(secrt + ran + Timestamp);
        // The same ran and Timestamp strings that went into the hash are sent next to sign.
        // Regenerating either one between the two steps would make the signature disagree with the
        // values sent.
        return getmRongGetTokenService().getRongToken(key, ran, Timestamp, sign, userId, name, portraitUri);
    }


    /**
     * 获取挂号费用
     *
     * @param hospitalId  医院id
     * @param departId    科室id
     * @param subDepartId 子科室id
     * @param doctorId    医生id
     * @param doctorName
     * @return
     */
    public Observable<GhServiceFeeData> getGhServiceFee(String hospitalId, String departId, String subDepartId, String doctorId, String doctorName, String newversion, String regType) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalId", hospitalId);
        parameter.put("departId", departId);
        parameter.put("subDepartId", subDepartId);
        parameter.put("doctorId", doctorId);
        parameter.put("doctorName", doctorName);
        parameter.put("newversion", newversion);
        parameter.put("regType", regType);
        return getCaiboObserable(parameter, "getGhServiceFee", GhServiceFeeData.class);
    }

    /**
     * 用药管家计算药品总价
     *
     * @param medicine_Ids
     * @param medicine_nums
     * @param consignee_longitude
     * @param consignee_latitude
     * @param consignee_address
     * @return
     */
    public Observable<MGNetMedicineTotalPrice> getMedicineTotalPrice(String userId, String medicine_Ids, String medicine_nums, String consignee_longitude, String consignee_latitude, String cityCode, String consignee_address, String consignee_infoId) {
        // consignee_infoId is sent as passed. There is no lookup of the current account here.
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        paramesters.put("medicine_Ids", medicine_Ids);
        paramesters.put("medicine_nums", medicine_nums);
        paramesters.put("consignee_longitude", consignee_longitude);
        paramesters.put("consignee_latitude", consignee_latitude);
        paramesters.put("consignee_address", consignee_address);
        paramesters.put("cityCode", cityCode);
        paramesters.put("consignee_infoId", consignee_infoId);
        return getCaiboObserable(paramesters, "countMedicineTotalPrice", MGNetMedicineTotalPrice.class);
    }


    /**
     * 好友排行榜
     *
     * @param type
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<StepRankListData> getStepRanklist(String type, String userId, String pageSize, String pageNo) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("type", type);
        parameters.put("userId", userId);
        parameters.put("pageSize", pageSize);
        parameters.put("pageNo", pageNo);

        return getCaiboObserable(parameters, "getStepRanklist", StepRankListData.class);
    }

    /**
     * 获取服务器配置及时间
     */
    public void getServerConfig() {
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("function", "getTime" );
        // The common parameters must be added before toJson below, because the JSON string is a
        // snapshot of the table at that moment. Keys added later would not be sent.
        setCommonParam(hashtable);

        StringBuilder dataStr = new StringBuilder();
        // ExclusionField is applied to the serializer so that its excluded fields stay out of the
        // request body.
        dataStr.append(new GsonBuilder().setExclusionStrategies(new ExclusionField()).create().toJson(hashtable));

        String jsessionid = CaiboApp.getInstance().getSessionId();
        if (jsessionid != null && jsessionid.length() > 0) {
            String.format(";jsessionid=%s", jsessionid);
        }

        // This request does not go through getCaiboObserable. It builds the JSON itself and
        // subscribes immediately, so calling the method starts the request. The network work runs
        // on a new thread and the callback runs on the Android main thread. All the fields and
        // settings below are therefore written from the UI thread.
        Observable.create(new BaseCaiboObservable<>(getCaiboService().getServerConfig(dataStr.toString(), false)
                , MGServerConfig.class))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MGServerConfig>() {
                    @Override
                    public void call(MGServerConfig mgServerConfig) {
                        // Only a reply whose code is "0000" changes any state. Any other code is
                        // ignored without notice.
                        if (mgServerConfig.getCode().equals("0000")) {
                            Date date = new Date();

                            // This is the local clock minus the server clock, counted in whole
                            // timeSpan units and truncated toward zero by the division and int
                            // cast. For example, if the local time is 150000 ahead and timeSpan is
                            // 60000, the result is 2. If it is 150000 behind, the result is -2.
                            serverTimeSpan = (int) ((date.getTime() - mgServerConfig.getServerTime()) / mgServerConfig.getTimeSpan());
                            // The raw unit is stored after the offset is computed, so anyone
                            // reading serverTimeSpan can rebuild an approximate offset as
                            // serverTimeSpan * timeSpan.
                            timeSpan = mgServerConfig.getTimeSpan();
                            flowChargeUrl = mgServerConfig.getData().h5_flowcharge_url;
                            BaseActivity.setPeizhen(mgServerConfig.getData().getRole_code_accompany_name());
                            ghMessage = mgServerConfig.getData().getGhCancel_message();
                            subscribeCancel_message = mgServerConfig.getData().subscribeCancel_message;
                            // These values are stored by key through CaiboSetting. Readers must
                            // use the same key strings, including spellings such as
                            // "registerMoble" and "ghtipmessage", or they will find nothing.
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "ghtipmessage", ghMessage);
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "serviceMobile", mgServerConfig.getData().getServiceMobile());
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "registerMoble", mgServerConfig.getData().getRegisterMoble());
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "addedPayPriceMax", mgServerConfig.getData().getAdded_pay_price_max());
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "addedPayPriceMin", mgServerConfig.getData().getAdded_pay_price_min());
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "changedatemessage", mgServerConfig.getData().getChangeReferralServiceDateMessage());
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "onlineGuahaoKfUrl", mgServerConfig.getData().getOnlineGuahaoKfUrl());
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "onlineYihuKfUrl", mgServerConfig.getData().getOnlineYihuKfUrl());
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "ghAdviseMobile", mgServerConfig.getData().getHzdAdviseMobile());
                            CaiboSetting.setStringAttr(CaiboApp.getContext(), "ghAdviseMail", mgServerConfig.getData().getHzdAdviseMail());

                        }
                    }
                }, new Action1<Throwable>() {
                    // A failed request is swallowed here. Earlier static values and stored
                    // settings stay as they were.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * 抽奖
     *
     * @param cost
     * @return
     */
    public Observable<MGNetIntegralDrawResult> getIntegralDrawResult(double cost) {
        Hashtable<String, Object> params = new Hashtable<>();
        // userId is added only when an account is logged in. Otherwise the request goes out
        // without that key instead of failing on a null value.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            String userId = CaiboApp.getInstance().getCurrentAccount().userId;
            params.put("userId", userId);
        }
        // The cost is sent under the key "integral" as a Double.
        params.put("integral", cost);

        return getCaiboObserable(params, "integralDraw", MGNetIntegralDrawResult.class);
    }

    /**
     * 获取抽奖信息
     *
     * @return
     */
    public Observable<MGNetIntegralDrawInfo> getIntegralDrawInfo() {
        Hashtable<String, Object> params = new Hashtable<>();
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            String userId = CaiboApp.getInstance().getCurrentAccount().userId;
            params.put("userId", userId);
        }

        return getCaiboObserable(params, "getIntegralDraw", MGNetIntegralDrawInfo.class);
    }

    /**
     * 获取计步最近一次同步数据时间
     *
     * @param userId
     * @return
     */
    public Observable<TypedString> getLastSyncTime(String userId) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        // The reply is taken as raw text in a TypedString, with no data class, so the caller
        // parses it.
        return getCaiboObserable(paramesters, "getLastSyncTime", TypedString.class);

    }

    /**
     * 同步计步信息
     *
     * @param userId
     * @param stepNums
     * @param distance
     * @param calorie
     * @param burn_fat
     * @return
     */
    public Observable<SyncStepInfoData> getSyncStepInfo(String userId, String stepNums, String distance, String calorie, String burn_fat) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        paramesters.put("stepNums", stepNums);
        paramesters.put("distance", distance);
        paramesters.put("calorie", calorie);
        paramesters.put("burn_fat", burn_fat);
        return getCaiboObserable(paramesters, "syncStepInfo", SyncStepInfoData.class);

    }

    /**
     * 获取其他计步信息
     *
     * @param userId
     * @return
     */
    public Observable<PedometerOtherData> getOtherStepInfo(String userId) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        return getCaiboObserable(paramesters, "getOtherStepInfo", PedometerOtherData.class);
    }

    /**
     * 步数兑换
     *
     * @param userId
     * @param type
     * @return
     */
    public Observable<BaseData> getStepToMoney(String userId, String type) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        paramesters.put("type", type);
        return getCaiboObserable(paramesters, "getStepToMoney", BaseData.class);
    }

    /**
     * 获取计步轮播
     *
     * @return
     */
    public Observable<StepCarouselData> getStepCarousel() {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        // There are no parameters here. Only the function name identifies the request.
        return getCaiboObserable(paramesters, "getStepCarousel", StepCarouselData.class);
    }

    /**
     * 获取往日计步记录
     *
     * @return
     */
    public Observable<PedometerListData> getPreviousStepInfoList(String userId) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        return getCaiboObserable(paramesters, "getPreviousStepInfoList", PedometerListData.class);
    }

    /**
     * D8帐号登录
     *
     * @return
     */
    public Observable<D8Data> d8UserLogin(String userId) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        return getCaiboObserable(paramesters, "d8UserLogin", D8Data.class);
    }

    /**
     * 获取分享渠道
     *
     * @return
     */
    public Observable<ShareChannelData> getShareChannel(String businessType) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("businessType", businessType);
        return getCaiboObserable(paramesters, "getShareChannel", ShareChannelData.class);
    }

    /**
     * 通知后台提现
     *
     * @param userId
     * @param inviteeUserId
     * @return
     */
    public Observable<BaseData> callForGetMoney(String userId, String inviteeUserId) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        paramesters.put("inviteeUserId", inviteeUserId);
        return getCaiboObserable(paramesters, "callForGetMoney", BaseData.class);
    }

    /**
     * 获取药品信息
     *
     * @param medicineId
     * @return
     */
    public Observable<MedicineInfoDetailData> getMedicineDetail(String medicineId) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("medicineId", medicineId);
        // needLogin is sent as the Boolean false. searchMedicineByKeyword and getHotService set it
        // the same way.
        paramesters.put("needLogin", false);
        return getCaiboObserable(paramesters, "getMedicineDetail", MedicineInfoDetailData.class);
    }

    /**
     * 取充值记录
     *
     * @param rechargeOrderId
     * @param orderId
     * @return
     */
    public Observable<GetChargeOrderData> getRechargeRecord(String rechargeOrderId, String orderId) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("rechargeOrderId", rechargeOrderId);
        paramesters.put("orderId", orderId);
        return getCaiboObserable(paramesters, "getRechargeRecord", GetChargeOrderData.class);
    }

    /**
     * 获取分类下面的列表
     *
     * @param pageIndex
     * @param pageCount
     * @param firstType
     * @return
     */
    public Observable<MGListenData> getListenList(String pageIndex, String pageCount, String firstType) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        // userId is optional here. The list is requested with or without a logged-in account.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            String userId = CaiboApp.getInstance().getCurrentAccount().userId;
            parameters.put("userId", userId);
        }
        parameters.put("pageNo", pageIndex);
        parameters.put("pageSize", pageCount);
        parameters.put("firstType", firstType);
        return getCaiboObserable(parameters, "getAllListenInfo", MGListenData.class);
    }

    /**
     * 获取详情
     *
     * @param listenItemId
     * @return
     */
    public Observable<MGListenItemDetail> getListenItemDetail(String listenItemId) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            String userId = CaiboApp.getInstance().getCurrentAccount().userId;
            parameters.put("userId", userId);
        }


        parameters.put("listenId", listenItemId);

        return getCaiboObserable(parameters, "getListenInfoDetail", MGListenItemDetail.class);
    }

    /**
     * 提交健康检测订单
     *
     * @param userId
     * @param userName
     * @param roleType
     * @return
     */
    public Observable<MGNetMedicineOrderSubmit> submitHealthExamOrder(String userId, String userName, String roleType, String service, String subService, String price, String professionCode,
                                                                      String registrationName, String registrationMobile, String registrationIdCard, String healthPlanOrderId) {
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        paramesters.put("userName", userName);
        paramesters.put("roleType", roleType);
        paramesters.put("service", service);
        paramesters.put("subService", subService);
        paramesters.put("price", price);
        // sid and cityCode are read from the app instance when the call is made. Both must already
        // be set, or Hashtable.put throws.
        paramesters.put("sid", CaiboApp.getInstance().getSid());
        paramesters.put("cityCode", CaiboApp.getInstance().getCityCode());
        paramesters.put("professionCode", professionCode);
        paramesters.put("registrationName", registrationName);
        paramesters.put("registrationMobile", registrationMobile);
        paramesters.put("registrationIdCard", registrationIdCard);
        paramesters.put("healthPlanOrderId", healthPlanOrderId);
        return getCaiboObserable(paramesters, "submitHealthExamOrder", MGNetMedicineOrderSubmit.class);

    }

    /**
     * 提交听说购买的订单给后台
     *
     * @param listenId
     * @param price
     * @return
     */
    public Observable<SaveListenOrderData> submitListenOrder(String listenId, String price) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        // This method requires a logged-in account. getCurrentAccount() is not checked, so calling
        // it while logged out throws NullPointerException before any request is built.
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        parameters.put("userId", userId);
        parameters.put("listenId", listenId);
        parameters.put("price", price);
        return getCaiboObserable(parameters, "saveListenOrder", SaveListenOrderData.class);
    }

    /**
     * 更新播放数
     *
     * @param listenId
     * @return
     */
    public Observable<BaseData> updatePlayCount(String listenId) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        // This has the same logged-in precondition as submitListenOrder. There is no null check on
        // the current account.
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        parameters.put("userId", userId);
        parameters.put("listenId", listenId);
        return getCaiboObserable(parameters, "updatePlaySize", BaseData.class);
    }

    /**
     * 展示健康档案列表
     *
     * @param userId
     * @param currentPage
     * @param pageSize
     * @return
     */
    public Observable<DossierListData> getHomeCarePatientList(String userId, String currentPage, String pageSize) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("userId", userId);
        parameters.put("currentPage", currentPage);
        parameters.put("pageSize", pageSize);
        return getCaiboObserable(parameters, "getHomeCarePatientList", DossierListData.class);
    }

    /**
     * 获取热点服务
     *
     * @return
     */
    public Observable<HotServiceData> getHotService() {
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("needLogin", false);
        return getCaiboObserable(parameters, "hotService", HotServiceData.class);
    }

    /**
     * 查看健康档案信息
     *
     * @param homeCarePatientId
     * @param serviceCode
     * @return
     */
    public Observable<DossierUserInfoData> getHomeCarePatientInfo(String homeCarePatientId, String serviceCode) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("homeCarePatientId", homeCarePatientId);
        parameters.put("serviceCode", serviceCode);
        return getCaiboObserable(parameters, "getHomeCarePatientInfo", DossierUserInfoData.class);
    }

    public Observable<BaseData> saveHomeCarePatientInfo(String homeCarePatientId, String realName, String sex, String birthday, String height, String weight, String bmi, String whr, String whrResut, String patientArchivesId, String orderId) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("homeCarePatientId", homeCarePatientId);
        parameters.put("realName", realName);
        parameters.put("sex", sex);
        parameters.put("birthday", birthday);
        parameters.put("height", height);
        parameters.put("weight", weight);
        parameters.put("bmi", bmi);
        parameters.put("whr", whr);
        parameters.put("whrResut", whrResut);
        parameters.put("orderId", orderId);
        // An empty string is used in place of a missing account because the Hashtable cannot hold
        // null. The request still goes out when logged out.
        parameters.put("userId", (CaiboApp.getInstance().getCurrentAccount() == null) ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
        parameters.put("patientArchivesId", patientArchivesId);
        return getCaiboObserable(parameters, "saveHomeCarePatientInfo", BaseData.class);

    }

    public Observable<HealthMonitorData> getHealthMonitorData(String monitorDate, String monitorId, String patientInfoId, String monitorDateStart, String monitorDateEnd, String pageNo, String pageSize, String doctorUserId, String orderId) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("monitorDate", monitorDate);
        parameters.put("monitorId", monitorId);
        parameters.put("patientInfoId", patientInfoId);
        parameters.put("monitorDateStart", monitorDateStart);
        parameters.put("monitorDateEnd", monitorDateEnd);
        parameters.put("pageNo", pageNo);
        parameters.put("pageSize", pageSize);
        parameters.put("doctorUserId", doctorUserId);
        parameters.put("orderId", orderId);
        // userId falls back to "" when no account is logged in, the same way as in
        // saveHomeCarePatientInfo.
        parameters.put("userId", (CaiboApp.getInstance().getCurrentAccount() == null) ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
        return getCaiboObserable(parameters, "getHealthMonitorData", HealthMonitorData.class);
    }

    /**
     * 保存填写的健康数据
     */
    public Observable<BaseData> saveHealthData(String id, String cureMedicine, String monitorId, String patientInfoId, String monitorDate, String data1, String data2, String data3, String data4,
                                               String data5, String data6, String data7, String data8, String pic1,
                                               String pic2, String pic3, String pic4, String pic5, String pic6, String diabetesType) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("id", id);
        parameters.put("cureMedicine", cureMedicine);
        parameters.put("monitorId", monitorId);
        parameters.put("patientInfoId", patientInfoId);
        parameters.put("monitorDate", monitorDate);
        parameters.put("data1", data1);
        parameters.put("data2", data2);
        parameters.put("data3", data3);
        parameters.put("data4", data4);
        parameters.put("data5", data5);
        parameters.put("data6", data6);
        parameters.put("data7", data7);
        parameters.put("data8", data8);
        parameters.put("pic1", pic1);
        parameters.put("pic2", pic2);
        parameters.put("pic3", pic3);
        parameters.put("pic4", pic4);
        parameters.put("pic5", pic5);
        parameters.put("pic6", pic6);
        parameters.put("diabetesType", diabetesType);
        // userId is added last, after the caller's fields. It always reflects the account at call
        // time, not a value passed in.
        parameters.put("userId", (CaiboApp.getInstance().getCurrentAccount() == null) ? "" : CaiboApp.getInstance().getCurrentAccount().userId);


        return getCaiboObserable(parameters, "saveHealthData", BaseData.class);

    }

    /**
     * 获取心理字典数据
     *
     * @return
     */
    public Observable<PsyDictionaryData> psyDictionary(String dicType) {
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("dicType", dicType);
        return getCaiboObserable(parameters, "psyDictionary", PsyDictionaryData.class);
    }

}
