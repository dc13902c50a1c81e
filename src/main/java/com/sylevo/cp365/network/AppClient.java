package com.sylevo.cp365.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MGNetMedicineOrderSubmit;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.exclution.ExclusionField;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.MD5Util;
import com.sylevo.cp365.util.URLEncoder;
import com.sylevo.cp365.viewModel.MGAddressInfo;
import com.sylevo.cp365.viewModel.MGShoppingCartMedicineList;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.mime.TypedString;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppClient {

    private final static Func1<AppClient, Boolean> APP_CLIENT_VALIDATOR = new Func1<AppClient, Boolean>() {
        @Override
        public Boolean call(AppClient appClient) {
            return !appClient.isClosed;
        }
    };
    private static final String TAG = LogUtils.makeLogTag(AppClient.class);
    OkClient client ;
    RestAdapter mCaiboRestAdapter ;
    private static CaiboService mCaiboService;
    RestAdapter mRongGetTokenRestAdapter ;
    private static RongGetTokenService mRongGetTokenService;
    RestAdapter mUploadRestAdapter;
    private static UploadService mUploadService;
    RestAdapter mUploadRestAdapterNew;
    private static UploadServiceNew mUploadServiceNew;
    RestAdapter mNdfPicRestAdapter;
    private static UploadNdfPicServiceNew mUploadNdfPicServiceNew;
    public Boolean isClosed = false;
    public String ghMessage = "";
    public static int timeSpan = 0;
    public static int serverTimeSpan = 0;
    protected Date now;

    //全局静态方法引用property
    private static AppClient globalInstance;
    private static OkHttpClient mOkHttpClient;
    private byte[] sessionToken = new byte[1];
    private String sessionId;


    @Inject
    public AppClient() {


        client = new OkClient(getOkHttpClient());
        mCaiboRestAdapter =    new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint("http://api.example")
                .setLogLevel(getLogLevel())
                .setConverter(new CaiboConverter())
                .setErrorHandler(new CustomErrorHandler())
                .build();
        mRongGetTokenRestAdapter=    new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint("https://api.cn.ronghub.com/user")
                .setLogLevel(getLogLevel())
                .setConverter(new CaiboConverter())
                .setErrorHandler(new CustomErrorHandler())
                .build();
        mNdfPicRestAdapter=    new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint("https://open.niaodaifu.cn/sdk")
                .setLogLevel(getLogLevel())
                .setErrorHandler(new CustomErrorHandler())
                .build();
    }

    public static AppClient getInstance() {
        if(globalInstance == null) {
            globalInstance = new AppClient();
        }
        return globalInstance;
    }


    public <T> void bindObservable(Observable<T> observable,
                                       final Object activityOrFragment, final Action1<T> nextAction, final Action1<Throwable> errorAction
                                       ) {
        if (observable==null){
            errorAction.call(new SecurityThrowable("您还未登录"));
        }else if (activityOrFragment instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) activityOrFragment;

            Subscription subscription = AppObservable.bindActivity(activity, observable)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
                        @Override
                        public void call(T t) {
                            activity.closeDialog();
                            nextAction.call(t);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if(throwable instanceof NetErrorThrowable) {
                                activity.handleNetworkError(throwable, observable,nextAction,errorAction);
                            }
                            errorAction.call(throwable);
                        }
                    });

            activity.getmCompositeSubscription().add(subscription);

        } else if(activityOrFragment instanceof BaseFragment) {
            final BaseFragment fragment = (BaseFragment)activityOrFragment;
            Subscription jackie = AppObservable.bindFragment(fragment, observable)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
                        @Override
                        public void call(T t) {
                            if (fragment.getActivity()  instanceof BaseActivity) {
                                ((BaseActivity) (fragment.getActivity())).closeDialog();
                            }
                            nextAction.call(t);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            if(throwable instanceof NetErrorThrowable) {
                                ((BaseActivity) (fragment.getActivity())).handleNetworkError(throwable, observable,nextAction,errorAction);
                            }
                            errorAction.call(throwable);
                        }
                    });

            fragment.getmCompositeSubscription().add(jackie);
        }

    }

    private OkHttpClient getOkHttpClient() {
        if (mOkHttpClient==null) {
            mOkHttpClient =new OkHttpClient();
            mOkHttpClient.setRetryOnConnectionFailure(true);
            mOkHttpClient.setConnectTimeout(30, TimeUnit.SECONDS);

            CookieManager cookieManager = new CookieManager();
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_NONE);
            mOkHttpClient.setCookieHandler(cookieManager);
        }

        return mOkHttpClient ;
    }


    class CustomErrorHandler implements ErrorHandler {
        @Override
        public Throwable handleError(RetrofitError cause) {
            Throwable resolvedError = cause;
            if (cause.getKind().equals(RetrofitError.Kind.NETWORK)) {
                resolvedError = new NetErrorThrowable("");
            } else if (cause.getKind().equals(RetrofitError.Kind.HTTP)) {
                resolvedError = new ServerErrorThrowable(cause.getMessage());
            } else if(cause.getKind().equals(RetrofitError.Kind.CONVERSION)){
                resolvedError = new ConversionThrowable(cause.getMessage());
            }
            return resolvedError;

        }
    }

    // 以下是业务接口
    public Observable<MGNetMedicineOrderSubmit> submitMedicineOrder(String userId, String target_user,
                                                                    String money, MGAddressInfo itemAddress, String cityId, String lat, String lon, String specialCityCode,
                                                                    String versionName, List<MGShoppingCartMedicineList.MedicineItem> medicineItems, String remark,  String voucherId, String[] savePrescriptionImgUrl, String medicinetypeId) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("owner_user", userId);
        parameter.put("target_user", target_user);
        parameter.put("price", money);
        parameter.put("citycode", cityId);
        parameter.put("latitude", lat);
        parameter.put("longitude", lon);
        parameter.put("sid", specialCityCode);
        parameter.put("clientVersion", versionName);

        parameter.put("consignee_mobile", itemAddress.mobile);
        parameter.put("consignee_name", itemAddress.userName);
        parameter.put("consignee_address", itemAddress.addressDetail);
        parameter.put("consignee_province", itemAddress.province);
        parameter.put("consignee_city", itemAddress.cityName);
        parameter.put("consignee_citycode", itemAddress.cityCode);
        parameter.put("consignee_latitude", itemAddress.lantitude);
        parameter.put("consignee_longitude", itemAddress.longitude);
        parameter.put("remark", remark == null ? "" : remark);
        parameter.put("voucherId", voucherId == null ? "" : voucherId);
        for (int i = 0; i < savePrescriptionImgUrl.length; i++) {
            if (savePrescriptionImgUrl[i] == null) {
                savePrescriptionImgUrl[i] = "";
            }
            parameter.put("prescriptionImgUrl" + (i + 1), savePrescriptionImgUrl[i]);
        }

        StringBuilder medicineInfoStr = new StringBuilder("[");
        for (int i = 0; i < medicineItems.size(); i++) {
            MGShoppingCartMedicineList.MedicineItem item = medicineItems.get(i);
            medicineInfoStr.append("{")
                    .append("\"medicineId\":").append("\"").append(item.medicineId).append("\",")
                    .append("\"medicineNum\":").append("\"").append(item.num + "").append("\",")
                    .append("\"medicinetypeId\":").append("\"").append("\"")
                    .append("},");
        }
        medicineInfoStr.replace(medicineInfoStr.length() - 1, medicineInfoStr.length(), "]");
        parameter.put("medicineInfo", medicineInfoStr.toString());

        return getCaiboObserable(parameter, "submitMedicineOrder", MGNetMedicineOrderSubmit.class);

    }

    private RestAdapter.LogLevel getLogLevel() {
        return RestAdapter.LogLevel.NONE;
    }

    public CaiboService getCaiboService() {
        if(mCaiboService == null) {
            mCaiboService =  mCaiboRestAdapter.create(CaiboService.class);
        }
        return mCaiboService;
    }
    public RongGetTokenService getmRongGetTokenService() {
        if(mRongGetTokenService == null) {
            mRongGetTokenService =  mRongGetTokenRestAdapter.create(RongGetTokenService.class);
        }
        return mRongGetTokenService;
    }
    public UploadNdfPicServiceNew getmUploadNdfPicServiceNew() {
        if(mUploadNdfPicServiceNew == null) {
            mUploadNdfPicServiceNew =  mNdfPicRestAdapter.create(UploadNdfPicServiceNew.class);
        }
        return mUploadNdfPicServiceNew;
    }
    public IMGDownloadPathService getDownloadPathService(String patchPath,Action1<Long> onGetTotalLength,Action1<Integer> onStep,ErrorAction onError) {

        File file = new File(patchPath);

        RestAdapter mUploadRestAdapterPatch = new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint(file.getParent())
                .setLogLevel(getLogLevel())
                .setConverter(new MGUpdatePatchConvert(onGetTotalLength,onStep,onError))
                .setErrorHandler(new CustomErrorHandler())
                .build();
        return mUploadRestAdapterPatch.create(IMGDownloadPathService.class);
    }
    public void downloadPatch(String patchPath,Action1<Long> onGetTotalLength,Action1<Integer> onStep,ErrorAction onError) {
        File file = new File(patchPath);
        getDownloadPathService(patchPath,onGetTotalLength,onStep,onError).dowloadPatch(file.getName()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
    public UploadService getUploadService() {
        if(mUploadRestAdapter == null) {
            mUploadRestAdapter = new RestAdapter.Builder()
                    .setClient(client)
                    .setEndpoint("http://upload.example/")
                    .setLogLevel(getLogLevel())
                    .setErrorHandler(new CustomErrorHandler())
                    .build();
        }
        if(mUploadService == null) {
            mUploadService = mUploadRestAdapter.create(UploadService.class);
        }
        return mUploadService;
    }
    public UploadServiceNew getUploadServiceNew() {
        if(mUploadRestAdapterNew == null) {
            mUploadRestAdapterNew = new RestAdapter.Builder()
                    .setClient(client)
                    .setEndpoint("http://upload.example/")
                    .setLogLevel(getLogLevel())
                    .setErrorHandler(new CustomErrorHandler())
                    .build();
        }
        if(mUploadServiceNew == null) {
            mUploadServiceNew = mUploadRestAdapterNew.create(UploadServiceNew.class);
        }
        return mUploadServiceNew;
    }
    public static String flowChargeUrl;
    public static String subscribeCancel_message;
    public String getSessionId() {

        synchronized (sessionToken) {
            return PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getBaseContext()).getString("sessionId", "");
        }
    }
    public void setSessionId(String sessionId) {

        synchronized (sessionToken) {
            if (sessionId==null){ sessionId=""; }
            final String key = sessionId;
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getBaseContext());
            p.edit().putString("sessionId", key).commit();
        }
    }
    public String getSign(String dataStr){

        String md5String;
        String tempStr = DefaultEncryption.parseByte2HexStr(MD5Util.encode(dataStr)).toLowerCase();

        now = new Date();

        int timeStamp = (int) ((now.getTime() / timeSpan) - serverTimeSpan);
        Log.w("AppClient", "timstamp:" + timeStamp + "-" + timeSpan + "-" + serverTimeSpan);
        String tt = String.valueOf(timeStamp);

        tempStr += tt;
        md5String = DefaultEncryption.parseByte2HexStr(MD5Util.encode(tempStr)).toLowerCase();//需要加密的明文MD5
        return md5String ;
    }
    /**
     * caibo 业务处理
     */
    public <T> Observable<T> getCaiboObserable(final Hashtable<String, Object> parameter, final String method, final Type mType) {

        Observable<T> observable = null;
        if(parameter.containsKey("needLogin") && parameter.get("needLogin").equals(false)) {
            observable = Observable.<T>create(
                    new BaseCaiboObservable<T>(getCaiboData(parameter, method), mType));
        } else {
            if (CaiboApp.getInstance().isLogin()) {
                observable = Observable.<T>create(
                        new BaseCaiboObservable<T>(getCaiboData(parameter, method), mType));
            } else {//如果没有登陆则跳转登陆页面
                Intent intent=new Intent(CaiboApp.getInstance().getApplicationContext(), MGNewLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CaiboApp.getInstance().getApplicationContext().startActivity(intent);
                LogUtils.LOGD(TAG, method);
            }
        }
        return observable;
    }
    /**
     * caibo 基础请求
     */
    public Observable<TypedString> getCaiboData(Hashtable<String, Object> parameter, String fn){
        if(parameter==null){parameter=new Hashtable<String, Object>();}
        setCommonParam(parameter);

        parameter.put("function", fn);

        String md5String;

        now = new Date();

        int timeStamp = (int) ((now.getTime() / timeSpan) - serverTimeSpan);
        Log.w("AppClient", "timstamp:" + timeStamp + "-" + timeSpan + "-" + serverTimeSpan);
        String tt = String.valueOf(timeStamp);
        parameter.put("timeStamp", tt);

        String dataStr=getAccessSecretData(parameter);

        String tempStr = DefaultEncryption.parseByte2HexStr(MD5Util.encode(dataStr)).toLowerCase();
        tempStr += tt;
        md5String = DefaultEncryption.parseByte2HexStr(MD5Util.encode(tempStr)).toLowerCase();//需要加密的明文MD5


        String sessionIdPath = "";

        String sid = getSessionId();

        if (sid != null && sid.length() > 0) {
            sessionIdPath = String.format(";jsessionid=%s", sid);
        }
        sessionIdPath +="?debugStr="+now.toLocaleString() + "-" + serverTimeSpan + "-" + timeSpan;
        return getCaiboService().getCaiboResponse(sessionIdPath,dataStr, md5String);
    }

    public void setCommonParam(Hashtable<String, Object> parameter) {
        // 等待服务器时间差同步，最多约3秒，仍未取得则使用默认值
        if(!parameter.containsKey("function") || (parameter.containsKey("function") && parameter.get("function").equals("getTime"))){
            int tt = 0;
            while(timeSpan == 0 && tt< 3){
                tt++;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            if(timeSpan == 0)
                timeSpan = 600000;
        }



        if(!parameter.containsKey("source")) {
            parameter.put("source", "android_users_103");
        }

        if(!parameter.containsKey("mac")) {
            parameter.put("mac", CaiboApp.getInstance().getMacCode());
        }
        if(!parameter.containsKey("version")) {
            parameter.put("version", CaiboApp.getInstance().getVersionName());
        }

        if(!parameter.containsKey("token")) {
            parameter.put("token", CaiboApp.getInstance().getAccesstoken() != null ? CaiboApp.getInstance().getAccesstoken() : "");
        }
        if(CaiboApp.getInstance().isLogin()) {
            parameter.put("login_userId_base", CaiboSetting.getStringAttr(CaiboApp.getInstance(), "userid"));
        } else {
            parameter.put("login_userId_base", "");
        }
        parameter.put("_cityCode", CaiboApp.getInstance().getCityCode());
        parameter.put("_lan", CaiboApp.getInstance().getLatitude());
        parameter.put("_lon", CaiboApp.getInstance().getLongitude());
        parameter.put("sid", CaiboApp.getInstance().getSid());
        parameter.put("newversion", "222");
    }

    public static String EncryptPara(String params,String key)
    {
        String Encryptvalue = null;

        try {

            Encryptvalue = DefaultEncryption.Encrypt(params.getBytes("utf-8"), key);

        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();

        }

        return Encryptvalue;

    }
    public static String percentEncode(String s) {
        return s == null ? "" : URLEncoder.percentEncode(s,"utf-8");

    }

    public String getAccessSecretData(Hashtable<String, Object> parameters){

        String encodenewvalue = "";
        if(parameters != null){
            StringBuilder newvalue=new StringBuilder();
            Gson gson=new GsonBuilder().setExclusionStrategies(new ExclusionField()).create();
            String params=gson.toJson(parameters);
            newvalue.append(params);

            try {
                encodenewvalue = EncryptPara(newvalue.toString(), "YOUR_SECRET_KEY_");
                LogUtils.LOGD(TAG, "encryptnewvalue " + encodenewvalue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encodenewvalue;
    }

    // 服务端登录接口
    public Observable<LoginData> getLogin(String usernMobile, String passWord, String city_code){
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("usermobile", usernMobile);
        parameter.put("password", passWord);
        parameter.put("city_code", city_code);
        parameter.put("passwordType","1");
        parameter.put("verifyCode","");
        parameter.put("verifyId","");
        parameter.put("Recommenduserphone","");
        parameter.put("userType","2");
        parameter.put("latitude",CaiboApp.getInstance().latitude);
        parameter.put("logitude",CaiboApp.getInstance().longitude);
        parameter.put("needLogin",false);
        return getCaiboObserable(parameter,"loginNew",LoginData.class);
    }
    // 服务端登录接口
    public Observable<LoginData> getFastLogin(String usernMobile,String verifyCode,String verifyId,String city_code){
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("usermobile", usernMobile);
        parameter.put("password", "");
        parameter.put("city_code", city_code);
        parameter.put("passwordType","2");
        parameter.put("verifyCode",verifyCode);
        parameter.put("verifyId",verifyId);
        parameter.put("Recommenduserphone","");
        parameter.put("userType","2");
        parameter.put("latitude",CaiboApp.getInstance().latitude);
        parameter.put("logitude",CaiboApp.getInstance().longitude);
        parameter.put("needLogin",false);
        return getCaiboObserable(parameter,"loginNew",LoginData.class);
    }
    //    重新登录接口
    public Observable<LoginData> getReLogin(String token, String city_code){
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("token", token);
        parameter.put("city_code", city_code);
        parameter.put("needLogin",false);
        return getCaiboObserable(parameter, "loginSave", LoginData.class);
    }
    public Observable<BaseData> getInsertUcMacCode(){
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("needLogin",false);
        return getCaiboObserable(parameter, "insertUcMacCode", BaseData.class);
    }
    public Observable<ThirdLoginData> getThirdLogin (String thirdLoginId, String thirdLoginSource, String city_code) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("needLogin", false);
        parameter.put("thirdLoginId", thirdLoginId);
        parameter.put("thirdLoginSource", thirdLoginSource);
        parameter.put("city_code", city_code);
        return getCaiboObserable(parameter, "thirdLogin", ThirdLoginData.class);
    }
    public Observable<MakeAppointmentDetailData> getMakeAppointmentDetailData(String orderId,String standardFlag ) {
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("orderId", orderId);
        parameter.put("standardFlag", standardFlag);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter,"selectSubscribeOrder",MakeAppointmentDetailData.class);
            }


}
