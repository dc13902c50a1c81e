package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

/** A screen that sends an SMS code (authcodesend) of one type to the phone typed in it and keeps its codeId. */
public abstract class AuthCodeActivity extends BaseActivity {
    protected String codeId = "";

    /** The get-code button sends a code of {@code type} to the number in {@code etPhone}. */
    protected void bindGetCode(View button, final EditText etPhone, final String type) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.verifyPhone(etPhone.getText().toString())) {
                    showToast("请输入正确的手机号");
                    return;
                }
                bindObservable(mAppClient.getAuthCodeSend(etPhone.getText().toString(), type, "0"), new Action1<AuthCodeData>() {
                    @Override
                    public void call(AuthCodeData data) {
                        codeId = data.getCodeid();
                        showToast("验证码已发送");
                    }
                }, new ErrorAction(AuthCodeActivity.this));
            }
        });
    }
}
