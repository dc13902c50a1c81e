/*
 * A phone-number login screen that signs the user in with an SMS or voice verification code
 * instead of a password. Typing exactly 11 characters enables the get-code button, which validates
 * the number and opens TzAuthCodeNewActivity for result 4444. When that activity returns OK,
 * onActivityResult requests an SMS code, enables the code field and starts a 60-second countdown.
 * getYuyinCode requests a voice code and shows a dialog instead. onLogin sends the number, the
 * typed code and the codeid saved from the last successful send, then hands the user, session id
 * and token to onAfterLogin; the fields userPhone, sendtype, verifyCodeId and isFirst carry state
 * between these steps.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.TzAuthCodeNewActivity;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

public class MGFastLoginFragment extends BaseFragment {
    @Bind(R.id.login_et_username)
    MyOtherAutoCompleteTextView etUserName;
    @Bind(R.id.et_verify_code)
    MyOtherAutoCompleteTextView etVerifyCode;

    @Bind(R.id.bt_get_verify_code)
    Button btGetVerifyCode;
    /**
     * Called only when fast login returns "0000", with the user, session id and token; if it is
     * null a successful login has no visible effect here.
     */
    public MGNewLoginActivity.AfterLoginSuccess onAfterLogin;
    /**
     * Invoked with a null view by onPasswordLogin, so the listener must not rely on its argument.
     */
    public View.OnClickListener passwordLoginOnClick;
    private CountDownTimer timer;
    private RegisterYuyinDialog mDialog;
    /**
     * Read by onCreateView to prefill the field, and overwritten from the field text by every code
     * request and login attempt.
     */
    private String userPhone = "";
    /**
     * Set to "0" by onGetVerifyCode before it launches the check activity, and to "1" by
     * getYuyinCode; onActivityResult sends whichever value was set last.
     */
    private String sendtype = "0";
    private String verifyCode = "";
    /**
     * Holds the codeid from the most recent successful send; onLogin passes "" while it is null.
     */
    private String verifyCodeId = "";
    String registerType = "4";
    /**
     * Stays true until the first successful SMS send; while it is true, a failed send keeps the
     * code field disabled, and after that a failure leaves the field enabled for the code already
     * received.
     */
    boolean isFirst = true;
    /**
     * Written only by the voice-code path; onActivityResult uses its own local variable of the
     * same name.
     */
    private String codeState = null;

    /**
     * Requests a voice code for the number in the field, but only when that number is non-empty
     * and passes verifyPhone. On "0000" it stores the code and id and shows a dialog that is
     * created once and reused. Unlike the SMS path it does not start the countdown or enable the
     * code field.
     */
    public void getYuyinCode(View v) {
        userPhone = etUserName.getText().toString();
        sendtype = "1";
        if (!StringUtil.checkNull(userPhone) && StringUtil.verifyPhone(userPhone)) {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType, sendtype),
                    new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData verifyCodeSendData) {
                            codeState = verifyCodeSendData.getCode();
                            if ("0000".equals(codeState)) {
                                verifyCode = verifyCodeSendData.getAuth_code();
                                verifyCodeId = verifyCodeSendData.getCodeid();
                                if (null == mDialog) {
                                    mDialog = new RegisterYuyinDialog(getActivity());
                                }
                                mDialog.show();

                            } else {
                                showToast(verifyCodeSendData.getMessage());
                            }
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            if (throwable instanceof ServiceErrorThrowable) {
                                ServiceErrorThrowable serviceError = (ServiceErrorThrowable) throwable;
                                // Service code "0115" is shown through the host activity's tip
                                // dialog, which requires the host to be MGNewLoginActivity; other
                                // service codes are toasted, and any other throwable falls back to
                                // ErrorAction's default handling.
                                if (serviceError.getCode().equals("0115")) {
                                    MGNewLoginActivity activity = (MGNewLoginActivity) getActivity();
                                    activity.showTipDialog(serviceError.getMessage());
                                } else {
                                    showToast(serviceError.getMessage());
                                }

                            } else {
                                super.call(throwable);
                            }
                        }
                    });
        } else {
            showToast("请输入正确的手机号");
        }

    }

    /**
     * Ignores the message contents and copies userPhone into the field on the thread that owns
     * this handler; setUserPhoneText posts to it with a 100 ms delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            etUserName.setText(userPhone);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mgnew_fast_login, container, false);
        ButterKnife.bind(this, view);

        // A number passed to setUserPhoneText before the view existed wins; otherwise the field
        // shows the last saved login name stored under "lastAccout_loginname".
        if (null != userPhone && userPhone.length() > 0) {
            etUserName.setText(userPhone);
            etUserName.invalidate();
        } else {
            etUserName.setText(CaiboSetting.getStringAttr(getActivity(), "lastAccout_loginname", ""));
        }

        // The code field stays disabled until a send succeeds in onActivityResult.
        etVerifyCode.setEnabled(false);
        etVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft-keyboard action buttons deliver a null event, and a hardware Enter key
                // delivers both DOWN and UP; acting only on null or DOWN sends one login per
                // press, and returning true consumes the action.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    onLogin();
                }
                return  true;
            }
        });

        // This watcher is added after the prefill setText, so a prefilled number does not pass
        // through it.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This is only a length check: 10 or 12 characters disable the button, and the
                // real format check is left to verifyPhone on click.
                if (s.length() == 11) {
                    btGetVerifyCode.setEnabled(true);
                } else {
                    btGetVerifyCode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        return view;
    }

    /**
     * If the view is already bound, the field is updated 100 ms later through the handler;
     * otherwise onCreateView picks up the stored value.
     */
    public void setUserPhoneText(String userPhone) {
        this.userPhone = userPhone;
        if (etUserName != null) {

            handler.sendMessageDelayed(new Message(), 100);
        }
    }

    /**
     * Returns "" until the view has been bound.
     */
    public String getUserPhone() {
        return etUserName != null ? etUserName.getText().toString() : "";
    }

    @OnClick(R.id.tv_dlgm_login_type_change)
    void onPasswordLogin() {
        if (passwordLoginOnClick != null) {
            passwordLoginOnClick.onClick(null);
        }
    }

    /**
     * No code is sent here. A valid number opens the check activity, and the send happens in
     * onActivityResult only if that activity returns RESULT_OK. An invalid number shows a toast
     * and re-enables the button.
     */
    @OnClick(R.id.bt_get_verify_code)
    void onGetVerifyCode() {

        userPhone = etUserName.getText().toString();
        sendtype = "0";
        if (!StringUtil.verifyPhone(userPhone) || StringUtil.checkNull(userPhone)) {
            showToast("请输入正确的手机号");
            btGetVerifyCode.setEnabled(true);
        } else {
            Intent intent=new Intent(getActivity(), TzAuthCodeNewActivity.class);
            startActivityForResult(intent,4444);
        }


    }

    /**
     * Counts 60000 ms in 1000 ms ticks, showing whole seconds left. Integer division turns 57999
     * ms into 57, so from about three seconds in, every tick rewrites the host's hint to offer the
     * voice code. The timer is kept in a field so onDestroyView can cancel it.
     */
    private void startCountDown() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btGetVerifyCode.setEnabled(false);
                btGetVerifyCode.setText(millisUntilFinished / 1000 + "秒");
                if ((millisUntilFinished / 1000) <= 57) {
                    ((MGNewLoginActivity) getActivity()).codeTextTv.setText("收不到短信？试试");
                    ((MGNewLoginActivity) getActivity()).codeTv.setText("语音验证码");
                }
            }

            @Override
            public void onFinish() {
                btGetVerifyCode.setEnabled(true);
                btGetVerifyCode.setText("获取验证码");
            }
        };
        timer.start();
    }

    /**
     * Checks the phone format first, then that a code was typed, so an empty form reports the
     * number first. The typed text replaces verifyCode, so the login always uses what the user
     * entered, paired with the codeid from the last send.
     */
    public void onLogin() {

        userPhone = etUserName.getText().toString();
        verifyCode = etVerifyCode.getText().toString();

        if (!StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");
        } else if (StringUtil.checkNull(verifyCode)) {
            showToast("请输入验证码");
        } else {
            showDialog("正在登录，请稍后...");
            bindObservable(mAppClient.getFastLogin(userPhone, verifyCode, verifyCodeId == null ? "" : verifyCodeId, CaiboApp.getInstance().getCityCode()),
                    new Action1<LoginData>() {
                        @Override
                        public void call(LoginData loginData) {
                            // The progress dialog is closed before the result is checked, so it
                            // closes on both success and failure.
                            closeDialog();
                            if ("0000".equals(loginData.getCode())) {
                                UserInfo userInfo = loginData.getUser();
                                if (onAfterLogin != null) {
                                    onAfterLogin.onCall(userInfo, loginData.getSessionId(), loginData.getToken());
                                }
                            } else {
                                showToast(loginData.getMessage());
                            }
                        }
                    },
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            // Closes the progress dialog before the default error handling runs.
                            closeDialog();
                            super.call(throwable);
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks do not touch the button or the host's views after this
        // view is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled check or any other request code sends nothing and leaves the button as it
        // was. The send uses the userPhone and sendtype that onGetVerifyCode stored before
        // launching.
        if(requestCode==4444&&resultCode== Activity.RESULT_OK){
            showDialog("正在发送验证码，请稍后...");
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType, sendtype), new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData verifyCodeSendData) {
                            closeDialog();
                            String codeState = verifyCodeSendData.getCode();
                            if ("0000".equals(codeState)) {
                                // Marks that one send has succeeded, swaps the button for the
                                // countdown, and enables code entry.
                                isFirst = false;
                                btGetVerifyCode.setEnabled(false);
                                etVerifyCode.setEnabled(true);
                                startCountDown();
                                verifyCode = verifyCodeSendData.getAuth_code();
                                verifyCodeId = verifyCodeSendData.getCodeid();
                            } else {
                                showToast(verifyCodeSendData.getMessage());
                                btGetVerifyCode.setEnabled(true);
                                if (isFirst) {
                                    etVerifyCode.setEnabled(false);
                                }
                            }
                        }
                    },

                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            closeDialog();
                            // Lets the user retry; the code field is disabled again only if no
                            // send has succeeded yet.
                            btGetVerifyCode.setEnabled(true);
                            if (isFirst) {
                                etVerifyCode.setEnabled(false);
                            }
                            if (throwable instanceof ServiceErrorThrowable) {
                                ServiceErrorThrowable serviceError = (ServiceErrorThrowable) throwable;
                                if (serviceError.getCode().equals("0115")) {
                                    MGNewLoginActivity activity = (MGNewLoginActivity) getActivity();
                                    activity.showTipDialog(serviceError.getMessage());
                                } else {
                                    showToast(serviceError.getMessage());
                                }

                            } else {
                                super.call(throwable);
                            }
                        }

                    });
        }

    }
}
