/*
 * Shows the hospital name from the extras, loads that hospital's departments and lists each one as
 * "department - sub-department". Tapping one opens TzRegistrationWriteInfoActivity with all the
 * extras this screen received, plus the chosen department's ids and names. The click listener is
 * attached only after the response arrives and reads the same response list by position, so each
 * row matches the data entry at that position.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.GHSjDepartmentsData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Chooses the department of the hospital given in the extras for registration, then opens
 * registration for it with the extras it came with.
 */
public class ChooseTechOffTwoGHActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_tech_off_two_g_h_activity);
        setTitle("选择科室");
        TextView tvInfo = (TextView) findViewById(R.id.tv_info);
        tvInfo.setText(getExtra("hospitalName"));
        final ListView list = (ListView) findViewById(R.id.depart_lv);
        // getExtra turns a missing hospitalId into an empty string before the request is sent.
        bindObservable(mAppClient.getGhSjDepartmentsData(getExtra("hospitalId")), new Action1<GHSjDepartmentsData>() {
            @Override
            public void call(final GHSjDepartmentsData data) {
                List<String> names = new ArrayList<>();
                for (GHSjDepartmentsData.DataBean depart : data.getData()) {
                    // For example, departName "A" with subDepartName "B" gives the row "A - B".
                    names.add(depart.getDepartName() + " - " + depart.getSubDepartName());
                }
                list.setAdapter(new ArrayAdapter<>(ChooseTechOffTwoGHActivity.this, android.R.layout.simple_list_item_1, names));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        GHSjDepartmentsData.DataBean depart = data.getData().get(position);
                        // Copying getIntent() carries forward every extra this screen received,
                        // such as hospitalId and hospitalName. The putExtra calls below then add
                        // or overwrite the department keys.
                        Intent intent = new Intent(getIntent());
                        intent.setClass(ChooseTechOffTwoGHActivity.this, TzRegistrationWriteInfoActivity.class);
                        intent.putExtra("selecttechoff", depart.getSubDepartName());
                        intent.putExtra("department1", depart.getDepartId());
                        intent.putExtra("department2", depart.getSubDepartId());
                        intent.putExtra("departmentName", depart.getDepartName());
                        startActivity(intent);
                    }
                });
            }
        }, new ErrorAction(this));
    }

    /**
     * Returns the string extra for key, or "" when it is absent, so callers never handle null.
     */
    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
