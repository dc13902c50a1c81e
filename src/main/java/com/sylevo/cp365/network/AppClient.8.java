package com.sylevo.cp365.network;
import android.os.Build;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.YhhgVoucherData;
import com.sylevo.cp365.caibodata.AppElementsData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BaseDataWihtdata;
import com.sylevo.cp365.caibodata.BloodPresureHistoryData;
import com.sylevo.cp365.caibodata.BlueBloodHistoryData;
import com.sylevo.cp365.caibodata.BlueToothOmrData;
import com.sylevo.cp365.caibodata.CheckVerifyData;
import com.sylevo.cp365.caibodata.DosseierBloodFatHistoryData;
import com.sylevo.cp365.caibodata.DossierListDataNew;
import com.sylevo.cp365.caibodata.ExtraPaymentData;
import com.sylevo.cp365.caibodata.GetHeartResultData;
import com.sylevo.cp365.caibodata.GetShareVoucherData;
import com.sylevo.cp365.caibodata.HeartRateBuyTimesData;
import com.sylevo.cp365.caibodata.HeartRatePackageData;
import com.sylevo.cp365.caibodata.HeartRateTimesData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.caibodata.InsuranceData;
import com.sylevo.cp365.caibodata.MallGoodDetailData;
import com.sylevo.cp365.caibodata.NdfCheckRecordData;
import com.sylevo.cp365.caibodata.NdfDetailsData;
import com.sylevo.cp365.caibodata.NdfUploadParamsData;
import com.sylevo.cp365.caibodata.NewAddressData;
import com.sylevo.cp365.caibodata.OrderRecommendationData;
import com.sylevo.cp365.caibodata.SaveHealthInfoData;
import com.sylevo.cp365.caibodata.ScanOrderData;
import com.sylevo.cp365.caibodata.SearchServiceData;
import com.sylevo.cp365.caibodata.TlsData;
import com.sylevo.cp365.caibodata.TzOnlineInqData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.VerifyData;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.MD5Util;
import java.io.File;
import java.util.Date;
import java.util.Hashtable;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

import rx.Observable;

/**
 * Each method collects request parameters in a Hashtable and passes them, with a server method
 * name and a response class, to getCaiboObserable. Hashtable rejects null keys and values, so a
 * null argument throws NullPointerException at put, before any Observable is returned and before
 * any subscriber can see the error.
 */
public class AppClient {
    /**
     * Divisor for the upload timestamp in uploadHeartPic. This class only reads it, and it is
     * shared by every instance. It must be non-zero before an upload is built, or the division
     * throws ArithmeticException.
     */
    public static int timeSpan;

    public Observable<BaseData> getIosDeviceToken(String token,String city_code,String deviceToken){
        Hashtable<String,Object> parameter=new Hashtable<String,Object>();
        parameter.put("token",token);
        parameter.put("city_code", city_code);
        parameter.put("deviceToken",deviceToken);
        // Device brand, model and system version come from CaiboApp. A null from any of them
        // throws at put.
        parameter.put("phoneBrand",CaiboApp.getSystemSys());
        parameter.put("phoneModel",CaiboApp.getSystemModel());
        parameter.put("phoneSystemVersion",CaiboApp.getSystemVersion());
        return getCaiboObserable(parameter,"getIosDeviceToken", BaseData.class);
    }

    /**
     * 一点资讯头条
     * @return
     */
    public Observable<YiDianNewsData> getyidianNewsPage(String pageNo, String pageSize){
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
        // needLogin is sent as false here. Methods that never put it simply omit the key.
        parameters.put("needLogin", false);
        // Paging values are passed as strings, and no range is checked here.
        parameters.put("pageNo",pageNo);
        parameters.put("pageSize",pageSize);
        return getCaiboObserable(parameters,"getyidianNewsPage", YiDianNewsData.class);
    }

    /**
     * 人机验证
     */
    public Observable<VerifyData> getVerify(){
        Hashtable<String,Object> parameters = new Hashtable<String,Object>();
        // The table holds only needLogin false.
        parameters.put("needLogin", false);
        return getCaiboObserable(parameters,"getVerify", VerifyData.class);
    }

