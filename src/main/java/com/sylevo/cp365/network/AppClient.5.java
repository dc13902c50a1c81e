package com.sylevo.cp365.network;
import android.os.Build;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.CheckOfferPrice;
import com.sylevo.cp365.caibodata.CouponsData;
import com.sylevo.cp365.caibodata.CreateVoucherData;
import com.sylevo.cp365.caibodata.DealingOrderCount;
import com.sylevo.cp365.caibodata.DoctorPatientChatHistoryData;
import com.sylevo.cp365.caibodata.EvaluatData;
import com.sylevo.cp365.caibodata.EvaluationContentData;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData;
import com.sylevo.cp365.caibodata.InterrogationOrderInfoAllData;
import com.sylevo.cp365.caibodata.MGHYJYPriceSets;
import com.sylevo.cp365.caibodata.MGMedicineFeeData;
import com.sylevo.cp365.caibodata.MGNetMedicineCountInCart;
import com.sylevo.cp365.caibodata.MGNetMedicineDataForDesease;
import com.sylevo.cp365.caibodata.MGNetShoppingCartMedicineList;
import com.sylevo.cp365.caibodata.MedicalData;
import com.sylevo.cp365.caibodata.OfferPriceList;
import com.sylevo.cp365.caibodata.OfferPriceNumber;
import com.sylevo.cp365.caibodata.RechargeChannelData;
import com.sylevo.cp365.caibodata.RecieverAddressData;
import com.sylevo.cp365.caibodata.ShareVoucherData;
import com.sylevo.cp365.caibodata.ShoppingCartNum;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.MD5Util;
import com.sylevo.cp365.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;

import org.apache.commons.io.IOUtils;
import retrofit.mime.TypedFile;

import rx.Observable;

/**
 * Each request method fills a Hashtable of parameters and passes it to getCaiboObserable together
 * with a service name and the response class. Hashtable rejects null keys and null values: any
 * null argument put into a table throws NullPointerException before the request is built. That is
 * why some methods replace null with "" or skip the key.
 */
public class AppClient {

