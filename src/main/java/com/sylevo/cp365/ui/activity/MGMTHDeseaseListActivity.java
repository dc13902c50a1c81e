/*
 * Shows the second-level list of medicine-to-home categories together with a cart badge. onCreate
 * binds the views, sets the bar title and lets the base class build the list through
 * initRecycleView. Each onResume fetches the cart count into medicineCountInCart and writes it
 * into tvMedicineCount. Tapping a category opens MGMedicineListActivity with the tapped item and
 * the whole list, and the cart button uses the cached count to decide between opening the cart and
 * showing a toast.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.viewModel.EGetdataResult;
import com.sylevo.cp365.viewModel.IGetDataCallback;
import com.sylevo.cp365.viewModel.MGGetMedicineCountInCart;

public class MGMTHDeseaseListActivity extends MGBaseSecondLevelServiceListActivity {


    @Bind(R.id.tv_medicine_count)
    TextView tvMedicineCount;

    MGGetMedicineCountInCart medicineCountInCart = new MGGetMedicineCountInCart();

    @OnClick(R.id.btn_cart)
    void onClickShoppingCart() {
        // Uses the count from the last refresh rather than fetching again.
        if (medicineCountInCart.getCount() > 0) {
            Intent i = new Intent(this, ShoppingCartActivity.class);
            startActivity(i);
        } else {
            showToast("您的购物车暂无商品");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mth_desease_list);
        ButterKnife.bind(this);

        getSupportActionBar().setTitle(R.string.title_medicine_to_home);
        initRecycleView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing on every resume lets the badge pick up items added while another screen was
        // in front.
        getShoppingCartNum();
    }


    @Override
    protected void onServiseListItemClick(ServiceItemData.ServiceItem item) {
        Intent i = new Intent(this, MGMedicineListActivity.class);
        // MGMedicineListActivity.initData reads "selectedItem" to preselect a tab and "items" to
        // build one tab per entry.
        i.putExtra("selectedItem", item);
        i.putParcelableArrayListExtra("items", mDatas);

        startActivity(i);
    }

    private void getShoppingCartNum() {

        medicineCountInCart.refresh(this, new IGetDataCallback() {
            @Override
            public void onGetData(EGetdataResult result, Throwable error) {
                // On failure the badge keeps its previous text.
                if (result == EGetdataResult.RS_NOERROR) {
                    tvMedicineCount.setText(medicineCountInCart.getCount() + "");
                }
            }

        });

    }

}