    /**
     * This calls the same server method, "getVerify", as getVerify(). It only adds roleType,
     * mobile and thirdLoginSource. All three must be non-null or the put throws.
     */
    public Observable<VerifyData> getVerifyNew(String roleType, String mobile, String thirdLoginSource){
        Hashtable<String,Object> parameters = new Hashtable<String,Object>();
        parameters.put("needLogin", false);
        parameters.put("roleType", roleType);
        parameters.put("mobile", mobile);
        parameters.put("thirdLoginSource", thirdLoginSource);
        return getCaiboObserable(parameters,"getVerify", VerifyData.class);
    }

    /** 
     * 验证验证码是否正确
     */
    public Observable<CheckVerifyData> checkVerify(String key, String yzmResult){
        Hashtable<String,Object> parameters = new Hashtable<String,Object>();
        // key and yzmResult must be non-null, and this call sets needLogin false.
        parameters.put("key", key);
        parameters.put("yzmResult",yzmResult);
        parameters.put("needLogin", false);
        return getCaiboObserable(parameters,"checkVerify", CheckVerifyData.class);
    }

    public Observable<BaseData> voucherRedeem(String redeemCode){
        Hashtable<String,Object> parameters = new Hashtable<>();
        // There is no needLogin entry, so this follows getCaiboObserable's default handling.
        parameters.put("redeemCode", redeemCode);
        return getCaiboObserable(parameters, "voucherRedeem", BaseData.class);
    }

    /**
     * 首页搜索
     * @param userId
     * @param keyWord
     * @param pageNum
     * @param pageSize
     * @param flag
     * @return
     */
    public Observable<SearchServiceData> searchServiceKeyWord(String userId, String keyWord, String pageNum, String pageSize,
                                                              String flag,String role_code,String service_code,String typeCode) {
        // All eight arguments must be non-null. An absent filter has to be passed as some non-null
        // value, not null.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("userId", userId);
        params.put("keyWord", keyWord);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("flag", flag);
        params.put("role_code", role_code);
        params.put("service_code", service_code);
        params.put("typeCode", typeCode);
        return getCaiboObserable(params, "searchServiceKeyWord", SearchServiceData.class);
    }

    /**
     * 获取tls
     * @param userId
     * @return
     */
    public Observable<TlsData> getTlsSig(String userId){
        Hashtable<String,Object> params = new Hashtable<>();
        // Only userId is sent, and a null userId throws at put.
        params.put("userId", userId);
        return getCaiboObserable(params, "getTlsSig", TlsData.class);
    }

    /**
     * 帮登分享领红包
     * @param activityId
     * @return
     */
    public Observable<GetShareVoucherData> shareGetVoucher(String activityId){
        Hashtable<String,Object> params = new Hashtable<>();
        // Only activityId is sent, and a null activityId throws at put.
        params.put("activityId", activityId);
        return getCaiboObserable(params, "shareGetVoucher", GetShareVoucherData.class);
    }

    /**
     * 育伴系扫一扫
     * @param order_id
     * @param user_id
     * @return
     */
    public Observable<ScanOrderData> scanFinishOrder(String order_id, String user_id){
        Hashtable<String,Object> params = new Hashtable<>();
        // The key names use underscores, unlike the camelCase keys used by most other calls.
        params.put("order_id", order_id);
        params.put("user_id", user_id);
        return getCaiboObserable(params, "scanFinishOrder", ScanOrderData.class);
    }


    /**
     * 订单页推荐
     * @return
     */
    public Observable<OrderRecommendationData> getOrderRecommendation(){
        // An empty table is still passed, so the call carries only what getCaiboObserable adds
        // itself.
        Hashtable<String,Object> params = new Hashtable<>();
        return getCaiboObserable(params, "getOrderRecommendation", OrderRecommendationData.class);
    }

    /**
     * 支付潜在订单
     * @return
     */
    public Observable<ExtraPaymentData> getExtraPaymentDetails(){
        // An empty table is sent, so no order id is passed from here.
        Hashtable<String,Object> params = new Hashtable<>();
        return getCaiboObserable(params, "getExtraPaymentDetails", ExtraPaymentData.class);
    }



