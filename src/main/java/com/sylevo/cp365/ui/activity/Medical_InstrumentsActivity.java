/*
 * Lists medicines in a fragment and keeps a shopping-cart count badge beside it. The list is built
 * only when the launching intent carries an "item" extra, and the fragment calls back through
 * OnClickMedicineItemListener. Each successful add raises the local count by one and plays a pop
 * animation on the badge. onResume reloads the count through MGGetMedicineCountInCart, which
 * corrects the locally raised value.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.ui.fragment.MGMedicineListFragment;
import com.sylevo.cp365.ui.fragment.OnClickMedicineItemListener;
import com.sylevo.cp365.viewModel.EGetdataResult;
import com.sylevo.cp365.viewModel.IGetDataCallback;
import com.sylevo.cp365.viewModel.MGGetMedicineCountInCart;
import com.sylevo.cp365.viewModel.MGMedicineDataForDesease;

public class Medical_InstrumentsActivity extends BaseActivity implements OnClickMedicineItemListener {

    private ServiceItemData.ServiceItem mDatas;
    private String roleCode = "";
    private HomePageListData.PageItem pageItem;

    @Bind(R.id.tv_medicine_count)
    TextView medicineCountTextView;

    MGGetMedicineCountInCart medicineCountInCart = new MGGetMedicineCountInCart();
    /**
     * Grows the badge from zero to 1.4 times its size around its own centre; the duration is set
     * in onCreate to the platform's short animation time.
     */
    final ScaleAnimation animation = new ScaleAnimation(0, 1.4f, 0, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);

    @OnClick(R.id.rl_shoppingcart)
    public void onShoppingCartClick() {
        // The count is whatever the last refresh or add left, so before the first refresh finishes
        // this may still be zero.
        if (medicineCountInCart.getCount() > 0) {
            Intent i = new Intent(Medical_InstrumentsActivity.this, ShoppingCartActivity.class);
            startActivity(i);
        } else {
            showToast("您的购物车暂无商品");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_instruments);
        ButterKnife.bind(this);
        animation.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        getSupportActionBar().setTitle(R.string.title_medical_instruments);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMedicineCountInCart();
    }

    private void initData() {
        Intent intent = getIntent();
        // Without the "item" extra no fragment is added and the screen shows only the cart badge.
        if (intent.hasExtra("item")) {
            pageItem = (HomePageListData.PageItem) intent.getSerializableExtra("item");
            mDatas = new ServiceItemData.ServiceItem();
            roleCode = pageItem.getRole_code();
            mDatas.setCode("20");
            // The service item carries only its code, which is set just above.
            Fragment newFragment = MGMedicineListFragment.newInstance(new MGMedicineDataForDesease(mDatas, 10));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.medicine_list, newFragment).commit();
        }
    }

    @Override
    public void onClicked(MGMedicineDataForDesease.MGMedicineData item) {

    }

    @Override
    public void onAddMedicineToCart(MGMedicineDataForDesease.MGMedicineData mItem) {
        try {
            mItem.addToCart(this, new IGetDataCallback() {
                @Override
                public void onGetData(EGetdataResult eGetResult, Throwable t) {
                    if (eGetResult == EGetdataResult.RS_NOERROR) {
                        // Clearing first makes rapid repeat adds restart the pop from scale zero
                        // instead of stacking on a running animation.
                        medicineCountTextView.clearAnimation();
                        // Raising the count locally avoids a server round trip; the next onResume
                        // replaces it with the refreshed value.
                        medicineCountInCart.setCount(medicineCountInCart.getCount()+1);
                        medicineCountTextView.setText(medicineCountInCart.getCount() + "");
                        medicineCountTextView.startAnimation(animation);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshMedicineCountInCart() {
        medicineCountInCart.refresh(this, new IGetDataCallback() {
            @Override
            public void onGetData(EGetdataResult eGetResult, Throwable t) {
                // On error the badge keeps its previous text.
                if (eGetResult == EGetdataResult.RS_NOERROR) {
                    medicineCountTextView.setText(medicineCountInCart.getCount() + "");
                }
            }
        });
    }

}
