/*
 * Shows the password-login screen. It reads a phone number and a password from two auto-complete
 * fields and checks them locally, then sends a login request through the base fragment's client.
 * On success it hands the returned user, session id and token to the host-supplied onAfterLogin
 * callback. Callers can prefill both fields through setters; these store the value and, once the
 * views are bound, copy it into the view through a delayed Handler message. A separate getSyncStep
 * uploads step figures and, on success, overwrites the static step counters and today's row in the
 * pedometer database.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.Step;
import com.sylevo.cp365.caibodata.SyncStepInfoData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;
import com.sylevo.cp365.events.StepChangeEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.provider.PedometerDB;
import com.sylevo.cp365.service.step.StepDetector;
import com.sylevo.cp365.ui.activity.FindPasswordConfirmActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MGPasswordLoginFragment extends BaseFragment{

    @Bind(R.id.login_et_username)
    MyOtherAutoCompleteTextView etUserName;

    @Bind(R.id.login_et_password)
    MyOtherAutoCompleteTextView etPassword;

    @Bind(R.id.bt_forget_password)
    Button btForgetPassword;


    /**
     * Set by setUserPhoneText, whether the views exist yet or not. onCreateView prefers it to the
     * stored last login name, and onLogin overwrites it with the field's current text.
     */
    private String userPhone;
    private String password;
    private String errmsg;

    private boolean isNotNullRealName;

    /**
     * Set by the host. When it is null, a successful login only closes the progress dialog.
     */
    public MGNewLoginActivity.AfterLoginSuccess onAfterLogin;

    /**
     * Called with a null view, so the listener must not rely on its argument.
     */
    public View.OnClickListener fastLoginClick;

    /**
     * The message carries no data; it only signals that userPhone should be copied into the field.
     * The field is read when the message is handled, so a second setUserPhoneText inside the 100
     * ms window wins. The no-argument Handler runs on the looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            etUserName.setText(userPhone);
        }
    };
    /**
     * Same mechanism as handler, but it copies password into the password field after 130 ms.
     */
    Handler handlerPwd = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            etPassword.setText(password);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mgnew_password_login,container,false);
        ButterKnife.bind(this, view);

        // A number set before the view existed takes precedence. Otherwise the field falls back to
        // the stored last login name, and to an empty string when none is stored.
        if (userPhone != null && userPhone.length() > 0) {
            etUserName.setText(userPhone);
        } else {
            etUserName.setText(CaiboSetting.getStringAttr(getActivity(), "lastAccout_loginname", ""));
        }
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A soft-keyboard action may arrive with a null event, while a hardware Enter
                // delivers both a key-down and a key-up. Reacting only to null or ACTION_DOWN
                // sends one login per press. Returning true consumes every action, including the
                // key-up.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    onLogin();
                }
                return true;
            }
        });
        return view;
    }

    /**
     * If the views are not bound yet, this only stores the value, and onCreateView picks it up
     * later.
     */
    public void setUserPhoneText(String userPhone){
        this.userPhone = userPhone;
        if (etUserName != null){
            handler.sendMessageDelayed(new Message(),100);
        }
    }
    /**
     * Returns an empty string before the views are bound, rather than failing.
     */
    public String getUserPhone(){
        return etUserName != null ? etUserName.getText().toString() : "";
    }

    public void setUserPasswordText(String userPassword){
        this.password = userPassword;
        if (etPassword != null){
            handlerPwd.sendMessageDelayed(new Message(),130);
        }
    }

    @OnClick(R.id.bt_fast_login)
    void onFastLogin(){
        if (null != this.fastLoginClick){
            this.fastLoginClick.onClick(null);
        }
    }

    @OnClick(R.id.bt_forget_password)
    void onForgetPasswordClick(){

        Intent intent = new Intent(getActivity(),FindPasswordConfirmActivity.class);
        // Passes whatever is typed in the phone field, even if it is not a valid number.
        intent.putExtra("userPhone",etUserName.getText().toString());
        startActivity(intent);

    }

    /**
     * Checks run in a fixed order: phone format, then a non-empty password, then
     * Util.doValidPassword, where 0 means acceptable. The first check that fails shows a toast,
     * and no request is sent. Only when all three pass does the progress dialog appear and the
     * request get subscribed through bindObservable.
     */
    public void onLogin() {

        userPhone = etUserName.getText().toString();
        password = etPassword.getText().toString();

        if (!StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
        } else if (StringUtil.checkNull(password)) {
            showToast("请输入密码");
        } else {
            int msg = Util.doValidPassword(password);
            if (msg != 0) {
                showToast("密码不符合规则");
                return;
            }

            showDialog("正在登录，请稍后...");

            bindObservable(mAppClient.getLogin(userPhone, password, CaiboApp.getInstance().getCityCode()), new Action1<LoginData>() {
                @Override
                public void call(LoginData loginData) {

                    closeDialog();

                    // "0000" is the success code. Any other code shows the message the server
                    // returned, and the callback is not called.
                    if ("0000".equals(loginData.getCode())) {

                        UserInfo userInfo1 = loginData.getUser();

                        if (null != onAfterLogin)
                            onAfterLogin.onCall(userInfo1, loginData.getSessionId(), loginData.getToken());

                    } else {
                        showToast(loginData.getMessage());
                    }
                }

            }, new ErrorAction(this) {

                @Override
                public void call(Throwable throwable) {

                    closeDialog();

                    // A service error with code "0115" shows a tip dialog on the host. Other
                    // service errors show a toast, and any other throwable falls through to
                    // ErrorAction's default handling.
                    if (throwable instanceof ServiceErrorThrowable) {
                        ServiceErrorThrowable serviceErrorThrowable = (ServiceErrorThrowable) throwable;
                        if (serviceErrorThrowable.getCode().equals("0115")) {

                            // The cast requires the fragment to be hosted by MGNewLoginActivity;
                            // any other host throws ClassCastException here.
                            MGNewLoginActivity mgNewLoginActivity = (MGNewLoginActivity) getActivity();
                            mgNewLoginActivity.showTipDialog(serviceErrorThrowable.getMessage());
                        }else{
                            showToast(serviceErrorThrowable.getMessage());
                        }
                    } else {
                        super.call(throwable);
                    }
                }
            });
        }
    }



    public void getSyncStep(String userId,String stepNums,String distance,String calorie,String burn_fat) {
        // Both subscription and observation run on new threads, so the success callback, including
        // the database writes and the static field updates, runs off the main thread.
        mAppClient.getSyncStepInfo(userId, stepNums, distance, calorie, burn_fat)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<SyncStepInfoData>() {
                    @Override
                    public void call(SyncStepInfoData syncStepInfoData) {
                        if (syncStepInfoData.getCode().equals("0000")){
                            Account account = CaiboApp.getInstance().getCurrentAccount();
                            // CURRENT_SETP and temtStep both receive the server's step count, and
                            // AMOUNT receives its amount.
                            StepDetector.CURRENT_SETP = syncStepInfoData.getData().getStepNum();
                            StepDetector.AMOUNT = syncStepInfoData.getData().getAmount();
                            StepDetector.temtStep = syncStepInfoData.getData().getStepNum();
                            // Rows are keyed per user and per day by an eight-digit year-month-day
                            // string.
                            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                            Step step;
                            // With no current account, only the static counters change and the
                            // database is left untouched.
                            if (account != null) {
                                step = PedometerDB
                                        .getInstance(CaiboApp.getInstance())
                                        .loadSteps(account.userId,
                                                format.format(new Date()));
                                // An existing row for today only has its number overwritten.
                                // StepChangeEvent is posted only in the branch that creates a new
                                // row.
                                if (step != null) {
                                    step.setNumber(syncStepInfoData.getData().getStepNum());
                                    PedometerDB.getInstance(CaiboApp.getInstance()).updateStep(step);
                                } else {
                                    // no record for today yet, create one
                                    step = new Step();
                                    step.setDate(format.format(new Date()));
                                    step.setUserId(account.userId);
                                    step.setNumber(syncStepInfoData.getData().getStepNum());
                                    PedometerDB.getInstance(CaiboApp.getInstance()).saveStep(step);
                                    EventBus.getDefault().post(new StepChangeEvent(syncStepInfoData.getData().getStepNum(), syncStepInfoData.getData().getAmount()));
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }
}
