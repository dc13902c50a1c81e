/*
 * Builds and sends the app's backend requests. Each business method fills a Hashtable of named
 * parameters and passes it, with a function name and a response type, to getCaiboObserable. That
 * method checks the login rule and wraps the signed call from getCaiboData in a
 * BaseCaiboObservable. getCaiboData adds the shared fields from setCommonParam and a time-bucket
 * stamp built from timeSpan and serverTimeSpan, then encrypts the whole table as JSON and signs it
 * with a double MD5. getServerConfig fills those two static clock fields from the server, and
 * setCommonParam blocks for up to about three seconds waiting for them. bindObservable runs a
 * built Observable off the main thread, delivers results on the main thread, and ties the
 * subscription to a BaseActivity or BaseFragment.
 */
package com.sylevo.cp365.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.YhhgVoucherData;
import com.sylevo.cp365.caibodata.AddressData;
import com.sylevo.cp365.caibodata.AllCityData;
import com.sylevo.cp365.caibodata.AllDepartmentData;
import com.sylevo.cp365.caibodata.AppElementsData;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BankCardData;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.BaseDataWihtdata;
import com.sylevo.cp365.caibodata.BloodPresureHistoryData;
import com.sylevo.cp365.caibodata.BlueBloodHistoryData;
import com.sylevo.cp365.caibodata.BlueToothOmrData;
import com.sylevo.cp365.caibodata.BuyVipCardData;
import com.sylevo.cp365.caibodata.BuyVipCardOrderData;
import com.sylevo.cp365.caibodata.CalculatePriceData;
import com.sylevo.cp365.caibodata.Cancel;
import com.sylevo.cp365.caibodata.ChargeData;
import com.sylevo.cp365.caibodata.CheckOfferPrice;
import com.sylevo.cp365.caibodata.CheckVerifyData;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.CouponsData;
import com.sylevo.cp365.caibodata.CreateVoucherData;
import com.sylevo.cp365.caibodata.D8Data;
import com.sylevo.cp365.caibodata.DealingOrderCount;
import com.sylevo.cp365.caibodata.DiseaseData;
import com.sylevo.cp365.caibodata.DisseaseData;
import com.sylevo.cp365.caibodata.DoctorDetailData;
import com.sylevo.cp365.caibodata.DoctorGHData;
import com.sylevo.cp365.caibodata.DoctorHomeOrderSuccessData;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.DoctorPatientChatHistoryData;
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.caibodata.Door;
import com.sylevo.cp365.caibodata.DosseierBloodFatHistoryData;
import com.sylevo.cp365.caibodata.DossierListData;
import com.sylevo.cp365.caibodata.DossierListDataNew;
import com.sylevo.cp365.caibodata.DossierUserInfoData;
import com.sylevo.cp365.caibodata.DrawDetail;
import com.sylevo.cp365.caibodata.DrawMoneyData;
import com.sylevo.cp365.caibodata.DrawRecords;
import com.sylevo.cp365.caibodata.EvaluatData;
import com.sylevo.cp365.caibodata.EvaluationContentData;
import com.sylevo.cp365.caibodata.EvaluationData;
import com.sylevo.cp365.caibodata.EvaluationTypeData;
import com.sylevo.cp365.caibodata.EvaluationsData;
import com.sylevo.cp365.caibodata.ExtraPaymentData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.FindPassword;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData;
import com.sylevo.cp365.caibodata.GHSjDepartmentsData;
import com.sylevo.cp365.caibodata.GetChargeOrderData;
import com.sylevo.cp365.caibodata.GetEvaluationData;
import com.sylevo.cp365.caibodata.GetHeartResultData;
import com.sylevo.cp365.caibodata.GetShareVoucherData;
import com.sylevo.cp365.caibodata.GhHospitalTypeData;
import com.sylevo.cp365.caibodata.GhServiceData;
import com.sylevo.cp365.caibodata.GhServiceFeeData;
import com.sylevo.cp365.caibodata.GroupCardData;
import com.sylevo.cp365.caibodata.HealthMonitorData;
import com.sylevo.cp365.caibodata.HealthPlanContentData;
import com.sylevo.cp365.caibodata.HealthPlanListData;
import com.sylevo.cp365.caibodata.HeartRateBuyTimesData;
import com.sylevo.cp365.caibodata.HeartRatePackageData;
import com.sylevo.cp365.caibodata.HeartRateTimesData;
import com.sylevo.cp365.caibodata.HomeOrderInfoData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HomePageOnlineNumData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.caibodata.HospitalGHSjData;
import com.sylevo.cp365.caibodata.HospitalNameData;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.InsuranceData;
import com.sylevo.cp365.caibodata.IntelligentGuideHospitalData;
import com.sylevo.cp365.caibodata.InterrogationOrderInfoAllData;
import com.sylevo.cp365.caibodata.ItemNurseData;
import com.sylevo.cp365.caibodata.KeepOnlineData;
import com.sylevo.cp365.caibodata.ListenPayResult;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.MGHYJYPriceSets;
import com.sylevo.cp365.caibodata.MGListenData;
import com.sylevo.cp365.caibodata.MGListenItemDetail;
import com.sylevo.cp365.caibodata.MGMedicineFeeData;
import com.sylevo.cp365.caibodata.MGNetIntegralDrawInfo;
import com.sylevo.cp365.caibodata.MGNetIntegralDrawResult;
import com.sylevo.cp365.caibodata.MGNetMedicineCountInCart;
import com.sylevo.cp365.caibodata.MGNetMedicineDataForDesease;
import com.sylevo.cp365.caibodata.MGNetMedicineOrderSubmit;
import com.sylevo.cp365.caibodata.MGNetMedicineSearchResult;
import com.sylevo.cp365.caibodata.MGNetMedicineTotalPrice;
import com.sylevo.cp365.caibodata.MGNetShoppingCartMedicineList;
import com.sylevo.cp365.caibodata.MGServerConfig;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.MallGoodDetailData;
import com.sylevo.cp365.caibodata.MedicalData;
import com.sylevo.cp365.caibodata.MedicalInstitutionInfoData;
import com.sylevo.cp365.caibodata.MedicineInfoDetailData;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.MyAccountData;
import com.sylevo.cp365.caibodata.MyAskData;
import com.sylevo.cp365.caibodata.MyAttentionListData;
import com.sylevo.cp365.caibodata.MyBounsData;
import com.sylevo.cp365.caibodata.MyDoctorListData;
import com.sylevo.cp365.caibodata.NdfCheckRecordData;
import com.sylevo.cp365.caibodata.NdfDetailsData;
import com.sylevo.cp365.caibodata.NdfUploadParamsData;
import com.sylevo.cp365.caibodata.NewAddressData;
import com.sylevo.cp365.caibodata.NurseDiseaseData;
import com.sylevo.cp365.caibodata.NurseSerPriceData;
import com.sylevo.cp365.caibodata.NurseServiceRecordData;
import com.sylevo.cp365.caibodata.OfferPriceList;
import com.sylevo.cp365.caibodata.OfferPriceNumber;
import com.sylevo.cp365.caibodata.OnlineOrderIndexData;
import com.sylevo.cp365.caibodata.OrderProgressData;
import com.sylevo.cp365.caibodata.OrderRecommendationData;
import com.sylevo.cp365.caibodata.PatientArchivesDetailData;
import com.sylevo.cp365.caibodata.PatientArchivesSelectData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.PatientNurseReportData;
import com.sylevo.cp365.caibodata.PatientNurseReportListData;
import com.sylevo.cp365.caibodata.PedometerListData;
import com.sylevo.cp365.caibodata.PedometerOtherData;
import com.sylevo.cp365.caibodata.PersonInfoData;
import com.sylevo.cp365.caibodata.PsyDictionaryData;
import com.sylevo.cp365.caibodata.PsyTestCategoryList;
import com.sylevo.cp365.caibodata.PsyTestQuestionList;
import com.sylevo.cp365.caibodata.RechargeChannelData;
import com.sylevo.cp365.caibodata.RecieverAddressData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.ResetPwdData;
import com.sylevo.cp365.caibodata.RoleData;
import com.sylevo.cp365.caibodata.SaveCallData;
import com.sylevo.cp365.caibodata.SaveHealthInfoData;
import com.sylevo.cp365.caibodata.SaveInquiryData;
import com.sylevo.cp365.caibodata.SaveListenOrderData;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.caibodata.ScanOrderData;
import com.sylevo.cp365.caibodata.SearchData;
import com.sylevo.cp365.caibodata.SearchGhHospitaData;
import com.sylevo.cp365.caibodata.SearchGhdoctorData;
import com.sylevo.cp365.caibodata.SearchMatchCertificateData;
import com.sylevo.cp365.caibodata.SearchMatchDoctorData;
import com.sylevo.cp365.caibodata.SearchServiceData;
import com.sylevo.cp365.caibodata.SelectMessageData;
import com.sylevo.cp365.caibodata.SelectPriceData;
import com.sylevo.cp365.caibodata.ServiceConsumPkgData;
import com.sylevo.cp365.caibodata.ServiceConsumPkgDetailData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.caibodata.ServiceTextData;
import com.sylevo.cp365.caibodata.ShareChannelData;
import com.sylevo.cp365.caibodata.ShareVoucherData;
import com.sylevo.cp365.caibodata.ShoppingCartNum;
import com.sylevo.cp365.caibodata.StartADPicData;
import com.sylevo.cp365.caibodata.StepCarouselData;
import com.sylevo.cp365.caibodata.StepRankListData;
import com.sylevo.cp365.caibodata.SyncStepInfoData;
import com.sylevo.cp365.caibodata.TechOffZxwzData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.TlsData;
import com.sylevo.cp365.caibodata.TzOnlineInqData;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.caibodata.UserDrawFeeData;
import com.sylevo.cp365.caibodata.VerifyCodeConfirmData;
import com.sylevo.cp365.caibodata.VerifyData;
import com.sylevo.cp365.caibodata.VipCardListData;
import com.sylevo.cp365.caibodata.VipIdentityAndDiscountData;
import com.sylevo.cp365.caibodata.VipMemberData;
import com.sylevo.cp365.caibodata.VisitDoorIndexData;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.caibodata.exclution.ExclusionField;
import com.sylevo.cp365.caibodata.exclution.MessageData;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.fragment.BaseFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.DefaultEncryption;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.ImageUtils;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.MD5Util;
import com.sylevo.cp365.util.SHA1Utils;
import com.sylevo.cp365.util.URLEncoder;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.viewModel.MGAddressInfo;
import com.sylevo.cp365.viewModel.MGShoppingCartMedicineList;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import org.apache.commons.io.IOUtils;

import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;

