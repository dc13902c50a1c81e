/*
 * Searches either hospitals or doctors for the keyword passed in the intent and lists the matches
 * as text rows, loading PAGE_SIZE entries per request and appending each page. The "type" extra is
 * read once in onCreate and decides which search runs and which list keeps the entries. rows holds
 * the display strings at the same positions as those entries, so a tapped position maps straight
 * to its entry. A tap builds the next screen's intent from that entry and passes on the incoming
 * item.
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
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.SearchGhHospitaData;
import com.sylevo.cp365.caibodata.SearchGhdoctorData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Shows all doctors or hospitals (type) matching keyWords, a page at a time; title names which.
 * A hospital opens its department choice, a doctor opens registration with that doctor.
 */
public class TzPzAllDoctorActivity extends BaseActivity {
    /**
     * Sent as the count for each request. A page shorter than this is taken as the last one and
     * hides the "more" button.
     */
    private static final int PAGE_SIZE = 20;
    private final List<SearchGhHospitaData.DataBean> hospitals = new ArrayList<>();
    private final List<SearchGhdoctorData.DataBean> doctors = new ArrayList<>();
    /**
     * Grows in step with hospitals or doctors, one string per entry, so a row's index is also its
     * entry's index.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView more;
    private boolean allHospital;
    private String keyWords;
    private HomePageListData.PageItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_pz_all_doctor_activity);
        setTitle(getExtra("title"));
        // Any other type, including a missing one, selects the doctor search.
        allHospital = "allHospital".equals(getExtra("type"));
        keyWords = getExtra("keyWords");
        // Passed unchanged to the next screen in open; it is null when the intent has no "item".
        item = (HomePageListData.PageItem) getIntent().getSerializableExtra("item");
        ((TextView) findViewById(R.id.tv_info)).setText(getExtra("title") + "：" + keyWords);
        ListView list = (ListView) findViewById(R.id.all_lv);
        more = (TextView) findViewById(R.id.more_tv);
        // The adapter reads rows directly, so appending to rows and calling notifyDataSetChanged
        // is enough to show a new page.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(position);
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
        loadPage();
    }

    private void loadPage() {
        // The offset is the number of rows already loaded: 0 for the first call, 20 after one full
        // page, 40 after two.
        final int start = rows.size();
        String offset = start + "";
        if (allHospital) {
            bindObservable(mAppClient.searchGhHospitaByKeyWord(getUserId_2(), keyWords, offset, PAGE_SIZE + ""), new Action1<SearchGhHospitaData>() {
                @Override
                public void call(SearchGhHospitaData data) {
                    // Drops the answer if rows changed after the request was sent. For example,
                    // two taps on "more" both ask for offset 20; the first answer appends 20 rows,
                    // and the second then sees 40 != 20 and is discarded, so that page is not
                    // listed twice.
                    if (rows.size() != start) return;
                    for (SearchGhHospitaData.DataBean hospital : data.getData()) {
                        hospitals.add(hospital);
                        rows.add(hospital.getName() + "  " + hospital.getGrade());
                    }
                    // Passes the size of this page, not the total, to decide whether "more" stays
                    // visible.
                    shown(data.getData().size());
                }
            }, new ErrorAction(this));
        } else {
            bindObservable(mAppClient.searchGhdoctorByKeyWord(getUserId_2(), keyWords, offset, PAGE_SIZE + ""), new Action1<SearchGhdoctorData>() {
                @Override
                public void call(SearchGhdoctorData data) {
                    if (rows.size() != start) return;
                    for (SearchGhdoctorData.DataBean doctor : data.getData()) {
                        doctors.add(doctor);
                        rows.add(doctor.getDoctor() + "  " + doctor.getTitle() + "  " + doctor.getHospitalName() + " | " + doctor.getSubDepartName());
                    }
                    shown(data.getData().size());
                }
            }, new ErrorAction(this));
        }
    }

    /** A short page is the last one. */
    private void shown(int pageSize) {
        adapter.notifyDataSetChanged();
        // A page of 20 keeps "more" visible, while a page of 7 hides it. If the last page is
        // exactly 20, the next tap returns 0 entries and hides it then.
        more.setVisibility(pageSize < PAGE_SIZE ? View.GONE : View.VISIBLE);
    }

    private void open(int position) {
        Intent intent;
        if (allHospital) {
            // position indexes hospitals directly because rows was filled in the same loop.
            SearchGhHospitaData.DataBean hospital = hospitals.get(position);
            intent = new Intent(this, ChooseTechOffTwoGHActivity.class);
            intent.putExtra("hospitalId", hospital.getHospitalId());
            intent.putExtra("hospitalName", hospital.getName());
            intent.putExtra("hospitalPic", hospital.getHospitalPic());
            // A hospital row has no doctor, so the doctor id and name are sent as empty strings.
            intent.putExtra("doctorId", "");
            intent.putExtra("doctorName", "");
            intent.putExtra("cityCode", hospital.getCityCode());
        } else {
            SearchGhdoctorData.DataBean doctor = doctors.get(position);
            intent = new Intent(this, TzRegistrationWriteInfoActivity.class);
            // The sub-department name goes under "selecttechoff". department1 and department2
            // carry the department id and the sub-department id.
            intent.putExtra("selecttechoff", doctor.getSubDepartName());
            intent.putExtra("department1", doctor.getDepartId());
            intent.putExtra("department2", doctor.getSubDepartId());
            intent.putExtra("departmentName", doctor.getDepartName());
            intent.putExtra("cityCode", doctor.getCityCode());
            intent.putExtra("hospitalId", doctor.getHospitalId());
            intent.putExtra("hospitalName", doctor.getHospitalName());
            intent.putExtra("hospitalPic", doctor.getHospitalPic());
            intent.putExtra("doctorId", doctor.getDoctorId());
            intent.putExtra("doctorName", doctor.getDoctor());
        }
        intent.putExtra("item", item);
        startActivity(intent);
    }

    /**
     * A missing extra becomes "". This keeps keyWords from being null and keeps "null" out of the
     * title and info text.
     */
    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
