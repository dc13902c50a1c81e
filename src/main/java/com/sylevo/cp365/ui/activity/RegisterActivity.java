/*
 * Registers a new account in two server steps. The typed SMS code is first confirmed with
 * getVerifyCodeConfirm, and only on success does doRegister start, with the same phone, code and
 * codeId. Input is checked locally in a fixed order: phone format, then a held codeId, then a
 * non-empty code.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.network.ErrorAction;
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
        // Wires the code button to the parent's code request for the typed phone; codeId, checked
        // below, is a field of the parent.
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
                            // This runs inside the confirmation's success callback, so
                            // registration never starts with a code the server rejected.
                            bindObservable(mAppClient.doRegister(phone, "", code, codeId, "", "2"), new Action1<LoginData>() {
                                @Override
                                public void call(LoginData data) {
                                    // The progress dialog is closed here, on the success path,
                                    // before the stored login moves on.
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

    /** The new user is logged in with the log-in's own steps, then the main screen opens. */
    private void logIn(LoginData data) {
        MGNewLoginActivity.keepLogin(this, data.getUser(), data.getSessionId(), data.getToken());
        startActivity(new Intent(this, MainActivity.class));
        // Finishing drops the register screen, so back from the main screen does not return to it.
        finish();
    }
}