import rx.Observable;
import rx.Subscription;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppClient {

    /**
     * Answers true while the client passed in still has isClosed false. It reads the flag of its
     * argument, not of any one client, so a single static validator serves every AppClient.
     */
    private final static Func1<AppClient, Boolean> APP_CLIENT_VALIDATOR = new Func1<AppClient, Boolean>() {
        @Override
        public Boolean call(AppClient appClient) {
            return !appClient.isClosed;
        }
    };
    private static final String TAG = LogUtils.makeLogTag(AppClient.class);
    /**
     * Retrofit client that wraps the static OkHttpClient. Every adapter this instance builds,
     * including the per-call patch adapter, sends through it, so the retry, timeout and cookie
     * settings made in getOkHttpClient apply to all of them.
     */
    OkClient client ;
    RestAdapter mCaiboRestAdapter ;
    /**
     * The service proxies are static, while their adapters belong to an instance. The first
     * instance whose getter runs creates the proxy from its own adapter, and every later instance
     * gets that same proxy back instead of building one from its own adapter.
     */
    private static CaiboService mCaiboService;
    /**
     * Adapter for the chat token endpoint that getRongToken calls. It shares the main adapter's
     * converter and error handler, so its failures reach callers as the same throwable types.
     */
    RestAdapter mRongGetTokenRestAdapter ;
    private static RongGetTokenService mRongGetTokenService;
    /**
     * The upload adapters start null. getUploadService and getUploadServiceNew build them on first
     * use, not the constructor, so no upload adapter exists until one of those getters runs.
     */
    RestAdapter mUploadRestAdapter;
    private static UploadService mUploadService;
    RestAdapter mUploadRestAdapterNew;
    private static UploadServiceNew mUploadServiceNew;
    RestAdapter mNdfPicRestAdapter;
    private static UploadNdfPicServiceNew mUploadNdfPicServiceNew;
    /**
     * Boxed flag read by APP_CLIENT_VALIDATOR. It starts as false.
     */
    public Boolean isClosed = false;
    /**
     * Per-instance copy of the gh cancel message from the server config. The success callback in
     * getServerConfig sets it and also stores it under the ghtipmessage setting, so screens that
     * read the setting do not need this instance.
     */
    public String ghMessage = "";
    /**
     * Offset between the local and server clocks, counted in timeSpan-sized buckets.
     * getServerConfig sets it to (local ms - server ms) / timeSpan. getSign and getCaiboData
     * subtract it from the local bucket index so their stamp names the server's bucket. It stays 0
     * until a config call succeeds, and until then stamps follow the local clock alone.
     */
    public static int serverTimeSpan = 0;
    /**
     * Divisor for the upload timestamp in uploadHeartPic. getServerConfig sets it, and it is
     * shared by every instance. It must be non-zero before an upload is built, or the division
     * throws ArithmeticException.
     */
    public static int timeSpan = 0;
    /**
     * Charge page URL from the server config. It is static and stays null until getServerConfig
     * gets a 0000 response.
     */
    public static String flowChargeUrl;

    /**
     * Subscription cancel message copied from the server config. It is static and null until the
     * first successful config response.
     */
    public static String subscribeCancel_message;
    /**
     * Time of the latest stamp. getSign and getCaiboData both overwrite it, and getCaiboData also
     * prints it into the debugStr query, so concurrent requests on one instance write to this one
     * field.
     */
    protected Date now;

    //全局静态方法引用property
    private static AppClient globalInstance;
    /**
     * The one OkHttpClient shared by every instance. getOkHttpClient builds it the first time any
     * constructor runs.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Lock object for session reads and writes. Each instance has its own array, so it only orders
     * callers of the same AppClient. The session value itself lives in SharedPreferences, where
     * all instances see it.
     */
    private byte[] sessionToken = new byte[1];
    private String sessionId;


    /**
     * Builds the main, token and picture adapters eagerly. Each endpoint goes through endpoint(),
     * so the cp365.backend system property redirects all three. The first construction also
     * creates the static OkHttpClient that every adapter shares.
     */
    @Inject
    public AppClient() {


        client = new OkClient(getOkHttpClient());
        // Main API adapter. Responses go through CaiboConverter, and failures go through
        // CustomErrorHandler, which maps them to the throwable types that bindObservable tells
        // apart.
        mCaiboRestAdapter =    new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint(endpoint("http://api.example"))
                .setLogLevel(getLogLevel())
                .setConverter(new CaiboConverter())
                .setErrorHandler(new CustomErrorHandler())
                .build();
        // Token adapter built the same way as the main one, pointed at the chat token host.
        mRongGetTokenRestAdapter=    new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint(endpoint("https://api.cn.ronghub.com/user"))
                .setLogLevel(getLogLevel())
                .setConverter(new CaiboConverter())
                .setErrorHandler(new CustomErrorHandler())
                .build();
        // This adapter sets no converter, so Retrofit's default converter handles its bodies
        // instead of CaiboConverter. CustomErrorHandler still maps its errors.
        mNdfPicRestAdapter=    new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint(endpoint("https://open.niaodaifu.cn/sdk"))
                .setLogLevel(getLogLevel())
                .setErrorHandler(new CustomErrorHandler())
                .build();
    }

    /**
     * Returns the process-wide client and creates it on the first call. The null check and the
     * assignment take no lock. Each new AppClient also builds its own adapters but reuses the
     * static services.
     */
    public static AppClient getInstance() {
        if(globalInstance == null) {
            globalInstance = new AppClient();
        }
        return globalInstance;
    }


    /**
     * Subscribes observable on a new thread, delivers both callbacks on the main thread, and
     * registers the subscription with the screen's composite subscription so the screen can cancel
     * it. A null observable goes straight to errorAction as a SecurityThrowable carrying a
     * not-logged-in message; getCaiboObserable returns null when login is required and missing.
     * When activityOrFragment is neither a BaseActivity nor a BaseFragment, nothing subscribes and
     * neither action is ever called.
     */
    public <T> void bindObservable(Observable<T> observable,
                                       final Object activityOrFragment, final Action1<T> nextAction, final Action1<Throwable> errorAction
                                       ) {
        if (observable==null){
            // This runs synchronously on the caller's thread, not on the main thread, and
            // errorAction must be non-null.
            errorAction.call(new SecurityThrowable("您还未登录"));
        }else if (activityOrFragment instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) activityOrFragment;

            // bindActivity ties delivery to the activity. Schedulers.newThread gives each request
            // its own thread. observeOn moves both callbacks back to the main thread, where
            // closeDialog and view updates are allowed.
            Subscription subscription = AppObservable.bindActivity(activity, observable)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
                        @Override
                        public void call(T t) {
                            // Dismisses the screen's progress dialog before the result handler
                            // runs, so the handler starts with the dialog already gone. The error
                            // path below does not call closeDialog itself.
                            activity.closeDialog();
                            nextAction.call(t);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // CustomErrorHandler turns network failures into NetErrorThrowable.
                            // Those failures are also passed to handleNetworkError with the same
                            // observable and both actions. errorAction then runs for every error,
                            // network ones included, so a network failure reaches both handlers.
                            if(throwable instanceof NetErrorThrowable) {
                                activity.handleNetworkError(throwable, observable,nextAction,errorAction);
                            }
                            errorAction.call(throwable);
                        }
                    });

            // Registering in the activity's composite subscription lets the activity unsubscribe
            // all its pending requests at once.
            activity.getmCompositeSubscription().add(subscription);

        } else if(activityOrFragment instanceof BaseFragment) {
            final BaseFragment fragment = (BaseFragment)activityOrFragment;
            // Same scheduling as the activity branch, but bindFragment binds delivery to the
            // fragment.
            Subscription jackie = AppObservable.bindFragment(fragment, observable)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
                        @Override
                        public void call(T t) {
                            // The progress dialog belongs to the host activity. The instanceof
                            // test also skips closing it when getActivity returns null because the
                            // fragment has been detached.
                            if (fragment.getActivity()  instanceof BaseActivity) {
                                ((BaseActivity) (fragment.getActivity())).closeDialog();
                            }
                            nextAction.call(t);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Unlike the success path, this casts the host without a check.
                            // Routing a network error therefore needs the fragment to be attached
                            // to a BaseActivity at the moment the error arrives.
                            if(throwable instanceof NetErrorThrowable) {
                                ((BaseActivity) (fragment.getActivity())).handleNetworkError(throwable, observable,nextAction,errorAction);
                            }
                            errorAction.call(throwable);
                        }
                    });

            // Registered with the fragment's own composite subscription rather than the
            // activity's, so the fragment can cancel it.
            fragment.getmCompositeSubscription().add(jackie);
        }

    }

    /**
     * Creates the shared OkHttpClient once. Connection failures are retried and connecting may
     * take up to 30 seconds, while read and write timeouts keep OkHttp's defaults. The
     * CookieManager uses ACCEPT_NONE, so no cookie from a response is stored or sent back.
     * getCaiboData carries the session in a ;jsessionid path segment instead.
     */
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


    /**
     * Maps Retrofit failures by kind. NETWORK becomes a NetErrorThrowable with an empty message,
     * HTTP becomes a ServerErrorThrowable and CONVERSION a ConversionThrowable, the last two
     * keeping Retrofit's message. Any other kind, such as UNEXPECTED, comes back as the original
     * RetrofitError. bindObservable checks for NetErrorThrowable to decide whether to call
     * handleNetworkError.
     */
    class CustomErrorHandler implements ErrorHandler {
        @Override
        public Throwable handleError(RetrofitError retrofitError) {
            Throwable throwable = retrofitError;

            if (retrofitError.getKind().equals(RetrofitError.Kind.NETWORK)) {
                throwable = new NetErrorThrowable("");
            } else if (retrofitError.getKind().equals(RetrofitError.Kind.HTTP)) {
                throwable = new ServerErrorThrowable(retrofitError.getMessage());
            } else if (retrofitError.getKind().equals(RetrofitError.Kind.CONVERSION)) {
                throwable = new ConversionThrowable(retrofitError.getMessage());
            }
            return throwable;
        }
    }

    // 以下是业务接口
    public Observable<MGNetMedicineOrderSubmit> submitMedicineOrder(String userId, String target_user,
                                                                    String money, MGAddressInfo itemAddress, String cityId, String lat, String lon, String specialCityCode,
                                                                    String versionName, List<MGShoppingCartMedicineList.MedicineItem> medicineItems, String remark,  String voucherId, String[] savePrescriptionImgUrl, String medicinetypeId) {
        // Builds a cart order. itemAddress, medicineItems, savePrescriptionImgUrl and the other
        // unchecked arguments must be non-null, because Hashtable throws NullPointerException on
        // null values. That is also why remark and voucherId are mapped to empty strings first.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("owner_user", userId);
        parameter.put("target_user", target_user);
        parameter.put("price", money);
        parameter.put("citycode", cityId);
        parameter.put("latitude", lat);
        parameter.put("longitude", lon);
        // setCommonParam writes sid unconditionally later on, so the specialCityCode stored here
        // is replaced by CaiboApp's sid before the request is sent.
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
        // Null slots are replaced with empty strings in the caller's own array, and slot i goes
        // out under prescriptionImgUrl(i+1). For example, a three-slot array with a null middle
        // entry sends prescriptionImgUrl1, an empty prescriptionImgUrl2 and prescriptionImgUrl3.
        for (int i = 0; i < savePrescriptionImgUrl.length; i++) {
            if (savePrescriptionImgUrl[i] == null) {
                savePrescriptionImgUrl[i] = "";
            }
            parameter.put("prescriptionImgUrl" + (i + 1), savePrescriptionImgUrl[i]);
        }

        // Assembles the JSON array by hand, one object per cart item with every value quoted.
        // Items A1 with num 2 and B7 with num 1 give
        // [{"medicineId":"A1","medicineNum":"2","medicinetypeId":""},{"medicineId":"B7","medicineNum":"1","medicinetypeId":""}].
        StringBuilder medicineInfoStr = new StringBuilder("[");
        for (int i = 0; i < medicineItems.size(); i++) {
            MGShoppingCartMedicineList.MedicineItem item = medicineItems.get(i);
            medicineInfoStr.append("{")
                    .append("\"medicineId\":").append("\"").append(item.medicineId).append("\",")
                    .append("\"medicineNum\":").append("\"").append(item.num + "").append("\",")
                    .append("\"medicinetypeId\":").append("\"").append("\"")
                    .append("},");
        }
        // Swaps the comma that follows the last object for the closing bracket.
        medicineInfoStr.replace(medicineInfoStr.length() - 1, medicineInfoStr.length(), "]");
        parameter.put("medicineInfo", medicineInfoStr.toString());

        // The table has no needLogin key, so getCaiboObserable requires a logged-in user and
        // otherwise returns null after opening the login screen.
        return getCaiboObserable(parameter, "submitMedicineOrder", MGNetMedicineOrderSubmit.class);

    }

    // 系统属性 cp365.backend（如 http://127.0.0.1:8123）替换端点的协议和主机，保留路径
    public static String endpoint(String url) {
        String backend = System.getProperty("cp365.backend");
        return backend == null ? url : backend + url.replaceFirst("^\\w+://[^/]+", "");
    }

    /**
     * Retrofit logging is off, so the adapters do not write request bodies, signatures or session
     * paths to the log.
     */
    private RestAdapter.LogLevel getLogLevel() {
        return RestAdapter.LogLevel.NONE;
    }

    /**
     * Creates the main service proxy on first use and caches it in the static field. The token and
     * picture getters below follow the same lazy pattern.
     */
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
    /**
     * Builds a new adapter on every call and caches neither the adapter nor the service. The
     * endpoint is the parent directory of patchPath taken as a string, for example a/b for
     * a/b/fix.jar. Its MGUpdatePatchConvert converter reports total length, progress steps and
     * errors through the three callbacks.
     */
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
    /**
     * Requests the file's bare name under that endpoint and subscribes without any callbacks.
     * Length, progress and failures therefore reach the caller only through the actions given to
     * the converter.
     */
    public void downloadPatch(String patchPath,Action1<Long> onGetTotalLength,Action1<Integer> onStep,ErrorAction onError) {
        File file = new File(patchPath);
        getDownloadPathService(patchPath,onGetTotalLength,onStep,onError).dowloadPatch(file.getName()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe();
    }
    /**
     * Builds the upload adapter the first time this is called. It sets no converter, so Retrofit's
     * default one parses the responses.
     */
    public UploadService getUploadService() {
        if(mUploadRestAdapter == null) {
            mUploadRestAdapter = new RestAdapter.Builder()
                    .setClient(client)
                    .setEndpoint(endpoint("http://upload.example/"))
                    .setLogLevel(getLogLevel())
                    .setErrorHandler(new CustomErrorHandler())
                    .build();
        }
        if(mUploadService == null) {
            mUploadService = mUploadRestAdapter.create(UploadService.class);
        }
        return mUploadService;
    }
    /**
     * A second upload adapter on the same endpoint, behind the static UploadServiceNew proxy.
     * uploadPicNew, uploadVoiceNew and uploadHeartPic all post through it.
     */
    public UploadServiceNew getUploadServiceNew() {
        if(mUploadRestAdapterNew == null) {
            mUploadRestAdapterNew = new RestAdapter.Builder()
                    .setClient(client)
                    .setEndpoint(endpoint("http://upload.example/"))
                    .setLogLevel(getLogLevel())
                    .setErrorHandler(new CustomErrorHandler())
                    .build();
        }
        if(mUploadServiceNew == null) {
            mUploadServiceNew = mUploadRestAdapterNew.create(UploadServiceNew.class);
        }
        return mUploadServiceNew;
    }
    /**
     * Reads the id from the default SharedPreferences, not from the sessionId field. It returns an
     * empty string when nothing was saved, so callers never receive null.
     */
    public String getSessionId() {

        synchronized (sessionToken) {
            return PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getBaseContext()).getString("sessionId", "");
        }
    }
    /**
     * Stores null as an empty string. commit writes synchronously, so a getSessionId that follows
     * sees the new value, even from another instance.
     */
    public void setSessionId(String sessionId) {

        synchronized (sessionToken) {
            if (sessionId==null){ sessionId=""; }
            final String key = sessionId;
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getBaseContext());
            p.edit().putString("sessionId", key).commit();
        }
    }
    /**
     * Signs a ready payload string the way getCaiboData does: lowercase hex MD5 of dataStr, then
     * the current bucket stamp appended as decimal text, then the lowercase hex MD5 of that. The
     * stamp itself is not returned, and the now field is overwritten.
     */
    public String getSign(String dataStr){

        String md5String;
        String tempStr = DefaultEncryption.parseByte2HexStr(MD5Util.encode(dataStr)).toLowerCase();

        now = new Date();

        // The stamp counts timeSpan-sized buckets since the epoch, shifted by serverTimeSpan. With
        // timeSpan 600000 and serverTimeSpan 3, a clock of 1,000,001,800,000 ms gives 1,666,669 -
        // 3 = 1,666,666. timeSpan must be non-zero here, and the long quotient is cast to int.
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

        // Builds the Observable for one main-API call, or returns null. needLogin set to Boolean
        // false skips the login check; true, a missing key or any other value requires
        // CaiboApp.isLogin. Whenever an Observable is built, the whole table, needLogin entry
        // included, goes to getCaiboData.
        Observable<T> observable = null;
        // equals(false) autoboxes to Boolean.FALSE, so only a Boolean value matches. The string
        // "false" would not.
        if(parameter.containsKey("needLogin") && parameter.get("needLogin").equals(false)) {
            // getCaiboData runs here, while the Observable is being built. The common fields,
            // stamp and signature are therefore fixed now rather than at subscription, and
            // subscribing to this same Observable later sends them unchanged.
            observable = Observable.<T>create(
                    new BaseCaiboObservable<T>(getCaiboData(parameter, method), mType));
        } else {
            if (CaiboApp.getInstance().isLogin()) {
                observable = Observable.<T>create(
                        new BaseCaiboObservable<T>(getCaiboData(parameter, method), mType));
            } else {//如果没有登陆则跳转登陆页面
                // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
                // The method then returns null, and bindObservable reports that null as a
                // SecurityThrowable.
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
        // Turns a parameter table into a signed main-API request. It changes the caller's table by
        // adding the common fields, function and timeStamp, then encrypts the table and hashes the
        // ciphertext twice with the stamp. It calls getCaiboResponse with a session path, the
        // ciphertext and the signature. A null table is replaced by an empty one.
        if(parameter==null){parameter=new Hashtable<String, Object>();}
        // Runs before function is added. Unless the caller already put a function key,
        // setCommonParam may block the calling thread for up to about three seconds while it waits
        // for timeSpan.
        setCommonParam(parameter);

        // Replaces any function key the caller supplied with fn.
        parameter.put("function", fn);

        String md5String;

        now = new Date();

        // The same bucket stamp as getSign; the worked numbers are given there.
        int timeStamp = (int) ((now.getTime() / timeSpan) - serverTimeSpan);
        Log.w("AppClient", "timstamp:" + timeStamp + "-" + timeSpan + "-" + serverTimeSpan);
        String tt = String.valueOf(timeStamp);
        // The stamp goes inside the encrypted payload and is also appended before the second hash
        // below, so the payload and the signature carry the same value.
        parameter.put("timeStamp", tt);

        // Encryption must come after every put, because the ciphertext covers the table exactly as
        // it stands at this point.
        String dataStr=getAccessSecretData(parameter);

        // Signature: lowercase hex MD5 of the ciphertext, the stamp text appended, then lowercase
        // hex MD5 of the result.
        String tempStr = DefaultEncryption.parseByte2HexStr(MD5Util.encode(dataStr)).toLowerCase();
        tempStr += tt;
        md5String = DefaultEncryption.parseByte2HexStr(MD5Util.encode(tempStr)).toLowerCase();//需要加密的明文MD5


        String sessionIdPath = "";

        String sid = getSessionId();

        // With a saved id of ABC, the path becomes ;jsessionid=ABC, a matrix segment that carries
        // the session because OkHttp keeps no cookies.
        if (sid != null && sid.length() > 0) {
            sessionIdPath = String.format(";jsessionid=%s", sid);
        }
        // Appends a debugStr query made of the local time in toLocaleString form, serverTimeSpan
        // and timeSpan joined by dashes, ending for example in -3-600000.
        sessionIdPath +="?debugStr="+now.toLocaleString() + "-" + serverTimeSpan + "-" + timeSpan;
        return getCaiboService().getCaiboResponse(sessionIdPath,dataStr, md5String);
    }

    /**
     * Adds the fields every main-API request carries. source, mac, version and token are added
     * only when absent, so a caller's value wins. login_userId_base, _cityCode, _lan, _lon, sid
     * and newversion are always written and replace any caller value. CaiboApp's values must be
     * non-null, because Hashtable rejects null.
     */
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
            // Falls back to 600000 ms, that is ten-minute buckets. timeSpan is then non-zero, so
            // later calls skip the wait, and a later config response may still replace the value.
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
            // Sends an empty token when CaiboApp has no access token.
            parameter.put("token", CaiboApp.getInstance().getAccesstoken() != null ? CaiboApp.getInstance().getAccesstoken() : "");
        }
        // For a logged-in user the id comes from the saved userid attribute; a logged-out user
        // sends an empty login_userId_base.
        if(CaiboApp.getInstance().isLogin()) {
            parameter.put("login_userId_base", CaiboSetting.getStringAttr(CaiboApp.getInstance(), "userid"));
        } else {
            parameter.put("login_userId_base", "");
        }
        parameter.put("_cityCode", CaiboApp.getInstance().getCityCode());
        parameter.put("_lan", CaiboApp.getInstance().getLatitude());
        parameter.put("_lon", CaiboApp.getInstance().getLongitude());
        parameter.put("sid", CaiboApp.getInstance().getSid());
        // newversion is always 222, whatever the caller put under that key.
        parameter.put("newversion", "222");
    }

    /**
     * Encrypts the UTF-8 bytes of params with key through DefaultEncryption.Encrypt. Every
     * exception is printed and swallowed, so the result is null whenever encryption fails.
     */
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
    /**
     * Percent-encodes s as UTF-8 with the app's URLEncoder. A null input gives an empty string.
     */
    public static String percentEncode(String s) {
        return s == null ? "" : URLEncoder.percentEncode(s,"utf-8");

    }

    /**
     * Serializes the whole table to JSON with Gson, leaving out whatever ExclusionField excludes,
     * then encrypts it with the fixed key. The result is the payload of main-API calls and the
     * secret field of uploads. A null table gives an empty string, and a failed encryption gives
     * the null from EncryptPara. Key order in the JSON follows Hashtable iteration, not the order
     * of put calls.
     */
    public String getAccessSecretData(Hashtable<String, Object> parameters){

        String encodenewvalue = "";
        if(parameters != null){
            StringBuilder newvalue=new StringBuilder();
            Gson gson=new GsonBuilder().setExclusionStrategies(new ExclusionField()).create();
            String params=gson.toJson(parameters);
            newvalue.append(params);

            try {
                encodenewvalue = EncryptPara(newvalue.toString(), "YOUR_SECRET_KEY_");
                // Logs the ciphertext at debug level through LogUtils.
                LogUtils.LOGD(TAG, "encryptnewvalue " + encodenewvalue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return encodenewvalue;
    }

    // 服务端登录接口
    public Observable<LoginData> getLogin(String usernMobile, String passWord, String city_code){
        // Password login: passwordType 1, empty verifyCode and verifyId, and userType fixed at 2.
        // needLogin false lets it run with no session. CaiboApp's latitude and longitude fields
        // must be non-null. The longitude goes out under the key logitude.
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
        // Code login: the same loginNew call with passwordType 2, an empty password, and the
        // verifyCode and verifyId pair.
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
        // Restores a session from a stored token through loginSave, without needing a current
        // login.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("token", token);
        parameter.put("city_code", city_code);
        parameter.put("needLogin",false);
        return getCaiboObserable(parameter, "loginSave", LoginData.class);
    }
    public Observable<BaseData> getInsertUcMacCode(){
        // Sends only the common fields, so the device code comes from the mac field that
        // setCommonParam adds. Needs no login.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("needLogin",false);
        return getCaiboObserable(parameter, "insertUcMacCode", BaseData.class);
    }
    public Observable<ThirdLoginData> getThirdLogin (String thirdLoginId, String thirdLoginSource, String city_code) {
        // Logs in with a third-party account id and source, with needLogin false so it works
        // without a session.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("needLogin", false);
        parameter.put("thirdLoginId", thirdLoginId);
        parameter.put("thirdLoginSource", thirdLoginSource);
        parameter.put("city_code", city_code);
        return getCaiboObserable(parameter, "thirdLogin", ThirdLoginData.class);
    }
    public Observable<MakeAppointmentDetailData> getMakeAppointmentDetailData(String orderId,String standardFlag ) {
        // needLogin true behaves exactly like leaving the key out: a logged-out user gets null and
        // the login screen.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("orderId", orderId);
        parameter.put("standardFlag", standardFlag);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter,"selectSubscribeOrder",MakeAppointmentDetailData.class);
            }


    public Observable<VerifyCodeConfirmData> verifyUserInfo(String userid, String userRealName1, String userSex,
                                                            String userAge, String userHeadPicUrl, String userRealName,
                                                            String userIdCardNo, String userIdCardPic) {
        // Uses the same updateUserInfo function as updateUserInfo below, but with needLogin false,
        // so it runs without a session.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userid", userid);
        parameter.put("userRealName1", userRealName1);
        parameter.put("userSex", userSex);
        parameter.put("userAge", userAge);
        parameter.put("userHeadPicUrl", userHeadPicUrl);
        parameter.put("userRealName", userRealName);
        parameter.put("userIdCardNo", userIdCardNo);
        parameter.put("userIdCardPic", userIdCardPic);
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
        // No needLogin key, so this runs only for a logged-in user.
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
        // size and page are sent as decimal strings under pageSize and pageNum. The other values
        // must be non-null. Needs no login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
        parameter.put("keyWord", keyWord);
        parameter.put("roleId", roleId);
        parameter.put("professionId", professionId);
        parameter.put("latitude_longitude", latitude_longitude);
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
        // device_id comes from CaiboApp.getMacAddress, separately from the mac field that
        // setCommonParam adds. cityCode goes out under city_code. Every argument is put unchecked
        // and must be non-null.
        Hashtable<String, Object> parameter = new Hashtable<>();

        parameter.put("user_id", userId);
        parameter.put("device_id", CaiboApp.getInstance().getMacAddress());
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
        // Optional filters go through notNullCheck and are sent as empty strings when missing.
        // userId, roleId, professionId and the two page values are put as given and must be
        // non-null. Needs no login.
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // Lists institutions for an address and city. The table carries no needLogin key, so a
        // login is required.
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
        // Looks up one institution by its id. A logged-out user gets null.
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
        // Sends depart_1 as given and the page values under pageSize and pageNum. Runs without
        // login.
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
        // role_code is sent under the key roleId. Callable before login.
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
        // Creates an account. promotionCode goes under Recommenduserphone, and the reply is parsed
        // as LoginData, the same type the login calls use.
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
        // Binds a phone number to a third-party account through boundPhone, with needLogin false.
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
        // The same boundPhone request as doBoundPhone plus passwordType 2, which is the only field
        // that differs between the two.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("usermobile", phoneNum);
        parameter.put("password", password);
        parameter.put("verifyCode", authCode);
        parameter.put("verifyId", authId);
        parameter.put("Recommenduserphone", promotionCode);
        parameter.put("userType", userType);
        parameter.put("thirdLoginSource", loginSource);
        parameter.put("thirdLoginId", thirdLoginId);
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
        // usertype is sent under type and authtype under sendtype. Needs no login.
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
        // Resets a forgotten password with the verification code and its id, without a session.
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
        // The code id goes under codeid and the code under auth_code, the same keys that
        // accountCancel uses.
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
        // Changing a known password requires login; needLogin true has the same effect as leaving
        // the key out.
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
        // Requires login. The profile is parsed as PersonInfoData.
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
        // Sets needLogin true, which acts the same as omitting the key: a logged-out user gets
        // null.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter, "getUserInfo", UserData.class);
    }


    public Observable<VipMemberData> userVipIdentityInfo(String userId) {
        // The id goes out under user_id. Requires login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("user_id", userId);
        return getCaiboObserable(parameter, "userVipIdentityInfo", VipMemberData.class);
    }

    public Observable<VipCardListData> allVipCardList(String userId, String vip_card_id, String roleType, String professionCode,
                                                      String hospital_id, String departments_id, String subordinate_dept_id) {
        // departments_id and subordinate_dept_id go out under dept_id and sub_dept_id. Every value
        // must be non-null.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("user_id", userId);
        parameter.put("vip_card_id", vip_card_id);
        parameter.put("roleType", roleType);
        parameter.put("professionCode", professionCode);
        parameter.put("hospital_id", hospital_id);
        parameter.put("dept_id", departments_id);
        parameter.put("sub_dept_id", subordinate_dept_id);
        return getCaiboObserable(parameter, "allVipCardList", VipCardListData.class);
    }

    public Observable<BuyVipCardOrderData> orderVipCard(String userId, String is_upgrade, String vip_card_id, String pre_order_id) {
        // pre_order_id is sent under the key pre_order_no. Requires login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("user_id", userId);
        parameter.put("is_upgrade", is_upgrade);
        parameter.put("vip_card_id", vip_card_id);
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
        // None of the six values is checked before put, so each must be non-null.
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

        // address goes out under district, age under userAge and photoUrl under userHeadPicUrl.
        // Login is required.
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
        // Banner list, callable before login.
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
        // Home page for any user. city_code comes from CaiboApp, and setCommonParam also adds the
        // same code as _cityCode.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        parameter.put("city_code", CaiboApp.getInstance().getCityCode());
        return getCaiboObserable(parameter, "homePage", HomePageListData.class);
    }

    /**
     * 首页待预约时间等 医生用   homePage
     *
     * @return
     */
    public Observable<HomePageListData> getHomePage(String doctor_id) {
        // Doctor variant of homePage, with user_id and an explicit login requirement. The
        // no-argument overload omits user_id.
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // Paged newHomePage call with offset and limit as strings. Needs no login.
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // Online count, callable before login.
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
        // Sends one combined latitude_longitude string. Callable before login.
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
        // Same shape as getVisitDoorIndexData, sent to getOnLineOrderIndex instead.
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
        // Calls item with only the role and service codes. The overloads below add type_code, flag
        // or userid to the same function.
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
        // itemNurse variant with the same two codes. Needs no login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("service_code", service_code);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "itemNurse", ItemNurseData.class);
    }


    /**
     * Adds type_code to the item call.
     */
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
        // flag 1 is the only field that separates this request from the three-argument
        // getItemData.
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // item call with userid added. Needs no login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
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
        // roleCode is the only value put unchecked. The other three are mapped from null to empty
        // strings first.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", roleCode);
        parameter.put("service_code", notNullCheck(serviceCode));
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
        // Marks notices with type 0. Requires login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userid);
        parameter.put("type", "0");
        return getCaiboObserable(parameter, "updateMessageNoticeP2p", FeedBackData.class);
    }

    /**
     * The same update with isClick 1 and no login requirement.
     */
    public Observable<FeedBackData> getUpdateMessageForNotify(String userid) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userid);
        parameter.put("isClick", "1");
        parameter.put("type", "0");
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "updateMessageNoticeP2p", FeedBackData.class);
    }

    /**
     * Sends type 1 with userId fixed at 0, the real id under user_id, and isClick 0. Requires
     * login.
     */
    public Observable<FeedBackData> updateAllMessage(String userid) {
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // start and size are sent as strings. Requires login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userId);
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
        // Deletes one notice. The user id goes out under user_id.
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // The int page arguments become decimal strings under currentPage and pageSize. Login is
        // required.
        Hashtable<String, Object> parameter = new Hashtable<>();

        parameter.put("userid", userId);
        parameter.put("currentPage", String.valueOf(pageNum));
        parameter.put("pageSize", String.valueOf(pageSize));
        return getCaiboObserable(parameter, "getMyDoctorList", MyDoctorListData.class);
    }



    /**
     * 我的订单列表
     *
     * @param userid
     * @param currentPage
     * @param pageSize
     * @return
     */
    public Observable<MyAskData> getOnLineList(String userid, int currentPage, int pageSize){
        // Same paging conversion as getMyDoctorList, sent to getOnLineList.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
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
        // cancel takes order_id, user_id and type. Requires login.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("order_id",orderid);
        parameter.put("user_id",userid);
        parameter.put("type",type);
        return getCaiboObserable(parameter,"cancel", com.sylevo.cp365.caibodata.Cancel.class);
    }

    /**
     * disBidCancel without a reason. The overload below adds cancelreasonId.
     */
    public Observable<Cancel> getRegistrationCancel(String orderid,String userid,String type){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("order_id",orderid);
        parameter.put("user_id",userid);
        parameter.put("type",type);
        return getCaiboObserable(parameter,"disBidCancel", com.sylevo.cp365.caibodata.Cancel.class);
    }

    /**
     * Adds cancelreasonId to the disBidCancel call.
     */
    public Observable<Cancel> getRegistrationCancel(String orderid,String userid,String type,String cancelReasonId){
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("order_id",orderid);
        parameter.put("user_id",userid);
        parameter.put("type",type);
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
        // door call with the order and user ids under snake-case keys.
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
        // serviceOperate with orderId only.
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
        // queryStatus must be non-null. A String-paged overload further down sends roleCode 018
        // and parses the reply as HealthPlanListData.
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
        // isCount stays a Boolean in the table, so Gson writes a JSON boolean, while start and
        // size become strings. Needs no login.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("nurseId",nurseId);
        parameter.put("start",String.valueOf(start));
        parameter.put("size", String.valueOf(size));
        parameter.put("isCount", isCount);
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
        // Evaluation list for userId, with type and counter passed through. Needs no login.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userId",userId);
        parameter.put("start",String.valueOf(start));
        parameter.put("size",String.valueOf(size));
        parameter.put("type",type);
        parameter.put("counter",counter);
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
        // Calls selectNurseHomePage. getPatientWithInfo below sends an identical request.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("nurseId", nurseId);
        parameter.put("patientId", patientId);
        parameter.put("deviceId", deviceId);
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
        // Same parameters and function as getNurseWorkerInfo.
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
        // Sends the same three ids to selectNurseVOInfo.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("nurseId",nurseId);
        parameter.put("patientId",patientId);
        parameter.put("deviceId", deviceId);
        parameter.put("needLogin", false);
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
        // Doctor homepage looked up by userId and doctorId, without login.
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
        // merchantid is sent under merchantuserid, and status is passed as given. Requires login.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("patientuserid",patientuserid);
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
        // Saves a patient record. Each value put must be non-null.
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
        // type and the paging ints are sent as strings.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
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
        // Bank card fields go out under snake-case keys such as card_number and user_city.
        Hashtable<String,Object> parameter = new Hashtable<>();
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
        // Card list for userid. Requires login.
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
        // setCommonParam later overwrites the sid put here with the same CaiboApp.getSid value.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("user_id",userid);
        parameter.put("draw_type",drawtype);
        parameter.put("money",money);
        parameter.put("bank_no",bankno);
        parameter.put("bank_address",bankaddress);
        parameter.put("card_number",cardnum);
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
        // Paging uses offset and limit strings.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("user_id",userid);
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
        // A single withdrawal, looked up by draw_order_id.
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
        // Withdrawable amount for userid.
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
        // Count of notices for the user under userId.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userId",userid);
        return getCaiboObserable(parameter,"selectMessageNoticeP2pCount", com.sylevo.cp365.caibodata.MessageNoticeNo.class);
    }

    /**
     * 查询消息详情
     *
     * @return
     */
    public Observable<SelectMessageData> getSelectMessageInfo(String orderid, String userid){
        // orderid is sent under the key msgId.
        Hashtable<String,Object> parameter = new Hashtable<>();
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
        // identity is fixed at 103. Runs before login.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("version",version);
        parameter.put("identity","103");
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter,"checkUpdate", com.sylevo.cp365.caibodata.UpdateData.class);
    }

    /**
     * The same checkUpdate call with bugVersion added.
     */
    public Observable<UpdateData> checkPatch(String version,String bugVersion) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("version", version);
        parameter.put("identity", "103");
        parameter.put("needLogin", false);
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
        // Feedback together with the device strings the caller passes in.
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
        // The logitude argument is sent under the key longitude.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("userid",userid);
        parameter.put("address",address);
        parameter.put("doorplate",doorplate);
        parameter.put("usermobile",usermobile);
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
        // serviceAcode is sent under the key subServiceCode.
        Hashtable<String,Object>parameter = new Hashtable<>();
        parameter.put("userid",userid);
        parameter.put("roleCode",roleCode);
        parameter.put("serviceCode",serviceCode);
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
        // Uses the capitalized ID key, like the other delete and update calls.
        Hashtable<String,Object> parameter = new Hashtable<>();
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
        // Updates an address with the ID key plus its fields.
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
        // Sets the default address by ID.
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
        // Here serviceAcode keeps its own name as the key, unlike in getAddressList.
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
        // Deletes a patient record by ID.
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
        // Updates a patient record by ID.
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
        // Sets the default patient by ID.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("ID",id);
        parameter.put("userid",userid);
        return getCaiboObserable(parameter,"updateDefaultPatientInfo", com.sylevo.cp365.caibodata.BaseData.class);
    }

    public Observable<TechOffZxwzData> getDepartmentDemanderZXWZ(){
        // An empty table still gets every common field. Requires login.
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
        // payType must be non-null. A payType of 2 sends gate_id 3, and any other value sends an
        // empty gate_id. app_flag is fixed at 1.
        Hashtable<String,Object> parameter = new Hashtable<>();
        parameter.put("user_id",userId);
        parameter.put("fee",fee);
        parameter.put("pay_type",payType);
        parameter.put("gate_id",payType.equals("2")? "3" : "");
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
        // Uses the searchMedicalByKeyWord function with TypedString as the result type, unlike
        // getSearchMedicalByKeyWord, and requires login.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("keyWord", keyWord);
        parameter.put("roleId", roleId);
        parameter.put("professionId", professionId);
        parameter.put("userId", userId);
        parameter.put("latitude_longitude", latitude_longitude);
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
        // A null or empty latitude or longitude is replaced by the saved LATITUDE or LONGTITUDE
        // attribute.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("latitude", notNullCheck(latitude).equals("") ? CaiboSetting.getStringAttr(CaiboApp.getInstance(), "LATITUDE") : latitude);
        parameter.put("longitude", notNullCheck(longitude).equals("") ? CaiboSetting.getStringAttr(CaiboApp.getInstance(), "LONGTITUDE") : longitude);
        return getCaiboObserable(parameter, "selectCollectionByuserid", MyAttentionListData.class);
    }

    public Observable<SaveInquiryData> saveInquiryOrder(String userId, String doctorUserId, String departmentName,
                                                        String firstDepartmentId, String secondDepartmentId, String patientArchivesId,
                                                        String diseaseDesc, String pic1, String pic2,
                                                        String pic3, String pic4, String voice1,
                                                        String voice2, String voice3, String voice4) {
        // All fifteen values are put unchecked and must be non-null.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("doctorUserId", doctorUserId);
        parameter.put("departmentName", departmentName);
        parameter.put("firstDepartmentId", firstDepartmentId);
        parameter.put("secondDepartmentId", secondDepartmentId);
        parameter.put("patientArchivesId", patientArchivesId);
        parameter.put("diseaseDesc", diseaseDesc);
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

        // Most order fields pass through notNullCheck. isChangeDate, disease and ghServiceTime are
        // put as given and must be non-null.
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
        // Missing coordinates fall back to the saved LONGTITUDE and LATITUDE attributes,
        // defaulting to empty.
        parameter.put("longitude", notNullCheck(longitude).equals("") ? CaiboSetting
                .getStringAttr(CaiboApp.getInstance(), "LONGTITUDE", "") : longitude);
        parameter.put("latitude", notNullCheck(latitude).equals("") ? CaiboSetting
                .getStringAttr(CaiboApp.getInstance(), "LATITUDE", "") : latitude);
        parameter.put("address", notNullCheck(address));
        parameter.put("payStatus", notNullCheck(payStatus));
        parameter.put("checkStatus", notNullCheck(checkStatus));
        parameter.put("patientArchivesId", notNullCheck(patientArchivesId));
        // A missing city code falls back to the saved CITYCODE attribute.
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
        // hospitalFlag is always 1.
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
        // insuranceType must be non-null and is sent only when non-empty. healthPlanOrderId is
        // sent only when TextUtils finds it non-empty.
        if (insuranceType.length()>0)
            parameter.put("insuranceType", insuranceType);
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

        // Nurse variant of subscribe. It has the same fields as saveSubscribe without
        // ghServiceTime, plus pkgId, pkgNum, extraPaymentType and extraPrice.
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
        // insuranceType must be non-null here as well.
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

        // International variant of subscribe with only the shared order fields: no doctorId,
        // consignee, disease or picture-category fields. The coordinate and city fallbacks call
        // the getStringAttr overload that takes no default.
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
     * Maps null to an empty string so the value can go into a Hashtable, which throws
     * NullPointerException on null values.
     */
    public String notNullCheck(String str) {
        if (str == null) {
            return "";
        }
        return str;
    }


    // 按名称搜索医院
    public Observable<HospitalNameData> getHospitalData(String hospitalName) {
        // Search by name only. The three-argument overload adds address and provinceCode to the
        // same function.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalName", hospitalName);
        return getCaiboObserable(parameter, "searchHospitalsByName", HospitalNameData.class);
    }

    /**
     * searchSjHospitals with name, address and province filters.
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
        // Parent hospital list by name, city and province.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalName", hospitalName);
        parameter.put("cityCode", cityCode);
        parameter.put("provinceCode", provinceCode);
        return getCaiboObserable(parameter, "getGhSjHospitals", HospitalGHSjData.class);
    }

    //获取挂号科室列表
    public Observable<GHSjDepartmentsData> getGhSjDepartmentsData(String hospitalId) {
        // Department list for one hospital.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalId", hospitalId);
        return getCaiboObserable(parameter, "getGhHospitalDepartRef", GHSjDepartmentsData.class);
    }

    //获取挂号医生列表
    public Observable<DoctorGHData> getGhDoctorsData(String hospitalId, String departId, String subDepartId) {
        // Doctor list for a hospital, department and sub-department.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalId", hospitalId);
        parameter.put("departId", departId);
        parameter.put("subDepartId", subDepartId);
        return getCaiboObserable(parameter, "getGhDoctors", DoctorGHData.class);
    }

    //获取挂号医生详情
    public Observable<DoctorDetailData> getGhDoctorsDetailData(String doctorId, String doctorType) {
        // doctorType is sent under the key type.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("doctorId", doctorId);
        parameter.put("type", doctorType);
        return getCaiboObserable(parameter, "getGhDoctorsDetail", DoctorDetailData.class);
    }

    //获取挂号疾病列表
    public Observable<DiseaseData> getGhDiseaseData(String hospitalId, String departId, String subDepartId) {
        // Disease list for a hospital, department and sub-department.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalId", hospitalId);
        parameter.put("departId", departId);
        parameter.put("subDepartId", subDepartId);
        return getCaiboObserable(parameter, "getDiseaseList", DiseaseData.class);
    }


    // 按名称、地址和省份搜索医院
    public Observable<HospitalNameData> getHospitalData(String hospitalName, String address, String provinceCode) {
        // The same searchHospitalsByName request as the one-argument overload, with two more
        // filters.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("hospitalName", hospitalName);
        parameter.put("address", address);
        parameter.put("provinceCode", provinceCode);
        return getCaiboObserable(parameter, "searchHospitalsByName", HospitalNameData.class);
    }

    //获取所有城市
    public Observable<AllCityData> getAllCity() {
        // City list, callable without login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getAllCity", AllCityData.class);
    }

    //获取所有科室
    public Observable<AllDepartmentData> getAllDepartmentData() {
        // Empty table apart from the common fields. Requires login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        return getCaiboObserable(parameter, "getAllDepartment", AllDepartmentData.class);
    }

    //获取视摸问诊科室
    public Observable<TechOffZxwzData> getSMYZDepartmentData() {
        // Department list for getDepartmentListForSMYZ. Requires login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        return getCaiboObserable(parameter, "getDepartmentListForSMYZ", TechOffZxwzData.class);
    }

    //单独支付订单
    public Observable<BaseData> getPayOrder(String orderId, String userid, String payfee, String voucherId) {
        // payOrder parsed as BaseData. The seven-argument overload parses ListenPayResult.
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
        // type must be non-null. A type of 4 sends payType 0, and any other value sends an empty
        // payType.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId", orderId);
        parameter.put("userid", userid);
        parameter.put("payFee", payfee);
        parameter.put("voucherId", voucherId);
        parameter.put("type", type);
        parameter.put("vipCardOrderNo", vipCardOrderNo);
        parameter.put("orVipCardOrderNo", orVipCardOrderNo);
        parameter.put("payType", type.equals("4") ? "0" : "");
        return getCaiboObserable(parameter, "payOrder", ListenPayResult.class);
    }


    // 上传图片
    public Observable<UploadPicData> uploadPicNew(String filePath, String service_name, String service_type) {
        // Rotates and resizes the image, writes it to a cache file, and posts it through
        // UploadServiceNew with an encrypted field set and a signature. It does not call
        // setCommonParam, so every upload field is listed here.
        int degree = ImageUtils.getBitmapDegree(filePath);
        // The degree from getBitmapDegree tells resizeUploadFile how far to rotate the image.
        ByteArrayOutputStream baos = Util.resizeUploadFile(filePath, degree);
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());

        // Every call writes the same uploadPicTmp.jpg in the app cache and overwrites the file
        // from the previous call.
        String cacheName = GlideUtil.getAppCacheStoragePath(CaiboApp.getInstance()) + File.separator + "uploadPicTmp.jpg";
        // A write failure is printed and ignored, and the upload then sends whatever the file
        // holds.
        try {
            FileOutputStream out = new FileOutputStream(cacheName);
            try {
                IOUtils.copy(isBm, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Hashtable<String, Object> hashtable = new Hashtable<>();

        TypedFile file = new TypedFile("multipart/form-data", new File(cacheName));
        // This stamp is raw milliseconds, not a timeSpan bucket as in getCaiboData and
        // uploadHeartPic.
        String stampStr = String.valueOf(new Date().getTime());//时间戳
        hashtable.put("timeStamp", stampStr);
        hashtable.put("service_name", service_name);
        hashtable.put("service_type", service_type);
        hashtable.put("get_access", "001");
        // Sends an empty user_id when no account is signed in.
        hashtable.put("user_id", CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
        hashtable.put("phone_model", Build.MODEL);
        hashtable.put("storagetime", "0");
        hashtable.put("souce_id", CaiboApp.getInstance().getSid());
        hashtable.put("source", "android_users_103");
        hashtable.put("remark", "");
        // The ciphertext is sent as the secret. The signature is MD5(MD5(ciphertext) + stamp),
        // both in lowercase hex.
        String accessSecret = getAccessSecretData(hashtable);
        String md5Data = DefaultEncryption.parseByte2HexStr(MD5Util.encode(accessSecret)).toLowerCase();
        String sign = DefaultEncryption.parseByte2HexStr(MD5Util.encode(md5Data + stampStr)).toLowerCase();
        return getUploadServiceNew().uploadPic(file, accessSecret, sign, true);
    }


    // 上传录音
    public Observable<UploadPicData> uploadVoiceNew(String filePath, String service_name, String service_type) {
        // Same fields and signature as uploadPicNew, but the file at filePath is sent as it is,
        // without resizing or copying.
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
        // friendId is sent as merchant_id and payfee as fee.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("order_id", orderId);
        parameter.put("user_id", userId);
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
        // order_type must hold at least one value. One value sends order_type only; two or more
        // also send the second as ghNurseId, and the rest are ignored. An empty array throws
        // ArrayIndexOutOfBoundsException.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("user_id", userId);
        parameter.put("order_id", order_id);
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
        // type is used only with exactly one or five values. One sends type; five also send
        // ghNurseId, ghNursePubContent, ghNurseContent and ghNurseStar from positions 1 to 4. Any
        // other length sends no type.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("evaluation", evaluation);
        parameter.put("order_id", orderId);
        parameter.put("order_id", orderId);
        parameter.put("patient_user_id", userId);//病人用户ID
        parameter.put("merchant_user_id", friendId);//医生用户ID
        parameter.put("star_count", startCount);//疗愈技师/医生星级评价
        parameter.put("public_evaluation", pubEvaluation);//公开评价
        parameter.put("evaluation_content", content);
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

        // Accompanying evaluation sent with camel-case keys. Requires login.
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
        // Offer count for an order.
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
        // Offer list for an order.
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
        // offerPriceUserId is sent under offer_UserId. The function name is checkOfferPricer.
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
        // A null orderId becomes an empty string. userId and friendId are sent as sender and
        // target.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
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
        // userId and friendId become fromUser and toUser.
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
        // Clears the unread count between the two users.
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
        // Declines an order for fromUser.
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
        // Full order record by orderId.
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
        // Chat page with size and start as strings.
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
        // userId is sent under user_id to the booking function.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("user_id", userId);
        return getCaiboObserable(parameter, "booking", DealingOrderCount.class);
    }

    /**
     * 我的优惠券列表
     */
    public Observable<CouponsData> getMyCouponsList(String userid, String start, String size, String getAccess,
            String ifenable,String serviceType,String roleCode, String serviceCode, String sub_serviceCode, String orderId, String orderMoney) {
        // start and size go out as minRow and maxRow, and orderMoney as amount.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userid);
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
        // createVoucher with snake-case keys.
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
        // roleType is fixed at 007.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("roleType", "007");
        parameter.put("serviceCode", serviceCode);
        parameter.put("subServiceCode", subServiceCode);
        return getCaiboObserable(parameter, "frjyIndex", MGHYJYPriceSets.class);
    }

    public Observable<ShareVoucherData> getShareVoucherId(String orderId) {
        // Share voucher for an order.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "voucherShareByOrderId", ShareVoucherData.class);
    }

    /**
     * 根据角色、服务、子服务，取出图文，音视频增值服务
     */
    public Observable<FrjyAddedServiceData> getFrjyAddedService(String roleType,String serviceCode,String subServiceCode) {
        // needLogin false. getSmjyAddedService adds type to the same function.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("roleType", roleType);
        parameter.put("serviceCode", serviceCode);
        parameter.put("subServiceCode", subServiceCode);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getFrjyAddedService", FrjyAddedServiceData.class);
    }


    /**
     * 根据角色、服务、子服务，取出图文，音视频增值服务
     */
    public Observable<FrjyAddedServiceData> getSmjyAddedService(String roleType, String serviceCode,
            String subServiceCode, String type ) {
        // Adds type to the getFrjyAddedService call.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("roleType", roleType);
        parameter.put("serviceCode", serviceCode);
        parameter.put("subServiceCode", subServiceCode);
        parameter.put("type", type);
        parameter.put("needLogin",false);
        return getCaiboObserable(parameter, "getFrjyAddedService", FrjyAddedServiceData.class);
    }

    public Observable<BaseData> getUpdateAddedService(String orderId, String price, String addedService,String addedServicePrice) {
        // Updates the added services and the price of an order.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("orderId", orderId);
        parameter.put("price", price);
        parameter.put("addedService", addedService);
        parameter.put("addedServicePrice", addedServicePrice);
        return getCaiboObserable(parameter, "updateAddedService", BaseData.class);
    }

    public Observable<BaseData> doLoginOut() {
        // Only the common fields are sent. Requires login, so a logged-out caller gets null.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();

        return getCaiboObserable(parameter, "loginOut", BaseData.class);
    }

    public Observable<MGNetMedicineDataForDesease> getMedecineForDesease(String code,int pageNo,int pageSize) {
        // The paging ints become strings. needLogin false.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("medicineType_Id", code);
        parameter.put("needLogin", false);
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
        // addShoppingCart without login. addShoppingCart(userId, ...) below sends the same keys
        // but requires login.
        Hashtable<String, Object> parameters = new Hashtable<String, Object>();
        parameters.put("userId", userId);
        parameters.put("medicine_Id", medicineId);
        parameters.put("num", medicineCount);
        parameters.put("needLogin", false);

        Observable<BaseData> obs = getCaiboObserable(parameters, "addShoppingCart", BaseData.class);
        return obs;
    }

    /**
     * 根据用户ID获取购物车中药品的类型个数
     * @param userId
     */
    public Observable<MGNetMedicineCountInCart> getMedicineCountInCart(String userId) {
        // getShoppingCartMedicine_num parsed as MGNetMedicineCountInCart without login. The method
        // of that name below calls the same function with login and parses ShoppingCartNum.
        Hashtable<String, Object> parameters = new Hashtable<String, Object>();
        parameters.put("userId", userId);
        parameters.put("needLogin", false);

        Observable<MGNetMedicineCountInCart> obs = getCaiboObserable(parameters, "getShoppingCartMedicine_num", MGNetMedicineCountInCart.class);
        return obs;
    }

    public Observable<RechargeChannelData> getRechargeChannel(String userId, String payFlag) {
        // type is fixed at app.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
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
        // Login-required variant of addMedicineToCart.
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
        // medicine_nums is left out of the table when null, since Hashtable cannot hold a null
        // value.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("opt_type", opt_type);
        parameter.put("medicine_Ids", medicine_Ids);
        parameter.put("needLogin", false);
        if(medicine_nums != null)
            parameter.put("medicine_nums", medicine_nums);

        return getCaiboObserable(parameter, "editShoppingCart", BaseData.class);
    }


    /**
     * 根据用户ID获取购物车中药品的类型个数
     * @param userId
     */
    public Observable<ShoppingCartNum> getShoppingCartMedicine_num(String userId) {
        // Login-required cart count.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);

        return getCaiboObserable(parameter, "getShoppingCartMedicine_num", ShoppingCartNum.class);
    }



    /**
     * 根据用户ID获取购物车中的药品
     * @param userId
     */
    public Observable<MGNetShoppingCartMedicineList> getShoppingCartMedicineList(String userId) {
        // Cart contents, without login.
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
        // countMedicineTotalPrice parsed as MGMedicineFeeData. getMedicineTotalPrice posts the
        // same function with consignee fields and parses MGNetMedicineTotalPrice.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();
        parameter.put("userId", userId);
        parameter.put("medicine_Ids", medicineIds);
        parameter.put("medicine_nums", medicineNums);

        return getCaiboObserable(parameter, "countMedicineTotalPrice", MGMedicineFeeData.class);
    }

    //去取药时获取订单详情

    public Observable<MedicalData> getSelectOrderForShopData(String orderId) {
        // Order details by orderId for selectSubscribeOrderForShop.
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
        // Eleven address fields, each of which must be non-null.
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
        // Address list by userId.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();

        parameter.put("userId", userId);

        return getCaiboObserable(parameter, "selectConsigneeAddressByUserId", RecieverAddressData.class);
    }


    /**
     * 根据地址ID删除用户地址
     * @param ID
     */
    public Observable<BaseData> deleteConsigneeAddressById(String ID) {
        // Deletes an address by ID.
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

        // The result type is the nested RecieverAddressData.DataEntity.
        Hashtable<String, Object> parameter = new Hashtable<String, Object>();

        parameter.put("ID", ID);
        parameter.put("userId", userId);

        return getCaiboObserable(parameter, "updateDefaultConsignAddress", RecieverAddressData.DataEntity.class);
    }

    public Observable<BaseData> saveUpdateConsigneeAddress(String ID, String userId, String mobile, String userRealName, String province, String city, String cityCode, String district
            , String detail_address, String doorPlate, String longitude, String latitude) {
        // The function name is saveUpdateConsignAddress.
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
        // Overload that takes medicineInfo as a ready string and parses BaseData instead of
        // MGNetMedicineOrderSubmit.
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


    public Observable<MGNetMedicineSearchResult> searchMedicineByKeyword(String keyword, int pageNo, int pageSize) {
        // pageNo and pageSize stay Integers, so Gson writes JSON numbers here, where most calls
        // send strings.
        Hashtable<String, Object> parameters = new Hashtable<String, Object>();
        parameters.put("keyWord", keyword);
        parameters.put("pageNo", pageNo);
        parameters.put("pageSize", pageSize);
        parameters.put("needLogin", false);

        return getCaiboObserable(parameters, "searchMedicineByKeyWord", MGNetMedicineSearchResult.class);

    }

    public Observable<TypedString> getRongToken(String userId, String name, String portraitUri) {
        // ran is a nonce from 0 to 9999, and Timestamp is the current time in milliseconds. Both
        // go with the key and the SHA1 signature through the token service.
        String key = "YOUR_RONG_APP_KEY";
        String secrt = "YOUR_RONG_APP_SECRET";
        String ran = new SecureRandom().nextInt(10000) + "";
        String Timestamp = System.currentTimeMillis() + "";
        // 签名 = SHA1(secret + 随机数 + 时间戳)
        String sign = SHA1Utils.hex_sha1(secrt + ran + Timestamp);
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
        // setCommonParam overwrites the newversion put here with 222.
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
        // Consignee fields for the total price. Each value must be non-null.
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
        // Step ranking, with paging as strings.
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
        // Fetches server time and settings and stores them. Unlike getCaiboData, it sends plain
        // JSON rather than ciphertext, adds no stamp or signature and has no login check. Its
        // callback sets timeSpan and serverTimeSpan, which setCommonParam waits for.
        Hashtable<String, Object> hashtable = new Hashtable<>();
        hashtable.put("function", "getTime" );
        // With function set to getTime, setCommonParam blocks here for up to three seconds while
        // timeSpan is 0, then sets it to 600000.
        setCommonParam(hashtable);

        StringBuilder dataStr = new StringBuilder();
        // The JSON is built from the table directly and is not passed to getAccessSecretData.
        dataStr.append(new GsonBuilder().setExclusionStrategies(new ExclusionField()).create().toJson(hashtable));

        String jsessionid = CaiboApp.getInstance().getSessionId();
        if (jsessionid != null && jsessionid.length() > 0) {
            String.format(";jsessionid=%s", jsessionid);
        }

        // Subscribes at once, with a fresh thread and main-thread delivery, and returns nothing to
        // the caller.
        Observable.create(new BaseCaiboObservable<>(getCaiboService().getServerConfig(dataStr.toString(), false)
                , MGServerConfig.class))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MGServerConfig>() {
                    @Override
                    public void call(MGServerConfig mgServerConfig) {
                        // Only code 0000 updates the state. Any other code leaves every field
                        // unchanged.
                        if (mgServerConfig.getCode().equals("0000")) {
                            Date date = new Date();

                            // The offset in buckets uses the server's bucket size. Local
                            // 1,000,001,800,000 ms, server 1,000,000,000,000 ms and a bucket of
                            // 600000 give 1,800,000 / 600000 = 3. The division truncates toward
                            // zero, so a gap under one bucket gives 0.
                            serverTimeSpan = (int) ((date.getTime() - mgServerConfig.getServerTime()) / mgServerConfig.getTimeSpan());
                            // timeSpan is replaced only after serverTimeSpan has been computed.
                            timeSpan = mgServerConfig.getTimeSpan();
                            flowChargeUrl = mgServerConfig.getData().h5_flowcharge_url;
                            BaseActivity.setPeizhen(mgServerConfig.getData().getRole_code_accompany_name());
                            ghMessage = mgServerConfig.getData().getGhCancel_message();
                            subscribeCancel_message = mgServerConfig.getData().subscribeCancel_message;
                            // These settings are saved through CaiboSetting under the keys shown.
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
                    // Errors are ignored. timeSpan then keeps the value that setCommonParam or an
                    // earlier success left.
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
        // cost stays a Double in the table. userId is sent only when an account is signed in.
        Hashtable<String, Object> params = new Hashtable<>();
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            String userId = CaiboApp.getInstance().getCurrentAccount().userId;
            params.put("userId", userId);
        }
        params.put("integral", cost);

        return getCaiboObserable(params, "integralDraw", MGNetIntegralDrawResult.class);
    }

    /**
     * 获取抽奖信息
     *
     * @return
     */
    public Observable<MGNetIntegralDrawInfo> getIntegralDrawInfo() {
        // userId is sent only when an account exists. Requires login.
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
        // Result type is TypedString.
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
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
        // Steps, distance, calorie and burn_fat are passed as the given strings.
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
        // Other step data for userId.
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
        // Step exchange, keyed by type.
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
        // Empty table apart from the common fields. Requires login.
        Hashtable<String, Object> paramesters = new Hashtable<>();
        return getCaiboObserable(paramesters, "getStepCarousel", StepCarouselData.class);
    }

    /**
     * 获取往日计步记录
     *
     * @return
     */
    public Observable<PedometerListData> getPreviousStepInfoList(String userId) {
        // Previous step records for userId.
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
        // d8UserLogin for userId.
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
        // Share channels for businessType.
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
        // Sends userId and inviteeUserId.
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
        // Medicine details, without login.
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("medicineId", medicineId);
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
        // Charge record by recharge and order ids.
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
        // userId is added only when an account is signed in. Paging goes under pageNo and
        // pageSize.
        Hashtable<String, Object> parameters = new Hashtable<>();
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
        // listenItemId is sent under the key listenId.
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
        // sid and cityCode come from CaiboApp, and setCommonParam overwrites sid with the same
        // value. healthPlanOrderId must be non-null.
        Hashtable<String, Object> paramesters = new Hashtable<>();
        paramesters.put("userId", userId);
        paramesters.put("userName", userName);
        paramesters.put("roleType", roleType);
        paramesters.put("service", service);
        paramesters.put("subService", subService);
        paramesters.put("price", price);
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
        // getCurrentAccount is dereferenced directly, so an account must be signed in before this
        // is called.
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
        // Same direct account lookup as in submitListenOrder.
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
        // Dossier list with paging as strings.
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
        // Hot services, without login.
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
        // Dossier info by patient id and service code.
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("homeCarePatientId", homeCarePatientId);
        parameters.put("serviceCode", serviceCode);
        return getCaiboObserable(parameters, "getHomeCarePatientInfo", DossierUserInfoData.class);
    }

    public Observable<BaseData> saveHomeCarePatientInfo(String homeCarePatientId, String realName, String sex, String birthday, String height, String weight, String bmi, String whr, String whrResut, String patientArchivesId, String orderId) {
        // userId comes from the current account and is empty when there is none.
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
        parameters.put("userId", (CaiboApp.getInstance().getCurrentAccount() == null) ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
        parameters.put("patientArchivesId", patientArchivesId);
        return getCaiboObserable(parameters, "saveHomeCarePatientInfo", BaseData.class);

    }

    public Observable<HealthMonitorData> getHealthMonitorData(String monitorDate, String monitorId, String patientInfoId, String monitorDateStart, String monitorDateEnd, String pageNo, String pageSize, String doctorUserId, String orderId) {
        // userId comes from the current account. Every other value must be non-null.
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
        parameters.put("userId", (CaiboApp.getInstance().getCurrentAccount() == null) ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
        return getCaiboObserable(parameters, "getHealthMonitorData", HealthMonitorData.class);
    }

    /**
     * 保存填写的健康数据
     */
    public Observable<BaseData> saveHealthData(String id, String cureMedicine, String monitorId, String patientInfoId, String monitorDate, String data1, String data2, String data3, String data4,
                                               String data5, String data6, String data7, String data8, String pic1,
                                               String pic2, String pic3, String pic4, String pic5, String pic6, String diabetesType) {
        // Saves monitor values data1 to data8 and six picture URLs. userId comes from the current
        // account.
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
        parameters.put("userId", (CaiboApp.getInstance().getCurrentAccount() == null) ? "" : CaiboApp.getInstance().getCurrentAccount().userId);


        return getCaiboObserable(parameters, "saveHealthData", BaseData.class);

    }

    /**
     * 获取心理字典数据
     *
     * @return
     */
    public Observable<PsyDictionaryData> psyDictionary(String dicType) {
        // Dictionary entries for dicType.
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("dicType", dicType);
        return getCaiboObserable(parameters, "psyDictionary", PsyDictionaryData.class);
    }


    public Observable<DoctorWordData> getHomeCareMessage(String patientInfoId, String monitorId, String pageNo, String pageSize) {
        // doctorUserId and orderId are sent empty.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId);
        parameter.put("doctorUserId", "");
        parameter.put("orderId", "");
        parameter.put("patientInfoId", patientInfoId);
        parameter.put("monitorId", monitorId);
        parameter.put("pageNo", pageNo);
        parameter.put("pageSize", pageSize);
        return getCaiboObserable(parameter, "getHomeCareMessage", DoctorWordData.class);
    }

    public Observable<IntelligentGuideHospitalData> getGhGuideHospitals(String diseaseName, String diseaseId,
             String type,String role_code,String service_code,String type_code) {
        // cityCode and provinceCode come from CaiboApp. The newversion put here is replaced by
        // setCommonParam's 222, which is the same text.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("diseaseName", diseaseName);
        parameter.put("diseaseId", diseaseId);
        parameter.put("type", type);
        parameter.put("role_code", role_code);
        parameter.put("service_code", service_code);
        parameter.put("type_code", type_code);
        parameter.put("cityCode", CaiboApp.getInstance().getCityCode());
        parameter.put("provinceCode", CaiboApp.getInstance().getProvince());
        parameter.put("newversion", "222");
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getGhGuideHospitals", IntelligentGuideHospitalData.class);
    }

    /**
     * Disease search scoped by CaiboApp's city and province, without login.
     */
    public Observable<DisseaseData> searchDiseaseByKeyWord(String keyWord) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("keyWord", keyWord);
        parameter.put("cityCode", CaiboApp.getInstance().getCityCode());
        parameter.put("provinceCode", CaiboApp.getInstance().getProvince());
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "searchDiseaseByKeyWord", DisseaseData.class);
    }

    /**
     * Service text by roleCode and firSvCode. Requires login.
     */
    public Observable<ServiceTextData> getNurseServiceText(String roleCode, String firSvCode) {
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("roleCode", roleCode);
        parameter.put("firSvCode", firSvCode);
        return getCaiboObserable(parameter, "getServiceText", ServiceTextData.class);
    }

    /*
    查询订单对应的咨资源
     */
    public Observable<UnReadMsgNumData> selectOrderResource(String fromUser, String targetUser,String orderId) {
        // roletype is fixed at 1.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("fromUser", fromUser);
        parameter.put("targetUser", targetUser);
        parameter.put("roletype", "1");
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "selectOrderResource", UnReadMsgNumData.class);
    }




    /*
    我的奖励
     */
    public Observable<MyBounsData> getMyBonusList(String userId, String type, String pageNo, String pageSize) {
        // standardFlag is fixed at 1.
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
        // thirdServSource is fixed at 1.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("callerMobile", callerMobile);
        parameter.put("calledMobile", calledMobile);
        parameter.put("orderId", orderId);
        parameter.put("thirdServSource", "1");
        return getCaiboObserable(parameter, "saveCallInfo", SaveCallData.class);
    }

    /*
    护理费用
     */
    public Observable<NurseSerPriceData> selectNurseSerPrice(String role_code, String firSvCode, String city_code,
                                                             String scdSvCode, String addressId, String timeStart, String timeEnd,
                                                             String targetUserId, String healthPlanOrderId) {
        // Nullable fields pass through notNullCheck. A non-empty healthPlanOrderId adds flag 1,
        // and the id itself is not sent.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("firSvCode", firSvCode);
        parameter.put("city_code", notNullCheck(city_code));
        parameter.put("scdSvCode", notNullCheck(scdSvCode));
        parameter.put("addressId", notNullCheck(addressId));
        parameter.put("serviceTimeStart", notNullCheck(timeStart));
        parameter.put("serviceTimeEnd", notNullCheck(timeEnd));
        parameter.put("targetUserId", notNullCheck(targetUserId));
        if (!TextUtils.isEmpty(healthPlanOrderId)) {
            parameter.put("flag", "1");
        }
        return getCaiboObserable(parameter, "selectNurseSerPrice", NurseSerPriceData.class);
    }

    /*
    应用内广告
     */
    public Observable<StartADPicData> getStartADPic(String advertisementPageId, String advertisingResolution) {
        // Ad page, without login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("advertisementPageId", advertisementPageId);
        parameter.put("advertisingResolution", advertisingResolution);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "advertisementPage", StartADPicData.class);
    }

    public Observable<CountADPicData> countStartADPic(String advertisementPageId, String type) {
        // Ad click count, without login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("advertisementPageId", advertisementPageId);
        parameter.put("type", type);
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "adClick", CountADPicData.class);
    }

    /*
    二级服务对应的病种列表
     */
    public Observable<NurseDiseaseData> getDiseaseByService(String roleCode, String firSvCode, String scdSvCode) {
        // scdSvCode passes through notNullCheck, and the two codes before it must be non-null.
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
        // Saves an insurance picture for an order.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId", orderId);
        parameter.put("pic", pic);
        return getCaiboObserable(parameter, "saveInsuranceConsumPic", BaseData.class);
    }

    /*
    心理测试
     */
    public Observable<PsyTestCategoryList> getPsyTestCategoryList() {
        // Test categories, without login.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", false);
        return getCaiboObserable(params, "getHealthTestFirstType", PsyTestCategoryList.class);
    }

    public Observable<PsyTestQuestionList> getPsyTestQuestionList(String caterogyId) {
        // caterogyId is sent as firstTypeId.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("firstTypeId", caterogyId);
        params.put("needLogin", false);
        return getCaiboObserable(params, "getHealthTestSecType", PsyTestQuestionList.class);
    }

    /*
    首页服务列表项
     */
    public Observable<HomePageListData> getHomePageListData(String pageFlag) {
        // city_code comes from CaiboApp. No login needed.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("pageFlag", pageFlag);
        params.put("city_code", CaiboApp.getInstance().getCityCode());
        params.put("needLogin", false);
        return getCaiboObserable(params, "getPageServices", HomePageListData.class);
    }

    /**
     * Home order info, without login.
     */
    public Observable<HomeOrderInfoData> getHomeOrderInfo() {
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", false);
        return getCaiboObserable(params, "homeOrderInfo", HomeOrderInfoData.class);
    }

    /*
    订单评价分类
     */
    public Observable<EvaluationTypeData> getEvaluationType() {
        // Evaluation types, without login.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", false);
        return getCaiboObserable(params, "getEvaluationType", EvaluationTypeData.class);
    }

    public Observable<BaseData> saveEvalution(String orderId, String serviceId, String userId, String firstEva, String secEva,
                                              String thirdEva, String fourthEva, String fifthEva, String isNoName, String content, String nurseId) {
        // Five evaluation scores, with needLogin true.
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
        params.put("needLogin", true);
        return getCaiboObserable(params, "saveEvalution", BaseData.class);
    }

    public Observable<GetEvaluationData> getEvalution(String orderID, String serviceId) {
        // Reads an evaluation, without login.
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
        // All four codes are put unchecked, so each must be non-null.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("role_code", role_code);
        params.put("firSvCode", firSvCode);
        params.put("scdSvCode", scdSvCode);
        params.put("times", times);
        return getCaiboObserable(params, "getServiceConsumPkg", ServiceConsumPkgData.class);
    }

    public Observable<ServiceConsumPkgDetailData> getServiceConsumPkgDetail(String packId) {
        // packId is sent as pkgId.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("pkgId", packId);
        return getCaiboObserable(params, "getServiceConsumPkgDetail", ServiceConsumPkgDetailData.class);
    }

    /*
    智能导诊-搜搜医生列表
     */
    public Observable<SearchGhdoctorData> searchGhdoctorByKeyWord(String userId, String keyWord, String offset, String limit) {
        // Doctor search paged by offset and limit.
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
        // Hospital search paged by offset and limit.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("userId", userId);
        params.put("keyWord", keyWord);
        params.put("offset", offset);
        params.put("limit", limit);
        return getCaiboObserable(params, "searchGhHospitaByKeyWord", SearchGhHospitaData.class);
    }


    public Observable<HospitalRankListData> getGhHospitalRankList(String provinceCode, String cityCode,
                                                                       String pageNo, String pageSize, String pageType,String pageTypeId) {
        // Hospital rank list, without login.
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
        // Hospital types, without login.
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
        // Explicit needLogin true.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("role_code", role_code);
        parameter.put("serviceCode", serviceCode);
        parameter.put("subServiceCode", subServiceCode);
        parameter.put("userId", userId);
        parameter.put("cityCode", cityCode);
        parameter.put("needLogin", true);
        return getCaiboObserable(parameter, "getGhServiceData", GhServiceData.class);
    }

    public Observable<GhServiceData> getGhServiceDate(String role_code, String serviceCode,
                                                           String professionId, String doctorId, String userId, String cityCode) {
        // Service dates with needLogin true.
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

    public Observable<BaseData> savePatientInfoDetail(String userId, String archivesNum,String orderId,String nation,String blood,String rh,
                                                      String education,String job,String peopleType,String allergyHistory,String operaHistory,
                                                           String familyHistory,String smoke,String drink) {
        // Archive details, with needLogin true.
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

    public Observable<PatientArchivesSelectData> getPatientArchivesSelect(String type) {
        // Archive select options by type.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", true);
        parameter.put("type", type);
        return getCaiboObserable(parameter, "getPatientArchivesSelect", PatientArchivesSelectData.class);
    }

    public Observable<PatientArchivesDetailData> getPatientArchivesDetail(String arhivesNum,
                                                                          String userId, String orderId,String patientArchivesId) {
        // The archives number is sent under the key arhivesNum.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("needLogin", true);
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
        // serverId is sent as orderId, and the ints become strings.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("patientId", patientId);
        parameter.put("orderId", serverId);
        parameter.put("pageNo", pageNo + "");
        parameter.put("pageSize", pageSize + "");
        return getCaiboObserable(parameter, "selectPatientNurseReportList", PatientNurseReportListData.class);
    }

    public Observable<PatientNurseReportData> getPatientNurseReport(String report_id) {
        // report_id is sent as reportId.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", true);
        parameter.put("reportId", report_id);
        return getCaiboObserable(parameter, "getPatientNurseReport", PatientNurseReportData.class);
    }

    /**
     * 获取用户vip会员信息
     */
    public Observable<VipCardListData> getUserVipCardInfo(String user_id) {
        // VIP card info for user_id.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", true);
        parameter.put("user_id", user_id);
        return getCaiboObserable(parameter, "userVipCardInfo", VipCardListData.class);
    }


    /**
     * 通过身份获取Vip会员正常折扣（代入一级服务、二级服务给出实际折扣后）
     */
    public Observable<VipIdentityAndDiscountData> getVipIdentityAndDiscount(String user_id, String roleType, String service, String subService) {
        // Discount for a role and its services.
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
        // payType is fixed at 0.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", true);
        parameter.put("vipCardOrderNo", vipCardOrderNo);
        parameter.put("orVipCardOrderNo", orVipCardOrderNo);
        parameter.put("userId", userId);
        parameter.put("payFee", payFee);
        parameter.put("payType", "0");
        return getCaiboObserable(parameter, "buyVipCard", BuyVipCardData.class);
    }

    /**
     * 获取订单流程
     */
    public Observable<OrderProgressData> getOrderProcess(String orderId, String userID) {
        // Order process by orderId and userId.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId", orderId);
        parameter.put("userId", userID);
        return getCaiboObserable(parameter, "getOrderProcess", OrderProgressData.class);
    }

    /*
  注销账号接口
   */
    public Observable<BaseData> accountCancel(String userMobile, String verifyCode, String verifyId) {
        // Cancels the account with a verification code pair, callable without login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        parameter.put("userMobile", userMobile);
        parameter.put("auth_code", verifyCode);
        parameter.put("codeid", verifyId);
        return getCaiboObserable(parameter, "accountCancel", BaseData.class);
    }

    public Observable<YiDianNewsData> getyidianNews() {
        // News, without login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        return getCaiboObserable(parameter, "getyidianNews", YiDianNewsData.class);
    }

    public Observable<CalculatePriceData> calculatePrice(String price, String times) {
        // Price calculation, without login.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("needLogin", false);
        parameter.put("price",price);
        parameter.put("times",times);
        return getCaiboObserable(parameter, "calculatePrice", CalculatePriceData.class);
    }

    public Observable<HealthPlanListData> getMyOrderList(String userid, String currentPage, String pageSize) {
        // String-paged overload of getMyOrderList. roleCode is fixed at 018 and results are parsed
        // as HealthPlanListData.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userid", userid);
        parameter.put("roleCode", "018");
        parameter.put("currentPage", currentPage);
        parameter.put("pageSize",pageSize);
        return getCaiboObserable(parameter, "getMyOrderList", HealthPlanListData.class);
    }

    public Observable<HealthPlanContentData> getHealthPlanDetail(String orderId, String userid) {
        // selectSubscribeOrder with standardFlag 0. getMakeAppointmentDetailData passes its own
        // standardFlag.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId",orderId);
        parameter.put("standardFlag","0");
        parameter.put("userid", userid);
        return getCaiboObserable(parameter, "selectSubscribeOrder", HealthPlanContentData.class);
    }

    public Observable<GroupCardData> getuserEmployeeVipCardInfo(String userid) {
        // Employee VIP card info for userId.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId", userid);
        return getCaiboObserable(parameter, "userEmployeeVipCardInfo", GroupCardData.class);
    }

    public Observable<BaseData> getIosDeviceToken(String token,String city_code,String deviceToken){
        // Device brand, model and system version come from CaiboApp's static getters.
        Hashtable<String,Object> parameter=new Hashtable<String,Object>();
        parameter.put("token",token);
        parameter.put("city_code", city_code);
        parameter.put("deviceToken",deviceToken);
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
        // News page, without login.
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
        parameters.put("needLogin", false);
        parameters.put("pageNo",pageNo);
        parameters.put("pageSize",pageSize);
        return getCaiboObserable(parameters,"getyidianNewsPage", YiDianNewsData.class);
    }

    /**
     * 人机验证
     */
    public Observable<VerifyData> getVerify(){
        // getVerify with no arguments. getVerifyNew adds roleType, mobile and thirdLoginSource to
        // the same function.
        Hashtable<String,Object> parameters = new Hashtable<String,Object>();
        parameters.put("needLogin", false);
        return getCaiboObserable(parameters,"getVerify", VerifyData.class);
    }

    /**
     * Same getVerify function with three more fields.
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
        // Checks key and yzmResult, without login.
        Hashtable<String,Object> parameters = new Hashtable<String,Object>();
        parameters.put("key", key);
        parameters.put("yzmResult",yzmResult);
        parameters.put("needLogin", false);
        return getCaiboObserable(parameters,"checkVerify", CheckVerifyData.class);
    }

    public Observable<BaseData> voucherRedeem(String redeemCode){
        // Redeems a code. Requires login.
        Hashtable<String,Object> parameters = new Hashtable<>();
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
        // Search with eight keys.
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
        // getTlsSig for userId.
        Hashtable<String,Object> params = new Hashtable<>();
        params.put("userId", userId);
        return getCaiboObserable(params, "getTlsSig", TlsData.class);
    }

    /**
     * 帮登分享领红包
     * @param activityId
     * @return
     */
    public Observable<GetShareVoucherData> shareGetVoucher(String activityId){
        // activityId for shareGetVoucher.
        Hashtable<String,Object> params = new Hashtable<>();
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
        // Finishes an order by order_id and user_id.
        Hashtable<String,Object> params = new Hashtable<>();
        params.put("order_id", order_id);
        params.put("user_id", user_id);
        return getCaiboObserable(params, "scanFinishOrder", ScanOrderData.class);
    }


    /**
     * 订单页推荐
     * @return
     */
    public Observable<OrderRecommendationData> getOrderRecommendation(){
        // Empty table apart from the common fields. Requires login.
        Hashtable<String,Object> params = new Hashtable<>();
        return getCaiboObserable(params, "getOrderRecommendation", OrderRecommendationData.class);
    }

    /**
     * 支付潜在订单
     * @return
     */
    public Observable<ExtraPaymentData> getExtraPaymentDetails(){
        // Same as getOrderRecommendation, sent to getExtraPaymentDetails.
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
        // statisId is sent as id, healthInfoId as patientInfoId and heartPicUrl as pic1, all on
        // the same saveHealthData function as saveHealthData above.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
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
        return getCaiboObserable(parameter, "saveHealthData", SaveHealthInfoData.class);
    }

    /**
     * 心电项目文件上传
     * @return
     */
    public Observable<UploadPicData> uploadHeartPic(String filePath,String service_name,String service_type){
        // Same upload as uploadPicNew, but with get_access 011 and no user_id. Its stamp is local
        // time divided by timeSpan, without the serverTimeSpan shift that getCaiboData applies.
        final Hashtable<String,Object> hashtable = new Hashtable<String,Object>();

        TypedFile typedFile = new TypedFile("multipart/form-data", new File(filePath));
        String stampStr = String.valueOf(new Date().getTime()/timeSpan);
        hashtable.put("timeStamp", stampStr);
        hashtable.put("service_name", service_name);
        hashtable.put("service_type",service_type);
        hashtable.put("get_access", "011");
        hashtable.put("phone_model", Build.MODEL);
        hashtable.put("storagetime", "0");
        hashtable.put("souce_id", CaiboApp.getInstance().getSid());
        hashtable.put("source", "android_users_103");
        hashtable.put("remark","");
        final String accessSecretData = getAccessSecretData(hashtable);
        String md5AccessSecret = DefaultEncryption.parseByte2HexStr(MD5Util.encode(accessSecretData)).toLowerCase();
        String sign = DefaultEncryption.parseByte2HexStr(MD5Util.encode(md5AccessSecret + stampStr)).toLowerCase();

        return getUploadServiceNew().uploadPic(typedFile,accessSecretData,sign, true);
    }

    /**
     * 获取心电历史记录
     * @return
     */
    public Observable<DosseierBloodFatHistoryData> getHistoryHeartRate(String monitorId, String healthInfoId,
                                                                       String startDate, String endDate,
                                                                       String pageNo, String pageSize, String userId){
        // healthInfoId is sent as patientInfoId, and the dates as monitorDateStart and
        // monitorDateEnd.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        parameter.put("monitorId", monitorId);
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
        // healtDataId for the result.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("healtDataId", healtDataId);
        return getCaiboObserable(params, "getHeartrateResult", GetHeartResultData.class);
    }

    /**
     * 获取心电卡或者查看心电页面的剩余次数
     * @param userId
     */
    public Observable<HeartRateTimesData> getHeartRateReadTimes(String userId){
        // Times for userId.
        Hashtable<String,Object> params=new Hashtable<>();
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
        // orderType is fixed at 4.
        Hashtable<String,Object> params = new Hashtable<>();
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
        // Empty table apart from the common fields.
        Hashtable<String,Object> params = new Hashtable<>();
        return getCaiboObserable(params,"getHeartratePackage",HeartRatePackageData.class);
    }

    /**
     * 查看心电结果界面，选择查看红点变绿
     * @param healtDataId
     * @return
     */
    public Observable<BaseData> updateHeartRateIsSeen(String healtDataId){
        // updateHeartRateIsSeen by healtDataId.
        Hashtable<String, Object> params = new Hashtable<>();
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
        // Saves the result with type.
        Hashtable<String, Object> params = new Hashtable<>();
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
        // updateHeartRateIsRead by healtDataId.
        Hashtable<String, Object> params = new Hashtable<>();
        params.put("healtDataId", healtDataId);
        return getCaiboObserable(params, "updateHeartRateIsRead", BaseData.class);
    }


    /**
     * 获取健康档案列表
     * @param userId
     * @return
     */
    public Observable<DossierListDataNew> getHealthInfoList(String userId){
        // Dossier list for userId.
        Hashtable<String, Object> params=new Hashtable<>();
        params.put("userId",userId);
        return getCaiboObserable(params,"getHealthInfoList",DossierListDataNew.class);
    }

    /**
     * 删除档案
     * @return
     */
    public Observable<BaseData> deleteArchivesInfo(String id){
        // id is sent as archivesId.
        Hashtable<String,Object> parameter=new Hashtable<String,Object>();
        parameter.put("archivesId", id);
        return getCaiboObserable(parameter, "deleteArchivesInfo", BaseData.class);
    }

    /**
     * 商品详情
     * @return
     */
    public Observable<MallGoodDetailData> mallGoodDetail(String id){
        // id is sent as goodId. No login needed.
        Hashtable<String,Object> parameter=new Hashtable<String,Object>();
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
        // Saves results for userId.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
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
        // pageSize is fixed at 20.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        parameter.put("patientInfoId", patientInfoId);
        parameter.put("pageNo", pageNo);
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
        // Medicine and report URL for a record.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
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
        // Binds a record to a patient.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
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
        // Deletes a record for userId.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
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
        // Device record keyed by bdaCode.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        parameter.put("deviceName",deviceName);
        parameter.put("bdaCode", bdaCode);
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
        // Device list paged by pageNo and pageSize.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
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
        // Unbinds the device with this bdaCode.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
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
        // pageSize is fixed at 20.
        Hashtable<String,Object> parameter = new Hashtable<String,Object>();
        parameter.put("deviceType",deviceType);
        parameter.put("pageNo", pageNo);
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
        // Province and city ids.
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // Insurance for a role and its codes.
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // Nurse count for an order.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("orderId", orderId);
        return getCaiboObserable(parameter, "getNurseCount", BaseDataWihtdata.class);
    }

    // ndf 脑动力

    /**
     * ndf 加密参数
     * @return
     */
    public Observable<NdfUploadParamsData> getNdfEncryptParamData(String userId){
        // Parameters for userId.
        Hashtable<String, Object> parameter = new Hashtable<>();
        parameter.put("userId",userId);
        return getCaiboObserable(parameter, "getNdfEncryptParamData", NdfUploadParamsData.class);
    }

    /**
     * ndf 检测记录
     * @return
     */
    public Observable<NdfCheckRecordData> getNdfCheckRecordData(String userId){
        // Records for userId.
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // Result by userId and recordId.
        Hashtable<String, Object> parameter = new Hashtable<>();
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
        // Interstitial ad, without login.
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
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
        // Voucher data, without login.
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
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
        // Inquiry services by code, without login.
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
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
        // Remaining count, without login.
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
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
        // Return by function_code, without login.
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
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
        // Tracking data, without login.
        Hashtable<String,Object> parameters=new Hashtable<String,Object>();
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
        // Element config by keys, without login.
        Hashtable<String, Object> parameters = new Hashtable<>();
        parameters.put("keys", keys);
        parameters.put("needLogin", false);
        return getCaiboObserable(parameters, "getAppElements", AppElementsData.class);
    }

}
