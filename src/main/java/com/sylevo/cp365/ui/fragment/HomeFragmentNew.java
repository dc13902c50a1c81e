/*
 * Builds the home screen as one RecyclerView: the first row is an auto-scrolling banner pager, the
 * second a block of three recommended services over a paged grid of the remaining services, and
 * the rest are hot service rows. Each data set (service list, banners, hot services) is first
 * shown from JSON cached in ACache, then requested through mAppClient. A successful response
 * replaces the shared lists, rewrites the cache and tells the adapter's reused holders to rebind.
 * Pull-to-refresh, a pending needRefreshData on resume or unhide, and a city change all rerun
 * initData and getBannerData. Scroll offset drives the toolbar fade, and banner or service taps
 * route to activities by jump type or service code.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;
import com.google.zxing.activity.CaptureActivity;
import com.mosads.adslib.MosCustomAD;
import com.mosads.adslib.MosCustomADListener;
import com.mosads.adslib.MosTADSize;
import com.qq.e.comm.util.AdError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.BlueToothOmrData;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.CommonCallBack;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.ScrollViewListener;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.autoscrollviewpager.CCAutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.HomeNoBusinessDialog;
import com.sylevo.cp365.dialog.RegisterRedPacketDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BaseHomePageNewActivity;
import com.sylevo.cp365.ui.activity.BlueToothDeviceActivity;
import com.sylevo.cp365.ui.activity.BlueToothDeviceBindedActivity;
import com.sylevo.cp365.ui.activity.CCSearchHospitalCityNewActivity;
import com.sylevo.cp365.ui.activity.ChornicDiseaseVisicActivity;
import com.sylevo.cp365.ui.activity.HealthCheckUpListActivity;
import com.sylevo.cp365.ui.activity.HomeEndowmentListActivity;
import com.sylevo.cp365.ui.activity.InjectionInfusionActivity;
import com.sylevo.cp365.ui.activity.IntelligentGuideSearchActivity;
import com.sylevo.cp365.ui.activity.InternationalHealthCareActivity;
import com.sylevo.cp365.ui.activity.MGMTHDeseaseListActivity;
import com.sylevo.cp365.ui.activity.MGMakeAppoimentActivityFactory;
import com.sylevo.cp365.ui.activity.MGMedicineListActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MGServiceListActivityFactory;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MaternalServiceActivity;
import com.sylevo.cp365.ui.activity.Medical_InstrumentsActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.ui.activity.MyVipCenterListActivity;
import com.sylevo.cp365.ui.activity.NurseWorkerActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.ProlactinWorkerActivity;
import com.sylevo.cp365.ui.activity.RegisterActivity;
import com.sylevo.cp365.ui.activity.RegisterWithDiagnosisActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.TzMedicallyExaminedListActivity;
import com.sylevo.cp365.ui.activity.TzPzHomeActivity;
import com.sylevo.cp365.ui.activity.VoiceTextViewActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;
import com.sylevo.cp365.util.ACache;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StatisticsUtils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * Implements ScrollViewListener so the RecyclerView scroll listener in onCreateView can pass its
 * summed offset into onScroll.
 */
public class HomeFragmentNew extends BaseFragment implements ScrollViewListener {
    @Bind(R.id.city_tv)
    public TextView mCity;
    @Bind(R.id.search_iv)
    public ImageView mHomesearchImg;
    /**
     * When true, the next onResume or onHiddenChanged that finds the fragment visible reloads
     * services and banners, then clears the flag; it is public so other code can request that
     * reload.
     */
    public boolean needRefreshData = false;
    /**
     * Mirrors the last onHiddenChanged argument; it starts false, so onResume treats a fragment
     * that was never hidden as visible.
     */
    boolean hiddenStatus = false;
    @Bind(R.id.myptrframelayout)
    MyHomePtrFrameLayout myHomePtrFrameLayout;
    @Bind(R.id.homepage_rv_type)
    RecyclerView rvType;
    @Bind(R.id.title_iv)
    ImageView mTitle;
    @Bind(R.id.toolbar)
    RelativeLayout mToolBar;
    /**
     * Set when a pull-to-refresh begins; while true, initData neither shows nor closes the loading
     * dialog, so a pull does not also pop that dialog.
     */
    private boolean isRefresh = false;
    /**
     * Full service list as received; topServiceList and bottomThreeServiceList are both rebuilt
     * from it each time it is filled.
     */
    private List<HomePageListData.PageItem> homeServiceList = new ArrayList<>();
    /**
     * Services whose isRecommend is not "1"; HolderTypeThreeService.update pages them four per
     * page into the mid ViewPager.
     */
    private List<HomePageListData.PageItem> topServiceList = new ArrayList<>();
    /**
     * First three services whose isRecommend is "1", in list order; capped at three because the
     * three-service block has exactly three name and description views.
     */
    private List<HomePageListData.PageItem> bottomThreeServiceList = new ArrayList<>();
    /**
     * Number of mid pager pages, computed in HolderTypeThreeService.update as topSize divided by
     * 4, rounded up; page dots are created and selected only when it exceeds 1.
     */
    int discuss = 0;
    int topSize = 0;
    private boolean isFirstRefresh = false;

    /**
     * Adapter for rvType; it is null until onCreateView runs, which is why each data callback
     * checks it before notifying.
     */
    HomeFragmentNewRecyclerAdapter HomeFragmentNewRecyclerAdapter_2;
    /**
     * Dialog shown by banner jump type 11 when the linked service has openStatus "0".
     */
    HomeNoBusinessDialog homeNoBusinessDialog;

    /**
     * These fields are copied from the latest successful service-list response. pageH5, picH5 and
     * the share fields feed the advantage banner in HolderTypeThreeService, and upDateTimes
     * becomes a Glide signature so images reload when the server's update time changes.
     */
    private String unPayOrderCount = "";
    private String pageH5 = "";
    private String picH5 = "";
    private String titleH5 = "";
    private String contentH5 = "";
    private String shareH5Url = "";
    private String sharePic = "";
    private String jumpType = "";
    private String upDateTimes = "";

    @Bind(R.id.guahao_home_bottomll)
    RelativeLayout guahaoHomeBottomLl;

    /**
     * Recreated on every initViewPager call; MyPageChangeListener reads its count to wrap pager
     * positions back to list indexes.
     */
    private HomeBannerAdapter bannerAdapter;
    /**
     * Adapter for the mid service pages; it is kept across updates so its old fragments can be
     * removed before new ones are built.
     */
    private MyMidFragmentAdapter myMidFragmentAdapter;
    Handler mBannerHadnler = new Handler();

    /**
     * Last toolbar background alpha set by onScroll, from 0 to 255; onHiddenChanged reapplies it
     * whenever visibility changes.
     */
    int alpheTemp = 0;

    /**
     * Search icon tap: logged-in users go to the ZXing CaptureActivity, everyone else to the login
     * screen.
     */
    @OnClick(R.id.search_iv)
    void jumpToSearchTab() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            getActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Host activity callback used by banner jump type 2; assigned in onAttach.
     */
    private OnBannarSelectListener mOnBannarListener;

    /**
     * Casts the host to OnBannarSelectListener, so a host that does not implement it fails here
     * with ClassCastException rather than later on a banner tap.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mOnBannarListener = (OnBannarSelectListener) activity;
    }


    /**
     * Close button on the unpaid-order bar. It stores key_unpay as false so initData's success
     * handler keeps the bar hidden, until onCreateView sets the flag back to true the next time
     * the view is built.
     */
    @OnClick(R.id.pay_close_btn)
    void goneOrderBottomView() {
        CaiboSetting.setBooleanAttr(getActivity(), "key_unpay", false);
        guahaoHomeBottomLl.setVisibility(View.GONE);
    }