    // 上传图片
    public Observable<UploadPicData> uploadPicNew(String filePath, String service_name, String service_type) {
        // The rotation is read from the original file before resizing, and the degree is passed
        // into the resize step.
        int degree = ImageUtils.getBitmapDegree(filePath);
        ByteArrayOutputStream baos = Util.resizeUploadFile(filePath, degree);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        // The temporary file name is fixed, so each call overwrites the image written by the
        // previous call.
        String cacheName = GlideUtil.getAppCacheStoragePath(CaiboApp.getInstance()) + File.separator + "uploadPicTmp.jpg";
        try {
            IOUtils.copy(isBm, new FileOutputStream(cacheName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        Hashtable<String, Object> hashtable = new Hashtable<>();

        TypedFile file = new TypedFile("multipart/form-data", new File(cacheName));
        // The same string is used for the timeStamp entry and in the sign below, so it is read
        // once and reused rather than read from the clock again.
        String stampStr = String.valueOf(new Date().getTime());//时间戳
        hashtable.put("timeStamp", stampStr);
        hashtable.put("service_name", service_name);
        hashtable.put("service_type", service_type);
        hashtable.put("get_access", "001");
        // A Hashtable throws NullPointerException on a null value, so a missing account is sent as
        // an empty user_id.
        hashtable.put("user_id", CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
        hashtable.put("phone_model", Build.MODEL);
        hashtable.put("storagetime", "0");
        // The key is spelled "souce_id" as the server receives it. It is part of the signed table,
        // so renaming it changes both the request and the sign.
        hashtable.put("souce_id", CaiboApp.getInstance().getSid());
        hashtable.put("source", "android_users_103");
        hashtable.put("remark", "");
        // Every entry must be in the table before this call, because the access string is built
        // from the table at this point. Anything put in afterwards is not covered by accessSecret
        // or by the sign derived from it.
        String accessSecret = getAccessSecretData(hashtable);
        String md5Data = DefaultEncryption.parseByte2HexStr(MD5Util.encode(accessSecret)).toLowerCase();
        // The sign is a two-step lowercase hex MD5: md5(md5(accessSecret) + stampStr). The first
        // step gives a 32-character hex string. The millisecond timestamp (13 digits) is appended
        // to it, and the result is hashed again. stampStr must be the same value that went into
        // the table as timeStamp.
        String sign = DefaultEncryption.parseByte2HexStr(MD5Util.encode(md5Data + stampStr)).toLowerCase();
        return getUploadServiceNew().uploadPic(file, accessSecret, sign, true);
    }


    // 上传录音
    public Observable<UploadPicData> uploadVoiceNew(String filePath, String service_name, String service_type) {
        // Same signing steps as uploadPicNew, but the file is sent as given, with no rotation,
        // resize or temporary copy. It also goes to the same uploadPic endpoint.
        Hashtable<String, Object> hashtable = new Hashtable<>();

        TypedFile file = new TypedFile("multipart/form-data", new File(filePath));
        String stampStr = String.valueOf(new Date().getTime());//时间戳
        hashtable.put("timeStamp", stampStr);
        hashtable.put("service_name", service_name);
        hashtable.put("service_type", service_type);
        hashtable.put("get_access", "001");
        hashtable.put("user_id", CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
        hashtable.put("phone_model", Build.MODEL);//手机型号
        hashtable.put("storagetime", "0");
        hashtable.put("souce_id", CaiboApp.getInstance().getSid());
        hashtable.put("source", "android_users_103");
        hashtable.put("remark", "");
        String accessSecret = getAccessSecretData(hashtable);
        String md5Data = DefaultEncryption.parseByte2HexStr(MD5Util.encode(accessSecret)).toLowerCase();
        String sign = DefaultEncryption.parseByte2HexStr(MD5Util.encode(md5Data + stampStr)).toLowerCase();

        return getUploadServiceNew().uploadPic(file, accessSecret, sign, true);
    }

    /**
     * 奖励
     *
     * @param orderId
     * @param userId
     * @param friendId
     * @param payfee
     * @param order_type
     */
    public Observable<BaseData> giveReward(String orderId,
            String userId,
            String friendId,
            String payfee,
            String order_type) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("order_id", orderId);
        parameter.put("user_id", userId);
        // The friend id is sent under the key merchant_id.
        parameter.put("merchant_id", friendId);
        parameter.put("fee", payfee);
        parameter.put("order_type", order_type);
        return getCaiboObserable(parameter, "reward", BaseData.class);
    }


    /**
     * customer evalation content
     * @param userId
     * @param order_id
     * @param order_type
     */
    public Observable<EvaluationContentData> getEvaluationContent(String userId, String order_id,String ...order_type) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("user_id", userId);
        parameter.put("order_id", order_id);
        // Callers must pass at least one order_type. With none, the else branch reads
        // order_type[0] and throws ArrayIndexOutOfBoundsException. With two or more values, only
        // the first two are used.
        if(order_type.length==1){
            parameter.put("order_type", order_type[0]);
        }else {
            parameter.put("order_type", order_type[0]);
            parameter.put("ghNurseId", order_type[1]);
        }
        return getCaiboObserable(parameter, "giveEvaluation", EvaluationContentData.class);
    }

    /**
     * doctor evaluation
     */
    public Observable<EvaluatData> getEvaluationDocData(){
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        // The request is sent with no parameters; only the service name selects the data.
        return getCaiboObserable(parameter, "getEvaluationDocData", EvaluatData.class);
    }


    /**
     * user evalate doctor
     *
     * @param evaluation
     * @param orderId
     * @param userId
     * @param friendId
     */
    public Observable<EvaluationData> giveEvaluation(String evaluation,
            String orderId,
            String userId,
            String friendId,
            String startCount,
            String pubEvaluation,
            String content,
            String ...type) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("evaluation", evaluation);
        parameter.put("order_id", orderId);
        parameter.put("order_id", orderId);
        parameter.put("patient_user_id", userId);//病人用户ID
        parameter.put("merchant_user_id", friendId);//医生用户ID
        parameter.put("star_count", startCount);//疗愈技师/医生星级评价
        parameter.put("public_evaluation", pubEvaluation);//公开评价
        parameter.put("evaluation_content", content);
        // Only exactly 1 or exactly 5 values are recognised. With 5 values, the order is type,
        // ghNurseId, public content, content, star. Any other count sends no type at all.
        if(type.length==1){
            parameter.put("type", type[0]);
        }else if(type.length==5){
            parameter.put("type", type[0]);
            parameter.put("ghNurseId", type[1]);
            parameter.put("ghNursePubContent",type[2]);
            parameter.put("ghNurseContent",type[3]);
            parameter.put("ghNurseStar",type[4]);
        }
        return getCaiboObserable(parameter, "evaluation", EvaluationData.class);
    }


    /**
     * 保存对陪护人/康复调理符/康复康乐小屋的评价
     * @param orderId
     * @param serviceId
     * @param userId
     * @param nurseId
     * @param starCount
     * @param isNoName
     * @param content
     */
    public Observable<BaseData> saveEvalutionAccompany(String orderId,
            String serviceId,
            String userId,
            String nurseId,
            String starCount,
            String isNoName,
            String content) {

        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("orderId", orderId);
        parameter.put("serviceId", serviceId);
        parameter.put("userId", userId);
        parameter.put("nurseId", nurseId);
        parameter.put("starCount", starCount);
        parameter.put("isNoName", isNoName);
        parameter.put("content", content);
        return getCaiboObserable(parameter, "saveEvalutionAccompany", BaseData.class);
    }

    /**
     * 查询报价个数
     * @param userId
     * @param orderId
     */
    public Observable<OfferPriceNumber> getPriceNumberByOrderId(String userId, String orderId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "queryOfferPriceNum", OfferPriceNumber.class);
    }

    /**
     * 根据医生用户的订单ID和医生用户Id查询出报价
     * @param userId
     * @param orderId
     */
    public Observable<OfferPriceList> getPriceListByOrderId(String userId, String orderId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "queryOfferPriceList", OfferPriceList.class);
    }

