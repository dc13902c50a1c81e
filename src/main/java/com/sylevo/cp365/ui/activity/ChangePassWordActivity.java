/*
 * Collects the old password and a new one typed twice, checks them, then sends resetpwd with the
 * current user id. The user name extra is only displayed. The checks run in a fixed order (empty
 * fields, the password rule, then the two new entries matching), so the user sees one message at a
 * time.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ResetPwdData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.Util;

import rx.functions.Action1;

/**
 * 修改密码 for the account whose user name comes under USERNAME: the old password and the new one
 * twice, checked as SetPasswordActivity checks them, then resetpwd.
 */
public class ChangePassWordActivity extends BaseActivity {
    /**
     * Callers put the user name under this key. A missing value shows an empty info line.
     */
    public static final String USERNAME = "username";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pass_word_activity);
        setTitle("修改密码");
        String userName = getIntent().getStringExtra(USERNAME);
        ((TextView) findViewById(R.id.tv_info)).setText(userName == null ? "" : userName);
        final EditText etOld = (EditText) findViewById(R.id.et_old_pwd);
        final EditText etNew = (EditText) findViewById(R.id.et_new_pwd);
        final EditText etConfirm = (EditText) findViewById(R.id.et_confirm_pwd);
        findViewById(R.id.btn_change_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPwd = etOld.getText().toString();
                String newPwd = etNew.getText().toString();
                if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(etConfirm.getText().toString())) {
                    showToast("请输入完整信息");
                } else if (Util.doValidPassword(newPwd) != 0) {
                    showToast("密码不符合规则");
                } else if (!newPwd.equals(etConfirm.getText().toString())) {
                    showToast("请保持密码一致");
                } else {
                    showDialog("正在修改密码");
                    bindObservable(mAppClient.getResetPwdData(getUserId_2(), oldPwd, newPwd), new Action1<ResetPwdData>() {
                        @Override
                        public void call(ResetPwdData data) {
                            closeDialog();
                            // Every successful reply finishes the screen. A non-empty server
                            // message replaces the default 密码修改成功 text, whatever the reply code.
                            showToast(TextUtils.isEmpty(data.getMessage()) ? "密码修改成功" : data.getMessage());
                            finish();
                        }
                    }, new ErrorAction(ChangePassWordActivity.this));
                }
            }
        });
    }
}
