/*
 * Hosts the login screen, showing either a code ("fast") login fragment or a password login
 * fragment. It remembers the last successful mode in the default shared preferences and swaps
 * between the two while carrying the typed phone number across. Both fragments report success
 * through AfterLoginSuccess into doAfterLogin, which saves the mode and calls keepLogin to store
 * session, account and settings and start push and background services. doAfterLogin then picks
 * the next screen from the launching intent's extras. WeChat, QQ and Huawei logins each end in
 * doUnionLogin with an id and a source type ("0", "1", "2"), whose answer either reaches
 * doAfterLogin or opens a phone-binding screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.connect.auth.QQAuth;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.QQUserInfo;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.ThirdLoginUnboundData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.ui.fragment.MGFastLoginFragment;
import com.sylevo.cp365.ui.fragment.MGPasswordLoginFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.HuaweiUtil;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.didi_dazhen.demander.wxapi.wxutil.WeixinUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MGNewLoginActivity extends BaseActivity {
    /**
     * Action the receiver registered in initWx listens for; an intent with this action and a
     * "code" extra starts the WeChat token exchange.
     */
    public static final String RECEIVER_ACTION = "com.sylevo.o2o.health_care.demander.weixinauth.RECEIVER_ACTION";
    public static final String wechatScope = "snsapi_userinfo";
    /**
     * The UUID is drawn once when the class is initialised, so every WeChat auth request in the
     * same process carries the same state string.
     */
    public static final String wechatState = UUID.randomUUID()
            + "wechat_login_bydemoapp";
    private MGFastLoginFragment fastLoginFragment;
    private MGPasswordLoginFragment passwordLoginFragment;
    /**
     * True while the code-login fragment is shown. onYuYinCode, onLogin, showTipDialog and
     * doAfterLogin branch on it, and doAfterLogin saves it as the default for the next opening of
     * this screen.
     */
    private boolean isFastLogin = true;
    /**
     * Defaults to true; initData overrides it from the launching intent, and when false
     * doAfterLogin returns to the target in the "intent" extra instead of opening MainActivity.
     */
    boolean needJumpToHome = true;
    /**
     * Holds the result of StringUtil.checkNull on the user's nickname, set in doAfterLogin; when
     * true the user is sent to MainActivity.
     */
    boolean isNotNullRealName = false;
    /**
     * Shown as a toast at the end of doAfterLogin when it is non-null and non-empty.
     */
    String errmsg = "";
    /**
     * Code id returned when showTipDialog requests a verification code; it is sent with the typed
     * code to accountCancel, with "" taking its place if it is null.
     */
    String verifyId = "";
    @Bind(R.id.yuyin_yanzheng_text)
    public TextView codeTextTv;
    @Bind(R.id.register_tv_yuyincode)
    public TextView codeTv;
    @Bind(R.id.rl_voice_verify_code)
    RelativeLayout rlVoiceVerifyCode;
    CancelGetAuthCodeDialog cancelGetAuthCodeDialog; //注销弹框。
    AlarmDialog cannotCancelDialog; //无法注销提示框。
    /**
     * Kept in a field so the dialog's own callback can dismiss it.
     */
    AlarmDialog tipAlarmDialog;
    public QQAuth mQQAuth;
    private Tencent mTencent;
    /**
     * Passed to Tencent in onActivityResult so the QQ result reaches a listener; onClickQQLogin
     * creates separate BaseUiListener instances for each login call.
     */
    BaseUiListener mListener;

    //跳转设置密码页
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 0 is acted on: it opens SetPasswordActivity with type "1" and closes
            // this screen.
            if (msg.what == 0) {
                Intent it = new Intent(MGNewLoginActivity.this, SetPasswordActivity.class);
                it.putExtra("type", "1");
                startActivity(it);
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is registered during onCreate through initWx, so it has to be unregistered
        // here or it would outlive the activity.
        unregisterReceiver(wechatAuthLoginReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgnew_login);
        // The toolbar's back arrow goes through onBackPressed so the needGoMain rule applies to it
        // too.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        this.setTitle("登录");
        // Runs before the fragments are created, so api, mTencent and the WeChat receiver are
        // ready before any login button can be tapped.
        initWx();
        initqq();

        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext());
        // Falls back to fast login when nothing has been saved; doAfterLogin writes this value
        // after each successful login.
        isFastLogin = p.getBoolean("isFastLogin", true);
        // Only the fragment for the saved mode is created now; the other is created lazily by the
        // first switch and then reused, which is why each switch handler checks for null.
        if (isFastLogin) {
            fastLoginFragment = new MGFastLoginFragment();
            //登录成功回调
            fastLoginFragment.onAfterLogin = new AfterLoginSuccess();
            // Switching to password login copies the phone number from the code fragment, so the
            // user does not retype it.
            fastLoginFragment.passwordLoginOnClick = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    if (passwordLoginFragment == null) {
                        passwordLoginFragment = new MGPasswordLoginFragment();
                        // The listener is attached only when the password fragment is first
                        // created; later switches reuse the same fragment and listener.
                        passwordLoginFragment.fastLoginClick = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The number typed in the password fragment is copied back before
                                // the code fragment is shown again.
                                fastLoginFragment
                                        .setUserPhoneText(passwordLoginFragment
                                                .getUserPhone());
                                FragmentTransaction transaction = getSupportFragmentManager()
                                        .beginTransaction();
                                transaction.replace(R.id.fragment,
                                        fastLoginFragment);
                                transaction.commit();
                                isFastLogin = true;
                                // The voice-code row only works in fast login; during password
                                // login it is hidden with INVISIBLE, which keeps its space in the
                                // layout.
                                rlVoiceVerifyCode.setVisibility(View.VISIBLE);
                            }
                        };
                        // Both fragments report success through an AfterLoginSuccess, so either
                        // mode ends in doAfterLogin.
                        passwordLoginFragment.onAfterLogin = new AfterLoginSuccess();
                    }
                    passwordLoginFragment.setUserPhoneText(fastLoginFragment
                            .getUserPhone());
                    transaction.replace(R.id.fragment, passwordLoginFragment);
                    transaction.commit();
                    isFastLogin = false;
                    rlVoiceVerifyCode.setVisibility(View.INVISIBLE);
                }
            };
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.fragment, fastLoginFragment);
            transaction.commit();
            // The row is visible because the fast fragment is the one shown first.
            rlVoiceVerifyCode.setVisibility(View.VISIBLE);
        } else {
            passwordLoginFragment = new MGPasswordLoginFragment();
            passwordLoginFragment.fastLoginClick = new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Mirror of the branch above: here the password fragment was shown first and
                    // the code fragment is built on first demand.
                    if (fastLoginFragment == null) {
                        fastLoginFragment = new MGFastLoginFragment();
                        fastLoginFragment.onAfterLogin = new AfterLoginSuccess();
                        fastLoginFragment.passwordLoginOnClick = new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // The number is copied from the code fragment to the password
                                // fragment before swapping back.
                                passwordLoginFragment
                                        .setUserPhoneText(fastLoginFragment
                                                .getUserPhone());
                                FragmentTransaction transaction = getSupportFragmentManager()
                                        .beginTransaction();
                                transaction
                                        .replace(R.id.fragment,
                                                passwordLoginFragment);
                                transaction.commit();
                                isFastLogin = false;
                                rlVoiceVerifyCode.setVisibility(View.INVISIBLE);
                            }
                        };
                    }
                    fastLoginFragment.setUserPhoneText(passwordLoginFragment
                            .getUserPhone());
                    FragmentTransaction transaction = getSupportFragmentManager()
                            .beginTransaction();
                    transaction.replace(R.id.fragment, fastLoginFragment);
                    transaction.commit();
                    isFastLogin = true;
                    rlVoiceVerifyCode.setVisibility(View.VISIBLE);
                }
            };
            // Set before the fragment is committed, so a login can never complete without a
            // callback.
            passwordLoginFragment.onAfterLogin = new AfterLoginSuccess();
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.replace(R.id.fragment, passwordLoginFragment);
            transaction.commit();
            rlVoiceVerifyCode.setVisibility(View.INVISIBLE);

        }
        // initData only reads needJumpToHome, which matters once a login completes.
        initData();
    }

    /**
     * 打开用户协议页面。
     */
    @OnClick(R.id.register_tv_protocal)
    void onProtocalClick() {
        Intent it = new Intent(this, ServiceProductionActivity.class);
        it.putExtra("h5_url",
                "http://m.health.example/hzb/project-yhxy1.shtml");
        startActivity(it);
    }

    /**
     * @param v 语音验证码按钮，接收语音验证码。
     */
    @OnClick(R.id.register_tv_yuyincode)
    public void onYuYinCode(View v) {
        // A voice code is requested only in fast login and only while the label equals the default
        // voice-code text from resources; with any other label text the tap does nothing.
        if (isFastLogin && codeTv.getText().equals(getResources().getString(R.string.yuyin_yanzheng_code_text))) {

            fastLoginFragment.getYuyinCode(v);

        }

    }

    //提示用户可更换手机号或注销医护端
    public void showTipDialog(String flaginfo) {
        // In this callback, code 0 clears the phone field, and in password mode the password too,
        // so another number can be entered. Any other code starts account cancellation: it builds
        // the cancel-code dialog, requests a code for the current phone, and shows the dialog only
        // when that request answers "0000".
        tipAlarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {

                    if (isFastLogin) {
                        fastLoginFragment.setUserPhoneText("");
                    } else {
                        passwordLoginFragment.setUserPhoneText("");
                        passwordLoginFragment.setUserPasswordText("");
                    }
                    tipAlarmDialog.dismiss();
                } else {

                    tipAlarmDialog.dismiss();
                    cancelGetAuthCodeDialog = new CancelGetAuthCodeDialog(MGNewLoginActivity.this, new IRespCallBack() {
                        @Override
                        public boolean callback(int callCode, Object... param) {
                            // Code 0 submits the phone of whichever fragment is showing, the typed
                            // code and verifyId to accountCancel; code -1 only closes the
                            // keyboard.
                            if (callCode == 0) {
                                bindObservable(mAppClient.accountCancel(isFastLogin ? fastLoginFragment.getUserPhone() : passwordLoginFragment.getUserPhone(), cancelGetAuthCodeDialog.mEdittext.getText().toString(), verifyId == null ? "" : verifyId),
                                        new rx.functions.Action1<BaseData>() {
                                            @Override
                                            public void call(BaseData userRegisterData) {
                                                // Only an answer of "0000" shows the server message
                                                // and closes the dialog.
                                                if (userRegisterData.getCode().equals("0000")) {
                                                    showToast(userRegisterData.getMessage());
                                                    cancelGetAuthCodeDialog.dismiss();
                                                }

                                            }
                                        }, new ErrorAction(MGNewLoginActivity.this) {
                                            @Override
                                            public void call(Throwable e) {
                                                // The code dialog is closed on every error before
                                                // the error is examined.
                                                cancelGetAuthCodeDialog.dismiss();
                                                if (e instanceof ServiceErrorThrowable) {
                                                    ServiceErrorThrowable serviceExc = (ServiceErrorThrowable) e;
                                                    // Service error "0003" gets a dialog with the
                                                    // server's message and one acknowledge button; other
                                                    // service errors get a toast, and other throwables
                                                    // go to ErrorAction's default handling.
                                                    if (serviceExc.getCode().equals("0003")) {
                                                        cannotCancelDialog = new AlarmDialog(MGNewLoginActivity.this, 2, new IRespCallBack() {
                                                            @Override
                                                            public boolean callback(int callCode, Object... param) {
                                                                if (callCode == 0) {
                                                                    cannotCancelDialog.dismiss();

                                                                }
                                                                return true;
                                                            }
                                                        }, "", serviceExc.getMessage());
                                                        cannotCancelDialog.setStr_okbtn("我知道了");
                                                        cannotCancelDialog.show();
                                                    } else {

                                                        showToast(serviceExc.getMessage());
                                                    }

                                                } else {
                                                    super.call(e);
                                                }

                                            }
                                        });
                                // The keyboard is closed right after the request is issued,
                                // without waiting for its answer.
                                if (isKeyBoradOpen()) {
                                    showOrhideKeyBoard();
                                }
                            } else if (callCode == -1) {
                                if (isKeyBoradOpen()) {
                                    showOrhideKeyBoard();
                                }
                            }
                            return true;
                        }
                    }, isFastLogin ? fastLoginFragment.getUserPhone() : passwordLoginFragment.getUserPhone());
                    // The code is requested for the phone of the fragment now showing, which is
                    // the same number later sent to accountCancel.
                    bindObservable(mAppClient.getAuthCodeSend(isFastLogin ? fastLoginFragment.getUserPhone() : passwordLoginFragment.getUserPhone(), "6", "0"), new rx.functions.Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData verifyCodeSendData) {
                            // The loading dialog is closed before the answer code is checked, so
                            // it also closes when the send fails with a non-"0000" code.
                            closeDialog();
                            String codeState = verifyCodeSendData.getCode();
                            if ("0000".equals(codeState)) {
                                // The returned code id is kept for accountCancel, which needs it
                                // alongside the code the user types.
                                verifyId = verifyCodeSendData.getCodeid();
                                cancelGetAuthCodeDialog.show();
                                // The keyboard request is posted 200 ms after show rather than run
                                // in the same step.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        cancelGetAuthCodeDialog.showKeyboard();
                                    }
                                }, 200);
                            }

                        }
                    }, new ErrorAction(MGNewLoginActivity.this) {
                        @Override
                        public void call(Throwable e) {
                            super.call(e);


                        }
                    });
                }
                return true;
            }
        }, "", flaginfo);
        tipAlarmDialog.setStr_okbtn("更换手机号");
        tipAlarmDialog.setStr_cancelbtn("注销医护端");
        // Tapping outside the dialog closes it.
        tipAlarmDialog.setCanceledOnTouchOutside(true);
        tipAlarmDialog.show();

    }

    @OnClick(R.id.login_btn_confirm)
    void onLogin() {

        // The login button delegates to the fragment now showing, which reports success through
        // its AfterLoginSuccess.
        if (isFastLogin) {
            fastLoginFragment.onLogin();
        } else {

            passwordLoginFragment.onLogin();
        }
    }

    private void initData() {

        // Checked with hasExtra so a missing extra keeps the default of true.
        if (getIntent().hasExtra("needJumpToHome")) {
            needJumpToHome = getIntent().getBooleanExtra("needJumpToHome", true);
        }

    }

    /**
     * Stays true until doAfterLogin runs; while true, pressing back opens MainActivity before this
     * screen closes.
     */
    boolean needGoMain = true;

    /**
     * What a log-in does with the answer's user, session and token: the session, the account and the
     * user settings are kept, push and BackGroundService start, and the home list reloads.
     */
    static void keepLogin(BaseActivity activity, UserInfo info, String sessionid, String tonken) {
        // The session id is set on the client first, so requests made after this point carry it.
        activity.mAppClient.setSessionId(sessionid);
        Account account = new Account();
        // Concatenating with "" stores the id in string form, e.g. 42 becomes "42".
        account.userId = info.getUserId() + "";
        account.userMobile = info.getUserMobile();
        account.nickName = info.getNickName();
        account.trueName = info.getUserRealName();
        account.userType = info.getUserType();
        account.userName = info.getUserName();
        account.userAccountStatus = info.getUserAccountStatus();
        account.userHeadPicUrl = info.getUserHeadPicUrl();
        account.userSex = info.getUserSex();
        account.userIdCardNo = info.getUserIdCardNo();
        account.userStatus = info.getUserStatus();
        account.height = info.getHeight();
        account.weight = info.getWeight();
        account.passwordStatus = info.getPasswordStatus();

        // The token is stored on the application object before the account is added.
        CaiboApp.getInstance().setAccesstoken(tonken);
        activity.mAccountManager.addAccount(account);
        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "userid", account.userId);
        // A null or empty age is stored as -1, e.g. "" gives -1 and "35" gives 35; any other
        // non-numeric text makes parseInt throw.
        CaiboSetting.setIntAttr(CaiboApp.getInstance(), "userAge", Integer.parseInt(TextUtils.isEmpty(info.getUserAge()) ? "-1" : info.getUserAge()));
        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "lastAccout_loginname", account.userMobile);
        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "employeeFlag", info.getEmployeeFlag());
        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "employeeName", info.getEmployeeName());
        // Push setup depends on the device system. On "xiaomi", MiPush is started only when no
        // registration id exists yet and the token is non-empty. On "huawei", when both the EMUI
        // level and the hwid value reach the listed thresholds, a ConnectHuaweiPushEvent is
        // posted. Every other case starts the ServiceManager push service and clears the saved
        // push registration id.
        if (CaiboApp.getSystemSys().equals("xiaomi")) {
            if (TextUtils.isEmpty(MiPushClient
                    .getRegId(activity.getApplicationContext())) && !TextUtils.isEmpty(tonken)) {
                CaiboApp.getInstance().miPushInit();
            }
        } else if (CaiboApp.getSystemSys().equals("huawei") && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {
            EventBus.getDefault().post(new ConnectHuaweiPushEvent());
        } else {
            ServiceManager mMnager = new ServiceManager(CaiboApp.getContext());
            mMnager.startService(
                    account.userId,
                    account.nickName == null ? "" : account.nickName);
            CaiboApp.getInstance().savePushDeviceRegId("");
        }
        // BackGroundService is started on every login, whichever push branch ran.
        Intent intentBG = new Intent(CaiboApp.getInstance(),
                BackGroundService.class);
        activity.startService(intentBG);

        // Tells subscribers to reload the home list for the account just stored.
        EventBus.getDefault().post(new FreshHomeListEvent());
    }

    private void doAfterLogin(UserInfo info, String sessionid, String tonken) {
        // Cleared first, so pressing back after a successful login no longer opens MainActivity.
        needGoMain = false;

        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(CaiboApp.getInstance().getApplicationContext());
        SharedPreferences.Editor edit = p.edit();
        // Saved before navigation so the next opening of this screen starts in the same mode;
        // commit writes synchronously.
        edit.putBoolean("isFastLogin", isFastLogin);
        edit.commit();
        keepLogin(this, info, sessionid, tonken);
        // The nickname is checked even though the log line below prints the real name.
        isNotNullRealName = StringUtil.checkNull(info
                .getNickName());
        LogUtils.LOGD("TAG", "-------userInfo.getUserName()------" + info.getUserRealName());
        // The first branch runs when there is no "className" extra, the nickname check is false,
        // and the set-password page is not needed. The page is not needed after a password login,
        // when the per-user "gosettingps" flag is already false, or when the password status is
        // "1". Example: a first fast login with no className, the flag at its default true and
        // status "0" fails this test and falls to the else branch, which opens
        // SetPasswordActivity.
        if (TextUtils.isEmpty(getIntent().getStringExtra("className")) && !isNotNullRealName && (!isFastLogin || !CaiboSetting.getBooleanAttr(MGNewLoginActivity.this, info.getUserId() + "gosettingps", true) || info.getPasswordStatus().equals("1"))) {
            if (needJumpToHome) {
                Intent it = new Intent(MGNewLoginActivity.this, MainActivity.class);
                startActivity(it);
                finish();
            } else {
                Class cl = null;
                Intent it = null;
                // When needJumpToHome is false and no "intent" extra was given, the screen only
                // finishes, returning to whatever opened it.
                if (getIntent().getParcelableExtra("intent") != null) {
                    Intent intent1 = getIntent().getParcelableExtra("intent");
                    // Setting the class loader lets the nested intent's extras be unparcelled with
                    // this app's classes.
                    intent1.setExtrasClassLoader(getClass().getClassLoader());
                    try {
                        cl = Class.forName(intent1.getStringExtra("className"));
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    it = new Intent(MGNewLoginActivity.this, cl);
                    it.putExtra("intent", intent1);
                    startActivity(it);
                }
                finish();
            }
        } else {
            // Starts as this activity's own intent and is replaced by the nested "intent" extra
            // when present; the target class name is read from whichever one is used.
            Intent intent = getIntent();
            Class cl = null;
            if (!TextUtils.isEmpty(getIntent().getStringExtra("className"))) {
                if (getIntent().getParcelableExtra("intent") != null) {
                    intent = getIntent().getParcelableExtra("intent");
                }
                try {
                    cl = Class.forName(intent.getStringExtra("className"));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            if (isNotNullRealName) {
                // keepLogin has just stored "userid", so this check sees the id of the user who
                // logged in.
                if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(MGNewLoginActivity.this, "userid"))) {
                    Intent it = new Intent(MGNewLoginActivity.this, MainActivity.class);
                    startActivity(it);
                }
            } else if (isFastLogin && CaiboSetting.getBooleanAttr(MGNewLoginActivity.this, info.getUserId() + "gosettingps", true) && !info.getPasswordStatus().equals("1")) {
                Intent it = new Intent(MGNewLoginActivity.this, SetPasswordActivity.class);
                // The original target is forwarded so SetPasswordActivity can continue to it
                // afterwards.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("className")) && intent != null) {
                    it.putExtra("intent", intent);
                    it.putExtra("className", intent.getStringExtra("className"));
                }
                it.putExtra("type", "1");
                startActivity(it);
                // The flag is cleared so the set-password page is offered only once per user id.
                CaiboSetting.setBooleanAttr(MGNewLoginActivity.this, info.getUserId() + "gosettingps", false);
            } else {
                // Reached after a password login or once the page has been offered; the original
                // request travels along in the "intent" extra.
                Intent it = new Intent(MGNewLoginActivity.this, cl);
                if (intent != null) {
                    it.putExtra("intent", intent);
                }
                startActivity(it);
            }
            finish();
        }


        // The toast is shown after navigation has been started on every path above.
        if (errmsg != null && errmsg.length() > 0) {
            showToast(errmsg);
        }

    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //微信登录
    private IWXAPI api;
    WeixinUtil mWXUtil;
    BroadcastReceiver wechatAuthLoginReceiver;

    private void initWx() {

        // The API object created here is used by doWechatLogin to send the auth request, and
        // WeixinUtil is built around it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mWXUtil = new WeixinUtil(this, api);
        wechatAuthLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The code returned by the WeChat callback is exchanged off the main thread by
                // WechatAuthAsyncTask.
                String code = intent.getStringExtra("code");

                WechatAuthAsyncTask task = new WechatAuthAsyncTask();
                task.execute(code);

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_ACTION);
        // Only this app may send the code: other apps' broadcasts don't reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wechatAuthLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wechatAuthLoginReceiver, filter, getPackageName() + ".permission.WECHAT_AUTH", null);
        }

    }


    @OnClick(R.id.login_third_wechat)
    public void doWechatLogin() {
        // Without the WeChat client there is nothing to handle the request, so only a toast is
        // shown.
        if (WeixinUtil.checkExists(this)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = wechatScope;
            req.state = wechatState;
            api.sendReq(req);
        } else {
            showToast("未安装微信");
        }

    }

    @OnClick(R.id.login_third_huawei)
    void onHuaweiLogin() {
        // The SDK reports through this handler; only what 10000 is handled, and its "UserInfo"
        // bundle entry supplies the user id sent to doUnionLogin with source "2".
        HuaweiUtil.initSDK(this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 10000:
                        HuaweiUtil.UserInfo userInfo = (HuaweiUtil.UserInfo) msg.getData().get("UserInfo");
                        doUnionLogin(userInfo.userID, "2");
                        break;
                }
            }

        });
        // login is called after initSDK has registered the handler, so the result has a receiver.
        HuaweiUtil.login();
    }

    /**
     * Exchanges the WeChat auth code for an access token and openid over HTTP on a background
     * thread; on the main thread the openid goes to doUnionLogin with source "0".
     */
    public class WechatAuthAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... input) {
            String result = "";
            StringBuilder stringBuilder;
            String code = input[0];
            // The code is URL-encoded so characters such as & or = in it cannot change the query.
            String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" + Uri.encode(code) + "&grant_type=authorization_code";

            BufferedReader bufread = null;
            try {
                URL url1 = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) url1
                        .openConnection();
                conn.setDoOutput(true);
                conn.setDoInput(true);
                conn.disconnect();

                InputStreamReader in = new InputStreamReader(
                        conn.getInputStream());
                bufread = new BufferedReader(in);
                stringBuilder = new StringBuilder();
                String line;
                // Lines are joined without separators; the JSON answer is parsed as one string.
                while ((line = bufread.readLine()) != null) {
                    stringBuilder.append(line);
                }

                result = stringBuilder.toString();
                in.close();
                bufread.close();

            } catch (IOException e) {
                // "exception" marks a failed request; onPostExecute checks for it to show the
                // failure toast.
                result = "exception";
                e.printStackTrace();

            } finally {
                // The reader is closed again here so it is released even when reading throws; a
                // second close on an already closed reader is harmless.
                if (bufread != null) {
                    try {
                        bufread.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return result;


        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Any other text, including an empty body, goes to JSON parsing; a JSONException there
            // is only logged.
            if (result.equals("error") || result.equals("exception")) {
                Toast.makeText(MGNewLoginActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
            } else {

                try {
                    JSONObject obj = new JSONObject(result);
                    String access_token = obj.optString("access_token");
                    // optString gives "" for a missing key, so doUnionLogin receives "" rather
                    // than null when the answer lacks an openid.
                    String openid = obj.optString("openid");
                    doUnionLogin(openid, "0");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @OnClick(R.id.login_third_qq)
    void doQQLogin() {
        // Support for QQ single sign-on is used as the test for whether the QQ client is present.
        if (mTencent.isSupportSSOLogin(this)) {
            onClickQQLogin();
        } else {
            Toast.makeText(this, "未安装ＱＱ", Toast.LENGTH_SHORT).show();
        }
    }

    public void initqq() {
        mQQAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MGNewLoginActivity.this);//第一个参数即为APP_ID
        mListener = new BaseUiListener();
    }

    public void onClickQQLogin() {
        // A still-valid session is logged out first, so every tap runs a full login and ends in
        // BaseUiListener.
        if (!mQQAuth.isSessionValid()) {
            IUiListener listener = new BaseUiListener();
            mQQAuth.login(this, "all", listener);
        } else {
            mQQAuth.logout(this);
            mQQAuth.login(this, "all", new BaseUiListener());
        }
    }

    public void doUnionLogin(String thirdId, String sourceType) {
        // A null id makes no request at all.
        if (thirdId != null) {
            // The city code is sent with the id. A "0000" answer passes the user, session and
            // token to doAfterLogin; other codes only close the loading dialog.
            bindObservable(mAppClient.getThirdLogin(thirdId, sourceType, CaiboApp.getInstance().getCityCode()), new rx.functions.Action1<ThirdLoginData>() {
                @Override
                public void call(ThirdLoginData data) {
                    closeDialog();
                    if ("0000".equals(data.getCode())) {
                        UserInfo info = data.getUser();
                        doAfterLogin(info, data.getSessionId(), data.getToken());
                    }

                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable e) {
                    // A ThirdLoginErrorThrowable carries the server's JSON in its message. Code
                    // "0205" opens MGBoundPhoneSecond with the login source and third-party id
                    // under request code 2. Other codes show the message and log out of Huawei.
                    if (e instanceof ThirdLoginErrorThrowable) {
                        BaseData mBaseData = new Gson().fromJson(String.valueOf(e.getMessage()), BaseData.class);
                        if (mBaseData.getCode().equals("0205")) {
                            ThirdLoginUnboundData data = new Gson().fromJson(String.valueOf(e.getMessage()), ThirdLoginUnboundData.class);
                            Intent intent = new Intent(MGNewLoginActivity.this, MGBoundPhoneSecond.class);
                            intent.putExtra("key_formthird", "0");
                            intent.putExtra("key_loginsource", data.getThirdLoginSource());
                            intent.putExtra("key_thirdLoginId", data.getThirdLoginId());
                            startActivityForResult(intent, 2);
                        } else {
                            showToast(mBaseData.getMessage());
                            HuaweiUtil.logout();
                        }
                    } else {
                        showToast(e.getMessage());
                        HuaweiUtil.logout();
                    }

                    // On every error path, including the binding case, the push service is stopped
                    // and the loading dialog closed.
                    ServiceManager mMnager = new ServiceManager(getApplicationContext());
                    mMnager.stopService();
                    closeDialog();
                }
            });
        }


    }

    /**
     * Receives QQ login results; only a completed login leads anywhere, while errors and cancels
     * are ignored.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            doComplete(response.toString());
        }

        protected void doComplete(String values) {
            //解析 QQ 用户信息，使用 openid 登录
            QQUserInfo data = new Gson().fromJson(values, QQUserInfo.class);
            doUnionLogin(data.getOpenid(), "1");
        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tencent needs every result to deliver QQ login answers to mListener, so it is called
        // before any request-code check.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK; request 2 is the phone-binding screen opened by doUnionLogin,
        // so a completed binding also closes this screen.
        if (requestCode == 2 && resultCode == -1) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // needGoMain is true only until a login succeeds, so leaving with back before that opens
        // MainActivity first.
        if (needGoMain) {
            Intent it = new Intent(MGNewLoginActivity.this, MainActivity.class);
            startActivity(it);
        }
        finish();
    }

    /**
     * Given to each fragment as onAfterLogin; the fragment calls onCall with the server's user,
     * session and token, which routes them into doAfterLogin on this activity.
     */
    public class AfterLoginSuccess {
        public void onCall(UserInfo info, String sessionid, String tonken) {
            doAfterLogin(info, sessionid, tonken);
        }
    }
}
