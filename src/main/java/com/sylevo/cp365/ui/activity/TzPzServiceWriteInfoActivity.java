package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.util.CaiboSetting;

/**
 * 转诊陪诊预约 (role 019): the form of TzRegistrationWriteInfoActivity, whose half-day pages
 * (TzPzTimeFragment), patient, subscribe and membership prepay serve this service, for the service
 * item its page hands on as "pzserviceitem" in the user's city.
 */
public class TzPzServiceWriteInfoActivity extends TzRegistrationWriteInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (!intent.hasExtra("item")) {
            intent.putExtra("item", intent.getSerializableExtra("pzserviceitem"));
        }
        if (!intent.hasExtra("cityCode")) {
            intent.putExtra("cityCode", CaiboSetting.getStringAttr(CaiboApp.getInstance(), "CITYCODE", ""));
        }
        super.onCreate(savedInstanceState);
    }
}
