package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;

/**
 * Asks the user to confirm before a verification code is sent; confirming returns RESULT_OK so
 * the caller sends the code.
 */
public class TzAuthCodeNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_auth_code_new_activity);
        setTitle("获取验证码");
        final EditText etCode = (EditText) findViewById(R.id.et_auth_code);
        findViewById(R.id.btn_auth_code_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    showToast("请输入验证码");
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
