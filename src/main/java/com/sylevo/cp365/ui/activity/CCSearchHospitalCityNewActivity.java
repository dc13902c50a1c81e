package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.R;

/**
 * Chooses the city for the hospital search.
 */
public class CCSearchHospitalCityNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_c_search_hospital_city_new_activity);
        setTitle("选择城市");
    }
}
