package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

/**
 * 注册 screen for a user who is not logged in: phone, SMS code (authcodesend, checked by
 * validatecode), register; the answer logs the new user in as a log-in does, then the main screen.
 */
public class RegisterActivity extends AuthCodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        setTitle("注册");
        final EditText etPhone = (EditText) findViewById(R.id.et_phone);
        final EditText etCode = (EditText) findViewById(R.id.et_code);
        bindGetCode(findViewById(R.id.btn_get_code), etPhone, "0");
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = etPhone.getText().toString();
                final String code = etCode.getText().toString().trim();
                if (!StringUtil.verifyPhone(phone)) {
                    showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(codeId)) {
                    showToast("请获取新的验证码");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                } else {
                    showDialog("正在注册，请稍后...");
                    bindObservable(mAppClient.getVerifyCodeConfirm(phone, codeId, code), new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData data) {
                            bindObservable(mAppClient.doRegister(phone, "", code, codeId, "", "2"), new Action1<LoginData>() {
                                @Override
                                public void call(LoginData data) {
                                    closeDialog();
                                    logIn(data);
                                }
                            }, new ErrorAction(RegisterActivity.this));
                        }
                    }, new ErrorAction(RegisterActivity.this));
                }
            }
        });
    }

    /** Keeps the new user's session, token and account as MGNewLoginActivity does after a log-in. */
    private void logIn(LoginData data) {
        UserInfo info = data.getUser();
        mAppClient.setSessionId(data.getSessionId());
        CaiboApp.getInstance().setAccesstoken(data.getToken());
        Account account = new Account();
        account.userId = info.getUserId() + "";
        account.userMobile = info.getUserMobile();
        account.userName = info.getUserName();
        account.nickName = info.getNickName();
        account.userType = info.getUserType();
        account.userStatus = info.getUserStatus();
        account.userAccountStatus = info.getUserAccountStatus();
        account.passwordStatus = info.getPasswordStatus();
        mAccountManager.addAccount(account);
        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "userid", account.userId);
        CaiboSetting.setStringAttr(CaiboApp.getInstance(), "lastAccout_loginname", account.userMobile);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
