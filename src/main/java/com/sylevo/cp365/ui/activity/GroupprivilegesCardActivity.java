package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;

/**
 * 团体特权卡 screen.
 */
public class GroupprivilegesCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.groupprivileges_card_activity);
        setTitle("团体特权卡");
    }
}
