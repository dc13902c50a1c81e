/*
 * Resets the password for a phone number. The phone field starts from the userPhone extra, the
 * inherited bindGetCode wires the send-code button, and confirm checks the inputs locally before
 * two chained requests. The code check (getVerifyCodeConfirm) runs first, and the password request
 * (getFindPassword) is sent from its callback with the same phone, code and codeId, so the order
 * is fixed. codeId is inherited state, and an empty one stops confirm before any request.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.FindPassword;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

/**
 * 找回密码 for the phone number in userPhone: an SMS code (authcodesend), checked by validatecode,
 * then the new password twice (findpwd); the screen closes back to the log-in.
 */
public class FindPasswordConfirmActivity extends AuthCodeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_password_confirm_activity);
        setTitle("找回密码");
        final EditText etPhone = (EditText) findViewById(R.id.et_phone);
        final EditText etCode = (EditText) findViewById(R.id.et_code);
        final EditText etNew = (EditText) findViewById(R.id.et_new_pwd);
        final EditText etConfirm = (EditText) findViewById(R.id.et_confirm_pwd);
        // getExtra gives "" for a missing extra, so the field starts empty rather than showing
        // null.
        etPhone.setText(getExtra("userPhone"));
        bindGetCode(findViewById(R.id.btn_get_code), etPhone, "1");
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = etPhone.getText().toString();
                // Only the code is trimmed. Passwords are compared as typed, so a trailing space
                // counts.
                final String code = etCode.getText().toString().trim();
                final String newPwd = etNew.getText().toString();
                // Checks run in this order, and the first failure shows its toast and stops: no
                // codeId, any empty field, the password rule, a mismatch.
                if (TextUtils.isEmpty(codeId)) {
                    showToast("请获取新的验证码");
                } else if (TextUtils.isEmpty(code) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(etConfirm.getText().toString())) {
                    showToast("请输入完整信息");
                } else if (Util.doValidPassword(newPwd) != 0) {
                    showToast("密码不符合规则");
                } else if (!newPwd.equals(etConfirm.getText().toString())) {
                    showToast("请保持密码一致");
                } else {
                    showDialog("正在设置新密码");
                    bindObservable(mAppClient.getVerifyCodeConfirm(phone, codeId, code), new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData data) {
                            // Sent from inside the code check's callback, so it never starts
                            // before that request has answered.
                            bindObservable(mAppClient.getFindPassword(phone, code, codeId, newPwd), new Action1<FindPassword>() {
                                @Override
                                public void call(FindPassword data) {
                                    closeDialog();
                                    // An empty server message shows the default success text.
                                    // Otherwise the server's message is shown, and the screen
                                    // finishes in both cases.
                                    showToast(TextUtils.isEmpty(data.getMessage()) ? "密码设置成功" : data.getMessage());
                                    finish();
                                }
                            }, new ErrorAction(FindPasswordConfirmActivity.this));
                        }
                    }, new ErrorAction(FindPasswordConfirmActivity.this));
                }
            }
        });
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
