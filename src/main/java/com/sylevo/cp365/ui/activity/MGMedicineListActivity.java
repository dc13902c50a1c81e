/*
 * Shows medicines grouped by disease, with one scrollable tab and one MGMedicineListFragment per
 * disease. initData builds deseaseData from the "items" extra, sets up the adapter and tabs, and
 * preselects the tab whose code matches "selectedItem". Fragments report back through
 * OnClickMedicineItemListener. A successful add-to-cart raises the local count by one and plays a
 * scale animation on the badge. Each onResume fetches the count again, and the first of these
 * callbacks also scrolls the tab strip to the preselected tab.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.ui.fragment.MGMedicineListFragment;
import com.sylevo.cp365.ui.fragment.OnClickMedicineItemListener;
import com.sylevo.cp365.viewModel.EGetdataResult;
import com.sylevo.cp365.viewModel.IGetDataCallback;
import com.sylevo.cp365.viewModel.MGGetMedicineCountInCart;
import com.sylevo.cp365.viewModel.MGMedicineDataForDesease;

import java.util.ArrayList;
import java.util.List;

public class MGMedicineListActivity extends BaseActivity implements OnClickMedicineItemListener{

    @Override
    public void onClicked(MGMedicineDataForDesease.MGMedicineData item) {
    }

    /*
    *药品加入购物车
     */
    @Override
    public void onAddMedicineToCart(MGMedicineDataForDesease.MGMedicineData mItem) {

        // An exception while starting the add is printed and swallowed, leaving the badge
        // unchanged.
        try {
            mItem.addToCart(this, new IGetDataCallback() {
                @Override
                public void onGetData(EGetdataResult result, Throwable error) {
                    if (result == EGetdataResult.RS_NOERROR) {
                        // Clearing first makes a quick second add replay the animation from the
                        // start.
                        medicineCountTextView.clearAnimation();
                        // The count is raised locally instead of fetched, so a badge of 3 shows 4;
                        // the next onResume refresh replaces it with the fetched value.
                        medicineCountInCart.setCount(medicineCountInCart.getCount() + 1);
                        medicineCountTextView.setText(medicineCountInCart.getCount() + "");
                        medicineCountTextView.startAnimation(animation);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Bind(R.id.tab_for_desease)
    TabLayout deseaseTabs;
    @Bind(R.id.desease_pages)
    ViewPager deseasePages;
    /**
     * Set by initData to the position whose code matches the selected item. select() is called on
     * getTabAt of this index only when it names an existing tab.
     */
    int currentDeseaseIndex = -1;

    List<MGMedicineDataForDesease> deseaseData = new ArrayList<>();
    MGDeseasePageAdapter deseasePageAdapter = new MGDeseasePageAdapter(getSupportFragmentManager());

    @Bind(R.id.tv_medicine_count)
    TextView medicineCountTextView;

    MGGetMedicineCountInCart medicineCountInCart = new MGGetMedicineCountInCart();

    /**
     * Grows the badge from nothing to 1.4 times its size around its centre; the duration is set in
     * onCreate.
     */
    final ScaleAnimation animation = new ScaleAnimation(0, 1.4f, 0, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
            0.5f);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_medicine_search,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.menu_search){
            Intent i = new Intent(this, MGSearchMedicineActivity.class);
            startActivity(i);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @OnClick(2131756099)
    public void onShoppingCartClick() {
        // Uses the same gate as the category screen: the cart opens only when the cached count is
        // above zero.
        if(medicineCountInCart.getCount() > 0){
            Intent i = new Intent(this, ShoppingCartActivity.class);
            startActivity(i);
        }else{
            showToast("您的购物车暂无商品");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mgmedicine_list);
        ButterKnife.bind(this);
        setTitle("送药到家");

        // Set before any add can happen, so every badge animation lasts 500 ms.
        animation.setDuration(500);

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshMedicineCountInCart();
    }

    private void initData() {

        Intent params = getIntent();
        ServiceItemData.ServiceItem selectedItem = null;
        List<ServiceItemData.ServiceItem> items = null;
        // Both extras are optional. Without "items" there are no tabs and the index stays -1.
        if (params.hasExtra("selectedItem")) {
            selectedItem = params.getParcelableExtra("selectedItem");
        }

        if (params.hasExtra("items")) {
            items = params.getParcelableArrayListExtra("items");
        }

        if (items != null) {
            for (int i = 0; i < items.size(); i ++) {
                ServiceItemData.ServiceItem item = items.get(i);
                // With no selected item the first tab is selected. If several codes match, the
                // last one wins.
                if (selectedItem == null ? i == 0 : item.getCode().equals(selectedItem.getCode())) {
                    currentDeseaseIndex = i;
                }
                // Entries keep the order of "items", so a list index is also the tab position.
                deseaseData.add(new MGMedicineDataForDesease(item));
            }

        }

        deseaseTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        deseasePages.setAdapter(deseasePageAdapter);
        // Keeps every disease page alive once created. With no entries the value is 0, which
        // ViewPager raises to its minimum of 1.
        deseasePages.setOffscreenPageLimit(deseaseData.size());
        // Tabs are built from the adapter's titles, so this must follow setAdapter, and the tab
        // count equals deseaseData's size.
        deseaseTabs.setupWithViewPager(deseasePages);
        // The bounds check skips selection when nothing matched, as with no items or no matching
        // code.
        if (currentDeseaseIndex >= 0 && currentDeseaseIndex < deseaseTabs.getTabCount()) {
            deseaseTabs.getTabAt(currentDeseaseIndex).select();
        }
    }



    /*
    *获取购物车药品数量
     */
    private void refreshMedicineCountInCart() {
        medicineCountInCart.refresh(this, new IGetDataCallback() {
            @Override
            public void onGetData(EGetdataResult result, Throwable error) {
                if (result == EGetdataResult.RS_NOERROR) {
                    medicineCountTextView.setText(medicineCountInCart.getCount() + "");
                }
                // Runs on the first callback whether or not the fetch succeeded, so the tab strip
                // scrolls to the preselected tab once.
                if(isFirstIn){
                    deseaseTabs.setScrollPosition(currentDeseaseIndex,0,true);
                }

                isFirstIn = false;
            }

        });
    }



    /**
     * Stays true until the first count callback has run.
     */
    boolean isFirstIn = true;
    class MGDeseasePageAdapter extends FragmentStatePagerAdapter {

        public MGDeseasePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Positions past the list yield null; getCount keeps requests inside the list.
            if (position < deseaseData.size()) {
                MGMedicineDataForDesease desease = deseaseData.get(position);
                fragment = MGMedicineListFragment.newInstance(desease);
            }
            return fragment;

        }

        @Override
        public int getCount() {
            return deseaseData.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title is the disease name of that entry.
            return deseaseData.get(position).getDeseaseName();
        }
    }

}
