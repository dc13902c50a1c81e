/*
 * Searches medicines by keyword and lets any result be added to the cart. onCreate gives the
 * medicines list to a MedicineRecyclerViewAdapter and wires the search button. search refills that
 * same list in place and notifies the adapter, and onAddMedicineToCart sends one item to the cart
 * and shows the outcome.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MGNetMedicineSearchResult;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.MedicineRecyclerViewAdapter;
import com.sylevo.cp365.ui.fragment.OnClickMedicineItemListener;
import com.sylevo.cp365.viewModel.MGMedicineDataForDesease;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Searches medicines by name; a found medicine goes into the cart.
 */
public class MGSearchMedicineActivity extends BaseActivity implements OnClickMedicineItemListener {

    /**
     * The adapter is built with this instance, so results must be changed in place rather than by
     * assigning a new list.
     */
    private final List<MGMedicineDataForDesease.MGMedicineData> medicines = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_g_search_medicine_activity);
        setTitle("搜索药品");
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_search_result);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedicineRecyclerViewAdapter(medicines, this);
        list.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword is trimmed, so input made only of spaces counts as empty and search
                // rejects it.
                search(((TextView) findViewById(R.id.et_search_keyword)).getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入药品名称");
            return;
        }
        // Each search sends the keyword with the fixed values 1 and 20. The response replaces
        // earlier results instead of adding to them.
        bindObservable(mAppClient.searchMedicineByKeyword(keyword, 1, 20), new Action1<MGNetMedicineSearchResult>() {
            @Override
            public void call(MGNetMedicineSearchResult data) {
                if ("0000".equals(data.getCode())) {
                    // Because the list is cleared first, a success with null data leaves it empty
                    // and shows the empty label. A non-"0000" code keeps the previous results on
                    // screen.
                    medicines.clear();
                    if (data.getData() != null) {
                        medicines.addAll(data.getData());
                    }
                    adapter.notifyDataSetChanged();
                    findViewById(R.id.tv_search_empty).setVisibility(medicines.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }

    @Override
    public void onClicked(MGMedicineDataForDesease.MGMedicineData item) {
    }

    @Override
    public void onAddMedicineToCart(MGMedicineDataForDesease.MGMedicineData item) {
        bindObservable(mAppClient.addShoppingCart(getUserId_2(), item.getMedicineId(), "1"), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                showToast("0000".equals(data.getCode()) ? "已加入购物车" : data.getMessage());
            }
        }, new ErrorAction(this));
    }
}
