/*
 * Shows a tabbed pager of HealthCheckUpFragment pages on a swipe-to-refresh screen, plus a popup
 * grid that lists the same tabs so the user can jump between them. onCreate wires the app bar and
 * the refresh gesture, then initData reads the launch intent. initData either builds a single page
 * from the passed item or requests a service list and builds one page and one popup entry per
 * service. mListData is shared: the popup grid draws from it, and both page changes and grid taps
 * move its single checked flag. The popup is built once, and the tab image toggles it below the
 * tab strip.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.FrjyAddedServiceData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.TabMoreData;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.HealthCheckUpFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HealthCheckUpListActivity extends BaseActivity {

    @Bind(R.id.health_checkup_viewpager)
    ViewPager mViewPager;

    @Bind(R.id.health_checkup_topimg)
    ImageView topImg;
    @Bind(R.id.health_checkup_tabs)
    TabLayout tabLayout;
    @Bind(R.id.health_checkup_tab_img)
    ImageView healthCheckupTabImg;
    /**
     * Value of the intent's "type" extra, passed as the last argument of the service request; it
     * stays empty when the extra is absent.
     */
    String type = "";
    private View mPopupHeadViewy;
    private PopupWindow mHeadPopupclly;
    private RecyclerView recyclerView;

    private String roleCode;
    private String serviceCode;
    TabMoreAdapter moreAdapter;
    /**
     * One entry per pager tab, in the same order as the pages, so a pager position indexes it
     * directly; after a load only the first entry is checked.
     */
    ArrayList<TabMoreData> mListData = new ArrayList<TabMoreData>();
    private HomePageListData.PageItem pageItem;
    /**
     * Set only on the single-page branch, from the item, and passed on to that page's fragment.
     */
    String healthPlanOrderId = "";

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_checkup_layout);
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // verticalOffset is 0 while the app bar is fully expanded and negative once it scrolls up,
        // so a pull can start a refresh only from the top.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });
        // The spinner scales in from 20 px above the top and settles 100 px down.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, 100);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_swip, R.color.green_swip);
        // A pull runs initData again, which rereads the same intent extras and rebuilds the pages.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initData();
    }

    /**
     * Runs on create and on every refresh; without an "item" extra nothing is loaded or bound.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }

        if (intent.hasExtra("item")) {
            pageItem = (HomePageListData.PageItem) intent.getSerializableExtra("item");
            roleCode = pageItem.getRole_code();
            serviceCode = pageItem.getService_code();
            // The title is overridden only for these role and service codes; any other item keeps
            // the action bar's current title.
            if (roleCode.equals("011") && serviceCode.equals("002")) {
                getSupportActionBar().setTitle("上门检验");
            }
            if (roleCode.equals("001")) {
                getSupportActionBar().setTitle("推拿按摩");
            }

            // An item whose physical-examination type is "018" gets a single page built locally
            // with no request; TextUtils.equals returns false for a null type.
            if (TextUtils.equals("018", pageItem.getPhysicalExaminationType())) {
                String subServiceCode = pageItem.getSubServiceCode();
                String physicalExaminationType = pageItem.getPhysicalExaminationType();
                PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager());
                healthPlanOrderId = pageItem.getHealthPlanOrderId();
                HealthCheckUpFragment fragment = HealthCheckUpFragment.newInstance(pageItem.getRole_code(), pageItem
                        .getService_code(), subServiceCode, physicalExaminationType, healthPlanOrderId);

                mAdapter.addFragment(fragment, pageItem.getName());
                mViewPager.setAdapter(mAdapter);
                tabLayout.setupWithViewPager(mViewPager);
                // No request is made here, but the spinner may be showing after a pull, so it is
                // stopped directly.
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                // Otherwise the pages come from the added-service list requested for this role
                // code, service code and type.
                bindObservable(mAppClient.getSmjyAddedService(roleCode, serviceCode, "", type), new Action1<FrjyAddedServiceData>() {
                    @Override
                    public void call(FrjyAddedServiceData frjyAddedServiceData) {
                        // Stops the spinner on every answer; the ErrorAction below stops it when
                        // the request fails or the server refuses it.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Only a "0000" code rebuilds anything; any other code leaves the current
                        // tabs and popup as they were.
                        if (frjyAddedServiceData.getCode().equals("0000")) {
                            PagerAdapter mAdapter = new PagerAdapter(getSupportFragmentManager());
                            // Cleared first so that a refresh replaces the popup entries instead
                            // of adding a second copy.
                            mListData.clear();
                            for (int i = 0; i < frjyAddedServiceData.getData().size(); i++) {
                                // Each service gives one page, titled with its service name, and
                                // one popup entry with the same name at the same index.
                                HealthCheckUpFragment fragment = HealthCheckUpFragment.newInstance(frjyAddedServiceData.getData().get(i).getRoleType
                                        (), frjyAddedServiceData.getData().get(i).getServiceCode(), frjyAddedServiceData.getData().get(i)
                                        .getSubServiceCode());
                                mAdapter.addFragment(fragment, frjyAddedServiceData.getData().get(i).getService());

                                TabMoreData moreData = new TabMoreData();
                                // The pager starts on page 0, so only the first entry starts
                                // checked.
                                if (i == 0) {
                                    moreData.setTabCheck(true);
                                } else {
                                    moreData.setTabCheck(false);
                                }
                                moreData.setTabName(frjyAddedServiceData.getData().get(i).getService());
                                mListData.add(moreData);
                                // Builds the popup on the first service only; later calls find it
                                // non-null and return, so the popup exists only after a load with
                                // at least one service.
                                initPopupWindow();
                            }
                            mViewPager.setAdapter(mAdapter);
                            tabLayout.setupWithViewPager(mViewPager);
                            // On a refresh the grid adapter already exists and must redraw the
                            // rebuilt list; on the first load it was just created inside the loop.
                            if (moreAdapter != null) {
                                moreAdapter.notifyDataSetChanged();
                            }
                            // For example, six services give scrollable tabs, while five or fewer
                            // share the strip's width in fixed mode.
                            if (mAdapter.getCount() > 5) {
                                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            } else {
                                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                            }
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
            }

            // Keeps the popup's checked entry on the page being shown, whether the page changed by
            // a swipe, a tab tap or a popup tap.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Skipped until the popup exists; after that, entries are indexed by page
                    // position, which relies on mListData being in pager order.
                    if (moreAdapter != null) {
                        int size = mListData.size();
                        for (int i = 0; i < size; i++) {
                            mListData.get(i).setTabCheck(false);
                        }
                        mListData.get(position).setTabCheck(true);
                        moreAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Toggles the popup: a tap while it is showing dismisses it, otherwise it drops below the tab
     * strip; before the popup is built the tap does nothing.
     */
    private void popupHeadWindowcll() {
        if (mHeadPopupclly != null) {
            if (mHeadPopupclly.isShowing()) {
                mHeadPopupclly.dismiss();
            } else {
                showAsDropDown(mHeadPopupclly, tabLayout, 0, 0);
            }
        }
    }

    /**
     * Creates the popup and its three-column grid on the first call only; the popup is focusable
     * and, with a background set and outside touch on, closes on a tap outside it.
     */
    private void initPopupWindow() {
        if (mHeadPopupclly == null) {
            mPopupHeadViewy = View.inflate(HealthCheckUpListActivity.this, R.layout.popup_more_tab, null);
            recyclerView = (RecyclerView) mPopupHeadViewy.findViewById(R.id.tab_more_recyclerview);
            mHeadPopupclly = new PopupWindow(mPopupHeadViewy, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mHeadPopupclly.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mHeadPopupclly.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mHeadPopupclly.setBackgroundDrawable(new BitmapDrawable());
            mHeadPopupclly.setOutsideTouchable(true);

            recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 3));
            moreAdapter = new TabMoreAdapter();
            recyclerView.setAdapter(moreAdapter);
            moreAdapter.notifyDataSetChanged();
        }
    }

    public static void showAsDropDown(PopupWindow pw, View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24 on, limit the popup to the screen area below the anchor
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // For example, a screen 1920 px tall with the anchor's visible bottom at 400 px gives
            // a popup 1520 px tall.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            pw.setHeight(height);
            pw.showAsDropDown(anchor, xoff, yoff);
        } else {
            pw.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * ButterKnife routes the tab image's clicks here, through the debounced listener.
     */
    @OnClick(R.id.health_checkup_tab_img)
    void showPopUpWindow() {
        popupHeadWindowcll();
    }

    /**
     * Holds pages and their titles in two parallel lists, so every page must be added before the
     * adapter is set on the pager; getPageTitle supplies the tab labels through
     * setupWithViewPager.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    /**
     * Draws mListData as a grid of checkable labels inside the popup; it keeps no list of its own
     * and shows whatever mListData holds when notified.
     */
    public class TabMoreAdapter extends RecyclerView.Adapter<TabMoreAdapter.TabMoreViewHolder> {

        @Override
        public TabMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.flowlayout_item_tab, parent, false);
            TabMoreViewHolder holder = new TabMoreViewHolder(inflate);
            return holder;
        }

        @Override
        public void onBindViewHolder(TabMoreViewHolder holder, final int position) {
            holder.flowItemTv.setText(mListData.get(position).getTabName());
            holder.flowItemTv.setChecked(mListData.get(position).isTabCheck());
            // position is fixed when the row is bound, and each notifyDataSetChanged rebinds the
            // rows, so it stays in step with mListData.
            holder.flowItemTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the single check to this entry, redraws the grid, shows the matching
                    // page and closes the popup; the page change also fires onPageSelected, which
                    // repeats the same check update.
                    int size = mListData.size();
                    for (int i = 0; i < size; i++) {
                        mListData.get(i).setTabCheck(false);
                    }
                    mListData.get(position).setTabCheck(true);
                    moreAdapter.notifyDataSetChanged();
                    mViewPager.setCurrentItem(position);
                    if (mHeadPopupclly != null) {
                        mHeadPopupclly.dismiss();
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return mListData.size();
        }

        /**
         * ButterKnife.bind fills flowItemTv from the row view by id, and its matching view binder
         * clears it on unbind.
         */
        public class TabMoreViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.flow_item_tv)
            CheckedTextView flowItemTv;

            public TabMoreViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