    /**
     * 保存健康数据
     * @return
     */
    public Observable<SaveHealthInfoData> saveHealthInfoData(String statisId, String userId, String cureMedicine,
                                                             String monitorId, String healthInfoId, String monitorDate,
                                                             String data1, String data2, String data3, String data4,
                                                             String data5, String data6, String data7, String data8,
                                                             String diabetesType, String monitorResult,
                                                             String heartPicUrl, String disorder){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        // Parameter names differ from the server keys. statisId is sent as "id", healthInfoId as
        // "patientInfoId", and heartPicUrl as "pic1".
        parameter.put("id", statisId);
        parameter.put("userId",userId);
        parameter.put("cureMedicine",cureMedicine);
        parameter.put("monitorId", monitorId);
        parameter.put("patientInfoId", healthInfoId);
        parameter.put("monitorDate", monitorDate);
        parameter.put("disorder", disorder);
        parameter.put("data1", data1);
        parameter.put("data2", data2);
        parameter.put("data3", data3);
        parameter.put("data4", data4);
        parameter.put("data5", data5);
        parameter.put("data6", data6);
        parameter.put("data7", data7);
        parameter.put("data8", data8);
        parameter.put("diabetesType", diabetesType);
        parameter.put("monitorResult", monitorResult);
        parameter.put("pic1",heartPicUrl);
        // The server method is "saveHealthData", not the Java method name.
        return getCaiboObserable(parameter, "saveHealthData", SaveHealthInfoData.class);
    }

    /**
     * 心电项目文件上传
     * @return
     */
    public Observable<UploadPicData> uploadHeartPic(String filePath,String service_name,String service_type){
        final Hashtable<String,Object> hashtable = new Hashtable<String,Object>();

        // new File does not check that the path exists. An invalid filePath is not detected at
        // this point.
        TypedFile typedFile = new TypedFile("multipart/form-data", new File(filePath));
        // getTime() is a long and timeSpan is widened to long, so this is integer division that
        // truncates. For example, 1,234,567 ms with timeSpan 1000 gives "1234". The same stampStr
        // goes into the signed table and is appended again for the sign, so both must come from
        // this one value.
        String stampStr = String.valueOf(new Date().getTime()/timeSpan);
        hashtable.put("timeStamp", stampStr);
        hashtable.put("service_name", service_name);
        hashtable.put("service_type",service_type);
        // These fixed values are part of the signed string, so changing any of them changes
        // accessSecretData and the sign.
        hashtable.put("get_access", "011");
        hashtable.put("phone_model", Build.MODEL);
        hashtable.put("storagetime", "0");
        // If getSid() returns null, this put throws NullPointerException.
        hashtable.put("souce_id", CaiboApp.getInstance().getSid());
        hashtable.put("source", "android_users_103");
        hashtable.put("remark","");
        // The returned String is fixed here. Any entry put into hashtable after this line is
        // neither sent nor signed, because uploadPic receives only this string, not the table.
        final String accessSecretData = getAccessSecretData(hashtable);
        // The first pass is the lowercase hex MD5 of the parameter string.
        String md5AccessSecret = DefaultEncryption.parseByte2HexStr(MD5Util.encode(accessSecretData)).toLowerCase();
        // The second pass hashes that hex digest directly concatenated with stampStr, with no
        // separator, and lowercases it. Changing the case, the order or the concatenation produces
        // a different sign.
        String sign = DefaultEncryption.parseByte2HexStr(MD5Util.encode(md5AccessSecret + stampStr)).toLowerCase();

        // Only the file, the parameter string and the sign are handed to the upload service.
        return getUploadServiceNew().uploadPic(typedFile,accessSecretData,sign, true);
    }

    /**
     * 获取心电历史记录
     * @return
     */
    public Observable<DosseierBloodFatHistoryData> getHistoryHeartRate(String monitorId, String healthInfoId,
                                                                       String startDate, String endDate,
                                                                       String pageNo, String pageSize, String userId){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        parameter.put("monitorId", monitorId);
        // healthInfoId is sent as "patientInfoId". The date range goes out as monitorDateStart and
        // monitorDateEnd.
        parameter.put("patientInfoId", healthInfoId);
        parameter.put("monitorDateStart", startDate);
        parameter.put("monitorDateEnd",endDate);
        parameter.put("pageNo", pageNo);
        parameter.put("pageSize",pageSize);
        parameter.put("userId", userId);
        return getCaiboObserable(parameter, "getHistoryHeartRate", DosseierBloodFatHistoryData.class);
    }