    /**
     * Tap on the unpaid-order bar: when logged in, opens the order list at index 1 (passed to
     * getOrderListIntent and again as the nowIndex extra); otherwise opens the login screen.
     */
    @OnClick(R.id.guahao_home_ll)
    void jumpToOrderList() {
        if (isLogin()) {
            Intent intent = MyOrderListActivity
                    .getOrderListIntent(getActivity(), 1);
            intent.putExtra("nowIndex", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Inflates with a null parent, binds views, ensures a city exists, and wires the RecyclerView,
     * pull-to-refresh and toolbar hiding before starting the first loads. getBannerData and
     * initData run after the adapter is set, so their cache paths can notify it at once.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cc_home, null);
        ButterKnife.bind(this, rootView);
        getPreHomeData();
        CaiboApp.getInstance().setShowDealingNum(true);
        // With no city chosen, falls back to 北京市 (Beijing) with city code 131 before the label is
        // set, so showFiveCityText always gets a non-empty name here.
        if (CaiboApp.getInstance().city == null || CaiboApp.getInstance().city.length() == 0) {
            CaiboApp.getInstance().city = "北京市";
            CaiboApp.getInstance().setCityCode("131");
        }
        mCity.setText(showFiveCityText(CaiboApp.getInstance().city));
        // One-column grid; the adapter decides per position which of the three row types to show.
        rvType.setLayoutManager(new FullyGridLayoutManager(rvType.getContext(), 1, 1, false));
        HomeFragmentNewRecyclerAdapter_2 = new HomeFragmentNewRecyclerAdapter(HomeFragmentNew.this.getActivity());
        rvType.setHasFixedSize(true);
        rvType.setAdapter(HomeFragmentNewRecyclerAdapter_2);
        // Glide requests are paused while the list is being dragged or is settling, and resumed
        // once it is idle.
        rvType.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // RecyclerView reports scroll only as deltas, so scrollY sums every dy into a running
            // offset from the top for the toolbar fade.
            private int scrollY;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0: idle, 1: dragging, 2: settling
                if (newState == 0) {
                    Glide.with(HomeFragmentNew.this.getActivity().getApplicationContext()).resumeRequests();
                } else {
                    Glide.with(HomeFragmentNew.this.getActivity().getApplicationContext()).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                HomeFragmentNew.this.onScroll(scrollY);
            }
        });

        getBannerData();
        initData();

