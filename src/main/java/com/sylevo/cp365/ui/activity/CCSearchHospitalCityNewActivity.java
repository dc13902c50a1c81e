/*
 * Fetches the full city list once, shows the names in a ListView, and returns the tapped city's
 * name and code with RESULT_OK. The item listener is set only after the data arrives and reads the
 * same AllCityData, so list positions and data indexes line up.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AllCityData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Chooses the city for the hospital search: lists every city and returns the tapped one's
 * cityName and cityCode.
 */
public class CCSearchHospitalCityNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_c_search_hospital_city_new_activity);
        setTitle("选择城市");
        final ListView cityList = (ListView) findViewById(R.id.city_lv);
        bindObservable(mAppClient.getAllCity(), new Action1<AllCityData>() {
            @Override
            public void call(final AllCityData allCityData) {
                // A failing code or null data shows the server message and leaves the list without
                // an adapter, so nothing can be picked.
                if (!"0000".equals(allCityData.getCode()) || allCityData.getData() == null) {
                    showToast(allCityData.getMessage());
                    return;
                }
                List<String> names = new ArrayList<>();
                // names keeps the server order, which lets onItemClick use position directly. For
                // example, tapping row 2 returns getData().get(2).
                for (AllCityData.CityBean city : allCityData.getData()) {
                    names.add(city.getCityName());
                }
                cityList.setAdapter(new ArrayAdapter<>(CCSearchHospitalCityNewActivity.this, android.R.layout.simple_list_item_1, names));
                cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        AllCityData.CityBean city = allCityData.getData().get(position);
                        // Both values go back in one intent, which callers read as cityName and
                        // cityCode.
                        setResult(RESULT_OK, new Intent().putExtra("cityName", city.getCityName()).putExtra("cityCode", city.getCityCode()));
                        finish();
                    }
                });
            }
        }, new ErrorAction(this));
    }
}
