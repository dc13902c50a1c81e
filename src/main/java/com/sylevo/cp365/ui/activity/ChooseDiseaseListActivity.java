/*
 * Lists the diseases of one hospital department and sub-department and returns the tapped one as
 * diseaseId and diseaseName. The three ids come from the extras that getChooseDiseaseIntent puts
 * in. The click listener is set before loading but reads the diseases field, which the load
 * callback refills, so taps map to the current list. A non-empty sub-department name becomes the
 * title.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DiseaseData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/** 选择疾病: the diseases of a department; the tapped one goes back as diseaseId/diseaseName. */
public class ChooseDiseaseListActivity extends BaseActivity {
    /**
     * Holds the loaded entries in the same order as the adapter's names, so a list position picks
     * its entry directly.
     */
    private final List<DiseaseData.DataBean> diseases = new ArrayList<>();

    public static Intent getChooseDiseaseIntent(Context context, String hospitalId, String departId, String departName,
            String subDepartId, String subDepartName) {
        Intent intent = new Intent(context, ChooseDiseaseListActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        intent.putExtra("departId", departId);
        intent.putExtra("departName", departName);
        intent.putExtra("subDepartId", subDepartId);
        // departName and subDepartName travel along with the ids. Only subDepartName is read here,
        // for the title.
        intent.putExtra("subDepartName", subDepartName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_disease_list);
        String subDepartName = getIntent().getStringExtra("subDepartName");
        // A null or empty sub-department name falls back to the title 选择疾病.
        setTitle(subDepartName == null || subDepartName.isEmpty() ? "选择疾病" : subDepartName);
        final ListView listView = (ListView) findViewById(R.id.disease_list_lv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra("diseaseId", diseases.get(position).getDiseaseId());
                data.putExtra("diseaseName", diseases.get(position).getDiseaseName());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The dialog is closed at the start of the success callback.
        showDialog("加载中...");
        bindObservable(mAppClient.getGhDiseaseData(getIntent().getStringExtra("hospitalId"), getIntent().getStringExtra("departId"),
                getIntent().getStringExtra("subDepartId")), new Action1<DiseaseData>() {
            @Override
            public void call(DiseaseData data) {
                closeDialog();
                // A code other than 0000 keeps the previous list and shows the server message.
                if (!data.getCode().equals("0000")) {
                    showToast(data.getMessage());
                    return;
                }
                // The list is cleared before the refill so a second load does not append. Null
                // data leaves it empty.
                diseases.clear();
                if (data.getData() != null) {
                    diseases.addAll(data.getData());
                }
                List<String> names = new ArrayList<>();
                for (DiseaseData.DataBean bean : diseases) {
                    names.add(bean.getDiseaseName());
                }
                // A new adapter replaces the old one and keeps names and diseases aligned by
                // index. For example, tapping row 0 returns diseases.get(0).
                listView.setAdapter(new ArrayAdapter<>(ChooseDiseaseListActivity.this, android.R.layout.simple_list_item_1, names));
                // An empty result still sets an empty adapter, then tells the user there is no
                // disease to pick.
                if (diseases.isEmpty()) {
                    showToast("暂无疾病信息");
                }
            }
        }, new ErrorAction(this));
    }
}