        // A pull is allowed only when the content is already at its top. A pull resets the toolbar
        // to its top style and sets isRefresh, then reloads services and banners. The header is
        // closed later by getHotService or by initData's error handler.
        myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                resetTitleView();
                isRefresh = true;
                initData();
                getBannerData();
            }
        });
        // The toolbar is visible only while the pull header is fully retracted (curY 0), so the
        // two do not overlap during a pull.
        myHomePtrFrameLayout.setPositionChangeListener(new MyHomePtrFrameLayout.PositionChangedListener() {
            @Override
            public void onPositionChanged(int curY) {
                if (curY == 0) {
                    mToolBar.setVisibility(View.VISIBLE);
                } else {
                    mToolBar.setVisibility(View.GONE);
                }
            }
        });

        // Resets key_unpay each time the view is built, so a dismissal through goneOrderBottomView
        // lasts only until the view is recreated.
        CaiboSetting.setBooleanAttr(getActivity(), "key_unpay", true);

        return rootView;
    }

    /**
     * Starts with the transparent top-of-page toolbar style, matching a scroll offset of 0.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetTitleView();
    }

    /**
     * 获取功能列表
     */

    public void initData() {
        // Loads in two phases: cached JSON under HomePageServiceListData, together with the cached
        // hot services, is parsed and shown at once, then the network request replaces it. Both
        // phases split homeServiceList the same way; for example, items A(1), B(0), C(1), D(1),
        // E(1) by isRecommend give topServiceList [B] and bottomThreeServiceList [A, C, D].
        String cache = ACache.get(getActivity()).getAsString("HomePageServiceListData");
        if (cache != null) {
            // Cached hot services are loaded alongside the cached service list, so the notify
            // below renders every row from cache.
            getHotServiceCache();
            Gson gson = new Gson();
            HomePageListData hl = gson.fromJson(cache, HomePageListData.class);
            homeServiceList.clear();
            topServiceList.clear();
            bottomThreeServiceList.clear();
            homeServiceList.addAll(hl.getData());
            topServiceList.addAll(homeServiceList);
            upDateTimes = hl.getUpdateTime();
            // Removes the recommended items, leaving only the services for the paged grid.
            for (Iterator i = topServiceList.iterator(); i.hasNext(); ) {
                HomePageListData.PageItem x = (HomePageListData.PageItem) i.next();
                if ("1".equals(x.getIsRecommend())) {
                    i.remove();
                }
            }
            // Collects at most three recommended items, in their original order.
            for (int i = 0; i < homeServiceList.size(); i++) {
                if ("1".equals(homeServiceList.get(i).getIsRecommend())) {
                    bottomThreeServiceList.add(homeServiceList.get(i));
                    if (bottomThreeServiceList.size() == 3)
                        break;
                }
            }
            // Besides notifyDataSetChanged, the reused holders are told to rebind directly,
            // because their contents come from update() and not from onBindViewHolder.
            if (HomeFragmentNewRecyclerAdapter_2 != null) {
                HomeFragmentNewRecyclerAdapter_2.notifyDataSetChanged();
                if (HomeFragmentNewRecyclerAdapter_2.mHolderTypeThreeService != null)
                    HomeFragmentNewRecyclerAdapter_2.mHolderTypeThreeService.update();
                if (HomeFragmentNewRecyclerAdapter_2.mHodlerTypeHomeBanner != null)
                    HomeFragmentNewRecyclerAdapter_2.mHodlerTypeHomeBanner.reStartBanner();
            }
        }
        // The loading dialog appears only for loads that are not pulls; every success and error
        // path closes it under the same condition.
        if (!isRefresh) {
            showDialog("正在加载,请稍后");
        }
        // Requests the service list with argument "1"; the cache phase above has already run
        // synchronously by this point.
        bindObservable(mAppClient.getHomePageListData("1"), new Action1<HomePageListData>() {
            @Override
            public void call(HomePageListData homePageListData) {
                if (!isRefresh) {
                    closeDialog();
                }
                Gson gson = new Gson();
                homeServiceList.clear();
                topServiceList.clear();
                bottomThreeServiceList.clear();
                // Response fields kept for the three-service block and its advantage banner.
                unPayOrderCount = homePageListData.getPayOrdr();
                pageH5 = homePageListData.getPageH5();
                picH5 = homePageListData.getPicH5();
                titleH5 = homePageListData.getTitleH5();
                contentH5 = homePageListData.getContentH5();
                shareH5Url = homePageListData.getShareH5Url();
                jumpType = homePageListData.getJumpType();
                sharePic = homePageListData.getSharePic();
                upDateTimes = homePageListData.getUpdateTime();
                // The unpaid-order bar shows only when payOrdr is "1", the user is logged in, and
                // key_unpay has not been cleared by the close button.
                if (!TextUtils.isEmpty(unPayOrderCount) && unPayOrderCount.equals("1") && isLogin() && CaiboSetting.getBooleanAttr(getActivity(), "key_unpay", true)) {
                    guahaoHomeBottomLl.setVisibility(View.VISIBLE);
                } else {
                    guahaoHomeBottomLl.setVisibility(View.GONE);
                }

                homeServiceList.addAll(homePageListData.getData());
                topServiceList.addAll(homeServiceList);
                // Same split as in the cache phase, here allowing a null isRecommend.
                for (Iterator i = topServiceList.iterator(); i.hasNext(); ) {
                    HomePageListData.PageItem x = (HomePageListData.PageItem) i.next();
                    if (x.getIsRecommend() != null) {
                        if (x.getIsRecommend().equals("1")) {
                            i.remove();
                        }
                    }
                }
                for (int i = 0; i < homeServiceList.size(); i++) {
                    if ("1".equals(homeServiceList.get(i).getIsRecommend())) {
                        bottomThreeServiceList.add(homeServiceList.get(i));
                        if (bottomThreeServiceList.size() == 3)
                            break;
                    }
                }
                // Hot services are requested only after the lists are built; that call finishes
                // the pull-to-refresh and notifies the adapter, so this handler does not notify
                // itself.
                getHotService();

                // Caches the raw response for the first phase of a later load.
                ACache.get(getActivity()).put("HomePageServiceListData", gson.toJson(homePageListData));
                // Registration red packet: it is shown only when the activity has a name and an id
                // that differs from the one stored under redpacket_registerid. For example, stored
                // id A with response A sets redpacket_register to false, while response B sets it
                // to true, stores B and shows the dialog, so each new activity id shows once.
                if (homePageListData.getActivity() != null && !TextUtils.isEmpty(homePageListData.getActivity().getActivityName())
                        && !TextUtils.isEmpty(homePageListData.getActivity().getActivityId())) {
                    if (CaiboSetting.getStringAttr(getActivity(), "redpacket_registerid", "")
                            .equals(homePageListData.getActivity().getActivityId())) {
                        CaiboSetting.setBooleanAttr(getActivity(), "redpacket_register", false);
                    } else {
                        CaiboSetting.setBooleanAttr(getActivity(), "redpacket_register", true);
                    }
                    CaiboSetting.setStringAttr(getActivity(), "redpacket_registerid", homePageListData.getActivity().getActivityId());
                    if (CaiboSetting.getBooleanAttr(getActivity(), "redpacket_register")) {
                        showRegisterDialog(homePageListData);
                    }

                }
                mBannerHadnler.post(new Runnable() {
                    @Override
                    public void run() {


                    }
                });

            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // Error path: closes the pull header right away, before the toast and the fallback
                // data.
                if (myHomePtrFrameLayout != null) {
                    myHomePtrFrameLayout.refreshComplete();
                }
                if (!isRefresh) {
                    closeDialog();
                }
                Toast.makeText(getActivity(), "数据获取功能列表失败，请检查网络", Toast.LENGTH_LONG).show();
                // With no cached service list, falls back to homeData's built-in services and
                // applies the same recommended split; with a cache, the lists keep what the cache
                // phase loaded.
                String homePageServiceListDataCache = ACache.get(getActivity()).getAsString("HomePageServiceListData");
                if (homePageServiceListDataCache == null) {
                    homeServiceList.clear();
                    homeServiceList.addAll(homeData.getHomeData().getServiceLise());
                    topServiceList.clear();
                    bottomThreeServiceList.clear();
                    topServiceList.addAll(homeServiceList);
                    for (Iterator i = topServiceList.iterator(); i.hasNext(); ) {
                        HomePageListData.PageItem x = (HomePageListData.PageItem) i.next();
                        if (x.getIsRecommend().equals("1")) {
                            i.remove();
                        }
                    }
                    for (int i = 0; i < homeServiceList.size(); i++) {
                        if (homeServiceList.get(i).getIsRecommend().equals("1")) {
                            bottomThreeServiceList.add(homeServiceList.get(i));
                            if (bottomThreeServiceList.size() == 3)
                                break;
                        }
                    }
                }
                // Same fallback for hot services, taken from homeData when nothing is cached.
                String hotServiceListDataCache = ACache.get(getActivity()).getAsString("HotServiceListData");
                if (hotServiceListDataCache == null) {
                    hotServiceList.clear();
                    hotServiceList.addAll(homeData.getHomeData().getHotService());
                }
                // The three-service holder is rebound before the adapter notify; getHotService
                // then requests hot services again.
                if (HomeFragmentNewRecyclerAdapter_2 != null) {
                    if (HomeFragmentNewRecyclerAdapter_2.mHolderTypeThreeService != null)
                        HomeFragmentNewRecyclerAdapter_2.mHolderTypeThreeService.update();
                    HomeFragmentNewRecyclerAdapter_2.notifyDataSetChanged();
                }
                getHotService();
            }
        });
    }

    /**
     * 当fragment 在与用户不可见到用户可见时
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Records the new hidden state, reapplies the saved toolbar alpha, and runs a pending
        // reload only when the fragment becomes visible.
        hiddenStatus = hidden;
        mToolBar.getBackground().setAlpha(alpheTemp);
        if (needRefreshData && !hiddenStatus) {
            initData();
            getBannerData();
            needRefreshData = false;
        }
        Log.d("homefragmentStatus", "onHiddenChanged" + hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        Log.d("homefragmentStatus", "onResume");
        super.onResume();
        // Hides the unpaid-order bar whenever no account is signed in at resume time.
        if (CaiboApp.getInstance().getCurrentAccount() == null) {
            guahaoHomeBottomLl.setVisibility(View.GONE);
        }
        // Same pending reload as in onHiddenChanged; hiddenStatus keeps a fragment that is resumed
        // but hidden from loading.
        if (needRefreshData && !hiddenStatus) {
            initData();
            getBannerData();
            needRefreshData = false;
        }
    }

    /**
     * Banner items shared by getBannerData, HomeBannerAdapter and the dot helpers; the adapter
     * keeps this same list object, not a copy.
     */
    public ArrayList<BannarData.BannarContent> bannarList = new ArrayList<BannarData.BannarContent>();


    /**
     * Shows the cached banners under the key banner, then fetches fresh ones. An empty data list,
     * cached or fresh, leaves the current banners untouched. A fresh response is cached only when
     * its code is "0000", even if its list is empty.
     */
    public void getBannerData() {
        String ar = ACache.get(getActivity()).getAsString("banner");

        if (ar != null) {
            isFirstRefresh = false;
            Gson gson = new Gson();
            BannarData bannarData = gson.fromJson(ar, BannarData.class);

            if (bannarData.getData().size() > 0) {
                bannarList.clear();
                bannarList.addAll(bannarData.getData());
                // The banner holder rebuilds its pager and dots through update(), since
                // onBindViewHolder does not bind that row.
                if (HomeFragmentNewRecyclerAdapter_2 != null) {
                    HomeFragmentNewRecyclerAdapter_2.notifyDataSetChanged();
                    if (HomeFragmentNewRecyclerAdapter_2.mHodlerTypeHomeBanner != null)
                        HomeFragmentNewRecyclerAdapter_2.mHodlerTypeHomeBanner.update();
                }
            }

        } else {
            isFirstRefresh = true;
        }

        bindObservable(mAppClient.getBannar(), new Action1<BannarData>() {
            @Override
            public void call(BannarData bannarData) {

                if (bannarData.getCode().equals("0000")) {
                    Gson gson = new Gson();
                    if (bannarData.getData().size() > 0) {
                        bannarList.clear();
                        bannarList.addAll(bannarData.getData());
                        if (HomeFragmentNewRecyclerAdapter_2 != null) {
                            HomeFragmentNewRecyclerAdapter_2.notifyDataSetChanged();
                            if (HomeFragmentNewRecyclerAdapter_2.mHodlerTypeHomeBanner != null)
                                HomeFragmentNewRecyclerAdapter_2.mHodlerTypeHomeBanner.update();
                        }
                    }

                    ACache.get(getActivity()).put("banner", gson.toJson(bannarData));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                isFirstRefresh = true;
            }
        });
    }


    /**
     * Shows the red-packet dialog with the activity's price and name; its callback opens
     * registration only for users who are not logged in, and always returns true.
     */
    private void showRegisterDialog(HomePageListData homePageListData) {

        if (homePageListData.getActivity() != null) {
            RegisterRedPacketDialog dialog =
                    new RegisterRedPacketDialog(getActivity(), new IRespCallBack() {
                        @Override
                        public boolean callback(int callCode, Object... param) {
                            if (!CaiboApp.getInstance().isLogin()) {
                                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                                startActivity(intent);
                            }
                            return true;
                        }
                    }, homePageListData.getActivity().getActivityPrice(), homePageListData.getActivity().getActivityName());
            dialog.show();
        }
    }


    /**
     * ButterKnife.unbind sets the bound view fields back to null, so network callbacks that arrive
     * later find null views rather than destroyed ones.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fetches service data for codes 008 and 011, then opens MGMedicineListActivity with every
     * returned item plus the one whose code equals secondLevel. An empty secondLevel, or no match,
     * passes a null selectedItem.
     */
    private void gotoMedicineList(final String secondLevel) {
        bindObservable(mAppClient.getServiceData("008", "", "011"), new Action1<ServiceItemData>() {
            @Override
            public void call(ServiceItemData serviceItemData) {
                closeDialog();
                ArrayList<ServiceItemData.ServiceItem> data = new ArrayList<ServiceItemData.ServiceItem>();
                data.addAll(serviceItemData.getData());
                ServiceItemData.ServiceItem item = null;
                if (secondLevel.length() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getCode().equals(secondLevel)) {
                            item = data.get(i);
                            break;
                        }
                    }
                }
                Intent i = new Intent(getActivity(), MGMedicineListActivity.class);
                i.putExtra("selectedItem", item);
                i.putParcelableArrayListExtra("items", data);
                startActivity(i);
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * City label tap; the result comes back through onActivityResult under CHANGE_CITY_CODE.
     */
    @OnClick(R.id.city_tv)
    void jumpToChangeCity() {
        startActivityForResult(new Intent(getActivity(), CCSearchHospitalCityNewActivity.class), CHANGE_CITY_CODE);
    }

    static final int CHANGE_CITY_CODE = 1000;

    /**
     * The toolbar fades in over the first 64dp of scroll. At or above the top it uses the
     * transparent default background, white icons and no title; at or past dip2px(64) it is fully
     * opaque with dark icons. In between, alpha is y / dip2px(64) * 255, truncated; for example,
     * with dip2px(64) returning 128 and y at 64, alpha is 127.
     */
    @Override
    public void onScroll(int y) {
        if (y <= 0) {
            //当滚动到最顶部时，背景图片
            mToolBar.setBackgroundResource(R.drawable.home_toolbar_default_bg);
            mHomesearchImg.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_rwm_white));
            mTitle.setImageDrawable(null);
            mCity.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_down_white);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCity.setCompoundDrawables(null, null, drawable, null);
        } else if (y >= dip2px(64)) {
            mToolBar.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            // alpheTemp remembers the alpha so onHiddenChanged can put it back.
            alpheTemp = 255;
            mToolBar.getBackground().setAlpha(255);
            mHomesearchImg.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_rwm_black));
            mTitle.setImageDrawable(getResources().getDrawable(R.drawable.home_title_grey_icon));
            mCity.setTextColor(getResources().getColor(R.color.text_51));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_home_down);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCity.setCompoundDrawables(null, null, drawable, null);
        } else {
            mToolBar.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            alpheTemp = (int) ((float) y / dip2px(64) * 255);
            mToolBar.getBackground().setAlpha((int) ((float) y / dip2px(64) * 255));
            mTitle.setImageDrawable(getResources().getDrawable(R.drawable.home_title_grey_icon));
            mCity.setTextColor(getResources().getColor(R.color.text_51));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_home_down);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCity.setCompoundDrawables(null, null, drawable, null);
            mHomesearchImg.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_rwm_black));
        }
    }

    /**
     * Applies the same style as onScroll at offset 0; used when the view is created and at the
     * start of each pull-to-refresh.
     */
    private void resetTitleView() {
        mToolBar.setBackgroundResource(R.drawable.home_toolbar_default_bg);
        mHomesearchImg.setImageDrawable(getResources().getDrawable(R.drawable.home_icon_rwm_white));
        mTitle.setImageDrawable(null);
        mCity.setTextColor(getResources().getColor(R.color.white));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_down_white);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCity.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Hot service rows; the adapter's row count is this size plus its two fixed rows.
     */
    private ArrayList<HotServiceData.DataEntity> hotServiceList = new ArrayList<>();

    /**
     * On success the pull header closes 200 ms later, the list is cleared, and only for code
     * "0000" is it refilled, the adapter notified, the reused holders rebound and the JSON cached
     * under HotServiceListData. On failure the header closes at once.
     */
    public void getHotService() {
        bindObservable(mAppClient.getHotService(), new Action1<HotServiceData>() {
            @Override
            public void call(final HotServiceData hotServiceData) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (myHomePtrFrameLayout != null) {
                            myHomePtrFrameLayout.refreshComplete();
                        }
                    }
                }, 200);
                hotServiceList.clear();
                if (hotServiceData.getCode().equals("0000")) {
                    Gson gson = new Gson();
                    if (hotServiceData.getData().size() > 0) {
                        hotServiceList.addAll(hotServiceData.getData());
                    }
                    if (HomeFragmentNewRecyclerAdapter_2 != null) {
                        HomeFragmentNewRecyclerAdapter_2.notifyDataSetChanged();
                        if (HomeFragmentNewRecyclerAdapter_2.mHolderTypeThreeService != null)
                            HomeFragmentNewRecyclerAdapter_2.mHolderTypeThreeService.update();
                        if (HomeFragmentNewRecyclerAdapter_2.mHodlerTypeHomeBanner != null)
                            HomeFragmentNewRecyclerAdapter_2.mHodlerTypeHomeBanner.reStartBanner();
                    }
                    ACache.get(getActivity()).put("HotServiceListData", gson.toJson(hotServiceData));
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                if (myHomePtrFrameLayout != null) {
                    myHomePtrFrameLayout.refreshComplete();
                }
            }
        });
    }

    /**
     * Loads cached hot services into hotServiceList without notifying; initData's cache phase
     * notifies afterwards.
     */
    public void getHotServiceCache() {
        String cache = ACache.get(getActivity()).getAsString("HotServiceListData");
        if (cache != null) {
            Gson gson = new Gson();
            HotServiceData hotServiceData = gson.fromJson(cache, HotServiceData.class);
            if (hotServiceData != null) {
                hotServiceList.clear();
                hotServiceList.addAll(hotServiceData.getData());
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. For CHANGE_CITY_CODE both cityName and cityCode must be
     * non-empty; then the app's city and code are updated, the label is shortened by
     * showFiveCityText, and services and banners are reloaded after 1000 ms on the main looper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case CHANGE_CITY_CODE:
                    if (!TextUtils.isEmpty(data.getStringExtra("cityName")) &&
                            !TextUtils.isEmpty(data.getStringExtra("cityCode"))) {
                        CaiboApp.getInstance().setCityCode(data.getStringExtra("cityCode"));
                        CaiboApp.getInstance().city = data.getStringExtra("cityName");
                        mCity.setText(showFiveCityText(CaiboApp.getInstance().city));
                        new Handler(getActivity().getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                                getBannerData();
                            }
                        }, 1000);
                    }
                    break;
                default:

                    break;
            }
        }

    }

    /**
     * Names longer than five characters keep their first four characters plus "...", so a
     * six-character name becomes four characters and the ellipsis; names of five or fewer are
     * unchanged. An empty input returns an empty string.
     */
    public static String showFiveCityText(String text) {
        if (text.length() > 5) {
            text = text.substring(0, 4) + "...";
        }
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * Current banner page listener, kept so initViewPager can detach it before attaching a new
     * one.
     */
    private MyPageChangeListener mPageChangeListener;

    /**
     * 广告轮播布局控件初始化与事件绑定
     *
     * @param mViewpager
     * @param rl
     * @param mDotsLinearLayout 红点
     */

    public void initViewPager(CCAutoScrollViewPager mViewpager, RelativeLayout rl, LinearLayout mDotsLinearLayout) {

        // Each call builds a new HomeBannerAdapter over bannarList inside InfinitePagerAdapter,
        // replaces the page listener so stale listeners no longer move dots, then starts at
        // bannarList.size() * 20. With three banners that is item 60, and 60 % 3 = 0 maps to the
        // first banner and dot.
        bannerAdapter = new HomeBannerAdapter(bannarList, getActivity(), rl);
        mViewpager.setAdapter(new InfinitePagerAdapter(bannerAdapter));
        if (mPageChangeListener != null)
            mViewpager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new MyPageChangeListener(mDotsLinearLayout);
        mViewpager.addOnPageChangeListener(mPageChangeListener);
        mViewpager.setCurrentItem(bannarList.size() * 20);
        // Auto-scroll interval of 4000 ms.
        mViewpager.setInterval(4000);
        mViewpager.setScrollDurationFactor(3.5);
        myHomePtrFrameLayout.setViewPager(mViewpager);
        // Auto-scroll starts 2000 ms after setup, the same delay reStartBanner uses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewpager.startAutoScroll();
            }
        }, 2000);
    }


    /**
     * Pages over the shared banner list: items with STATE "1" become custom ad containers, and all
     * others become tappable images routed by JUMP_TYPE.
     */
    public class HomeBannerAdapter extends PagerAdapter {

        private ArrayList<BannarData.BannarContent> mList;
        Context mContext;
        RelativeLayout home_banner_bg;

        public HomeBannerAdapter(ArrayList<BannarData.BannarContent> list, Context mContext, RelativeLayout home_banner_bg) {
            mList = list;
            this.mContext = mContext;
            this.home_banner_bg = home_banner_bg;
            // Pre-fills imageViews with nulls so ArrayList.set(position, ...) in instantiateItem
            // has a slot; set throws IndexOutOfBoundsException for an index past the size.
            int size = mList.size();
            imageViews = new ArrayList<View>(size);
            for (int i = 0; i < size; i++) {
                imageViews.add(null);
            }
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * No page state is saved or restored.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        private ArrayList<View> imageViews;

        /**
         * Each page's key object is the view itself, since instantiateItem returns the view it
         * adds.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View imageView1;
            // Ad slot: an empty FrameLayout is added now, and the ad view is inserted only when
            // onLoadViews delivers exactly one view; any other count leaves the slot empty. Ad
            // errors are only logged.
            if ("1".equals(mList.get(position).getSTATE())) {

                final FrameLayout frameLayout = new FrameLayout(mContext);
                imageView1 = frameLayout;
                imageView1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                MosCustomAD home = new MosCustomAD(getActivity(), "T1", "", HomeFragmentNew.this.getADSize(), new MosCustomADListener() {

                    @Override
                    public void onADError(AdError error) {
                        Log.i("AdsLog", String.format("createCustomT1Stlye onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(), error.getErrorMsg()));
                    }

                    @Override
                    public void onLoadViews(List<View> viewlist) {
                        Log.i("AdsLog", "onLoadExpressViews");
                        if (viewlist.size() == 1) {
                            frameLayout.addView(viewlist.get(0));
                        }
                    }

                    // An ad click reports the banner id with argument "1" to countStartADPic; the
                    // response is ignored.
                    @Override
                    public void onADClick() {
                        super.onADClick();
                        final BannarData.BannarContent bannarContent = mList.get(position);
                        if (bannarContent != null) {
                            bindObservable(mAppClient.countStartADPic(bannarContent.getBANNER_ID(), "1")
                                    , new Action1<CountADPicData>() {
                                        @Override
                                        public void call(CountADPicData countADPicData) {

                                        }
                                    }, new ErrorAction(getActivity()));


                        }

                    }
                });
                home.load(1);

                imageViews.set(position, imageView1);
                container.addView(imageView1, param);
            } else {
                ImageView imageView = new ImageView(mContext);
                imageView.setLayoutParams(param);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The image is requested at the display width and dip2px(190) high, with -1 for
                // the last two arguments.
                GlideUtil.setHomeBannerOverrideImage(mContext, mList.get(position).getPIC_URL(), imageView,
                        HomeFragmentNew.this.getActivity().getWindowManager().getDefaultDisplay().getWidth(),
                        dip2px(190), -1, -1);
                imageView.setTag(position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every tap first reports the banner to countStartADPic, then picks a
                        // target by JUMP_TYPE. Branches that only show a dialog or call back leave
                        // intent null, so nothing is started at the end.
                        Intent intent = null;
                        final BannarData.BannarContent bannarContent = mList.get(position);
                        String jump_type = bannarContent.getJUMP_TYPE();
                        String userId = "";
                        String roleCode = "";
                        String distance = "";
                        String serviceCode = "";

                        bindObservable(mAppClient.countStartADPic(bannarContent.getBANNER_ID(), "1")
                                , new Action1<CountADPicData>() {
                                    @Override
                                    public void call(CountADPicData countADPicData) {

                                    }
                                }, new ErrorAction(getActivity()));

                        // Optional fields stay as empty strings when they are blank.
                        if (!TextUtils.isEmpty(bannarContent.getUSER_ID())) {
                            userId = bannarContent.getUSER_ID();
                        }
                        if (!TextUtils.isEmpty(bannarContent.getROLECODE())) {
                            roleCode = bannarContent.getROLECODE();
                        }
                        if (!TextUtils.isEmpty(bannarContent.getDISTANCE())) {
                            distance = bannarContent.getDISTANCE();
                        }
                        if (!TextUtils.isEmpty(bannarContent.getSERVICE_CODE())) {
                            serviceCode = bannarContent.getSERVICE_CODE();
                        }
                        if (!TextUtils.isEmpty(bannarContent.getROLENAME())) {
                            String rolename = bannarContent.getROLENAME();
                        }
                        String activity_title = "";
                        if (!TextUtils.isEmpty(bannarContent.getACTIVITY_TITLE())) {
                            activity_title = bannarContent.getACTIVITY_TITLE();
                        }
                        // Type 1 opens BaseHomePageNewActivity with user, role, distance and
                        // service code, but only when a role code exists; type 2 tells the host
                        // through OnBannarSelectListener.
                        if ("1".equals(jump_type) && !TextUtils.isEmpty(roleCode)) {
                            intent = BaseHomePageNewActivity.getIntent(getActivity(), userId, roleCode, 1, distance, serviceCode);
                        } else if ("2".equals(jump_type)) {
                            mOnBannarListener.onBannarSelect();
                        } else if ("3".equals(jump_type) && !TextUtils.isEmpty(bannarContent.getANDROID_URL())) {
                            intent = new Intent(getActivity(), ServiceProductionActivity.class);
                            if (bannarContent.getANDROID_URL().contains("mobile") && isLogin()) {
                                intent.putExtra("h5_url", bannarContent.getANDROID_URL() + "&userPhone=" + ((CaiboApp.getInstance().getCurrentAccount() == null) ? "" : CaiboApp.getInstance().getCurrentAccount().userMobile == null ? "" : CaiboApp.getInstance().getCurrentAccount().userMobile));
                            } else if (bannarContent.getANDROID_URL().contains("nurseTest/videoShow")) {
                                intent.putExtra("h5_url", bannarContent.getANDROID_URL() + "?userId=" + ((CaiboApp.getInstance().getCurrentAccount() == null) ? "" : CaiboApp.getInstance().getCurrentAccount().userId == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId));
                            } else {
                                intent.putExtra("h5_url", bannarContent.getANDROID_URL());
                            }
                            intent.putExtra("homesharevoucher", true);
                            intent.putExtra("isnnedShowTitle", true);
                            intent.putExtra("bannerData", bannarContent);

                        } else if ("13".equals(jump_type) && !TextUtils.isEmpty(bannarContent.getANDROID_URL())) {
                            intent = new Intent(getActivity(), ServiceProductionActivity.class);
                            intent.putExtra("h5_url", bannarContent.getANDROID_URL());
                            intent.putExtra("homesharevoucher", true);
                            intent.putExtra("sharepic", true);
                            intent.putExtra("bannerData", bannarContent);
                            intent.putExtra("isnnedShowTitle", true);

                        } else if ("4".equals(jump_type)) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            String url = bannarContent.getANDROID_URL();
                            Uri uri = Uri.parse(url);
                            intent.setData(uri);
                        } else if ("5".equals(jump_type)) {
                            intent = new Intent(getActivity(), VoiceTextViewActivity.class);
                        } else if ("6".equals(jump_type)) {
                            String secondType = bannarContent.getGOTO_SECOND_TYPE();
                            if (secondType == null) {
                                secondType = "";
                            }
                            gotoMedicineList(secondType);
                        } else if ("7".equals(jump_type)) {
                            if (isLogin()) {
                                if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2")
                                        && !TextUtils.isEmpty(bannarContent.getANDROID_URL())) {
                                    intent = new Intent(getActivity(), ServiceProductionActivity.class);
                                    intent.putExtra("h5_url", bannarContent.getANDROID_URL() + CaiboApp.getInstance().getCurrentAccount().userId);
                                } else {
                                    AlarmDialog dialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {
                                        @Override
                                        public boolean callback(int callCode, Object... param) {
                                            if (callCode == -1) {
                                                Intent intentt = new Intent(getActivity(), PersonalInfoActivity.class);
                                                startActivity(intentt);
                                            }
                                            return true;
                                        }
                                    }, "", "请先完善信息");
                                    dialog.setSmallmessage("再返回首页领取流量");
                                    dialog.setStr_okbtn("我就不领");
                                    dialog.setStr_cancelbtn("完善信息");
                                    dialog.show();
                                }
                            } else {
                                intent = new Intent(getActivity(), MGNewLoginActivity.class);
                            }
                        } else if ("11".equals(jump_type)) {
                            if (bannarContent.getHomeSerList().size() > 0) {
                                final HomePageListData.PageItem pItem = bannarContent.getHomeSerList().get(0);
                                String code = pItem.getCode();
                                if ((!TextUtils.isEmpty(pItem.getOpenStatus())) && pItem.getOpenStatus().equals("0")) {
                                    homeNoBusinessDialog = new HomeNoBusinessDialog(getActivity(), pItem.getName());
                                    homeNoBusinessDialog.show();
                                    return;
                                } else {
                                    if ("000".equals(code)) {
                                        intent = new Intent(getActivity(), RegisterWithDiagnosisActivity.class);
                                    } else if ("001".equals(code)) {
                                        intent = new Intent(getActivity(), HealthCheckUpListActivity.class);
                                    } else if ("002".equals(code)) {
                                        intent = new Intent(getActivity(), InjectionInfusionActivity.class);
                                    } else if ("003".equals(code)) {
                                        intent = new Intent(getActivity(), ChornicDiseaseVisicActivity.class);
                                    } else if ("007".equals(code)) {
                                        intent = new Intent(getActivity(), NurseWorkerActivity.class);
                                    } else if ("008".equals(code)) {
                                        intent = new Intent(getActivity(), MaternalServiceActivity.class);
                                    } else if ("009".equals(code)) {
                                        intent = new Intent(getActivity(), ProlactinWorkerActivity.class);
                                    } else if ("010".equals(code)) {
                                        intent = new Intent(getActivity(), InternationalHealthCareActivity.class);
                                    } else if ("011".equals(code)) {
                                        intent = new Intent(getActivity(), MGMTHDeseaseListActivity.class);
                                    } else if ("012".equals(code)) {
                                        intent = new Intent(getActivity(), VoiceTextViewActivity.class);
                                    } else if ("013".equals(code)) {
                                        intent = new Intent(getActivity(), Medical_InstrumentsActivity.class);
                                    } else if ("014".equals(code)) {
                                        intent = new Intent(getActivity(), HealthCheckUpListActivity.class);
                                    } else if ("015".equals(code)) {
                                        intent = new Intent(getActivity(), HomeEndowmentListActivity.class);
                                    } else if ("016".equals(code)) {
                                        intent = new Intent(getActivity(), TzMedicallyExaminedListActivity.class);
                                    } else if ("017".equals(code)) {
                                        intent = new Intent(getActivity(), IntelligentGuideSearchActivity.class);
                                    } else if ("020".equals(code)) {
                                        intent = new Intent(getActivity(), TzPzHomeActivity.class);
                                    } else if ("021".equals(code)) {
                                        intent = new Intent(getActivity(), MyVipCenterListActivity.class);
                                    }
                                    if (intent != null)
                                        intent.putExtra("item", pItem);

                                }
                            }
                        } else if ("14".equals(jump_type)) {
                            intent = new Intent(getActivity(), AdWebViewActivity.class);
                            intent.putExtra("h5_url", bannarContent.getANDROID_URL());
                        } else if ("12".equals(jump_type)) {
                            if (isLogin()) {
                                intent = new Intent(getActivity(), ServiceProductionActivity.class);
                                intent.putExtra("h5_url", bannarContent.getH5_URL() + "&token=" + CaiboApp.getInstance().getAccesstoken());
                            } else {
                                ((MainActivity) getActivity()).JumpToLogin();
                            }
                        }

                        if (intent != null) {
                            startActivity(intent);
                        }
                    }
                });
                // Records the page view and adds it to the container; it is returned so
                // isViewFromObject can match it.
                imageViews.set(position, imageView);
                container.addView(imageView, param);
                imageView1 = imageView;
            }

            return imageView1;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that was instantiated for this page, passed in as the object.
            container.removeView((View) object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
        }
    }


    /**
     * Moves the banner dot to the selected page, mapping pager positions back to list indexes by
     * modulo; for example, with three banners, position 61 selects dot 1.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        LinearLayout mDotsLinearLayout;

        public MyPageChangeListener(LinearLayout mDotsLinearLayout) {
            this.mDotsLinearLayout = mDotsLinearLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (bannerAdapter.getCount() != 0) {
                int realPosition = position % bannerAdapter.getCount();
                if (bannerAdapter != null) {
                    if (bannarList.size() > 0) {
                        coverflowpointSelected(realPosition, mDotsLinearLayout);
                    }
                }
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * Rebuilds length unselected dots, each with 4dp side margins scaled by density (12 px at
     * density 3); the loop runs from length down to 1 only as a counter.
     */
    public void initcoverflowpoint(int length, LinearLayout mDotsLinearLayout) {
        mDotsLinearLayout.removeAllViews();
        for (int i = length; i > 0; i--) {
            ImageView pointImg = new ImageView(getActivity());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_HORIZONTAL;
            p.rightMargin = (int) (4 * getResources().getDisplayMetrics().density);
            p.leftMargin = (int) (4 * getResources().getDisplayMetrics().density);
            pointImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_home_vp_unselect));
            mDotsLinearLayout.addView(pointImg, p);
        }
    }

    /**
     * Resets every dot, then highlights the one at index; index must be below the dot count.
     */
    public void coverflowpointSelected(int index, LinearLayout mDotsLinearLayout) {
        coverflowpointNormal(mDotsLinearLayout);
        ImageView secectPoint = (ImageView) mDotsLinearLayout.getChildAt(index);
        secectPoint.setImageDrawable(getResources().getDrawable(R.drawable.icon_home_vp_select));
    }

    public void coverflowpointNormal(LinearLayout mDotsLinearLayout) {
        for (int i = 0; i < mDotsLinearLayout.getChildCount(); i++) {
            ImageView secectPoint = (ImageView) mDotsLinearLayout.getChildAt(i);
            secectPoint.setImageDrawable(getResources().getDrawable(R.drawable.icon_home_vp_unselect));
        }
    }

    /**
     * Ad size request: full width, wrap-content height.
     */
    private MosTADSize getADSize() {
        int nw = ViewGroup.LayoutParams.MATCH_PARENT;
        int nh = ViewGroup.LayoutParams.WRAP_CONTENT;
        return new MosTADSize(nw, nh);
    }

    /**
     * Serves a fixed list of TzHomeMiddleFragment pages through the child fragment manager.
     */
    public class MyMidFragmentAdapter extends FragmentPagerAdapter {
        private List<TzHomeMiddleFragment> list_fragment;
        private FragmentManager fm;

        public MyMidFragmentAdapter(FragmentManager fm, List<TzHomeMiddleFragment> fragments) {
            super(fm);
            this.fm = fm;
            list_fragment = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        /**
         * Removes every fragment now in list_fragment and runs the transaction at once.
         * FragmentPagerAdapter finds existing fragments by a tag built from the position, so
         * without this step new pages at the same positions would reuse the old fragments. The
         * argument is not stored; the caller passes the list object the adapter already holds.
         */
        public void setFragments(List<TzHomeMiddleFragment> fragments) {
            if (list_fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                for (Fragment f : list_fragment) {
                    ft.remove(f);
                }
                ft.commit();
                fm.executePendingTransactions();

            }
            notifyDataSetChanged();
        }
    }

    /**
     * Mid pager version of MyPageChangeListener; dots change only when there is more than one
     * page, which is the only case where initcovermidflowpoint creates them.
     */
    public class MyMidPageChangeListener implements ViewPager.OnPageChangeListener {
        LinearLayout mDotsLinearLayout;

        public MyMidPageChangeListener(LinearLayout mDotsLinearLayout) {
            this.mDotsLinearLayout = mDotsLinearLayout;
        }

        @Override
        public void onPageSelected(int position) {
            if (myMidFragmentAdapter != null && myMidFragmentAdapter.getCount() != 0) {
                int realPosition = position % myMidFragmentAdapter.getCount();
                if (myMidFragmentAdapter != null) {
                    if (topServiceList.size() > 0) {
                        if (discuss > 1)
                            coverflowpointmidSelected(realPosition, mDotsLinearLayout);
                    }
                }
            }

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * Same as initcoverflowpoint, but with centred gravity and the mid-pager dot drawable.
     */
    public void initcovermidflowpoint(int length, LinearLayout mDotsLinearLayout) {
        mDotsLinearLayout.removeAllViews();
        for (int i = length; i > 0; i--) {
            ImageView pointImg = new ImageView(getActivity());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER;
            p.rightMargin = (int) (4 * getResources().getDisplayMetrics().density);
            p.leftMargin = (int) (4 * getResources().getDisplayMetrics().density);
            pointImg.setImageDrawable(getResources().getDrawable(R.drawable.tzhome_icon_n));
            mDotsLinearLayout.addView(pointImg, p);
        }
    }

    public void coverflowpointmidSelected(int index, LinearLayout mDotsLinearLayout) {
        coverflowpointmidNormal(mDotsLinearLayout);
        ImageView secectPoint = (ImageView) mDotsLinearLayout.getChildAt(index);
        secectPoint.setImageDrawable(getResources().getDrawable(R.drawable.tzhomeicon_s));
    }

    public void coverflowpointmidNormal(LinearLayout mDotsLinearLayout) {
        for (int i = 0; i < mDotsLinearLayout.getChildCount(); i++) {
            ImageView secectPoint = (ImageView) mDotsLinearLayout.getChildAt(i);
            secectPoint.setImageDrawable(getResources().getDrawable(R.drawable.tzhome_icon_n));
        }
    }

    /**
     * Pages currently in the mid pager; HolderTypeThreeService.update clears and refills it.
     */
    private List<TzHomeMiddleFragment> mMidListFragment = new ArrayList<TzHomeMiddleFragment>();

    /**
     * Row 0 is the banner, row 1 the three-service block, and rows from 2 the hot services. For
     * example, four hot services give six rows, and row 5 binds hotServiceList index 3.
     */
    public class HomeFragmentNewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * 1、HomeBanner部分
         */
        public static final int TYPE_HOMEBANNER = 65284;//0XFF04
        /**
         * 2、三个常用服务
         */
        public static final int TYPE_THREESERVICELIST = 65282;//0XFF02
        /**
         * 3、热门服务
         */
        public static final int TYPE_HOTSERVICELIST = 65283;//0XFF03
        private Context context;

        HomeNoBusinessDialog homeNoBusinessDialog;
        /**
         * The banner and three-service holders are created once and reused for every request of
         * their type, so the fragment can rebind them directly after data loads.
         */
        public HolderTypeHomeBanner mHodlerTypeHomeBanner = null;
        public HolderTypeThreeService mHolderTypeThreeService = null;

        public HomeFragmentNewRecyclerAdapter(Context context) {
            this.context = context;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            RecyclerView.ViewHolder viewHolder = null;

            switch (viewType) {
                case TYPE_HOMEBANNER:
                    if (mHodlerTypeHomeBanner == null) {
                        mHodlerTypeHomeBanner = new HolderTypeHomeBanner(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_home_banner, parent, false));
                    }
                    viewHolder = mHodlerTypeHomeBanner;
                    break;
                case TYPE_THREESERVICELIST:
                    if (mHolderTypeThreeService == null) {
                        mHolderTypeThreeService = new HolderTypeThreeService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tz_home_mid_layout, parent, false));
                    }
                    viewHolder = mHolderTypeThreeService;
                    break;
                case TYPE_HOTSERVICELIST:
                    viewHolder = new HolderTypeHotService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_service_new_seventeen, parent, false));
                    break;
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only hot service rows are bound here; the other two holders bind in their
            // constructors and through update().
            if (holder instanceof HolderTypeHotService) {
                bindTypeHotService((HolderTypeHotService) holder, position);
            }
        }

        @Override
        public int getItemCount() {
            return hotServiceList.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int type = 0;

            switch (position) {
                case 0:
                    type = TYPE_HOMEBANNER;
                    break;
                case 1:
                    type = TYPE_THREESERVICELIST;
                    break;
                default:
                    type = TYPE_HOTSERVICELIST;
                    break;
            }

            return type;
        }

        /**
         * Price text is the single price with ".00" removed, followed by a per-times suffix. For
         * example, price 99.00 with serviceTime 1 gives ￥99/次, and with serviceTime 3 gives
         * ￥99/3次; a price of 99.50 keeps its decimals.
         */
        private void bindTypeHotService(final HolderTypeHotService holder, final int position) {
            if (hotServiceList.size() > 0) {
                int positionFinal = position - 2;
                final HotServiceData.DataEntity pageItem = hotServiceList.get(positionFinal);
                holder.tv_name.setText(pageItem.getServiceName());
                holder.tv_desc.setText(pageItem.getDescrip());
                holder.buyNumTv.setText("已有" + pageItem.getSubscribeNum() + "人购买");
                StringBuffer priceStr = new StringBuffer();
                if (!TextUtils.isEmpty(pageItem.getSinglePrice())) {
                    priceStr.append("￥").append(pageItem.getSinglePrice().replace(".00", ""));
                } else {
                    priceStr.append("");
                }
                if (!TextUtils.isEmpty(pageItem.getServiceTime())) {
                    priceStr.append("/");
                    priceStr.append(pageItem.getServiceTime().equals("1") ? "次" : (pageItem.getServiceTime()) + "次");
                } else {
                    priceStr.append("");
                }
                holder.servicePriceTv.setText(priceStr.toString());

                // The original price is shown struck through with the same suffix, or hidden when
                // absent; INVISIBLE keeps its space in the row layout.
                if (TextUtils.isEmpty(pageItem.getOriginalPrice())) {

                    holder.servicePriceOldTv.setText("");
                    holder.servicePriceOldTv.setVisibility(View.INVISIBLE);
                } else {
                    holder.servicePriceOldTv.setText("￥" + pageItem.getOriginalPrice().replace(".00", "") + (TextUtils.isEmpty(pageItem.getServiceTime()) ? "" : "/" + (pageItem.getServiceTime().equals("1") ? "次" : (pageItem.getServiceTime() + "次"))));
                    holder.servicePriceOldTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    holder.servicePriceOldTv.setVisibility(View.VISIBLE);
                }

                GlideUtil.setNormalImage(context, pageItem.getHotServicePic(), holder.sevice_img, R.drawable.default_healthcheckup_head, R.drawable.default_healthcheckup_head);
                // A tap opens booking through MGMakeAppoimentActivityFactory, with the host cast
                // to BaseActivity.
                holder.ll_homepage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MGMakeAppoimentActivityFactory.startActivity((BaseActivity) getActivity(), pageItem);
                    }
                });
            }
        }

        /**
         * Binds the banner row. update() rebuilds dots and pager only when banners exist, so an
         * empty list leaves the previous pager in place.
         */
        public class HolderTypeHomeBanner extends RecyclerView.ViewHolder {

            @Bind(value = R.id.home_banner_bg)
            RelativeLayout home_banner_bg;
            @Bind(R.id.home_advertisement_dots_ll)
            LinearLayout mDotsLinearLayout;

            @Bind(R.id.home_advertisement_viewpager)
            CCAutoScrollViewPager mViewpager;

            public HolderTypeHomeBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                update();
            }

            public void update() {
                if (bannarList.size() > 0) {
                    initcoverflowpoint(bannarList.size(), mDotsLinearLayout);
                    // Selects dot 0 ahead of initViewPager, which jumps to an item that maps to
                    // index 0.
                    coverflowpointSelected(0, mDotsLinearLayout);
                    initViewPager(mViewpager, home_banner_bg, mDotsLinearLayout);
                    bannerAdapter.notifyDataSetChanged();
                }
            }

            /**
             * Restarts auto-scroll after 2000 ms; called after data refreshes.
             */
            public void reStartBanner() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewpager.startAutoScroll();
                    }
                }, 2000);
            }
        }

        /**
         * Binds the three recommended service cards, the advantage banner, and the paged grid of
         * the remaining services.
         */
        public class HolderTypeThreeService extends RecyclerView.ViewHolder {

            /**
             * The name and description arrays hold three views each; the image and card arrays
             * hold five, of which update uses the first three.
             */
            @Bind({R.id.service_name_left_tv, R.id.service_name_right_top_tv, R.id.service_name_right_bottom_tv})
            TextView[] tvServiceName;


            @Bind({R.id.service_desc_left_tv, R.id.service_desc_right_top_tv, R.id.service_desc_right_bottom_tv})
            TextView[] tvServiceDesc;

            @Bind({R.id.home_left_iv, R.id.home_right_top_iv, R.id.home_right_bottom_iv, R.id.pz_service_iv, R.id.health_plan_iv})
            ImageView[] ivServiceImage;

            @Bind({R.id.service_name_left_img, R.id.service_name_right_top_img, R.id.service_name_right_bottom_img})
            ImageView[] imgService;

            @Bind({R.id.left_rl, R.id.right_top_rl, R.id.right_bottom_rl, R.id.pz_service_rl, R.id.health_plan_rl})
            RelativeLayout[] rlService;
            @Bind(R.id.home_advantage_img)
            ImageView home_advantage_img;
            @Bind(R.id.home_advantage_ll)
            LinearLayout home_advantage_ll;

            @Bind(R.id.item_tz_home_midviewpager)
            ViewPager mServiceTypeViewPager;
            @Bind(R.id.item_tz_home_middotll)
            LinearLayout mServiceTypeDotLl;
            @Bind(R.id.item_tz_home_midrl)
            LinearLayout mServiceTypeRl;

            public HolderTypeThreeService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                update();
            }

            public void update() {
                int bottomServiceList = bottomThreeServiceList.size();
                // Cards are filled only when the list holds three items, which is its cap, so the
                // loop never goes past the three-view arrays.
                if (bottomServiceList > 2) {
                    for (int i = 0; i < bottomServiceList; i++) {
                        tvServiceName[i].setText(bottomThreeServiceList.get(i).getName());
                        tvServiceDesc[i].setText(bottomThreeServiceList.get(i).getDescrip());
                        // Items with role code 003 and service code 005 get a trailing icon with
                        // 5dp padding; all others have their compound drawables cleared, because
                        // the holder is reused across updates.
                        if (bottomThreeServiceList.get(i).getRole_code().equals("003") && bottomThreeServiceList.get(i).getService_code().equals("005")) {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_vip_home);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvServiceName[i].setCompoundDrawables(null, null, drawable, null);
                            tvServiceName[i].setCompoundDrawablePadding(dip2px(5));
                        } else {
                            tvServiceName[i].setCompoundDrawables(null, null, null, null);
                        }
                        GlideUtil.setHomeCacheNormalImage(context, bottomThreeServiceList.get(i).getImage(), ivServiceImage[i], -1, -1);
                        // The tip image is cleared when absent, so a previous item's tip does not
                        // linger.
                        if (!TextUtils.isEmpty(bottomThreeServiceList.get(i).getTipPic())) {
                            GlideUtil.setHomeCacheNormalImage(context, bottomThreeServiceList.get(i).getTipPic(), imgService[i], -1, -1);
                        } else {
                            imgService[i].setImageDrawable(null);
                        }
                        final int finalI = i;
                        rlService[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap opens the item's service list and records a statistics
                                // event with its code.
                                if (bottomThreeServiceList.size() >= 3) {
                                    HomePageListData.PageItem item = bottomThreeServiceList.get(finalI);
                                    MGServiceListActivityFactory.startActivity((BaseActivity) context, item);
                                    StatisticsUtils.buriedPointForNurseServices(getActivity(), item.getCode(), "");
                                }
                            }
                        });

                    }
                }
                // The advantage banner shows only when picH5 is set; upDateTimes signs the image
                // so a changed server update time fetches it again.
                if (!TextUtils.isEmpty(picH5)) {
                    home_advantage_ll.setVisibility(View.VISIBLE);
                    GlideUtil.setNormalImageSign(getActivity(), picH5, home_advantage_img, new StringSignature(upDateTimes), R.drawable.icon_home_tz_picc_renbao, R.drawable.icon_home_tz_picc_renbao);
                } else {
                    home_advantage_ll.setVisibility(View.GONE);
                }
                home_advantage_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens pageH5 with the share data packed into a BannarContent when
                        // pageH5 is present; otherwise it opens a fixed page titled 平台优势 (platform
                        // advantages).
                        if (!TextUtils.isEmpty(pageH5)) {
                            BannarData.BannarContent bannarContent = new BannarData.BannarContent();
                            bannarContent.setSHARE_URL(shareH5Url);
                            bannarContent.setACTIVITY_TITLE(titleH5);
                            bannarContent.setSHARE_TITLE(titleH5);
                            bannarContent.setSHARE_ICON(sharePic);
                            bannarContent.setREMARK(contentH5);
                            bannarContent.setJUMP_TYPE(jumpType);
                            Intent intent = new Intent(getActivity(), ServiceProductionActivity.class);
                            intent.putExtra("h5_url", pageH5);
                            intent.putExtra("bannerData", bannarContent);
                            intent.putExtra("isnnedShowTitle", true);
                            intent.putExtra("homesharevoucher", true);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
                            intent.putExtra("h5_url", "http://m.healthapp.example/hzb/message/youshi.shtml");
                            intent.putExtra("title", "平台优势");
                            startActivity(intent);
                        }
                    }
                });

                // The remaining services are paged four per page. topSize 10 gives 10 / 4 = 2,
                // plus one for the residue of 2, so three pages; topSize 8 gives two pages.
                if (topServiceList.size() > 0) {
                    topSize = topServiceList.size();
                    discuss = topSize / 4;
                    int residue = topSize % 4;
                    if (residue > 0) {
                        discuss++;
                    }

                    if (discuss > 1) {
                        mServiceTypeDotLl.setVisibility(View.VISIBLE);
                        initcovermidflowpoint(discuss, mServiceTypeDotLl);
                    } else {
                        mServiceTypeDotLl.setVisibility(View.INVISIBLE);
                    }

                    // Old fragments are removed before the shared list is cleared; doing these two
                    // steps the other way round would leave setFragments nothing to remove.
                    if (myMidFragmentAdapter != null) {
                        myMidFragmentAdapter.setFragments(mMidListFragment);
                    }
                    mMidListFragment.clear();
                    for (int i = 0; i < discuss; i++) {
                        final TzHomeMiddleFragment middleFragment = new TzHomeMiddleFragment();
                        // Each page gets the full list, its own index, the page count and the
                        // residue; the index passed to callBack refers to topServiceList.
                        middleFragment.setTopServiceList(new StringSignature(upDateTimes), topServiceList, i, discuss, residue, new CommonCallBack() {
                            @Override
                            public void callBack() {

                            }

                            @Override
                            public void callBack(int index) {
                                if (topServiceList != null && topServiceList.size() > 0) {
                                    HomePageListData.PageItem pItem = topServiceList.get(index);
                                    String code = pItem.getCode();
                                    // openStatus "0" shows the no-business dialog instead of
                                    // navigating.
                                    if ((!TextUtils.isEmpty(pItem.getOpenStatus())) && pItem.getOpenStatus().equals("0")) {
                                        homeNoBusinessDialog = new HomeNoBusinessDialog(context, pItem.getName());
                                        homeNoBusinessDialog.show();
                                    } else {

                                        // Code 011, or isNeedLogin "1", requires login; context is
                                        // cast to MainActivity for the check, and a logged-out
                                        // user is sent to login.
                                        if ("011".equals(code) || (!TextUtils.isEmpty(pItem.getIsNeedLogin())) && pItem.getIsNeedLogin().equals("1")) {
                                            MainActivity activity = (MainActivity) context;
                                            if (!activity.isLogin()) {
                                                Intent intent1 = new Intent(context, MGNewLoginActivity.class);
                                                context.startActivity(intent1);
                                                return;
                                            }
                                        }
                                        // Code 023 first fetches the user's devices with arguments
                                        // "1" and "50". When getXdt() is "0" and getXyj() is null
                                        // or empty it opens BlueToothDeviceActivity, otherwise
                                        // BlueToothDeviceBindedActivity; a response whose code is
                                        // not "0000" does nothing.
                                        if ("023".equals(code)) {
                                            bindObservable(mAppClient.getUserDeviceData("1", "50", getUserId()),
                                                    new Action1<BlueToothOmrData>() {
                                                        @Override
                                                        public void call(BlueToothOmrData blueToothOmrData) {
                                                            if (blueToothOmrData.getCode().equals("0000")) {
                                                                Intent intent;
                                                                if (blueToothOmrData.getData().getXdt().equals("0") && (blueToothOmrData.getData().getXyj() == null || blueToothOmrData.getData().getXyj().size() == 0)) {
                                                                    intent = new Intent(getActivity(), BlueToothDeviceActivity.class);
                                                                } else {
                                                                    intent = new Intent(getActivity(), BlueToothDeviceBindedActivity.class);
                                                                }
                                                                startActivity(intent);
                                                                StatisticsUtils.buriedPointForNurseServices(getActivity(), code, "");
                                                            }
                                                        }
                                                    }, new ErrorAction(getActivity()));
                                        } else {
                                            MGServiceListActivityFactory.startActivity((BaseActivity) context, pItem);
                                            StatisticsUtils.buriedPointForNurseServices((Activity) context, code, "");
                                        }
                                    }
                                }
                            }
                        });
                        mMidListFragment.add(middleFragment);
                    }
                    // A new adapter is built on each update, so the pager starts from the fresh
                    // fragments at page 0.
                    myMidFragmentAdapter = new MyMidFragmentAdapter(getChildFragmentManager(), mMidListFragment);
                    mServiceTypeViewPager.setAdapter(myMidFragmentAdapter);
                    mServiceTypeViewPager.addOnPageChangeListener(new MyMidPageChangeListener(mServiceTypeDotLl));
                    mServiceTypeViewPager.setCurrentItem(0);
                    if (discuss > 1)
                        coverflowpointmidSelected(0, mServiceTypeDotLl);
                    myMidFragmentAdapter.notifyDataSetChanged();
                    mServiceTypeRl.setVisibility(View.VISIBLE);
                } else {
                    mServiceTypeRl.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Views of one hot service row, bound by bindTypeHotService.
         */
        public class HolderTypeHotService extends RecyclerView.ViewHolder {

            @Bind(R.id.sevice_img)
            ImageView sevice_img;
            @Bind(R.id.desc_tv)
            TextView tv_desc;
            @Bind(R.id.name_tv)
            TextView tv_name;
            @Bind(R.id.buynum_tv)
            TextView buyNumTv;


            @Bind(R.id.service_price)
            TextView servicePriceTv;
            @Bind(R.id.service_price_old)//原价
            TextView servicePriceOldTv;

            @Bind(R.id.homepage_ll)
            RelativeLayout ll_homepage;

            public HolderTypeHotService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
    /**
     * Implemented by the host activity; banner jump type 2 calls onBannarSelect.
     */
    public interface OnBannarSelectListener {
        void onBannarSelect();
    }
}
