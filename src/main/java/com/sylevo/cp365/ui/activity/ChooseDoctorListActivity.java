/*
 * Loads the doctors for the hospital, department and sub-department ids passed as extras, lists
 * their names, and returns the tapped doctor's id and name to the caller as the activity result.
 * The doctors field is the state both halves share: the load callback refills it, and the click
 * listener reads it by position, so list rows and entries stay in the same order.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DoctorGHData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 选择医生: the doctors of the hospital and departments in the extras (hospitalId, departId,
 * subDepartId); the tapped one goes back as doctorId/doctorName.
 */
public class ChooseDoctorListActivity extends BaseActivity {
    /**
     * Filled by the load callback in server order, so row position n in the list is
     * doctors.get(n), which the click handler relies on.
     */
    private final List<DoctorGHData.DataBean> doctors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_doctor_list_activity);
        setTitle("选择医生");
        final ListView listView = (ListView) findViewById(R.id.doctor_list_lv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // No adapter is set until the load has finished, so no row can be tapped before
                // doctors is filled.
                data.putExtra("doctorId", doctors.get(position).getDoctorId());
                data.putExtra("doctorName", doctors.get(position).getDoctorName());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        showDialog("加载中...");
        // The three extras are passed as they are, so a missing one reaches getGhDoctorsData as
        // null.
        bindObservable(mAppClient.getGhDoctorsData(getIntent().getStringExtra("hospitalId"), getIntent().getStringExtra("departId"),
                getIntent().getStringExtra("subDepartId")), new Action1<DoctorGHData>() {
            @Override
            public void call(DoctorGHData data) {
                closeDialog();
                // Any code other than "0000" shows the server message and keeps the list as it
                // was.
                if (!data.getCode().equals("0000")) {
                    showToast(data.getMessage());
                    return;
                }
                // The list is cleared before it is refilled, so a second response never adds
                // duplicates. A null data list leaves it empty and leads to the toast below.
                doctors.clear();
                if (data.getData() != null) {
                    doctors.addAll(data.getData());
                }
                List<String> names = new ArrayList<>();
                for (DoctorGHData.DataBean bean : doctors) {
                    names.add(bean.getDoctorName());
                }
                listView.setAdapter(new ArrayAdapter<>(ChooseDoctorListActivity.this, android.R.layout.simple_list_item_1, names));
                if (doctors.isEmpty()) {
                    showToast("暂无医生信息");
                }
            }
        }, new ErrorAction(this));
    }
}
