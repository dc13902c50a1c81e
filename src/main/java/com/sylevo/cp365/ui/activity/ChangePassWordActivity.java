package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 修改密码 for the account whose user name comes under USERNAME.
 */
public class ChangePassWordActivity extends BaseActivity {
    public static final String USERNAME = "username";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_pass_word_activity);
        setTitle("修改密码");
        String userName = getIntent().getStringExtra(USERNAME);
        ((TextView) findViewById(R.id.tv_info)).setText(userName == null ? "" : userName);
    }
}
