/*
 * Base screen for the app's activities: onCreate wires dependency injection, EventBus and display
 * metrics, setContentView binds the optional loading, network-error and pull-to-refresh views, and
 * onResume records the screen in the static currActivity. Network calls go through bindObservable,
 * which does the work on a new thread, delivers results on the main thread, hides the network
 * banner on success and sends non-application errors to handleNetworkError before the caller's
 * error action. The per-activity CompositeSubscription holding those calls is cancelled in
 * onDestroy, together with the EventBus registration and the Huawei push client. Each resume
 * refreshes the network banner, reports to the analytics agents and logs in to the TIM chat SDK
 * when needed. The remaining methods are helpers for dialogs, toasts, the keyboard, fragments,
 * phone calls and step syncing.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eguan.monitor.EguanMonitorAgent;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.OrderInfoData;
import com.sylevo.cp365.caibodata.SaveCallData;
import com.sylevo.cp365.caibodata.Step;
import com.sylevo.cp365.caibodata.SyncStepInfoData;
import com.sylevo.cp365.caibodata.TlsData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.ImageLogoAnimationDialog;
import com.sylevo.cp365.customview.MDProgressGifDialog;
import com.sylevo.cp365.customview.MDProgressNdfGifDialog;
import com.sylevo.cp365.customview.PtrHeaderView;
import com.sylevo.cp365.di.component.ActivityComponent;
import com.sylevo.cp365.di.component.DaggerActivityComponent;
import com.sylevo.cp365.di.module.ActivityModule;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.SaveCallDialog;
import com.sylevo.cp365.dialog.VoucherRedPacketDialog;
import com.sylevo.cp365.events.ChangeNetStatusEvent;
import com.sylevo.cp365.events.CloseActivityEvent;
import com.sylevo.cp365.events.StepChangeEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.provider.PedometerDB;
import com.sylevo.cp365.service.step.StepDetector;
import com.sylevo.cp365.tim.ChatActivity;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.Util;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.android.app.AppObservable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = LogUtils.makeLogTag(BaseActivity.class);
    private Toolbar mActionBarToolbar;
    private ImageLogoAnimationDialog animationDialog;
    /**
     * Filled in initDensity during onCreate; getDensityBySP reads it, so it must not be called
     * before onCreate has run.
     */
    public DisplayMetrics dm;// 获取当前屏幕的密度
    @Nullable
    @Bind(R.id.include_ll_loading)
    LinearLayout ll_loading;
    @Nullable
    @Bind(R.id.include_ll_network_error_new)
    LinearLayout ll_network_error_new;
    /**
     * Last connectivity value reported by a ChangeNetStatusEvent; it stays false until the first
     * such event arrives.
     */
    boolean isNetConnected;
    /**
     * Holds every subscription made through bindObservable so that onDestroy can cancel them
     * together; getmCompositeSubscription replaces it once it has been unsubscribed.
     */
    CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    HtmlFontUtil mFontUtil;
    /**
     * Static reference to the most recently resumed activity, set in onResume; goSettingNet, the
     * listener installed by handleNetworkError and the ChangeNetStatusEvent handler all use it
     * rather than this.
     */
    protected static BaseActivity currActivity;
    /**
     * Static, so a single OrderInfoData is shared by every activity instance, and setOrderInfoData
     * replaces it for all of them.
     */
    private static OrderInfoData orderInfoData = new OrderInfoData();
    /**
     * Static text shared by every screen; it is changed through setPeizhen and read through
     * getPeizhen.
     */
    public static String peizhen = "驻院代表";
    @Inject
    public AppClient mAppClient;
    private ActivityComponent component;
    @Inject
    AccountManager mAccountManager;
    /**
     * Set from dm.density in initDensity; dip2px multiplies by it.
     */
    float density;
    /**
     * Formats today's date as the yyyyMMdd day key under which getSyncStep reads and writes
     * PedometerDB step rows.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

    /**
     * Set only by connectHuaweiPushClient and null until then, which disconnectHuaweiPushClient
     * and getTokenAsyn check for.
     */
    @Nullable
    HuaweiApiClient client;

    public OrderInfoData getOrderInfoData() {
        return orderInfoData;
    }

    public void setOrderInfoData(OrderInfoData orderInfoData) {
        this.orderInfoData = orderInfoData;
    }

    @Nullable
    @OnClick(R.id.include_ll_network_error_new)
    void goSettingNet() {
        // The intent uses the static currActivity as its context, while the start call goes
        // through this activity.
        Intent intent = new Intent(currActivity, NetworkSettingDescActivity.class);
        startActivity(intent);
    }

    @Nullable
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout mPtrFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first because connnectTim in onResume and every network request use the
        // injected mAppClient.
        initActivityGraph();
        // Registration lets the onEvent handlers receive close and network-status events;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initDensity();
    }

    @Nullable
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Override
    protected void onResume() {
        super.onResume();
        // currActivity is set before setNetStatus so that the static-scoped handlers and the
        // banner click act on the screen now in front.
        currActivity = this;
        setNetStatus(currActivity);
        MobclickAgent.onResume(this);
        EguanMonitorAgent.getInstance().onResume(this);
        // Runs on every resume; connnectTim skips the work when the chat SDK already has a
        // logged-in user.
        connnectTim();
    }

    private void connnectTim() {
        // All three conditions must hold: a current account, a non-empty user id, and no user
        // already logged in to TIM. The last check keeps repeated resumes from repeating the
        // login.
        if (this.isLogin() && !TextUtils.isEmpty(getUserId_2()) && TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            // Fetches a signature for the user id from the server and passes it as the credential
            // for the TIM login; a failed fetch goes to ErrorAction.
            bindObservable(mAppClient.getTlsSig(getUserId_2()), new Action1<TlsData>() {
                @Override
                public void call(TlsData baseData) {
                    TIMManager.getInstance().login(getUserId_2(), baseData.getData(), new TIMCallBack() {//发起登录请求
                        @Override
                        public void onError(int i, String s) {
                            Log.d("TimMessageLog", "login error");
                        }

                        @Override
                        public void onSuccess() {//登录成功

                            Log.d("TimMessageLog", "login succ");

                            // After the login succeeds, the account's display name and head image
                            // URL are copied into the chat profile; the failure paths of both
                            // login and profile update only log.
                            TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
                            param.setNickname(getUserName());
                            param.setFaceUrl(getHeadImgUrl());

                            final TIMFriendshipManager timFriendshipManager = TIMFriendshipManager.getInstance();
                            timFriendshipManager.modifyProfile(param, new TIMCallBack() {
                                @Override
                                public void onError(int code, String desc) {
                                    //错误码code和错误描述desc，可用于定位请求失败原因
                                    Log.e("TimMessageLog", "modifyProfile failed: " + code + " desc" + desc);
                                }

                                @Override
                                public void onSuccess() {
                                    Log.e("TimMessageLog", "modifyProfile succ");
                                }
                            });
                        }
                    });
                }
            }, new ErrorAction(this));
        }

    }

    public void startTimChat(String identifyID, String userName, String headUrl) {
        // Saves the given head URL and name in CaiboSetting under fixed keys, then opens a
        // one-to-one chat with identifyID.
        CaiboSetting.setStringAttr(this, "mey_mheadurl", headUrl);
        CaiboSetting.setStringAttr(this, "mey_musername", userName);
        ChatActivity.navToChat(BaseActivity.this, identifyID,
                TIMConversationType.C2C);
    }

    public void startTimChatSx(String identifyID, String userName, String headUrl) {
        // Same as startTimChat, except that it passes the extra argument "1" to navToChat.
        CaiboSetting.setStringAttr(this, "mey_mheadurl", headUrl);
        CaiboSetting.setStringAttr(this, "mey_musername", userName);
        ChatActivity.navToChat(BaseActivity.this, identifyID,
                TIMConversationType.C2C, "1");
    }

    /**
     * 判断网络状况
     *
     * @param currActivity
     */
    private void setNetStatus(BaseActivity currActivity) {
        // The stored netStatus flag and the banner change only when the layout contains the
        // banner; without it, neither is touched.
        if (!Util.getNetStatus(currActivity)) {
            // 判断view是否为null，不为空的时候才修改状态
            if (ll_network_error_new != null) {
                CaiboSetting.setBooleanAttr(currActivity, "netStatus", false);
                ll_network_error_new.setVisibility(View.VISIBLE);
            }
        } else {
            if (ll_network_error_new != null) {
                CaiboSetting.setBooleanAttr(currActivity, "netStatus", true);
                ll_network_error_new.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard closes whichever view of this window
        // has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard every time the screen is paused, before the analytics pause
        // hooks run.
        hideKeyboard();
        super.onPause();
        MobclickAgent.onPause(this);
        EguanMonitorAgent.getInstance().onPause(this);
    }

    protected void doMobClick(String name, String key) {
        MobclickAgent.onEvent(this, name, key);
    }

    protected void doMobClick(String name) {
        MobclickAgent.onEvent(this, name);
    }

    /**
     * 判断用户是否登陆
     *
     * @return
     */
    public static boolean isLogin() {
        // Static and based only on the account: any non-null current account in the application
        // object counts as logged in.
        Account account = CaiboApp.getInstance().getCurrentAccount();
        return account != null;
    }

    /**
     * 获取当前用户的userid
     *
     * @return
     */
    public String getUserId_2() {
        // Returns "" rather than null both when there is no account and when the account's userId
        // is null, so callers can rely on TextUtils.isEmpty alone.
        String userId = "";
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userId = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        if (userId == null) {
            userId = "";
        }
        return userId;
    }

    /**
     * 获取用户名
     *
     * @return
     */
    public String getUserName() {
        // Unlike getUserId_2, this returns the account's trueName unchanged, which may be null.
        String userName = "";
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userName = CaiboApp.getInstance().getCurrentAccount().trueName;
        }
        return userName;
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public Uri getUserHeadPic() {
        // Falls back to Uri.parse("") when there is no account or no head URL, so the result is
        // never null.
        return CaiboApp.getInstance().getCurrentAccount() == null ? Uri.parse("") : Uri.parse(CaiboApp.getInstance()
                .getCurrentAccount().userHeadPicUrl == null ? "" : CaiboApp.getInstance().getCurrentAccount().userHeadPicUrl);
    }

    /**
     * 获取用户头像url
     *
     * @return
     */
    public String getHeadImgUrl() {
        // Same fallback as getUserHeadPic, but as a string: "" for a missing account or a missing
        // URL.
        return CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userHeadPicUrl == null ?
                "" : CaiboApp.getInstance().getCurrentAccount().userHeadPicUrl;
    }

    /**
     * 初始化密度相关
     */
    private void initDensity() {
        // Called from onCreate, so dm, mFontUtil and density are ready once a subclass's
        // super.onCreate returns. The metrics come through the getResources override below.
        dm = getResources().getDisplayMetrics();
        mFontUtil = new HtmlFontUtil();
        density = dm.density;
    }

    /***
     * sp转换像素
     */
    protected int getDensityBySP(int sp) {
        // Multiplies by scaledDensity and truncates: with scaledDensity 3.0 and sp 14, the result
        // is 42.
        return (int) (dm.scaledDensity * sp);
    }

    public int dip2px(float dipValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. With density 1.5, 3 dip
        // gives 4.5 + 0.5 = 5. With density 2.0, 10.5 dip gives 21.5, which truncates to 21.
        return (int) (density * dipValue + 0.5f);
    }

    /**
     * 获取CompositeSubscription,避免多次新建时间集合
     *
     * @return
     */
    public CompositeSubscription getmCompositeSubscription() {
        // A CompositeSubscription that has been unsubscribed cancels anything added to it at once,
        // so a fresh one replaces it; this keeps bindObservable working after the old set has been
        // cancelled.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        } else if (mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        return mCompositeSubscription;
    }

    /**
     * 产生订阅事件后加入到SubSriptionS中
     *
     * @param observable 产生事件集
     * @param nextAction 执行方法
     */
    public <T> void bindObservable(final Observable<T> observable, final Action1<T> nextAction, final Action1<Throwable> errorAction) {
        // A null observable is reported to errorAction as a SecurityThrowable without subscribing,
        // so errorAction must not be null.
        if (observable == null) {
            errorAction.call(new SecurityThrowable("您还未登录"));
        } else {
            // AppObservable.bindActivity ties delivery to this activity. The work runs on a new
            // thread, and both callbacks run on the main thread, where they may touch views.
            getmCompositeSubscription().add(
                    AppObservable.bindActivity(this, observable)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<T>() {
                                @Override
                                public void call(T t) {
                                    // Any successful response hides the network-error banner
                                    // before the caller's action runs.
                                    if (ll_network_error_new != null){
                                        ll_network_error_new.setVisibility(View.GONE);
                                    }
                                    nextAction.call(t);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Parse, security, service and third-party-login errors are
                                    // application errors and skip handleNetworkError. Any other
                                    // throwable, such as a timeout, goes there first, and
                                    // errorAction is called in every case.
                                    if (!(throwable instanceof ParseThrowable) && !(throwable instanceof SecurityThrowable) && !(throwable instanceof ServiceErrorThrowable)&& !(throwable instanceof ThirdLoginErrorThrowable)) {
                                        handleNetworkError(throwable, observable, nextAction, errorAction);
                                    }
                                    errorAction.call(throwable);
                                }
                            }));
        }
    }

    /**
     * 处理网络异常，如超时，断网等。
     *
     * @param throwable
     * @param emmit
     */
    public <T> void handleNetworkError(Throwable throwable, final Observable<T> emmit, final Action1<T> successAction, final Action1<Throwable> errorAction) {
        // Acts only when the layout has the banner: it installs a click listener that opens the
        // network settings description screen, then sets NET_TAG to false.
        if (ll_network_error_new != null) {
            ll_network_error_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(currActivity, NetworkSettingDescActivity.class);
                    startActivity(intent);
                }
            });
            NET_TAG = false;
        }
    }

    /**
     * Starts true and is set to false by handleNetworkError when a network error reaches a screen
     * that has the banner.
     */
    boolean NET_TAG = true;

    @Override
    protected void onDestroy() {
        // Unregistering from EventBus and cancelling the subscriptions before super.onDestroy keep
        // events and late responses from reaching this activity's views after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        // Does nothing when connectHuaweiPushClient was never called on this activity.
        disconnectHuaweiPushClient();
        super.onDestroy();
    }

    /**
     * Every registered activity receives this event; each one closes unless it is the main or
     * login screen.
     */
    public void onEvent(CloseActivityEvent closeActivityEvent) {
        //当不是首页，也不是登录页的时候，才关闭
        if (!(this instanceof MainActivity) && !(this instanceof MGNewLoginActivity)) {
            finish();
        }
    }

    /***
     * 网络状态的改变时触发此方法
     */
    public void onEvent(ChangeNetStatusEvent changeNetStatusEvent) {
        // Every registered activity handles this event, but each one updates the banner of
        // currActivity, the last resumed screen, rather than its own; some activity must therefore
        // have resumed before the event arrives.
        isNetConnected = changeNetStatusEvent.isConnented();
        if (isNetConnected) {
            if (currActivity.ll_network_error_new != null) {
                currActivity.ll_network_error_new.setVisibility(View.GONE);
            }
        } else {
            if (currActivity.ll_network_error_new != null) {
                currActivity.ll_network_error_new.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initActivityGraph() {
        // Builds the activity component from the application's component plus an ActivityModule
        // for this activity, then fills the @Inject fields such as mAppClient and mAccountManager.
        component = DaggerActivityComponent.builder()
                .appComponent(CaiboApp.getInstance().getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views exist only after the layout is set, so the toolbar lookup and the ButterKnife
        // binding must follow super.setContentView. Only this int overload does that extra setup.
        super.setContentView(layoutResID);
        if (getactionBarToolbar() != null) {
            // Toolbar navigation finishes the activity, and the back icon is shown as the home
            // indicator.
            getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.icon_back_bg);
            }
        }

        // Fills the @Nullable view fields; ids missing from the layout leave their fields null,
        // and every later use checks for that.
        ButterKnife.bind(this);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        }
        if (mPtrFrameLayout != null) {
            // Tunes pull-to-refresh. Resistance 1.7 slows the drag, and the header must be pulled
            // to 1.2 times its height to refresh. The close animations last 200 ms and 1000 ms,
            // refresh fires on release rather than mid-pull, and the header stays visible while
            // refreshing.
            mPtrFrameLayout.setResistance(1.7f);
            mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
            mPtrFrameLayout.setDurationToClose(200);
            mPtrFrameLayout.setDurationToCloseHeader(1000);
            mPtrFrameLayout.setPullToRefresh(false);
            mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
            // The same header view is set as the header and registered as a UI handler, so it
            // receives the pull and refresh state changes it displays.
            PtrHeaderView headerView = new PtrHeaderView(this);
            mPtrFrameLayout.setHeaderView(headerView);
            mPtrFrameLayout.addPtrUIHandler(headerView);
        }
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        // Adds the fragment only when the container is empty, so a fragment that the fragment
        // manager restored after recreation is not added a second time.
        Fragment mFragment = getSupportFragmentManager().findFragmentById(containerViewId);
        if (mFragment == null) {
            LogUtils.LOGD(TAG, "addfragment: " + fragment);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerViewId, fragment);
            fragmentTransaction.commit();
        }
    }

    protected void replaceFragment(int containerViewId, Fragment fragment) {
        // Always replaces whatever occupies the container, unlike addFragment.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    public Toolbar getactionBarToolbar() {
        // Looks the toolbar up lazily and installs it as the support action bar once. If the
        // layout lacks R.id.toolbar_actionbar, it returns null and tries again on the next call.
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (mActionBarToolbar != null) {
                setSupportActionBar(mActionBarToolbar);
            }
        }
        return mActionBarToolbar;
    }

    /**
     * 跳转指定页面
     *
     * @param clazz
     */
    public void readyGo(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * 跳转指定页面
     *
     * @param clazz
     * @param bundle
     */
    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the target screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private Toast mToast;

    /**
     * 显示Toast
     *
     * @param info
     */
    public void showToast(String info) {
        // Null or empty text is ignored. A single Toast is reused, so rapid calls replace the text
        // on screen instead of queueing several toasts.
        if (!TextUtils.isEmpty(info)) {
            if (mToast == null) {
                mToast = Toast.makeText(this, info, Toast.LENGTH_SHORT);
            }
            mToast.setText(info);
            mToast.show();
        }
    }

    /**
     * One progress dialog shared by showDialog and showImageLogoDialog, so closeDialog and
     * closeImageLogoDialog each dismiss whichever of them was shown.
     */
    private MDProgressGifDialog mDialog;
    MDProgressNdfGifDialog mNdfDialog;

    public void showDialog(String message) {
        // Created on first use and reused afterwards; the user can dismiss it with back or with a
        // tap outside it.
        if (mDialog == null) {
            mDialog = new MDProgressGifDialog(this);
        }
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
    }

    public void showImageLogoDialog() {
        if (mDialog == null) {
            mDialog = new MDProgressGifDialog(this);
        }
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        mDialog.show();
    }

    public void showAlert(String msg, String title) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The confirm button calls the Freash callback registered through
                        // setFresh, if there is one.
                        if (freshCallback != null) {
                            freshCallback.freash();
                            dialog.dismiss();
                        }
                    }
                }).show();
    }

    public void setFresh(Freash freash) {
        freshCallback = freash;
    }

    /**
     * Callback run by the confirm button of showAlert; it is set through setFresh and kept in
     * freshCallback.
     */
    public interface Freash {
        void freash();
    }

    Freash freshCallback;

    public void closeDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void closeImageLogoDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected void showLoading() {
        // ll_loading is null when the layout has no loading include, which turns showLoading and
        // closeLoading into no-ops.
        if (ll_loading != null) {
            ll_loading.setVisibility(View.VISIBLE);
        }
    }

    protected void closeLoading() {
        if (ll_loading != null) {
            ll_loading.setVisibility(View.GONE);
        }
    }

    public boolean isKeyBoradOpen() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // InputMethodManager.isActive() reports whether any view is currently active in the input
        // method.
        return imm.isActive();
    }

    public void hideKeyBoadr(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showOrhideKeyBoard() {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 这个方法是切换开启与关闭状态的
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showKeyBoard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // 强制显示键盘
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public static final boolean isOPen(final Context context) {
        // Returns true if either the GPS or the network location provider is enabled, and false
        // only when both are off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    public void showOpenGps(Context mContext) {
        final BaseActivity baseActivity = this;
        // Callback code 0 opens the system location settings; any other code returns without
        // further action, and the callback returns true in both cases.
        AlarmDialog mAlarmDialog = new AlarmDialog(mContext, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {

                if (callCode == 0) // 设置
                {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    baseActivity.startActivity(intent);

                } else {//暂不
                    return true;
                }
                return true;
            }
        }, "定位服务未开启", "定位服务未开启，请到“设置>隐私>定位服务”中开启定位服务，获取您的定位信息");
        mAlarmDialog.setStr_okbtn("去设置");
        mAlarmDialog.setStr_cancelbtn("暂不");
        mAlarmDialog.show();
    }

    public void showRedPacketDialog(final String money, final String brandid) {

        // Code 0 from the red packet dialog opens the detail screen for the given amount and brand
        // id; other codes start nothing.
        VoucherRedPacketDialog voucherRedPacketDialog = new VoucherRedPacketDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    Intent intent = RedPacketDetailActivity.getRedPacketDetailActivity(BaseActivity.this, money, brandid);
                    startActivity(intent);
                }
                return true;
            }
        });
        voucherRedPacketDialog.show();

    }

    public void showNdfDialog(String string) {
        // Built once with the first text; later calls reuse it and update the text through
        // setDialogStr. Back can cancel it, but a tap outside cannot.
        if (mNdfDialog == null) {
            mNdfDialog = new MDProgressNdfGifDialog(this, string);
        }
        mNdfDialog.setDialogStr(string);
        mNdfDialog.setCanceledOnTouchOutside(false);
        mNdfDialog.setCancelable(true);
        mNdfDialog.show();
    }

    public void setNdfDialogStr(String string) {
        // No-op until showNdfDialog has created the dialog.
        if (mNdfDialog != null) {
            mNdfDialog.setDialogStr(string);
        }
    }

    public void closeNdfDialog() {
        if (mNdfDialog != null) {
            mNdfDialog.dismiss();
        }
    }

    public void getSyncStep(String userId, String stepNums, String distance, String calorie, String burn_fat) {
        // Subscribes directly rather than through bindObservable, so onDestroy does not cancel
        // this subscription, and the result is observed on a new thread rather than the main
        // thread.
        mAppClient.getSyncStepInfo(userId, stepNums, distance, calorie, burn_fat).subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<SyncStepInfoData>() {
                    @Override
                    public void call(SyncStepInfoData syncStepInfoData) {
                        // Only a "0000" response is applied. It first sets StepDetector's static
                        // counters, then writes the server's step count into today's PedometerDB
                        // row for the current account.
                        if (syncStepInfoData.getCode().equals("0000")) {
                            Account account = CaiboApp.getInstance().getCurrentAccount();
                            StepDetector.CURRENT_SETP = syncStepInfoData.getData().getStepNum();
                            StepDetector.AMOUNT = syncStepInfoData.getData().getAmount();
                            StepDetector.temtStep = syncStepInfoData.getData().getStepNum();
                            if (account != null) {
                                // The row is keyed by the account's userId plus today's date
                                // formatted by sdf.
                                Step step = PedometerDB.getInstance(CaiboApp.getInstance()).loadSteps(account.userId, sdf.format(new
                                        Date()));
                                if (step != null) {
                                    step.setNumber(syncStepInfoData.getData().getStepNum());
                                    PedometerDB.getInstance(CaiboApp.getInstance()).updateStep(step);
                                } else {
                                    step = new Step();
                                    step.setDate(sdf.format(new Date()));
                                    step.setUserId(account.userId);
                                    step.setNumber(syncStepInfoData.getData().getStepNum());
                                    PedometerDB.getInstance(CaiboApp.getInstance()).saveStep(step);
                                    // The StepChangeEvent is posted only when a new row is
                                    // created; updating an existing row posts no event.
                                    EventBus.getDefault().post(new StepChangeEvent(syncStepInfoData.getData().getStepNum(),
                                            syncStepInfoData.getData().getAmount()));
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Failures are ignored, leaving the local step counts as they were.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    public static void setPeizhen(String peizhenString) {
        peizhen = peizhenString;
    }

    public static String getPeizhen() {
        return peizhen;
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, which among other things sets the
        // font scale to 1, so sp sizes do not follow the system font size. initDensity reads its
        // metrics through this override.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void showDailDialog(final String mobile, final String mservermobile, final String orderid, String isFirstOrder) {
        // The confirmation dialog appears only when isFirstOrder is exactly "1". Otherwise,
        // including null or empty, the call request goes out at once with the given mobile.
        if (!TextUtils.isEmpty(isFirstOrder) && isFirstOrder.equals("1")) {
            SaveCallDialog saveCallDialog = new SaveCallDialog(this, new IRespCallBack() {
                @Override
                public boolean callback(int callCode, Object... param) {
                    if (callCode == 0) {
                        showDialog("请稍等...");
                        String callBakMobile;
                        // The dialog may supply an edited callback number as param[0]; without
                        // one, the original mobile is used. The progress dialog shown here is
                        // closed in getSaveCall.
                        if (param != null && param.length > 0) {
                            callBakMobile = param[0].toString();
                        } else {
                            callBakMobile = mobile;
                        }
                        getSaveCall(callBakMobile, mservermobile, orderid);
                    }
                    return false;
                }
            }, mobile);
            saveCallDialog.show();
        } else {
            getSaveCall(mobile, mservermobile, orderid);
        }

    }

    public void showDailDialog(final String mobile, final String mservermobile, final String orderid) {
        // Always shows the confirmation dialog, unlike the four-argument overload.
        SaveCallDialog saveCallDialog = new SaveCallDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    showDialog("请稍等...");
                    String callBakMobile;
                    if (param != null && param.length > 0) {
                        callBakMobile = param[0].toString();
                    } else {
                        callBakMobile = mobile;
                    }
                    getSaveCall(callBakMobile, mservermobile, orderid);
                }
                return false;
            }
        }, mobile);
        saveCallDialog.show();
    }

    public void getSaveCall(final String callbakmobile, final String mservermobile, final String orderid) {
        // Asks the server to register the call for the order; the shared progress dialog is closed
        // on both success and failure.
        bindObservable(mAppClient.saveCallInfo(callbakmobile, mservermobile, orderid), new Action1<SaveCallData>() {
            @Override
            public void call(SaveCallData saveCallData) {
                closeDialog();
                // On "0000" with a non-empty server number, the call is placed through callIntent;
                // any other code shows the server's message as a toast.
                if (saveCallData.getCode().equals("0000")) {
                    if (!TextUtils.isEmpty(saveCallData.getData().getServerNum())) {
                        Intent intent = new Intent();
                        // An empty server number means no call is placed.
                        intent = callIntent(Uri.parse("tel:" + saveCallData.getData().getServerNum()));
                        startActivity(intent);
                    }
                } else {
                    showToast(saveCallData.getMessage());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's own handling runs first, then the progress dialog is closed and
                // the error message is shown as a toast.
                super.call(throwable);
                closeDialog();
                showToast(throwable.getMessage());
            }
        });
    }

    /**
     * ACTION_CALL dials without user confirmation and needs the CALL_PHONE permission; without it
     * the dialer opens with the number.
     */
    protected Intent callIntent(Uri number) {
        return new Intent(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, number);
    }

    public void releaseImageViewResouce(ImageView imageView) {
        // After this the ImageView must not draw the recycled bitmaps again, because drawing a
        // recycled Bitmap throws.
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bmpDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            // An animation is stopped first; then each bitmap frame is recycled and every frame's
            // callback is cleared, so the drawables no longer refer back to the view.
            if (drawable != null && drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.stop();
                for (int i = 0, n = animationDrawable.getNumberOfFrames(); i < n; i++) {
                    Drawable frame = animationDrawable.getFrame(i);

                    if (frame instanceof BitmapDrawable) {
                        ((BitmapDrawable) frame).getBitmap().recycle();
                    }
                    frame.setCallback(null);
                }
                animationDrawable.setCallback(null);
            }
            // Requests a garbage collection and a finalization pass after the bitmaps are
            // released.
            System.gc();
            System.runFinalization();
        }
    }

    /**
     * 连接华为推送服务
     *
     * @param context
     * @param mHuaweiListener
     * @param mFailHuaweiListener
     */
    public void connectHuaweiPushClient(Context context, HuaweiApiClient.ConnectionCallbacks mHuaweiListener, HuaweiApiClient.OnConnectionFailedListener
            mFailHuaweiListener) {
        // Each call builds and connects a new client that replaces the field; connection results
        // arrive through the two listeners passed in.
        client = new HuaweiApiClient.Builder(context)
                .addApi(HuaweiPush.PUSH_API)
                .addConnectionCallbacks(mHuaweiListener)
                .addOnConnectionFailedListener(mFailHuaweiListener)
                .build();
        client.connect();
    }

    /**
     * 断开华为push客户端
     */
    public void disconnectHuaweiPushClient() {
        if (client != null) {
            client.disconnect();
        }
    }

    /**
     * 异步接口方式获取push token
     */
    public void getTokenAsyn() {
        // With no client, nothing happens. With a disconnected one, it only starts connecting and
        // returns, so the token must be requested again once connected. The result handed to the
        // callback is not used here.
        if (client != null) {
            if (!client.isConnected()) {
                Log.i(TAG, "获取token失败，原因：HuaweiApiClient未连接");
                client.connect();
            } else {
                Log.i(TAG, "异步接口获取push token");
                PendingResult<TokenResult> tokenResult = HuaweiPush.HuaweiPushApi.getToken(client);
                tokenResult.setResultCallback(new ResultCallback<TokenResult>() {

                    @Override
                    public void onResult(TokenResult result) {
                        // 结果不做处理
                    }
                });
            }
        }
    }

    private void getHuaweiPushStatus() {
        // Requires connectHuaweiPushClient to have run, because client is used without a null
        // check; the state query itself runs on a new thread.
        if (!client.isConnected()) {
            Log.i(TAG, "获取PUSH连接状态失败，原因：HuaweiApiClient未连接");
            client.connect();
        } else {
            new Thread() {
                public void run() {
                    Log.i(TAG, "开始获取PUSH连接状态");
                    HuaweiPush.HuaweiPushApi.getPushState(client);
                }
            }.start();
        }
    }

    /**
     * 获取当前设备高度
     *
     * @return
     */
    public int getScreenHeight() {
        // Returns the height in dp, heightPixels divided by density, truncated: 1920 / 3.0 = 640.
        return (int) (getResources().getDisplayMetrics().heightPixels / getResources().getDisplayMetrics().density);
    }
}