    /**
     * 获取心电结果
     * @param healtDataId
     * @return
     */
    public Observable<GetHeartResultData> getHeartrateResult(String healtDataId) {
        Hashtable<String, Object> params = new Hashtable<>();
        // The key spelling "healtDataId" is the one the server receives and must match it exactly.
        params.put("healtDataId", healtDataId);
        return getCaiboObserable(params, "getHeartrateResult", GetHeartResultData.class);
    }

    /**
     * 获取心电卡或者查看心电页面的剩余次数
     * @param userId
     */
    public Observable<HeartRateTimesData> getHeartRateReadTimes(String userId){
        Hashtable<String,Object> params=new Hashtable<>();
        // Only userId is sent, and a null userId throws at put.
        params.put("userId",userId);
        return getCaiboObserable(params,"getHeartRateReadTimes",HeartRateTimesData.class);
    }


    /**
     * 心电创建订单
     * @param payAmount
     * @param packageType
     * @return
     */
    public Observable<HeartRateBuyTimesData> saveOrder(String payAmount,String packageType){
        Hashtable<String,Object> params = new Hashtable<>();
        // orderType is always "4" for this order, and callers cannot change it.
        params.put("orderType","4");
        params.put("payAmount",payAmount);
        params.put("packageType", packageType);
        return getCaiboObserable(params,"saveOrder",HeartRateBuyTimesData.class);
    }

    /**
     * 获取心电套餐包
     * @return
     */
    public Observable<HeartRatePackageData> getHeartratePackage(){
        // An empty table is sent, so the package list depends only on what getCaiboObserable adds.
        Hashtable<String,Object> params = new Hashtable<>();
        return getCaiboObserable(params,"getHeartratePackage",HeartRatePackageData.class);
    }

    /**
     * 查看心电结果界面，选择查看红点变绿
     * @param healtDataId
     * @return
     */
    public Observable<BaseData> updateHeartRateIsSeen(String healtDataId){
        Hashtable<String, Object> params = new Hashtable<>();
        // This sends the same key as updateHeartRateIsRead but to the server method
        // "updateHeartRateIsSeen".
        params.put("healtDataId", healtDataId);
        return getCaiboObserable(params, "updateHeartRateIsSeen", BaseData.class);
    }

    /**
     * 保存心电结果
     * @param userId
     * @param heartrateUrl
     * @param patientId
     * @param monitorDate
     * @param healtDataId
     * @param type   1.母婴秘书，2.心情心情日记，3. 健康档案 (必传参数)
     * @return
     */
    public Observable<BaseData> saveHeartRateResult(String userId, String heartrateUrl, String patientId,
                                                    String monitorDate, String healtDataId, String type){
        Hashtable<String, Object> params = new Hashtable<>();
        // All six values, including type, must be non-null for the Hashtable.
        params.put("userId", userId);
        params.put("heartrateUrl", heartrateUrl);
        params.put("patientId", patientId);
        params.put("monitorDate", monitorDate);
        params.put("healtDataId", healtDataId);
        params.put("type", type);
        return getCaiboObserable(params, "saveHeartRateResult", BaseData.class);
    }

    /**
     * 查看心电结果界面，选择查看红点变绿
     * @param healtDataId
     * @return
     */
    public Observable<BaseData> updateHeartRateIsRead(String healtDataId){
        Hashtable<String, Object> params = new Hashtable<>();
        // This sends the same key as updateHeartRateIsSeen but to the server method
        // "updateHeartRateIsRead".
        params.put("healtDataId", healtDataId);
        return getCaiboObserable(params, "updateHeartRateIsRead", BaseData.class);
    }


    /**
     * 获取健康档案列表
     * @param userId
     * @return
     */
    public Observable<DossierListDataNew> getHealthInfoList(String userId){
        Hashtable<String, Object> params=new Hashtable<>();
        // Only userId is sent, and a null userId throws at put.
        params.put("userId",userId);
        return getCaiboObserable(params,"getHealthInfoList",DossierListDataNew.class);
    }

    /**
     * 删除档案
     * @return
     */
    public Observable<BaseData> deleteArchivesInfo(String id){
        Hashtable<String,Object> parameter=new Hashtable<String,Object>();
        // The argument is sent under the key "archivesId".
        parameter.put("archivesId", id);
        return getCaiboObserable(parameter, "deleteArchivesInfo", BaseData.class);
    }

