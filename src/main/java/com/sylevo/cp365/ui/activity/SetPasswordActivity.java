/*
 * Lets the user set a new password after confirming a code sent to the mobile number last used to
 * log in. On creation it masks that number in the hint, requests a code and starts a 60-second
 * countdown that keeps the resend control disabled. Each reply with code "0000" stores the
 * returned code id in veryId. confirm checks that a code id exists, that all three fields are
 * filled, that Util.doValidPassword accepts the password and that both entries match, and only
 * then submits. After success it opens the activity named by the "className" extra, or
 * MainActivity when that extra is empty.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.FindPassword;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity {
    @Bind(R.id.findpassword_et_newpwd)
    MyOtherAutoCompleteTextView findpasswordEtnewpwd;
    @Bind(R.id.findpassword_et_confirmpwd)
    MyOtherAutoCompleteTextView findpwdEtconfirmpwd;
    @Bind(R.id.skip_tv)
    TextView tvSkip;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_phone_code)
    MyOtherAutoCompleteTextView tvPhoneCode;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.findpassword_btn)
    Button btnFindPwd;

    String mobileNum = "";
    /**
     * veryId is set only by a successful code request, and confirm refuses to submit while it is
     * empty; userMobile is read once in initEt.
     */
    private String veryId, userMobile;
    /**
     * Holds the most recently started timer so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @OnClick(R.id.skip_tv)
    public void skipToMain() {
        showSetPwdDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);

        // A "type" of "1" shows the skip control and hides the up arrow; any other value hides the
        // skip control; without the extra the layout's default visibility stays.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getExtras().getString("type").equals("1")) {
                tvSkip.setVisibility(View.VISIBLE);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            } else {
                tvSkip.setVisibility(View.GONE);
            }
        }

        initEt();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from updating views after the activity has been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Without a "className" extra the user goes to MainActivity; FLAG_ACTIVITY_CLEAR_TOP
        // reuses an existing MainActivity and removes the activities above it.
        if (TextUtils.isEmpty(getIntent().getStringExtra("className"))) {
            Intent reintent = new Intent(SetPasswordActivity.this, MainActivity.class);
            reintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(reintent);
            finish();
        } else {
            finish();
        }
    }

    private void initEt() {
        findpwdEtconfirmpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits to the confirmation field run this check, and the button is enabled
                // once both password fields contain text.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(findpasswordEtnewpwd.getText().toString())) {
                    btnFindPwd.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // With no stored login name this is an empty string, which the length check leaves
        // unmasked.
        userMobile = CaiboSetting.getStringAttr(this, "lastAccout_loginname", "");
        // Mask the middle digits only when the number is long enough
        String processedMobile = userMobile.length() >= 7
                ? userMobile.substring(0, 3) + "****" + userMobile.substring(userMobile.length() - 4, userMobile.length())
                : userMobile;

        // For example, 13812345678 has 11 characters, so the hint shows 138 followed by **** and
        // then 5678.
        tvHint.setText("验证码已发送到手机" + processedMobile);
        // The resend control stays disabled until the countdown reaches onFinish.
        tvSendCode.setEnabled(false);

        // The code request and the countdown start together, and the countdown runs whether or not
        // the request succeeds.
        getAuthCode(userMobile);
        startCountDown();
    }


    @OnClick(R.id.tv_send_code)
    public void sendCode() {
        getAuthCode(userMobile);
        startCountDown();
    }

    /**
     * Shows a toast and requests a code for the given number. A "0000" reply stores the code id;
     * any other reply shows the server's message and leaves the earlier veryId in place.
     */
    private void getAuthCode(String userMoible) {
        showToast("正在发送验证码，请稍后...");
        bindObservable(mAppClient.getAuthCodeSend(userMoible, "1", "0"), new Action1<AuthCodeData>() {
            @Override
            public void call(AuthCodeData data) {
                if (TextUtils.equals("0000", data.getCode())) {
                    veryId = data.getCodeid();
                } else {
                    showToast(data.getMessage());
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
     * Counts down 60000 ms in 1000 ms steps and shows the whole seconds left; the division
     * truncates, so 45500 ms shows as 45.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSendCode.setEnabled(false);
                tvSendCode.setText(millisUntilFinished / 1000 + "秒");
                tvSendCode.setTextColor(Color.parseColor("#CBCBCF"));
            }

            @Override
            public void onFinish() {
                // Re-enables the control, so sendCode can be clicked again to request a new code
                // and start a new countdown.
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新发送");
                tvSendCode.setTextColor(Color.parseColor("#1BC6A3"));
            }
        }.start();
    }

    /**
     * Only callCode 0 leads to MainActivity and closes this screen; the callback returns true for
     * every code.
     */
    private void showSetPwdDialog() {
        AlarmDialog dialog = new AlarmDialog(this, 2, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == 0) {
                    Intent reintent = new Intent(SetPasswordActivity.this, MainActivity.class);
                    reintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(reintent);
                    finish();
                }
                return true;
            }
        }, "", "可在“我的”--“设置”内进行设置登录密码");
        dialog.setStr_okbtn("我知道了");

        dialog.show();
    }

    /**
     * The checks run in a fixed order and each one returns early with its own toast: code id,
     * empty fields, password rule, matching entries.
     */
    @OnClick(R.id.findpassword_btn)
    void confirm(View v) {

        // veryId is empty until a code request has succeeded.
        if (TextUtils.isEmpty(veryId)) {
            showToast("请获取新的验证码");
            return;
        }
        String authcode = tvPhoneCode.getText().toString().trim();
        final String newPwd = findpasswordEtnewpwd.getText().toString();
        String newConfirmPwd = findpwdEtconfirmpwd.getText().toString();

        if (TextUtils.isEmpty(authcode) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(newConfirmPwd)) {
            showToast("请输入完整信息");
            return;
        }
        // Any non-zero result from doValidPassword rejects the password.
        if (Util.doValidPassword(newPwd) != 0) {
            showToast("密码不符合规则");
            return;
        }
        if (!newPwd.equals(newConfirmPwd)) {
            showToast("请保持密码一致");
            return;
        }
        // This progress dialog is closed by both the success and the error callback.
        showDialog("正在设置新密码");

        if (!TextUtils.isEmpty(newPwd)) {
            bindObservable(mAppClient.getFindPassword(userMobile, authcode, veryId, newPwd), new Action1<FindPassword>() {
                        @Override
                        public void call(FindPassword baseData) {
                            closeDialog();
                            if (baseData != null) {
                                if (baseData.code.equals("0000")) {
                                    showToast(baseData.message);

                                    // A non-empty "className" means another screen sent the user
                                    // here, so control goes back to that screen instead of
                                    // MainActivity.
                                    if (!TextUtils.isEmpty(getIntent().getStringExtra("className"))) {

                                        Intent intent = getIntent();
                                        // As in onCreate of ServiceSearchListActivity, a nested
                                        // Parcelable "intent" replaces the direct intent when it
                                        // is present.
                                        if (getIntent().getParcelableExtra("intent") != null) {
                                            intent = (Intent) getIntent().getParcelableExtra("intent");
                                        }
                                        Class cl = null;
                                        try {
                                            // The extra has to hold a fully qualified class name
                                            // for Class.forName to find the class.
                                            cl = Class.forName(intent.getStringExtra("className"));
                                        } catch (ClassNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        Intent reintent = new Intent(SetPasswordActivity.this, cl);
                                        if (intent != null) {
                                            // The resolved intent is passed on under "intent", the
                                            // key that ServiceSearchListActivity checks when it
                                            // starts.
                                            reintent.putExtra("intent", intent);
                                        }
                                        startActivity(reintent);

                                    } else {
                                        Intent reintent = new Intent(SetPasswordActivity.this, MainActivity.class);
                                        startActivity(reintent);
                                    }
                                    // The screen finishes after either navigation, so going back
                                    // does not return to it.
                                    finish();
                                } else {
                                    // Any other server code only shows the message, and the user
                                    // stays on this screen to try again.
                                    showToast(baseData.message);
                                }
                            }
                        }
                    }
                    ,
                    new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            closeDialog();
                        }
                    });
        }

    }
}