    /**
     * 选择报价
     * @param orderId
     * @param userId
     */
    public Observable<CheckOfferPrice> checkOfferPrice(String orderId, String userId, String offerPriceUserId, String offerPrice) {
        Hashtable<String, Object> parameters = new Hashtable<String, Object>();
        parameters.put("orderId", orderId);
        parameters.put("userId", userId);
        parameters.put("offer_UserId", offerPriceUserId);
        parameters.put("offerPrice", offerPrice);
        return getCaiboObserable(parameters, "checkOfferPricer", CheckOfferPrice.class);
    }

    /**
     * 创建订单
     */
    public Observable<BaseData> uploadOrderMsg(String orderId,
            String userId,
            String friendId,
            String role,
            String content,
            String type,
            String orderType) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        // A null orderId is sent as an empty string, because a Hashtable cannot hold null.
        parameter.put("orderId", orderId == null ? "" : orderId);
        parameter.put("sender", userId);
        parameter.put("target", friendId);
        parameter.put("role", role);
        parameter.put("type", type);
        parameter.put("orderType", orderType);
        parameter.put("content", content);
        return getCaiboObserable(parameter, "interrogationOrder", BaseData.class);
    }

    /**
     * 每发送一条消息，将此条消息保存在服务器
     */
    public Observable<BaseData> uploadChatMsg(String isRead,
            String userId,
            String friendId,
            String content,
            String type) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("isRead", isRead);
        parameter.put("fromUser", userId);
        parameter.put("toUser", friendId);
        parameter.put("content", content);
        parameter.put("type", type);
        return getCaiboObserable(parameter, "saveDoctorPatientChat", BaseData.class);
    }

    /**
     * 更新服务器上医生和病人的聊天记录未读数
     */
    public Observable<BaseData> updateReadStatus(String fromUser,
            String toUser) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("fromUser", fromUser);
        parameter.put("toUser", toUser);
        return getCaiboObserable(parameter, "updateDoctorPatientChat", BaseData.class);
    }

    /**
     * 点击不抢单 请求
     */
    public Observable<BaseData> updateInquiryOrderResource(String fromUser,
            String roletype,
            String orderId,
            String targetUser) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("fromUser", fromUser);
        parameter.put("roletype", roletype);
        parameter.put("targetUser", targetUser);
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "updateInquiryOrderResource", BaseData.class);
    }

    /**
     * 获取所有的订单信息
     */
    public Observable<InterrogationOrderInfoAllData> getAllOrderInfo(String orderId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "readInterrogationOrderInfoAll", InterrogationOrderInfoAllData.class);
    }

    /**
     * 获取所有的聊天记录
     */
    public Observable<DoctorPatientChatHistoryData> getChatRecordHistory(String fromUser,
            String toUser,
            String size, String start) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("fromUser", fromUser);
        parameter.put("toUser", toUser);
        parameter.put("size", size);
        parameter.put("start", start);
        return getCaiboObserable(parameter, "selectDoctorPatientChat", DoctorPatientChatHistoryData.class);
    }

    /**
     * 用户进行中的预约订单
     */
    public Observable<DealingOrderCount> getDealingOrderCount(String userId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("user_id", userId);
        return getCaiboObserable(parameter, "booking", DealingOrderCount.class);
    }

    /**
     * 我的优惠券列表
     */
    public Observable<CouponsData> getMyCouponsList(String userid, String start, String size, String getAccess,
            String ifenable,String serviceType,String roleCode, String serviceCode, String sub_serviceCode, String orderId, String orderMoney) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userid);
        // The start offset is sent as minRow and the page size as maxRow. The names differ from
        // the parameters, so check which one the server expects before changing either.
        parameter.put("minRow", start);
        parameter.put("maxRow", size);
        parameter.put("getAccess", getAccess);
        parameter.put("isEnable", ifenable);
        parameter.put("serviceType", serviceType);
        parameter.put("roleCode", roleCode);
        parameter.put("serviceCode", serviceCode);
        parameter.put("sub_serviceCode", sub_serviceCode);
        parameter.put("orderId", orderId);
        parameter.put("amount", orderMoney);
        return getCaiboObserable(parameter, "myVoucher", CouponsData.class);
    }

    //生成代金券
    public Observable<CreateVoucherData> getCreateVoucher(String userid, String starttime, String endtime, String getAccess,
            String serviceType, String remark, String price, String shareId,String orderId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("user_id", userid);
        parameter.put("start_time", starttime);
        parameter.put("end_time", endtime);
        parameter.put("get_access", getAccess);
        parameter.put("service_type", serviceType);
        parameter.put("remark", remark);
        parameter.put("price", price);
        parameter.put("share_id", shareId);
        parameter.put("order_id", orderId);
        return getCaiboObserable(parameter, "createVoucher", CreateVoucherData.class);
    }

    public Observable<MGHYJYPriceSets> getHaiwaiJiuYiTaoCan(String serviceCode,String subServiceCode) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        // The role type is fixed for this request; the caller supplies only the service codes.
        parameter.put("roleType", "007");
        parameter.put("serviceCode", serviceCode);
        parameter.put("subServiceCode", subServiceCode);
        return getCaiboObserable(parameter, "frjyIndex", MGHYJYPriceSets.class);
    }

    public Observable<ShareVoucherData> getShareVoucherId(String orderId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "voucherShareByOrderId", ShareVoucherData.class);
    }

    /**
     * 根据角色、服务、子服务，取出图文，音视频增值服务
     */
    public Observable<FrjyAddedServiceData> getFrjyAddedService(String roleType,String serviceCode,String subServiceCode) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("roleType", roleType);
        parameter.put("serviceCode", serviceCode);
        parameter.put("subServiceCode", subServiceCode);
        // needLogin is stored as a Boolean, unlike the other parameters, which are strings.
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getFrjyAddedService", FrjyAddedServiceData.class);
    }


    /**
     * 根据角色、服务、子服务，取出图文，音视频增值服务
     */
    public Observable<FrjyAddedServiceData> getSmjyAddedService(String roleType, String serviceCode,
            String subServiceCode, String type ) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("roleType", roleType);
        parameter.put("serviceCode", serviceCode);
        parameter.put("subServiceCode", subServiceCode);
        parameter.put("type", type);
        parameter.put("needLogin",false);
        // This method uses the same service name as getFrjyAddedService; the only difference is
        // that it also sends type.
        return getCaiboObserable(parameter, "getFrjyAddedService", FrjyAddedServiceData.class);
    }

    public Observable<BaseData> getUpdateAddedService(String orderId, String price, String addedService,String addedServicePrice) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("orderId", orderId);
        parameter.put("price", price);
        parameter.put("addedService", addedService);
        parameter.put("addedServicePrice", addedServicePrice);
        return getCaiboObserable(parameter, "updateAddedService", BaseData.class);
    }

    public Observable<BaseData> doLoginOut() {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();

        // No parameters are added; the service name alone identifies the logout request.
        return getCaiboObserable(parameter, "loginOut", BaseData.class);
    }

    public Observable<MGNetMedicineDataForDesease> getMedecineForDesease(String code,int pageNo,int pageSize) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("medicineType_Id", code);
        parameter.put("needLogin", false);
        // The page numbers are converted to strings to match the other request parameters.
        parameter.put("pageNo", String.valueOf(pageNo));
        parameter.put("pageSize", String.valueOf(pageSize));


        Observable<MGNetMedicineDataForDesease> obs = getCaiboObserable(parameter, "getMedicineList",
                MGNetMedicineDataForDesease.class);
        return obs;
    }


    /**
     * 将药品添加到购物车
     * @param medicineId
     * @param userId
     * @param medicineCount
     */
    public Observable<BaseData> addMedicineToCart(String medicineId, String userId, String medicineCount) {
        Hashtable<String, Object> parameters = new Hashtable<String, Object>();
        parameters.put("userId", userId);
        parameters.put("medicine_Id", medicineId);
        parameters.put("num", medicineCount);
        // This method calls the same service as addShoppingCart but also sends needLogin=false.
        // addShoppingCart leaves that key out.
        parameters.put("needLogin", false);

        Observable<BaseData> obs = getCaiboObserable(parameters, "addShoppingCart", BaseData.class);
        return obs;
    }

    /**
     * 根据用户ID获取购物车中药品的类型个数
     * @param userId
     */
    public Observable<MGNetMedicineCountInCart> getMedicineCountInCart(String userId) {
        Hashtable<String, Object> parameters = new Hashtable<String, Object>();
        parameters.put("userId", userId);
        parameters.put("needLogin", false);

        // This method calls the same service as getShoppingCartMedicine_num, but it sends
        // needLogin=false and parses the response as MGNetMedicineCountInCart instead of
        // ShoppingCartNum.
        Observable<MGNetMedicineCountInCart> obs = getCaiboObserable(parameters, "getShoppingCartMedicine_num", MGNetMedicineCountInCart.class);
        return obs;
    }

    public Observable<RechargeChannelData> getRechargeChannel(String userId, String payFlag) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        // The type is always "app"; only the user and payFlag vary.
        parameter.put("type", "app");
        parameter.put("userId", userId);
        parameter.put("payFlag", payFlag);
        return getCaiboObserable(parameter, "getRechargeChannel", RechargeChannelData.class);
    }


    /**
     * 将药品添加到购物车
     * @param userId
     * @param medicine_Id
     * @param num
     */
    public Observable<BaseData> addShoppingCart(String userId, String medicine_Id, String num) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("medicine_Id", medicine_Id);
        parameter.put("num", num);

        return getCaiboObserable(parameter, "addShoppingCart", BaseData.class);
    }


    /**
     * 从购物车中移除药品.次接口编辑药品，删除也用此接口
     * @param userId
     * @param opt_type
     * @param medicine_Ids
     * @param medicine_nums  可为空，为空时不传
     */
    public Observable<BaseData> editShoppingCart(String userId, String opt_type, String medicine_Ids, String medicine_nums) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("opt_type", opt_type);
        parameter.put("medicine_Ids", medicine_Ids);
        parameter.put("needLogin", false);
        // A null count leaves medicine_nums out of the request. Putting null into the Hashtable
        // would throw.
        if(medicine_nums != null)
            parameter.put("medicine_nums", medicine_nums);

        return getCaiboObserable(parameter, "editShoppingCart", BaseData.class);
    }


    /**
     * 根据用户ID获取购物车中药品的类型个数
     * @param userId
     */
    public Observable<ShoppingCartNum> getShoppingCartMedicine_num(String userId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);

        return getCaiboObserable(parameter, "getShoppingCartMedicine_num", ShoppingCartNum.class);
    }



    /**
     * 根据用户ID获取购物车中的药品
     * @param userId
     */
    public Observable<MGNetShoppingCartMedicineList> getShoppingCartMedicineList(String userId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("needLogin", false);

        return getCaiboObserable(parameter, "getShoppingCartMedicineList", MGNetShoppingCartMedicineList.class);
    }

    /**
     * 商品购买合计费用
     * @param userId
     * @param medicineIds
     * @param medicineNums
     */
    public Observable<MGMedicineFeeData> countMedicineTotalPrice(String userId, String medicineIds, String medicineNums, String consigneeLong, String consigneeLati, String consigneeAddress, String consigneeAddressId, String cityCode) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        // Only the user, medicine ids and counts are sent. Each count is expected to pair with the
        // id in the same position of medicine_Ids.
        parameter.put("userId", userId);
        parameter.put("medicine_Ids", medicineIds);
        parameter.put("medicine_nums", medicineNums);

        return getCaiboObserable(parameter, "countMedicineTotalPrice", MGMedicineFeeData.class);
    }

    //去取药时获取订单详情

    public Observable<MedicalData> getSelectOrderForShopData(String orderId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "selectSubscribeOrderForShop", MedicalData.class);
    }

    /**
     * 保存用户收货地址
     * @param userId
     * @param mobile
     * @param userRealName
     * @param province
     * @param city
     * @param cityCode
     * @param district
     * @param detail_address
     * @param doorPlate
     * @param longitude
     * @param latitude
     */
    public Observable<BaseData> saveConsigneeAddress(String userId, String mobile, String userRealName,
            String province, String city, String cityCode, String district, String detail_address,
            String doorPlate, String longitude, String latitude) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();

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

        return getCaiboObserable(parameter, "saveConsigneeAddress", BaseData.class);
    }

    /**
     * 查询所有地址列表
     * @param userId
     */
    public Observable<RecieverAddressData> selectConsigneeAddressByUserId(String userId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();

        parameter.put("userId", userId);

        return getCaiboObserable(parameter, "selectConsigneeAddressByUserId", RecieverAddressData.class);
    }


    /**
     * 根据地址ID删除用户地址
     * @param ID
     */
    public Observable<BaseData> deleteConsigneeAddressById(String ID) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();

        parameter.put("ID", ID);

        return getCaiboObserable(parameter, "deleteConsigneeAddressById", BaseData.class);
    }


    /**
     * 设置默认收货地址
     * @param ID
     * @param userId
     */
    public Observable<RecieverAddressData.DataEntity> updateDefaultConsignAddress(String ID, String userId) {

        Hashtable<String, Object> parameter = new Hashtable<String, Object>();

        parameter.put("ID", ID);
        parameter.put("userId", userId);

        // The response is parsed directly as a single address entry, not as the list type returned
        // by selectConsigneeAddressByUserId.
        return getCaiboObserable(parameter, "updateDefaultConsignAddress", RecieverAddressData.DataEntity.class);
    }
}