    /**
     * 商品详情
     * @return
     */
    public Observable<MallGoodDetailData> mallGoodDetail(String id){
        Hashtable<String,Object> parameter=new Hashtable<String,Object>();
        // The argument is sent under the key "goodId". This call sets needLogin false.
        parameter.put("goodId",id);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "mallGoodDetail", MallGoodDetailData.class);
    }

    /***********************************************************************************************
     * 血压计
     **********************************************************************************************/
    /**
     * 保存血压数据
     * @param results
     * @param userId
     * @return
     */
    public Observable<BaseData> saveBloodPressureData(String results,String userId){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        // results is sent as a single string and is not parsed here.
        parameter.put("results",results);
        parameter.put("userId", userId);
        return getCaiboObserable(parameter, "saveBloodPressureData", BaseData.class);
    }

    /**
     * 获取血压历史数据
     * @param patientInfoId
     * @param pageNo
     * @param userId
     * @return
     */
    public Observable<BloodPresureHistoryData> getHealthBindBloodPressureData(String patientInfoId, String pageNo,String userId){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        parameter.put("patientInfoId", patientInfoId);
        parameter.put("pageNo", pageNo);
        // The page size is fixed at 20, so callers paging with pageNo must assume 20 rows per
        // page.
        parameter.put("pageSize", "20");
        parameter.put("userId", userId);
        return getCaiboObserable(parameter, "getHealthBindBloodPressureData", BloodPresureHistoryData.class);
    }

    /**
     * 保存用药和报告单数据
     * @param recordId
     * @return
     */
    public Observable<BaseData> saveMedicineAndReportData(String patientInfoId,String recordId,
                                                          String userId, String cureMedicine, String reportUrl){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        // reportUrl and cureMedicine must be non-null strings, even when empty.
        parameter.put("patientInfoId", patientInfoId);
        parameter.put("recordId", recordId);
        parameter.put("userId", userId);
        parameter.put("cureMedicine", cureMedicine);
        parameter.put("reportUrl", reportUrl);
        return getCaiboObserable(parameter, "saveMedicineAndReportData", BaseData.class);
    }

    /**
     * 绑定健康数据
     * @param patientInfoId
     * @return
     */
    public Observable<BaseData> bindHealthRecordData(String patientInfoId,String userId,String recordId,String measureDate){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        // All four arguments must be non-null. measureDate is passed through as given.
        parameter.put("patientInfoId", patientInfoId);
        parameter.put("userId", userId);
        parameter.put("recordId", recordId);
        parameter.put("measureDate", measureDate);
        return getCaiboObserable(parameter, "bindHealthRecordData", BaseData.class);
    }

    /**
     * 删除血压数据
     * @param recordId
     * @return
     */
    public Observable<BaseData> deleteBloodPressureData(String recordId,String userId){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        // Deletion is keyed by recordId plus userId, and both must be non-null.
        parameter.put("recordId", recordId);
        parameter.put("userId", userId);
        return getCaiboObserable(parameter, "deleteBloodPressureData", BaseData.class);
    }

    /***********************************************************************************************
     * 黑珍珠电子血压计
     **********************************************************************************************/
    /**
     * 保存血压设备
     * @param deviceName
     * @param bdaCode
     * @param deviceClass
     * @return
     */
    public Observable<BaseData> saveUserDeviceData(String deviceName,String bdaCode,String deviceClass,String userId){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        parameter.put("deviceName",deviceName);
        parameter.put("bdaCode", bdaCode);
        // deviceClass is always sent as "1", whatever the argument holds. A null deviceClass
        // argument therefore does not throw here.
        parameter.put("deviceClass","1");
        parameter.put("userId", userId);
        return getCaiboObserable(parameter, "saveUserDeviceData", BaseData.class);
    }

    /**
     * 获取用户的血压设备
     * @param pageNo
     * @return
     */
    public Observable<BlueToothOmrData> getUserDeviceData(String pageNo, String pageSize,String userId){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        // pageSize is caller-chosen here, unlike getBloodPressureData, which fixes it at 20.
        parameter.put("pageNo", pageNo);
        parameter.put("pageSize", pageSize);
        parameter.put("userId", userId);
        return getCaiboObserable(parameter, "getUserDeviceData", BlueToothOmrData.class);
    }

    /**
     * 解绑
     * @param bdaCode
     * @return
     */
    public Observable<BaseData> deleteUserDeviceData(String bdaCode,String userId){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        // Unbinding is keyed by bdaCode plus userId, and both must be non-null.
        parameter.put("bdaCode", bdaCode);
        parameter.put("userId", userId);
        return getCaiboObserable(parameter, "deleteUserDeviceData", BaseData.class);
    }

    /**
     * 获取设备历史信息
     * @param pageNo
     * @param userId
     * @return
     */
    public Observable<BlueBloodHistoryData> getBloodPressureData(String deviceType,String pageNo,String userId,String bdaCode){
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        parameter.put("deviceType",deviceType);
        parameter.put("pageNo", pageNo);
        // The page size is fixed at 20, as in getHealthBindBloodPressureData.
        parameter.put("pageSize", "20");
        parameter.put("userId", userId);
        parameter.put("bdaCode", bdaCode);
        return getCaiboObserable(parameter, "getBloodPressureData", BlueBloodHistoryData.class);
    }

    /**
     * 选择地址，市级
     * @param provinceId
     * @return
     */
    public Observable<NewAddressData> searchAddressDetail(String provinceId, String cityId){
        Hashtable<String, Object> parameter = new Hashtable<>();
        // Both ids are required as non-null strings, even when only a province level is wanted.
        parameter.put("provinceId",provinceId);
        parameter.put("cityId",cityId);
        return getCaiboObserable(parameter, "searchAddressDetail", NewAddressData.class);
    }

    /**
     * 保险
     * @param roleCode
     * @return
     */
    public Observable<InsuranceData> getInsuranceData(String roleCode, String firstCode, String secondCode){
        Hashtable<String, Object> parameter = new Hashtable<>();
        // roleCode, firstCode and secondCode must all be non-null for the Hashtable.
        parameter.put("roleCode", roleCode);
        parameter.put("firstCode", firstCode);
        parameter.put("secondCode", secondCode);
        return getCaiboObserable(parameter, "getInsuranceData", InsuranceData.class);
    }

    /**
     * 在线护士
     * @return
     */
    public Observable<BaseDataWihtdata> getNurseCount(String orderId){
        Hashtable<String, Object> parameter = new Hashtable<>();
        // Only orderId is sent, and a null orderId throws at put.
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "getNurseCount", BaseDataWihtdata.class);
    }

    // ndf 脑动力

    /**
     * ndf 加密参数
     * @return
     */
    public Observable<NdfUploadParamsData> getNdfEncryptParamData(String userId){
        Hashtable<String, Object> parameter = new Hashtable<>();
        // Only userId is sent. The encrypted upload parameters come back in NdfUploadParamsData.
        parameter.put("userId",userId);
        return getCaiboObserable(parameter, "getNdfEncryptParamData", NdfUploadParamsData.class);
    }

    /**
     * ndf 检测记录
     * @return
     */
    public Observable<NdfCheckRecordData> getNdfCheckRecordData(String userId){
        Hashtable<String, Object> parameter = new Hashtable<>();
        // Only userId is sent, and a null userId throws at put.
        parameter.put("userId",userId);
        return getCaiboObserable(parameter, "getNdfCheckRecordData", NdfCheckRecordData.class);
    }

    /**
     * 检测结果
     * @param userId
     * @param recordId
     * @return
     */
    public Observable<NdfDetailsData> getNdfCheckResultData(String userId,String recordId){
        Hashtable<String, Object> parameter = new Hashtable<>();
        // Both userId and recordId are required as non-null strings.
        parameter.put("userId",userId);
        parameter.put("recordId",recordId);
        return getCaiboObserable(parameter, "getNdfCheckResultData", NdfDetailsData.class);
    }

    /**
     * 插屏广告
     * @param client_type   1：母婴秘书 3：肾透无忧
     * @param page  跳转页面（圆桌/直播/育儿知识/体重）
     * @param pageSize  1：固定插入文章 2：其他
     * @return
     */
    public Observable<HomeScreenAdData>getADSInterstitial(String client_type,String page,String pageSize){
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
        // The arguments are forwarded unchanged, and this call sets needLogin false.
        parameters.put("client_type",client_type);
        parameters.put("page",page);
        parameters.put("pageSize",pageSize);
        parameters.put("needLogin", false);
        return  getCaiboObserable(parameters,"getADSInterstitial",HomeScreenAdData.class);
    }

    /**
     * h5 余乐惠购跳转 检测是哪种状态
     * @param orderId
     * @param userId
     * @param orderType
     * @return
     */
    public Observable<YhhgVoucherData> getYhhgVoucherData(String orderId,String userId,String orderType){
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
        // This sets needLogin false while still sending userId. An absent user must be passed as a
        // non-null value, not null.
        parameters.put("orderId",orderId);
        parameters.put("userId",userId);
        parameters.put("orderType",orderType);
        parameters.put("needLogin", false);
        return  getCaiboObserable(parameters,"getYhhgVoucherData",YhhgVoucherData.class);
    }


    /**
     * 拓哲在线问诊免费使用（检测剩余次数：1.有剩余次数，2.无剩余次数）
     * @param code
     * @return
     */
    public Observable<TzOnlineInqData>getOnlineInquiryServices(String code){
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
        // code is forwarded unchanged, and this call sets needLogin false.
        parameters.put("code",code);
        parameters.put("needLogin", false);
        return  getCaiboObserable(parameters,"getOnlineInquiryServices",TzOnlineInqData.class);
    }

    /**
     * 在线护士提示标签剩余次数
     * @param current_page_code
     * @param direction
     * @return
     */
    public Observable<BaseData>nurseRemain(String current_page_code,String direction){
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
        // Both values are sent as given, and this call sets needLogin false.
        parameters.put("current_page_code",current_page_code);
        parameters.put("direction",direction);
        parameters.put("needLogin", false);
        return  getCaiboObserable(parameters,"nurseRemain",BaseData.class);
    }

    /**
     * 在线护士提示标签服务返回
     * @param function_code
     * @return
     */
    public Observable<BaseData>nurseReturn(String function_code){
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
        // function_code is forwarded unchanged, and this call sets needLogin false.
        parameters.put("function_code",function_code);
        parameters.put("needLogin", false);
        return  getCaiboObserable(parameters,"nurseReturn",BaseData.class);
    }

    /**
     * 护士服务--》保存埋点数据
     * @param serviceCode
     * @param subServiceCode
     * @return
     */
    public Observable<BaseData>buriedPointForNurseServices(String serviceCode,String subServiceCode){
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
        // Both codes must be non-null, and this call sets needLogin false.
        parameters.put("serviceCode",serviceCode);
        parameters.put("subServiceCode",subServiceCode);
        parameters.put("needLogin",false);
        return  getCaiboObserable(parameters,"buriedPointForNurseServices",BaseData.class);

    }

    /**
     * app的所有元素配置
     * @param keys
     */
    public Observable<AppElementsData>getAppElements(String keys){
        Hashtable<String, Object> parameters = new Hashtable<>();
        // keys is sent as one string, and no splitting or validation happens here.
        parameters.put("keys", keys);
        parameters.put("needLogin", false);
        return getCaiboObserable(parameters, "getAppElements", AppElementsData.class);
    }

    /**
     * Turns Retrofit failures into the app's own throwables so subscribers can tell network, HTTP
     * and conversion problems apart. This is a non-static inner class, so each instance keeps a
     * reference to its AppClient.
     */
    class CustomErrorHandler implements ErrorHandler {
        @Override
        public Throwable handleError(RetrofitError retrofitError) {
            Throwable throwable = retrofitError;

            // NETWORK errors carry an empty message, so the original cause text is not passed on.
            if (retrofitError.getKind().equals(RetrofitError.Kind.NETWORK)) {
                throwable = new NetErrorThrowable("");
            } else if (retrofitError.getKind().equals(RetrofitError.Kind.HTTP)) {
                // HTTP and CONVERSION keep Retrofit's message text.
                throwable = new ServerErrorThrowable(retrofitError.getMessage());
            } else if (retrofitError.getKind().equals(RetrofitError.Kind.CONVERSION)) {
                throwable = new ConversionThrowable(retrofitError.getMessage());
            }
            // Any other kind, such as UNEXPECTED, is returned as the original RetrofitError.
            return throwable;
        }
    }

}
