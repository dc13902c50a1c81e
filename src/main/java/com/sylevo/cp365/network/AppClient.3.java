package com.sylevo.cp365.network;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.AddressData;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.caibodata.ChargeData;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.Door;
import com.sylevo.cp365.caibodata.DrawDetail;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.caibodata.EvaluationsData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.MyAccountData;
import com.sylevo.cp365.caibodata.MyAskData;
import com.sylevo.cp365.caibodata.MyAttentionListData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.SaveInquiryData;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.caibodata.TechOffZxwzData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UserDrawFeeData;
import com.sylevo.cp365.util.CaiboSetting;
import java.util.Hashtable;
import retrofit.mime.TypedString;

import rx.Observable;

/**
 * Each method builds a new Hashtable of request fields, keyed by the exact names the server
 * expects, and passes it with an endpoint name and a response class to getCaiboObserable.
 * Hashtable refuses null keys and values, so any null argument put into the map throws
 * NullPointerException at the call, before an Observable is returned.
 */
public class AppClient {


    /**
     * 我的订单列表
     *
     * @param userid
     * @param currentPage
     * @param pageSize
     * @return
     */
    public Observable<MyAskData> getOnLineList(String userid, int currentPage, int pageSize){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
        // Page numbers and sizes arrive as ints and are sent as their decimal strings, so
        // currentPage 2 becomes "2".
        parameter.put("currentPage",String.valueOf(currentPage));
        parameter.put("pageSize",String.valueOf(pageSize));
        return getCaiboObserable(parameter,"getOnLineList", com.sylevo.cp365.caibodata.MyAskData.class);
    }

    /**
     * 取消订单
     *
     * @param orderid
     * @param userid
     * @return
     */
    public Observable<Cancel> getCancel(String orderid,String userid,String type){
        Hashtable<String,Object> parameter = new Hashtable<>();
        // This endpoint uses snake_case keys (order_id, user_id) while the list calls above use
        // userid; keep each key as its endpoint spells it.
        parameter.put("order_id",orderid);
        parameter.put("user_id",userid);
        parameter.put("type",type);
        return getCaiboObserable(parameter,"cancel", com.sylevo.cp365.caibodata.Cancel.class);
    }
    /**
     * Same disBidCancel endpoint as the overload below, but without a cancel reason field.
     */
    public Observable<Cancel> getRegistrationCancel(String orderid,String userid,String type){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("order_id",orderid);
        parameter.put("user_id",userid);
        parameter.put("type",type);
        return getCaiboObserable(parameter,"disBidCancel", com.sylevo.cp365.caibodata.Cancel.class);
    }
    public Observable<Cancel> getRegistrationCancel(String orderid,String userid,String type,String cancelReasonId){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("order_id",orderid);
        parameter.put("user_id",userid);
        parameter.put("type",type);
        // The key is spelled cancelreasonId with a lowercase r; the overload above leaves this key
        // out rather than sending an empty value.
        parameter.put("cancelreasonId",cancelReasonId);
        return getCaiboObserable(parameter,"disBidCancel", com.sylevo.cp365.caibodata.Cancel.class);
    }

    /**
     * 有奖提问－上门服务、完成订单
     *
     * @param orderid
     * @param userid
     * @return
     */
    public Observable<Door> getDoor(String orderid,String userid){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("order_id",orderid);
        parameter.put("user_id",userid);
        return getCaiboObserable(parameter,"door", com.sylevo.cp365.caibodata.Door.class);
    }

    /**
     * 电话服务操作
     *
     * @param orderId
     * @return
     */
    public Observable<BaseData> getServiceNumber(String orderId){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("orderId",orderId);
        return getCaiboObserable(parameter,"serviceOperate", com.sylevo.cp365.caibodata.BaseData.class);
    }

