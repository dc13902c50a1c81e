/*
 * Binds a phone number to an account reached through third-party login, then completes that login.
 * Tapping the get-code button validates the phone and opens TzAuthCodeNewActivity. When that
 * returns, onActivityResult asks the server to send a code, keeps its id in verifyCodeId and
 * starts a 60-second countdown. onRegister needs a valid phone, a typed code and that id before it
 * sends the no-password bind. On success, doUnionLogin logs in again and doAfterLogin stores the
 * account, starts push and background services and opens MainActivity. Send error 0115 leads to
 * showTipDialog.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.ThirdLoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.CancelGetAuthCodeDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import rx.functions.Action1;

public class MGBoundPhoneSecond extends BaseActivity {


    @Bind(R.id.register_et_username)
    EditText etPhone;

    private String userPhone;
    /**
     * Id returned with a successfully sent code; onRegister refuses to submit while it is empty,
     * so a code must first be requested through onActivityResult.
     */
    private String verifyCodeId;
    private String verifyCode;
    /**
     * The third-party login id and source come from the launching intent and are sent both with
     * the bind request and with the follow-up login.
     */
    private String mthirdLoginId;
    private String mloginsource;
    private String errmsg;
    /**
     * Held so onDestroy can cancel a running countdown.
     */
    private CountDownTimer timer;
    @Bind(R.id.register_et_inputconfirmcode)
    EditText etVerifyCode;
    @Bind(R.id.register_tv_getconfirmcode)
    Button btGetVerifyCode;
    private String sendtype;
    /**
     * Code id for the account-cancel request, set when the cancel code is sent in showTipDialog;
     * it starts as an empty string.
     */
    String verifyId = "";
    private String codeState;
    CancelGetAuthCodeDialog cancelGetAuthCodeDialog;
    AlarmDialog tipAlarmDialog;
    AlarmDialog cannotCancelDialog;
    private boolean isNotNullRealName;
    private String mformthird;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgbound_phone_second);
        // Each extra is read only when its key is present, so a missing key leaves the field null.
        if (getIntent().hasExtra("key_formthird")) {
            mformthird = getIntent().getExtras().getString("key_formthird");
        }
        if (getIntent().hasExtra("key_loginsource")) {
            mloginsource = getIntent().getExtras().getString("key_loginsource");
        }
        if (getIntent().hasExtra("key_thirdLoginId")) {
            mthirdLoginId = getIntent().getExtras().getString("key_thirdLoginId");
        }

    }

    /**
     * The checks run in order, and the first failure shows its toast and stops: phone format, then
     * a non-empty code, then verifyCodeId. Only when all three pass is the bind request sent, with
     * an empty password, the fixed type "2" and the stored third-party id and source.
     */
    @OnClick(R.id.register_btn_register)
    void onRegister(){
        userPhone = etPhone.getText().toString();
        if (!StringUtil.verifyPhone(userPhone)) {
            showToast("无效的手机号");
        }
        else if (TextUtils.isEmpty(etVerifyCode.getText().toString())) {
            showToast("请输入验证码");
        }
        else if (TextUtils.isEmpty(verifyCodeId)) {
            showToast("验证码验证失败，请重新请求验证码");
        } else {
            // The progress dialog is closed in both the success and the error callback.
            showDialog("正在绑定，请稍后...");
            verifyCode = etVerifyCode.getText().toString();
            bindObservable(mAppClient.doBoundPhoneNoPassword(userPhone, "", verifyCode, verifyCodeId == null ? "" : verifyCodeId, "", "2", mloginsource, mthirdLoginId), new Action1<RegisterData>() {
                @Override
                public void call(RegisterData registerData) {
                    closeDialog();
                    // Other response codes only close the dialog, and the user stays on this
                    // screen.
                    if ("0000".equals(registerData.getCode())) {
                        Toast.makeText(MGBoundPhoneSecond.this, "手机号绑定成功", Toast.LENGTH_LONG).show();
                        doUnionLogin(mthirdLoginId,mloginsource);
                    }

                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    closeDialog();

                }
            });
        }
    }
    /**
     * Logs in again with the third-party id and source plus the app's city code, now that the
     * phone is bound. Only a "0000" response goes on to doAfterLogin; errors are left to
     * ErrorAction.
     */
    private void doUnionLogin(final String thirdLoginId,String loginsource) {
        bindObservable(mAppClient.getThirdLogin(thirdLoginId, loginsource,CaiboApp.getInstance().getCityCode()), new Action1<ThirdLoginData>() {
            @Override
            public void call(ThirdLoginData aLong) {
                ThirdLoginData data = aLong;
                if ("0000".equals(data.getCode())) {
                    UserInfo user = data.getUser();
                    doAfterLogin(user,data.getSessionId(),data.getToken());
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);

            }
        });
    }

    /**
     * Stores the session id on the client and the access token on the app. It then copies the user
     * fields into a new Account for the account manager and saves the user id, age and mobile to
     * settings.
     */
    private void doAfterLogin(UserInfo userInfo, String SessionId, String accessToken){
        mAppClient.setSessionId(SessionId);

        Account account = new Account();
        account.userId = ""+userInfo.getUserId();
        account.userMobile = userInfo.getUserMobile();
        account.nickName = userInfo.getNickName();
        account.trueName = userInfo.getUserRealName();
        account.userType = userInfo.getUserType();
        account.userName = userInfo.getUserName();
        account.userAccountStatus = userInfo.getUserAccountStatus();
        account.userHeadPicUrl = userInfo.getUserHeadPicUrl();
        account.userSex = userInfo.getUserSex();
        account.userIdCardNo = userInfo.getUserIdCardNo();
        account.userStatus = userInfo.getUserStatus();
        account.height = userInfo.getHeight();
        account.weight = userInfo.getWeight();
        account.passwordStatus = userInfo.getPasswordStatus();
        CaiboApp.getInstance().setAccesstoken(accessToken);
        mAccountManager.addAccount(account);
        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "userid", account.userId);
        // An empty age is stored as -1: "" gives -1, and "30" gives 30.
        CaiboSetting.setIntAttr(CaiboApp.getInstance(), "userAge", Integer.parseInt(TextUtils.isEmpty(  userInfo.getUserAge()) ? "-1" : userInfo.getUserAge()));
        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "lastAccout_loginname", account.userMobile);
        Intent mIntent;
        isNotNullRealName = StringUtil.checkNull(userInfo.getNickName());
        LogUtils.LOGD("TAG", "-------userInfo.getUserName()------" + userInfo.getUserRealName());


        // Picks one push setup by system type. On "xiaomi", MiPush is initialised only if no
        // registration id exists yet and an access token is set; the token was just stored above.
        // On "huawei", with EMUI API level at least 9 and an hwid of at least 20401300, a
        // ConnectHuaweiPushEvent is posted. Every other case starts ServiceManager with the user
        // id and nickname (a null nickname becomes empty) and saves an empty push device id.
        if ((CaiboApp.getSystemSys()).equals("xiaomi")) {
            //小米push初始化
            if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext())) && !TextUtils.isEmpty(CaiboApp.getInstance().getAccesstoken())) {
                CaiboApp.getInstance().miPushInit();
            }
        }
        else if((CaiboApp.getSystemSys()).equals("huawei")&&(CaiboApp.getInstance().getEmuiApiLevel() >= 9)&&(CaiboApp.getInstance().getHwid() >= 20401300)){
            EventBus.getDefault().post(new ConnectHuaweiPushEvent());
        }
        else {
            ServiceManager mService = new ServiceManager(CaiboApp.getContext());
            mService.startService(account.userId, account.nickName == null ? "" : account.nickName);
            CaiboApp.getInstance().savePushDeviceRegId("");
        }
        // Whatever push branch ran, this starts BackGroundService, posts FreshHomeListEvent and
        // opens MainActivity with type "order_payment". It then returns RESULT_OK to the caller
        // and finishes.
        mIntent = new Intent(CaiboApp.getInstance(), BackGroundService.class);
        startService(mIntent);
        EventBus.getDefault().post(new FreshHomeListEvent());
            Intent intents = new Intent(this, MainActivity.class);
            // CLEAR_TOP removes any activities above an existing MainActivity in the task instead
            // of stacking a new one on top.
            intents.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intents.putExtra("type", "order_payment");
            startActivity(intents);

        setResult(RESULT_OK);
        this.finish();
    }

    /**
     * Only validates the phone and opens TzAuthCodeNewActivity. The code itself is requested in
     * onActivityResult when that screen returns RESULT_OK for request 4444, using the userPhone
     * saved here.
     */
    @OnClick(R.id.register_tv_getconfirmcode)
    public void getVetifycode() {
        userPhone = etPhone.getText().toString();
        if (StringUtil.verifyPhone(userPhone)) {
            Intent intent = new Intent(this, TzAuthCodeNewActivity.class);
            startActivityForResult(intent, 4444);
        } else {
            showToast("无效的手机号");
        }
    }
    private void startCountDown() {
        // Counts 60000 ms in 1000 ms ticks and shows whole seconds left; for example, 59500 ms
        // remaining shows 59. onFinish re-enables the button and restores its label and colour.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btGetVerifyCode.setEnabled(false);
                btGetVerifyCode.setText(millisUntilFinished / 1000 + "秒");
                btGetVerifyCode.setTextColor(getResources().getColor(R.color.text_153));
            }

            @Override
            public void onFinish() {
                btGetVerifyCode.setEnabled(true);
                btGetVerifyCode.setText("获取验证码");
                btGetVerifyCode.setTextColor(getResources().getColor(R.color.text_all_green));
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops tick callbacks from touching the button after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4444 is the request started by getVetifycode. userPhone is checked again because it was
        // saved when the button was tapped, and it is the value the send request uses.
        if (requestCode == 4444 && resultCode == Activity.RESULT_OK) {
            sendtype = "0";
            // The dialog is shown before the phone check, so the else branch below must close it
            // too.
            showDialog("正在发送验证码，请稍后...");
            if (!StringUtil.checkNull(userPhone) && StringUtil.verifyPhone(userPhone)) {
                bindObservable(mAppClient.getAuthCodeSend(userPhone, "3", sendtype), new Action1<AuthCodeData>() {
                    @Override
                    public void call(AuthCodeData verifyCodeSendData) {
                        closeDialog();
                        codeState = verifyCodeSendData.getCode();
                        // On "0000", the button stays disabled for the countdown and the code id
                        // is kept for onRegister. Any other code shows the server message and
                        // re-enables the button.
                        if ("0000".equals(codeState)) {
                            btGetVerifyCode.setEnabled(false);
                            startCountDown();
                            verifyCode = verifyCodeSendData.getAuth_code();
                            verifyCodeId = verifyCodeSendData.getCodeid();
                        } else {
                            showToast(verifyCodeSendData.getMessage());
                            btGetVerifyCode.setEnabled(true);
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        btGetVerifyCode.setEnabled(true);
                        closeDialog();
                        // Service errors are handled here without calling super: code 0115 opens
                        // showTipDialog with the server message, and other codes show it as a
                        // toast. Every other throwable goes to ErrorAction's default handling.
                        if (throwable instanceof ServiceErrorThrowable) {
                            ServiceErrorThrowable e = (ServiceErrorThrowable) throwable;
                            if (e.getCode().equals("0115")) {
                                showTipDialog(e.getMessage());
                            } else {
                                showToast(e.getMessage());
                            }
                        } else {
                            super.call(throwable);
                        }
                    }
                });
            } else {
                closeDialog();
                showToast("请输入正确的手机号");
                btGetVerifyCode.setEnabled(true);
            }
        } else if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            finish();
        }

    }
    // Lets the user either change the phone number or deregister the account already using it
    public void showTipDialog(String msg) {
        // Callback code 0 clears the phone field and userPhone so another number can be entered.
        // Any other code dismisses this dialog, builds CancelGetAuthCodeDialog for userPhone and
        // requests a cancel code with purpose "6". The cancel dialog is shown only once that code
        // is sent.
        tipAlarmDialog = new AlarmDialog(this, 1, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    tipAlarmDialog.dismiss();
                    etPhone.setText("");
                    userPhone = "";
                } else {
                    tipAlarmDialog.dismiss();

                    cancelGetAuthCodeDialog = new CancelGetAuthCodeDialog(MGBoundPhoneSecond.this, new IRespCallBack() {
                        @Override
                        public boolean callback(int callCode, Object... param) {
                            if (callCode == 0) {
                                // Sends the phone, the code typed into the cancel dialog, and
                                // verifyId from the send request below.
                                bindObservable(mAppClient.accountCancel(userPhone, cancelGetAuthCodeDialog.mEdittext.getText().toString(), verifyId == null ? "" : verifyId), new Action1<BaseData>() {
                                    @Override
                                    public void call(BaseData cancelBean) {
                                        // Only "0000" shows the message and closes the dialog;
                                        // other codes leave it open.
                                        if (cancelBean.getCode().equals("0000")) {
                                            showToast(cancelBean.getMessage());
                                            cancelGetAuthCodeDialog.dismiss();

                                        }
                                    }
                                }, new ErrorAction(MGBoundPhoneSecond.this) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        cancelGetAuthCodeDialog.dismiss();
                                        if (throwable instanceof ServiceErrorThrowable) {
                                            ServiceErrorThrowable e = (ServiceErrorThrowable) throwable;
                                            // Error 0003 opens a second AlarmDialog with the
                                            // server message and a single acknowledge button.
                                            // Other service errors are shown as toasts, and
                                            // non-service errors go to the default handler.
                                            if (e.getCode().equals("0003")) {

                                                cannotCancelDialog = new AlarmDialog(MGBoundPhoneSecond.this, 2, new IRespCallBack() {
                                                    @Override
                                                    public boolean callback(int callCode, Object... param) {
                                                        if (callCode == 0) {
                                                            cannotCancelDialog.dismiss();
                                                        }
                                                        return true;
                                                    }
                                                }, "", e.getMessage());
                                                cannotCancelDialog.setStr_okbtn("我知道了");
                                                cannotCancelDialog.show();
                                            } else {
                                                showToast(e.getMessage());
                                            }
                                        } else {
                                            super.call(throwable);
                                        }
                                    }
                                });

                                // After submitting, the keyboard is hidden if it is open; callback
                                // -1 does the same.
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
                    }, userPhone);
                    // The cancel dialog is built above, so this callback can show it. verifyId is
                    // stored before showing, and the keyboard is raised 200 ms later through a new
                    // Handler.
                    bindObservable(mAppClient.getAuthCodeSend(userPhone, "6", "0"), new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData authCodeData) {
                            closeDialog();
                            String codeState = authCodeData.getCode();
                            if ("0000".equals(codeState)) {
                                verifyId = authCodeData.getCodeid();
                                cancelGetAuthCodeDialog.show();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cancelGetAuthCodeDialog.showKeyboard();
                                    }
                                }, 200);
                            }
                        }
                    }, new ErrorAction(MGBoundPhoneSecond.this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    });
                }
                return true;
            }
        }, "", msg);
        // The button labels are set before show, and touching outside the dialog also dismisses
        // it.
        tipAlarmDialog.setStr_okbtn("更换手机号");
        tipAlarmDialog.setStr_cancelbtn("注销医护端");
        tipAlarmDialog.setCanceledOnTouchOutside(true);
        tipAlarmDialog.show();
    }

}
