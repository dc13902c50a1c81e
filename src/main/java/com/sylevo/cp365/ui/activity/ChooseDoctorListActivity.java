package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * 选择医生 of the hospital and departments in the extras (hospitalId, departId, subDepartId).
 */
public class ChooseDoctorListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_doctor_list_activity);
        setTitle("选择医生");
        ((TextView) findViewById(R.id.tv_info)).setText(getIntent().getStringExtra("hospitalId") + " "
                + getIntent().getStringExtra("departId") + " " + getIntent().getStringExtra("subDepartId"));
    }
}