    /**
     * 预约挂号列表
     *
     * @param userid
     * @param currentPage
     * @param pageSize
     * @return
     */
    public Observable<AskListData> getMyOrderList(String userid, int currentPage, int pageSize, String queryStatus) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userid", userid);
        parameter.put("currentPage", String.valueOf(currentPage));
        parameter.put("pageSize", String.valueOf(pageSize));
        parameter.put("queryStatus", queryStatus);
        return getCaiboObserable(parameter, "getMyOrderList", com.sylevo.cp365.caibodata.AskListData.class);
    }

    /**
     * 护工评论
     *
     * @param nurseId
     * @param start
     * @param size
     * @param isCount
     * @return
     */
    public Observable<EvaluationsData> getNurseWorkerCommentInfo(String nurseId, int start, int size, boolean isCount){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("nurseId",nurseId);
        parameter.put("start",String.valueOf(start));
        parameter.put("size", String.valueOf(size));
        // isCount goes in as a Boolean object, not a string, unlike start and size, so the map
        // mixes String and Boolean values.
        parameter.put("isCount", isCount);
        // needLogin is put as Boolean false; methods that never put it send no needLogin entry at
        // all.
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter,"selectNurseHomePageEvaluations", com.sylevo.cp365.caibodata.EvaluationsData.class);
    }

    /**
     * 选择医生-评价信息
     *
     * @param userId
     * @param counter
     * @return
     */
    public Observable<EvaluationsData>getDoctorCommentInfo(String userId,int start,int size,String type,String counter){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userId",userId);
        parameter.put("start",String.valueOf(start));
        parameter.put("size",String.valueOf(size));
        parameter.put("type",type);
        parameter.put("counter",counter);
        // counter is passed through as given, while start and size are converted from int.
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter,"SelectAllEvaluationByuserId", com.sylevo.cp365.caibodata.EvaluationsData.class);
    }

    /**
     * 护工信息
     *
     * @param nurseId
     * @param patientId
     * @return
     */
    public Observable<DoctorHomePageData> getNurseWorkerInfo(String nurseId,String patientId,String deviceId){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("nurseId", nurseId);
        parameter.put("patientId", patientId);
        parameter.put("deviceId", deviceId);
        // getNurseWorkerInfo and getPatientWithInfo send the same four fields to the same
        // selectNurseHomePage endpoint, so equal arguments produce equal requests.
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter,"selectNurseHomePage", com.sylevo.cp365.caibodata.DoctorHomePageData.class);
    }
    /**
     * 病人入住
     *
     * @param nurseId
     * @param patientId
     * @return
     */
    public Observable<DoctorHomePageData> getPatientWithInfo(String nurseId,String patientId,String deviceId){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("nurseId",nurseId);
        parameter.put("patientId",patientId);
        parameter.put("deviceId", deviceId);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter,"selectNurseHomePage", com.sylevo.cp365.caibodata.DoctorHomePageData.class);
    }
    /**
     * 护理师拉取护理师详情
     *
     * @param nurseId
     * @param patientId
     * @return
     */
    public Observable<DoctorHomePageData> getNurseInfo(String nurseId,String patientId,String deviceId){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("nurseId",nurseId);
        parameter.put("patientId",patientId);
        parameter.put("deviceId", deviceId);
        parameter.put("needLogin", false);
        // Same fields as the two methods above, but sent to selectNurseVOInfo.
        return getCaiboObserable(parameter,"selectNurseVOInfo", com.sylevo.cp365.caibodata.DoctorHomePageData.class);
    }
    /**
     * 医生信息
     *
     * @param userId
     * @param doctorId
     * @return
     */
    public Observable<DoctorHomePageData>getDoctorInfo(String userId,String doctorId){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userId",userId);
        parameter.put("doctorId",doctorId);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter,"doctorHomepageInfo", com.sylevo.cp365.caibodata.DoctorHomePageData.class);
    }

    /**
     * 收藏医生或护工
     *
     * @param patientuserid
     * @param merchantid
     * @param status
     * @return
     */
    public Observable<BaseData>getCollection(String patientuserid,String merchantid,String status){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("patientuserid",patientuserid);
        // The merchantid argument is sent under the key merchantuserid.
        parameter.put("merchantuserid",merchantid);
        parameter.put("status",status);
        return getCaiboObserable(parameter,"collectionRelationship", com.sylevo.cp365.caibodata.BaseData.class);
    }

    /**
     * 添加就诊人
     *
     * @param userid
     * @param age
     * @param relationship
     * @param realname
     * @param idCardNo
     * @param district
     * @param birthDate
     * @return
     */
    public Observable<BaseData> insertPatient(String userid,String sex,String age,String relationship,String realname,String idCardNo,String district,String birthDate){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
        parameter.put("age",age);
        parameter.put("relationship", relationship);
        parameter.put("realname", realname);
        parameter.put("idCardNo", idCardNo);
        parameter.put("district", district);
        parameter.put("birthDate", birthDate);
        return getCaiboObserable(parameter,"savePatientInfo", com.sylevo.cp365.caibodata.BaseData.class);
    }

    /**
     * 获取账户明细
     *
     * @param userid
     * @param type
     * @param currentPage
     * @param pageSize
     * @return
     */
    public Observable<MyAccountData> getAccountDetail(String userid,int type,int currentPage,int pageSize){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
        // type is an int here and is sent in string form, so 1 becomes "1".
        parameter.put("type",String.valueOf(type));
        parameter.put("currentPage",String.valueOf(currentPage));
        parameter.put("pageSize",String.valueOf(pageSize));
        return getCaiboObserable(parameter,"getMyUserAccountList", com.sylevo.cp365.caibodata.MyAccountData.class);
    }

    /**
     * 获取新增银行信息
     *
     * @param userid
     * @param realname
     * @param idcard_no
     * @param bankno
     * @param bankaddress
     * @param cardnum
     * @param province
     * @param city
     * @return
     */
    public Observable<FeedBackData> getAddBankCard(String userid, String realname, String idcard_no, String bankno, String bankaddress, String cardnum, String province, String city){
        Hashtable<String,Object> parameter = new Hashtable<>();
        // The bank card request keeps userid as one word but maps the other arguments to
        // snake_case keys such as real_name, bank_no and card_number.
        parameter.put("userid",userid);
        parameter.put("real_name",realname);
        parameter.put("idcard_no",idcard_no);
        parameter.put("bank_no",bankno);
        parameter.put("bank_address",bankaddress);
        parameter.put("card_number",cardnum);
        parameter.put("user_province",province);
        parameter.put("user_city",city);
        return getCaiboObserable(parameter,"saveBankCardList", com.sylevo.cp365.caibodata.FeedBackData.class);
    }

    /**
     * 获取银行卡列表
     *
     * @param userid
     * @return
     */
    public Observable<BankCardData> getBankCardList(String userid){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
        return getCaiboObserable(parameter,"selectBankCardListByUserid", com.sylevo.cp365.caibodata.BankCardData.class);
    }

    /**
     * 获取提现信息
     *
     * @param userid
     * @param drawtype
     * @param money
     * @param bankno
     * @param bankaddress
     * @param cardnum
     * @return
     */
    public Observable<DrawMoneyData> getDrawMoney(String userid, String drawtype, String money, String bankno, String bankaddress, String cardnum){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("user_id",userid);
        parameter.put("draw_type",drawtype);
        parameter.put("money",money);
        parameter.put("bank_no",bankno);
        parameter.put("bank_address",bankaddress);
        parameter.put("card_number",cardnum);
        // The sid is read from the CaiboApp instance when the request is built; withdrawals is the
        // only request here that carries it, and a null sid throws NullPointerException like any
        // other null value.
        parameter.put("sid",CaiboApp.getInstance().getSid());
        return getCaiboObserable(parameter,"withdrawals", com.sylevo.cp365.caibodata.DrawMoneyData.class);
    }

    /**
     * 提现记录
     *
     * @param userid
     * @param offset
     * @param limit
     * @return
     */
    public Observable<DrawRecords> getDrawMoneyRecords(String userid, String offset, String limit){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("user_id",userid);
        // Paging here uses offset and limit passed in as strings, not the int currentPage and
        // pageSize pair used by the list calls above.
        parameter.put("offset",offset);
        parameter.put("limit",limit);
        return getCaiboObserable(parameter,"withdrawalsRecord", com.sylevo.cp365.caibodata.DrawRecords.class);
    }

    /**
     * 提现记录明细
     *
     * @param draworderid
     * @return
     */
    public Observable<DrawDetail> getDrawMoneyDetail(String draworderid){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("draw_order_id",draworderid);
        return getCaiboObserable(parameter,"withdrawalsDetail", com.sylevo.cp365.caibodata.DrawDetail.class);
    }

    /**
     * 获取可提现金额
     *
     * @param userid
     * @return
     */
    public Observable<UserDrawFeeData> getUserDrawFee(String userid){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
        return getCaiboObserable(parameter,"getUserDrawFee", com.sylevo.cp365.caibodata.UserDrawFeeData.class);
    }

    /**
     * 消息中心查询消息个数
     *
     * @param userid
     * @return
     */
    public Observable<MessageNoticeNo> getMessageNoticeNo(String userid){
        Hashtable<String,Object> parameter = new Hashtable<>();
        // The message endpoints expect camelCase userId, unlike the userid key used by the account
        // calls.
        parameter.put("userId",userid);
        return getCaiboObserable(parameter,"selectMessageNoticeP2pCount", com.sylevo.cp365.caibodata.MessageNoticeNo.class);
    }

    /**
     * 查询消息详情
     *
     * @return
     */
    public Observable<SelectMessageData> getSelectMessageInfo(String orderid, String userid){
        Hashtable<String,Object> parameter = new Hashtable<>();
        // The first argument, named orderid, is sent as msgId.
        parameter.put("msgId",orderid);
        parameter.put("userId",userid);
        return getCaiboObserable(parameter,"selectMessageNoticeContent", com.sylevo.cp365.caibodata.SelectMessageData.class);
    }

    /**
     * 检查版本升级
     *
     * @param version
     * @return
     */
    public Observable<UpdateData> getUpdate(String version){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("version",version);
        // identity is a fixed "103"; checkPatch sends the same value to the same checkUpdate
        // endpoint.
        parameter.put("identity","103");
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter,"checkUpdate", com.sylevo.cp365.caibodata.UpdateData.class);
    }
    public Observable<UpdateData> checkPatch(String version,String bugVersion) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("version", version);
        parameter.put("identity", "103");
        parameter.put("needLogin", false);
        // Apart from bugVersion, this request is the same as getUpdate.
        parameter.put("bugVersion",bugVersion);
        return getCaiboObserable(parameter, "checkUpdate", UpdateData.class);
    }
    /**
     * 用户意见反馈
     *
     * @param userid
     * @param content
     * @param username
     * @param mobile
     * @param type
     * @return
     */
    public Observable<FeedBackData> getFeedBack(String userid,String content,String username,String mobile,String type,String softwareVersion,String mobileType,String mobileSystem){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
        parameter.put("content",content);
        parameter.put("username",username);
        parameter.put("mobile",mobile);
        parameter.put("type",type);
        parameter.put("softwareVersion",softwareVersion);
        parameter.put("mobileType",mobileType);
        parameter.put("mobileSystem",mobileSystem);
        return getCaiboObserable(parameter,"saveFeedBackInfo", com.sylevo.cp365.caibodata.FeedBackData.class);
    }

    /**
     * 添加服务信息
     *
     * @param userid
     * @param address
     * @param doorplate
     * @param usermobile
     * @param logitude
     * @param latitude
     * @param cityCode
     * @return
     */
    public Observable<BaseData>insertAddress(String userid, String address, String doorplate, String usermobile, String logitude, String latitude, String cityCode){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
        parameter.put("address",address);
        parameter.put("doorplate",doorplate);
        parameter.put("usermobile",usermobile);
        // The argument named logitude is sent under the key longitude.
        parameter.put("longitude",logitude);
        parameter.put("latitude",latitude);
        parameter.put("cityCode",cityCode);
        return getCaiboObserable(parameter,"saveAddress", com.sylevo.cp365.caibodata.BaseData.class);
    }

    /**
     * 地址列表
     *
     * @param userid
     * @param roleCode
     * @param serviceCode
     * @param serviceAcode
     * @return
     */
    public Observable<AddressData>getAddressList(String userid, String roleCode, String serviceCode, String serviceAcode){
        Hashtable<String,Object>parameter = new Hashtable<>();
        parameter.put("userid",userid);
        parameter.put("roleCode",roleCode);
        parameter.put("serviceCode",serviceCode);
        // serviceAcode is sent as subServiceCode here, while getPatientList sends the argument of
        // the same name as serviceAcode.
        parameter.put("subServiceCode",serviceAcode);
        return getCaiboObserable(parameter,"selectAddressByUserId", com.sylevo.cp365.caibodata.AddressData.class);
    }

    /**
     * 删除地址
     *
     * @param id
     * @return
     */
    public Observable<BaseData>deleteAddress(String id){
        Hashtable<String,Object> parameter = new Hashtable<>();
        // Address and patient deletes and updates identify the record with the uppercase key ID.
        parameter.put("ID",id);
        return getCaiboObserable(parameter,"deleteAddressById", com.sylevo.cp365.caibodata.BaseData.class);
    }

    /**
     * 更新地址信息
     *
     * @param id
     * @param userid
     * @param address
     * @param doorplate
     * @param longitude
     * @param latitude
     * @param cityCode
     * @return
     */
    public Observable<BaseData>saveUpdateAddress(String id,String userid,String address,String doorplate,String longitude,String latitude,String cityCode){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("ID",id);
        parameter.put("userid",userid);
        parameter.put("address",address);
        parameter.put("doorplate",doorplate);
        parameter.put("longitude",longitude);
        parameter.put("latitude",latitude);
        parameter.put("cityCode",cityCode);
        return getCaiboObserable(parameter,"saveUpdateAddress", com.sylevo.cp365.caibodata.BaseData.class);
    }

    /**
     * 设置默认地址
     *
     * @param id
     * @param userid
     * @return
     */
    public Observable<BaseData>updateDefaultAddress(String id,String userid){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("ID",id);
        parameter.put("userid",userid);
        return getCaiboObserable(parameter,"updateDefaultAddress", com.sylevo.cp365.caibodata.BaseData.class);
    }

    /**
     * 就诊人信息查询
     *
     * @param userid
     * @param roleCode
     * @param serviceCode
     * @param serviceAcode
     * @param queryFlag
     * @return
     */
    public Observable<PatientListData>getPatientList(String userid, String roleCode, String serviceCode, String serviceAcode, String queryFlag){
        Hashtable<String , Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
        parameter.put("roleCode",roleCode);
        parameter.put("serviceCode",serviceCode);
        parameter.put("serviceAcode",serviceAcode);
        parameter.put("queryFlag",queryFlag);
        return getCaiboObserable(parameter,"selectPatientInfoById", com.sylevo.cp365.caibodata.PatientListData.class);
    }

    /**
     * 删除就诊人
     *
     * @param id
     * @return
     */
    public Observable<BaseData>deletePatientInfoById(String id){
        Hashtable<String,Object>parameter = new Hashtable<>();
        parameter.put("ID",id);
        return getCaiboObserable(parameter,"deletePatientInfoById", com.sylevo.cp365.caibodata.BaseData.class);
    }

    /**
     * 更新就诊人信息
     *
     * @param id
     * @param userid
     * @param sex
     * @param age
     * @param relationship
     * @param realname
     * @param idCardNo
     * @param district
     * @param birthDate
     * @return
     */
    public Observable<BaseData>saveUpdatePatientInfo(String id,String userid,String sex,String age,String relationship,String realname,String idCardNo,String district,String birthDate){
        Hashtable<String , Object>parameter = new Hashtable<>();
        parameter.put("ID",id);
        parameter.put("userid",userid);
        parameter.put("age",age);
        parameter.put("relationship",relationship);
        parameter.put("realname",realname);
        parameter.put("idCardNo",idCardNo);
        parameter.put("district",district);
        parameter.put("birthDate",birthDate);
        return getCaiboObserable(parameter,"saveUpdatePatientInfo", com.sylevo.cp365.caibodata.BaseData.class);
    }

    /**
     * 设置默认就诊人
     * @param id
     * @param userid
     * @return
     */
    public Observable<BaseData>updateDefaultPatientInfo(String id,String userid){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("ID",id);
        parameter.put("userid",userid);
        return getCaiboObserable(parameter,"updateDefaultPatientInfo", com.sylevo.cp365.caibodata.BaseData.class);
    }

    public Observable<TechOffZxwzData> getDepartmentDemanderZXWZ(){
        // No request fields; a fresh empty Hashtable is passed on each call.
        return getCaiboObserable(new Hashtable<String, Object>(),"getDepartmentListForZXWZ", com.sylevo.cp365.caibodata.TechOffZxwzData.class);
    }

    /**
     * 充值
     *
     * @param userId
     * @param fee
     * @param payType
     * @param orderId
     * @param order_type
     * @param vipCardOrderNo
     * @param orVipCardOrderNo
     * @param voucherId
     * @return
     */
    public Observable<ChargeData> getChargeData(String userId, String fee, String payType, String orderId, String order_type, String vipCardOrderNo, String orVipCardOrderNo, String voucherId){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("user_id",userId);
        parameter.put("fee",fee);
        parameter.put("pay_type",payType);
        // gate_id is "3" only when payType is exactly "2", and an empty string for every other pay
        // type. Because equals is called on payType, it must be non-null even before the Hashtable
        // sees it.
        parameter.put("gate_id",payType.equals("2")? "3" : "");
        // app_flag is always "1" for this request.
        parameter.put("app_flag","1");
        parameter.put("order_id",orderId);
        parameter.put("order_type",order_type);
        parameter.put("vipCardOrderNo",vipCardOrderNo);
        parameter.put("orVipCardOrderNo",orVipCardOrderNo);
        parameter.put("voucher_id", voucherId);
        return getCaiboObserable(parameter,"recharge", com.sylevo.cp365.caibodata.ChargeData.class);
    }
    /**
     * 根据关键词搜索
     *
     * @param keyWord
     * @param roleId
     * @param professionId
     * @param userId
     * @param latitude_longitude
     * @return
     */
    public Observable<TypedString> searchMedicalByKeyWrod(String keyWord, String roleId, String professionId, String userId, String latitude_longitude) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("keyWord", keyWord);
        parameter.put("roleId", roleId);
        parameter.put("professionId", professionId);
        parameter.put("userId", userId);
        parameter.put("latitude_longitude", latitude_longitude);
        // The endpoint is spelled searchMedicalByKeyWord while the method name is not. The result
        // comes back as a raw TypedString rather than a parsed data class.
        return getCaiboObserable(parameter, "searchMedicalByKeyWord", TypedString.class);
    }

    /**
     * 查询已收藏医护人员列表
     *
     * @param userId
     * @param latitude
     * @param longitude
     * @return
     */
    public Observable<MyAttentionListData> selectCollectionByuserid(String userId, String latitude, String longitude) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        // When notNullCheck(latitude) returns an empty string, the stored "LATITUDE" setting is
        // sent instead; any other value is sent as given.
        parameter.put("latitude", notNullCheck(latitude).equals("") ? CaiboSetting.getStringAttr(CaiboApp.getInstance(), "LATITUDE") : latitude);
        // The fallback reads the setting key "LONGTITUDE" exactly as spelled, so it must match the
        // key under which the longitude was saved.
        parameter.put("longitude", notNullCheck(longitude).equals("") ? CaiboSetting.getStringAttr(CaiboApp.getInstance(), "LONGTITUDE") : longitude);
        return getCaiboObserable(parameter, "selectCollectionByuserid", MyAttentionListData.class);
    }

    /**
     * Saves an inquiry order with four picture slots and four voice slots alongside the
     * department, patient and description fields.
     */
    public Observable<SaveInquiryData> saveInquiryOrder(String userId, String doctorUserId, String departmentName,
                                                        String firstDepartmentId, String secondDepartmentId, String patientArchivesId,
                                                        String diseaseDesc, String pic1, String pic2,
                                                        String pic3, String pic4, String voice1,
                                                        String voice2, String voice3, String voice4) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("doctorUserId", doctorUserId);
        parameter.put("departmentName", departmentName);
        parameter.put("firstDepartmentId", firstDepartmentId);
        parameter.put("secondDepartmentId", secondDepartmentId);
        parameter.put("patientArchivesId", patientArchivesId);
        parameter.put("diseaseDesc", diseaseDesc);
        // All eight pic and voice slots are put into the Hashtable, so none of them may be null
        // even when unused.
        parameter.put("pic1", pic1);
        parameter.put("pic2", pic2);
        parameter.put("pic3", pic3);
        parameter.put("pic4", pic4);
        parameter.put("voice1", voice1);
        parameter.put("voice2", voice2);
        parameter.put("voice3", voice3);
        parameter.put("voice4", voice4);
        return getCaiboObserable(parameter, "saveInquiryOrder", SaveInquiryData.class);
    }
}
