/*
 * Drives the home screen: a pull-to-refresh frame around a four-column RecyclerView whose rows are
 * a banner pager, service grid cells, a centre block with scrolling news and three recommended
 * services, and hot-service rows. Data is shown from the ACache disk cache first, then refreshed
 * by chained requests: the service list calls getHomeYiDianNews, which calls getHotService, and
 * the refresh indicator ends when getHotService succeeds or a service or hot request fails.
 * Responses fill lists the adapter reads directly, then trigger notifyDataSetChanged and update on
 * the two holders the adapter keeps. onScroll fades the toolbar in, and taps on banners or
 * services open screens chosen by codes in the item.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.InfinitePagerAdapter;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.HomeOrderInfoData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.ScrollViewListener;
import com.sylevo.cp365.customview.CCPaoMaDengView;
import com.sylevo.cp365.customview.FullyGridLayoutManager;
import com.sylevo.cp365.customview.MyHomePtrFrameLayout;
import com.sylevo.cp365.customview.autoscrollviewpager.CCAutoScrollViewPager;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.HomeNoBusinessDialog;
import com.sylevo.cp365.dialog.RegisterRedPacketDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.BaseHomePageNewActivity;
import com.sylevo.cp365.ui.activity.CCSearchHospitalCityNewActivity;
import com.sylevo.cp365.ui.activity.ChineseMedicineTherapyActivity;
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
import com.sylevo.cp365.ui.activity.MyVipCenterListActivity;
import com.sylevo.cp365.ui.activity.NurseWorkerActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.ProlactinWorkerActivity;
import com.sylevo.cp365.ui.activity.RegisterActivity;
import com.sylevo.cp365.ui.activity.RegisterWithDiagnosisActivity;
import com.sylevo.cp365.ui.activity.SearchTabActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.TzMedicallyExaminedListActivity;
import com.sylevo.cp365.ui.activity.TzPzHomeActivity;
import com.sylevo.cp365.ui.activity.VoiceTextViewActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;
import com.sylevo.cp365.util.ACache;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class CCHomeFragment extends BaseFragment implements ScrollViewListener {
    CCHomeFragmentRecyclerAdapter ccHomeFragmentRecyclerAdapter;
    @Bind(R.id.myptrframelayout)
    MyHomePtrFrameLayout myHomePtrFrameLayout;
    @Bind(R.id.homepage_rv_type)
    RecyclerView rvType;
    @Bind(R.id.city_tv)
    public TextView mCity;

    @Bind(R.id.toolbar)
    RelativeLayout mToolBar;

    @Bind(R.id.search_iv)
    public ImageView mHomesearchImg;

    @Bind(R.id.title_iv)
    ImageView mTitle;

    private List<HomePageListData.PageItem> data;
    private List<HomePageListData.PageItem> serviceList = new ArrayList<>();
    /**
     * Set to true once a pull-to-refresh starts; initData shows and closes the loading dialog only
     * while it is false. Nothing here sets it back to false, so after the first pull no later
     * initData call shows the dialog.
     */
    private boolean isRefresh = false;
    private String UPDATETIME = "";

    /**
     * Request code for the city picker; onActivityResult checks it before reading the cityName and
     * cityCode extras.
     */
    static final int CHANGE_CITY_CODE = 1000;
    /**
     * Full service list from the response or cache; topServiceList is this list minus items whose
     * isRecommend is "1", and bottomThreeServiceList takes the first three or fewer of those
     * recommended items.
     */
    private List<HomePageListData.PageItem> homeServiceList = new ArrayList<>();
    private List<HomePageListData.PageItem> topServiceList = new ArrayList<>();
    private List<HomePageListData.PageItem> bottomThreeServiceList = new ArrayList<>();
    private List<HomeOrderInfoData.DataEntity> homeOrderInfoList = new ArrayList<>();
    private List<YiDianNewsData.DataBean> yiDianNewsList = new ArrayList<>();
    HomeOrderInfoData.DataEntity dataEntity;

    /**
     * True when no banner was cached or the last banner request failed; a pull-to-refresh
     * refetches banners only in that state.
     */
    private boolean isFirstRefresh = false;

    Handler mBannerHadnler = new Handler();
    HomeNoBusinessDialog homeNoBusinessDialog;

    /**
     * Last toolbar background alpha chosen by onScroll, from 0 to 255; onHiddenChanged reapplies
     * it, and since it starts at 0, a visibility change before any scroll event makes the
     * background fully transparent.
     */
    int alpheTemp = 0;
    public String num = "";

    /**
     * Taken from the host activity in onAttach and called when a banner of jump type "2" is
     * tapped.
     */
    private OnBannarSelectListener mOnBannarListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host activity implements
        // OnBannarSelectListener.
        mOnBannarListener = (OnBannarSelectListener) activity;
    }

    /**
     * Banner图片点击回调
     */
    public interface OnBannarSelectListener {
        /**
         * Invoked by the banner click handler for jump type "2"; what follows is up to the host
         * activity.
         */
        void onBannarSelect();
    }
    @OnClick(R.id.search_iv)
    void jumpToSearchTab() {
        Intent intent = new Intent(getActivity(), SearchTabActivity.class);
        getActivity().startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cc_home, null);
        // Fills mCity, rvType, myHomePtrFrameLayout and the toolbar fields through the view
        // binder; every later line in this method uses those fields.
        ButterKnife.bind(this, rootView);
        getPreHomeData();
        CaiboApp.getInstance().setShowDealingNum(true);
        // With no city chosen yet, the app-wide city becomes 北京市 with city code "131", so the
        // label below never starts empty.
        if (CaiboApp.getInstance().city == null || CaiboApp.getInstance().city.length() == 0) {
            CaiboApp.getInstance().city = "北京市";
            CaiboApp.getInstance().setCityCode("131");
        }
        // Long names are shortened by showFiveCityText, for example a six-character name becomes
        // its first four characters plus "...".
        mCity.setText(showFiveCityText(CaiboApp.getInstance().city));

        // The layout manager is set before setAdapter because the adapter installs its span lookup
        // in onAttachedToRecyclerView, and only when the manager it finds there is a
        // GridLayoutManager.
        rvType.setLayoutManager(new FullyGridLayoutManager(rvType.getContext(), 4, GridLayoutManager.VERTICAL, false));
        ccHomeFragmentRecyclerAdapter = new CCHomeFragmentRecyclerAdapter(getActivity());
        rvType.setHasFixedSize(true);
        rvType.setAdapter(ccHomeFragmentRecyclerAdapter);

        rvType.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Sum of every dy since the listener was added; it is not reset when the data changes,
            // so the toolbar state follows this sum rather than a freshly measured offset.
            private int scrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging pauses the news marquee so it does not flip while the user scrolls;
                // going idle restarts it after a delay of 5000 ms.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Log.w("onScrollStateChanged", "SCROLL_STATE_DRAGGING");
                    // Both null checks are needed because the centre holder exists only after its
                    // row has been created.
                    if (ccHomeFragmentRecyclerAdapter != null && ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService != null)
                        if (ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService.paoMaDengView.isFlipping())
                            ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService.paoMaDengView.stopFlipping();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (ccHomeFragmentRecyclerAdapter != null && ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService != null)
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (!ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService.paoMaDengView.isFlipping())
                                    ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService.paoMaDengView.startFlipping();
                            }
                        }, 5000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 30 px and then up 10 px leaves scrollY at 20, which
                // onScroll turns into a partly transparent toolbar.
                scrollY += dy;
                onScroll(scrollY);
            }
        });
        // Banners are shown from cache before the service list loads, and both start their network
        // requests here.
        getBannerData();
        initData();
        myHomePtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh may start only when the content cannot scroll further up, as
                // decided by the library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restores the transparent title bar, marks the load as a refresh so no
                // loading dialog appears, and reloads banners only when none were cached or the
                // last banner load failed.
                resetTitleView();
                isRefresh = true;
                initData();
                if (isFirstRefresh)
                    getBannerData();
            }
        });

        myHomePtrFrameLayout.setPositionChangeListener(new MyHomePtrFrameLayout.PositionChangedListener() {
            @Override
            public void onPositionChanged(int curY) {
                // The toolbar is hidden while the frame is pulled down and shown again once the
                // content returns to position 0.
                if (curY == 0) {
                    mToolBar.setVisibility(View.VISIBLE);
                } else {
                    mToolBar.setVisibility(View.GONE);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the title bar starts in the transparent style until the
        // first onScroll call restyles it.
        resetTitleView();
    }

    public void initData() {
        // When a service list was cached, it is split and shown at once, before the network
        // response arrives; with no cache, the lists keep their previous contents until the
        // request returns.
        String cache = ACache.get(getActivity()).getAsString("HomePageServiceListData");
        if (cache != null) {
            // Hot services come from their own cache entry, so the hot rows also appear before the
            // network reply.
            getHotServiceCache();
            Gson gson = new Gson();
            HomePageListData hl = gson.fromJson(cache, HomePageListData.class);
            homeServiceList.clear();
            topServiceList.clear();
            bottomThreeServiceList.clear();
            // Example: isRecommend values null, "1", "0", "1", "1", "1" leave three items in
            // topServiceList and put the second, fourth and fifth items in bottomThreeServiceList,
            // because the loop stops at three.
            homeServiceList.addAll(hl.getData());
            topServiceList.addAll(homeServiceList);
            for (Iterator<HomePageListData.PageItem> it = topServiceList.iterator(); it.hasNext(); ) {
                HomePageListData.PageItem x = it.next();
                // Calling "1".equals keeps items with a null isRecommend from throwing; such items
                // stay in the top list.
                if ("1".equals(x.getIsRecommend()))
                    it.remove();
            }
            for (int i = 0; i < homeServiceList.size(); i++) {
                if ("1".equals(homeServiceList.get(i).getIsRecommend())) {
                    bottomThreeServiceList.add(homeServiceList.get(i));
                    if (bottomThreeServiceList.size() == 3) {
                        break;
                    }
                }
            }

            homeOrderInfoList.clear();
            // Order info comes from homeData.getHomeData() on this path rather than from a cache
            // entry.
            homeOrderInfoList.addAll(homeData.getHomeData().getHomeOrderInfoData());
            if (ccHomeFragmentRecyclerAdapter != null) {
                ccHomeFragmentRecyclerAdapter.notifyDataSetChanged();
                // The centre holder and banner holder are single instances kept by the adapter, so
                // they are refreshed explicitly besides notifyDataSetChanged.
                if (ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService != null)
                    ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService.update();
                if (ccHomeFragmentRecyclerAdapter.mHodlerTypeHomeBanner != null)
                    ccHomeFragmentRecyclerAdapter.mHodlerTypeHomeBanner.reStartBanner();
            }
        }

        if (!isRefresh)
            showDialog("正在加载,请稍后");
        // The request result replaces all three service lists; the cache read into the local cache
        // variable is not consulted on this path.
        bindObservable(mAppClient.getHomePageListData("1"), new Action1<HomePageListData>() {
            @Override
            public void call(HomePageListData homePageListData) {

                if (!isRefresh)
                    closeDialog();

                String cache = ACache.get(getActivity()).getAsString("HomePageServiceListData");
                Gson gson = new Gson();
                homeServiceList.clear();
                topServiceList.clear();
                bottomThreeServiceList.clear();
                homeServiceList.addAll(homePageListData.getData());
                topServiceList.addAll(homeServiceList);
                for (Iterator<HomePageListData.PageItem> it = topServiceList.iterator(); it.hasNext(); ) {
                    HomePageListData.PageItem x = it.next();
                    if (x.getIsRecommend() != null) {
                        if (x.getIsRecommend().equals("1"))
                            it.remove();
                    }
                }
                for (int i = 0; i < homeServiceList.size(); i++) {
                    if ("1".equals(homeServiceList.get(i).getIsRecommend())) {
                        bottomThreeServiceList.add(homeServiceList.get(i));
                        if (bottomThreeServiceList.size() == 3) {
                            break;
                        }
                    }
                }

                // Starts the follow-up chain; getHomeYiDianNews leads on to getHotService, which
                // ends the refresh indicator and repaints the adapter with the lists filled here.
                getHomeYiDianNews();
                // The raw response is cached under the same key the cache path above reads on the
                // next initData call.
                ACache.get(getActivity()).put("HomePageServiceListData", gson.toJson(homePageListData));


                if (homePageListData.getActivity() != null && !TextUtils.isEmpty(homePageListData.getActivity().getActivityName())
                        && !TextUtils.isEmpty(homePageListData.getActivity().getActivityId())) {
                    // The dialog flag is true only when the activity id differs from the stored
                    // one; for example, a first response with id A stores A and shows the dialog,
                    // and a later response still carrying A sets the flag false and shows nothing.
                    if (CaiboSetting.getStringAttr(getActivity(), "redpacket_registerid", "").equals(homePageListData.getActivity().getActivityId()))
                        CaiboSetting.setBooleanAttr(getActivity(), "redpacket_register", false);
                    else
                        CaiboSetting.setBooleanAttr(getActivity(), "redpacket_register", true);

                    CaiboSetting.setStringAttr(getActivity(), "redpacket_registerid", homePageListData.getActivity().getActivityId());
                    if (CaiboSetting.getBooleanAttr(getActivity(), "redpacket_register"))
                        showRegisterDialog(homePageListData);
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
                // An error ends the pull-to-refresh here, because the chain that would end it
                // through getHotService only starts on success below.
                if (myHomePtrFrameLayout != null)
                    myHomePtrFrameLayout.refreshComplete();

                if (!isRefresh)
                    closeDialog();
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(getActivity(), "数据获取功能列表失败，请检查网络", 1).show();

                String homePageServiceListDataCache = ACache.get(getActivity()).getAsString("HomePageServiceListData");
                // The bundled homeData lists are used only when no service list was ever cached;
                // otherwise the lists keep what the cache path already loaded.
                if (homePageServiceListDataCache == null) {
                    homeServiceList.clear();
                    homeServiceList.addAll(homeData.getHomeData().getServiceLise());
                    topServiceList.clear();
                    bottomThreeServiceList.clear();
                    topServiceList.addAll(homeServiceList);
                    for (Iterator<HomePageListData.PageItem> it = topServiceList.iterator(); it.hasNext(); ) {
                        HomePageListData.PageItem x = it.next();
                        if (x.getIsRecommend().equals("1"))
                            it.remove();
                    }
                    for (int i = 0; i < homeServiceList.size(); i++) {
                        if (homeServiceList.get(i).getIsRecommend().equals("1")) {
                            bottomThreeServiceList.add(homeServiceList.get(i));
                            if (bottomThreeServiceList.size() == 3) {
                                break;
                            }
                        }
                    }
                }

                String hotServiceListDataCache = ACache.get(getActivity()).getAsString("HotServiceListData");
                // Likewise, hot services fall back to homeData only when no hot-service response
                // was cached.
                if (hotServiceListDataCache == null) {
                    hotServiceList.clear();
                    hotServiceList.addAll(homeData.getHomeData().getHotService());
                }

                homeOrderInfoList.clear();
                homeOrderInfoList.addAll(homeData.getHomeData().getHomeOrderInfoData());
                if (ccHomeFragmentRecyclerAdapter != null) {
                    if (ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService != null)
                        ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService.update();
                    ccHomeFragmentRecyclerAdapter.notifyDataSetChanged();
                }

                // The news and hot-service requests still run after a failed service list request,
                // so those parts can still update.
                getHomeYiDianNews();
            }
        });
    }


    /**
     * Loads the news items for the centre marquee; getHotService runs next when the response code
     * equals "0000" or the request fails, while any other code stops the chain here.
     */
    private void getHomeYiDianNews() {
        bindObservable(mAppClient.getyidianNews(), new Action1<YiDianNewsData>() {
            @Override
            public void call(YiDianNewsData homeOrderInfoData) {
                if (homeOrderInfoData.getCode().equals("0000")) {

                    // An empty data list keeps the previous news items instead of clearing the
                    // marquee.
                    if (homeOrderInfoData.getData().size() > 0) {
                        yiDianNewsList.clear();
                        yiDianNewsList.addAll(homeOrderInfoData.getData());
                    }
                    getHotService();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                getHotService();
            }
        });
    }

    /**
     * Loads order info, replacing homeOrderInfoList and caching the response only when it carries
     * at least one entry, and then continues the same chain into getHotService.
     */
    private void getHomeOrderInfo() {
        bindObservable(mAppClient.getHomeOrderInfo(), new Action1<HomeOrderInfoData>() {
            @Override
            public void call(HomeOrderInfoData homeOrderInfoData) {
                if (homeOrderInfoData.getCode().equals("0000")) {

                    if (homeOrderInfoData.getData().size() > 0) {
                        homeOrderInfoList.clear();
                        homeOrderInfoList.addAll(homeOrderInfoData.getData());
                        Gson gson = new Gson();
                        ACache.get(getActivity()).put("HomeOrderInfoData", gson.toJson(homeOrderInfoData));
                    }
                    getHotService();
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                getHotService();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reapplies the alpha last chosen by onScroll to the toolbar background on each visibility
        // change.
        mToolBar.getBackground().setAlpha(alpheTemp);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows cached banners first, then requests fresh ones; the cache presence also sets
     * isFirstRefresh, which decides whether a later pull-to-refresh reloads banners.
     */
    public void getBannerData() {
        String ar = ACache.get(getActivity()).getAsString("banner");
        if (ar != null) {
            isFirstRefresh = false;
            Gson gson = new Gson();
            BannarData bannarData = gson.fromJson(ar, BannarData.class);
            bannarList.clear();
            // A cached response with no banners leaves bannarList empty and does not notify the
            // adapter.
            if (bannarData.getData().size() > 0) {
                bannarList.addAll(bannarData.getData());
                if (ccHomeFragmentRecyclerAdapter != null) {
                    ccHomeFragmentRecyclerAdapter.notifyDataSetChanged();
                    if (ccHomeFragmentRecyclerAdapter.mHodlerTypeHomeBanner != null)
                        ccHomeFragmentRecyclerAdapter.mHodlerTypeHomeBanner.update();
                }
            }
        } else
            isFirstRefresh = true;

        bindObservable(mAppClient.getBannar(), new Action1<BannarData>() {
            @Override
            public void call(BannarData bannarData) {
                if (bannarData.getCode().equals("0000")) {
                    String ar = ACache.get(getActivity()).getAsString("banner");
                    Gson gson = new Gson();
                    // Banners are replaced only when the response holds at least one; an empty
                    // reply keeps the current banners but is still cached below.
                    if (bannarData.getData().size() > 0) {
                        bannarList.clear();
                        bannarList.addAll(bannarData.getData());

                        if (ccHomeFragmentRecyclerAdapter != null) {
                            ccHomeFragmentRecyclerAdapter.notifyDataSetChanged();
                            if (ccHomeFragmentRecyclerAdapter.mHodlerTypeHomeBanner != null)
                                ccHomeFragmentRecyclerAdapter.mHodlerTypeHomeBanner.update();
                        }

                    }
                    // UPDATETIME is written here and not read anywhere in this class.
                    UPDATETIME = bannarData.getUpdateTime();

                    ACache.get(getActivity()).put("banner", gson.toJson(bannarData));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed banner request re-enables banner loading on the next pull-to-refresh.
                isFirstRefresh = true;
            }
        });
    }

    /**
     * The pager adapter keeps this same list object as its mList, so clearing or refilling it
     * changes the pager's page count directly.
     */
    public ArrayList<BannarData.BannarContent> bannarList = new ArrayList<>();
    private HomeBannerAdapter bannerAdapter;
    private MyPageChangeListener mPageChangeListener;

    /**
     * Builds a new pager adapter on every call and replaces the page-change listener added by the
     * previous call.
     */
    public void initViewPager(CCAutoScrollViewPager mViewpager, RelativeLayout rl, LinearLayout mDotsLinearLayout) {

        // Each call builds a new pager adapter over bannarList, and the previous page-change
        // listener is removed so dot updates are not applied twice.
        bannerAdapter = new HomeBannerAdapter(bannarList, getActivity(), rl);
        mViewpager.setAdapter(new InfinitePagerAdapter(bannerAdapter));
        if (mPageChangeListener != null)
            mViewpager.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new MyPageChangeListener(mDotsLinearLayout);
        mViewpager.addOnPageChangeListener(mPageChangeListener);
        // The start page is bannarList.size() * 20; with 5 banners that is page 100, and 100 % 5 =
        // 0 selects the first banner with room to swipe left.
        mViewpager.setCurrentItem(bannarList.size() * 20);//通过设置setCurrentItem处于中间位置，保证向左滑动有值
        mViewpager.setInterval(4000);
        mViewpager.setScrollDurationFactor(3.5);

        myHomePtrFrameLayout.setViewPager(mViewpager);

        // Each call posts another delayed start of auto-scroll 2000 ms later, on a new Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewpager.startAutoScroll();
            }
        }, 2000);

    }

    /**
     * Maps the pager's large page index back to a banner index and highlights the matching dot in
     * the strip given at construction.
     */
    public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        LinearLayout mDotsLinearLayout;

        public MyPageChangeListener(LinearLayout mDotsLinearLayout) {
            this.mDotsLinearLayout = mDotsLinearLayout;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }


        @Override
        public void onPageSelected(int position) {
            if (bannerAdapter.getCount() != 0) {
                // Example: with 4 banners, page 83 gives 83 % 4 = 3, so the fourth dot is
                // highlighted; the count check above avoids a modulo by zero when the list is
                // empty.
                int realPosition = position % bannerAdapter.getCount();
                if (bannerAdapter != null && bannarList.size() > 0) {
                    coverflowpointSelected(realPosition, mDotsLinearLayout);
                }
            }
        }
    }

    /**
     * Rebuilds the dot strip with one unselected dot per banner; removing the old children first
     * keeps the count equal to length on repeated calls.
     */
    public void initcoverflowpoint(int length, LinearLayout mDotsLinearLayout) {
        mDotsLinearLayout.removeAllViews();
        for (int i = length; i > 0; i--) {
            ImageView pointImg = new ImageView(getActivity());
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            p.gravity = Gravity.CENTER_HORIZONTAL;
            // Margins are 4 dp each side converted by screen density, for example 12 px at density
            // 3.0.
            p.rightMargin = (int) (4 * getResources().getDisplayMetrics().density);
            p.leftMargin = (int) (4 * getResources().getDisplayMetrics().density);
            pointImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_home_vp_unselect));
            mDotsLinearLayout.addView(pointImg, p);
        }

    }

    /**
     * Marks every dot unselected and then selects the one at index; index must be below the number
     * of dots, because getChildAt returns null beyond them.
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
     * Shows the registration reward dialog with the activity's price and name; its callback opens
     * registration only when no user is logged in, and it always reports the callback as handled.
     */
    private void showRegisterDialog(HomePageListData homePageListData) {
        if (homePageListData.getActivity() != null) {
            RegisterRedPacketDialog dialog = new RegisterRedPacketDialog(getActivity(), new IRespCallBack() {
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lays out the home list as: position 0 the banner, positions 1 to topServiceList.size() the
     * service cells, the next position the centre block, and every later position a hot service.
     */
    public class CCHomeFragmentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        HomeNoBusinessDialog homeNoBusinessDialog;

        /**
         * View type ids for the four row kinds; getItemViewType, onCreateViewHolder and the span
         * lookup all switch on these values.
         */
        public static final int TYPE_SERVICELIST = 0xFF01;
        public static final int TYPE_THREESERVICELIST = 0xFF02;
        public static final int TYPE_HOTSERVICELIST = 0xFF03;
        public static final int TYPE_HOMEBANNER = 0xFF04;

        private Context context;


        public CCHomeFragmentRecyclerAdapter(Context context) {
            this.context = context;
        }


        /**
         * Only one banner holder and one centre holder are ever created; the fragment reaches them
         * through these fields to call update and reStartBanner.
         */
        public HolderTypeHomeBanner mHodlerTypeHomeBanner = null;
        public HolderTypeThreeService mHolderTypeThreeService = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_SERVICELIST:
                    holder = new HolderTypeService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_header_view, parent, false));
                    break;
                case TYPE_THREESERVICELIST:
                    // The centre holder is built once and returned again on later requests for
                    // this type, so its content only changes through update.
                    if (mHolderTypeThreeService == null)
                        mHolderTypeThreeService = new HolderTypeThreeService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_center, parent, false));
                    holder = mHolderTypeThreeService;

                    break;
                case TYPE_HOTSERVICELIST:
                    holder = new HolderTypeHotService(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_service_new_seventeen, parent, false));
                    break;
                case TYPE_HOMEBANNER:
                    if (mHodlerTypeHomeBanner == null)
                        mHodlerTypeHomeBanner = new HolderTypeHomeBanner(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cc_home_banner, parent, false));
                    holder = mHodlerTypeHomeBanner;
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Banner and centre holders are not bound per position; their content comes from their
            // own update methods.
            if (holder instanceof HolderTypeService) {
                bindTypeService((HolderTypeService) holder, position);
            } else if (holder instanceof HolderTypeHotService) {
                bindTypeHotService((HolderTypeHotService) holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // Example: 7 top services and 5 hot services give 1 + 1 + 7 + 5 = 14 rows, the two
            // ones being the banner and the centre block.
            return 1 + 1 + topServiceList.size() + hotServiceList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Example with 7 top services: position 0 is the banner, 1 to 7 are service cells, 8
            // is the centre block, and 9 onward are hot services.
            return position == 0 ? TYPE_HOMEBANNER : (position <= topServiceList.size() ? TYPE_SERVICELIST : (position == topServiceList.size() + 1 ? TYPE_THREESERVICELIST : TYPE_HOTSERVICELIST));
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                // Service cells take one of the four columns; the centre block and hot rows take
                // the whole span count, and the banner gets 4, a full row in this four-column
                // grid.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int type = getItemViewType(position);
                        return
                                type == TYPE_SERVICELIST ? 1
                                        : type == TYPE_THREESERVICELIST || type == TYPE_HOTSERVICELIST
                                        ? gridManager.getSpanCount()
                                        : 4;
                    }
                });
            }
        }

        private void bindTypeService(HolderTypeService holder, int position) {

            if (topServiceList.size() > 0) {
                // Position 1 is the first service cell, so subtracting 1 gives its index in
                // topServiceList.
                int finalPosition = position - 1;
                GlideUtil.setLocalImageHead(context, topServiceList.get(finalPosition).getPic(), holder.iv_home_header_view, R.drawable.icon_home_service_circle_default, R.drawable.icon_home_service_circle_default);
                holder.tv_home_header_view.setText(topServiceList.get(finalPosition).getName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (topServiceList != null && topServiceList.size() > 0) {
                            HomePageListData.PageItem pItem = topServiceList.get(finalPosition);
                            String code = pItem.getCode();
                            // A service whose openStatus is "0" shows the not-available dialog
                            // instead of opening anything.
                            if (!TextUtils.isEmpty(pItem.getOpenStatus()) && pItem.getOpenStatus().equals("0")) {
                                homeNoBusinessDialog = new HomeNoBusinessDialog(context, pItem.getName());
                                homeNoBusinessDialog.show();
                            } else {
                                // For code "011" the adapter context must be a MainActivity, since
                                // it is cast to check login; when logged out it opens the login
                                // screen and returns.
                                if ("011".equals(code)) {//用药指导
                                    MainActivity activity = (MainActivity) context;
                                    if (!activity.isLogin()) {
                                        Intent intent1 = new Intent(context, MGNewLoginActivity.class);
                                        context.startActivity(intent1);
                                        return;
                                    }
                                }
                                // The context must be a BaseActivity for the factory, which picks
                                // the target screen from the item.
                                MGServiceListActivityFactory.startActivity((BaseActivity) context, pItem);
                            }
                        }
                    }
                });
            }
        }

        private void bindTypeHotService(HolderTypeHotService holder, int position) {
            // Hot rows are bound only while hotServiceList has items.
            if (hotServiceList.size() > 0) {
                // Two rows come before the hot services besides the top cells; with 7 top
                // services, position 9 maps to index 0.
                int positionFinal = position - topServiceList.size() - 2;
                final HotServiceData.DataEntity pageItem = hotServiceList.get(positionFinal);
                holder.tv_name.setText(pageItem.getServiceName());
                holder.tv_desc.setText(pageItem.getDescrip());
                // When the picture value is reported empty by StringUtil.checkNull, an empty
                // address is passed so the default hot-service background is used.
                if (StringUtil.checkNull(pageItem.getHotServicePic())) {
                    // The image is requested at 95 by 61 dp converted to pixels, with the same
                    // default drawable for placeholder and error.
                    GlideUtil.setHomeOverrideImage(context, "", holder.sevice_img, dip2px(95), dip2px(61), R.drawable.hotservice_default_bg, R.drawable.hotservice_default_bg);
                } else {
                    GlideUtil.setHomeOverrideImage(context, pageItem.getHotServicePic(), holder.sevice_img, dip2px(95), dip2px(61), R.drawable.hotservice_default_bg, R.drawable.hotservice_default_bg);
                }

                holder.ll_homepage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole row container opens the appointment screen for this entry; the
                        // fragment's activity must be a BaseActivity.
                        MGMakeAppoimentActivityFactory.startActivity((BaseActivity) getActivity(), pageItem);
                    }
                });
            }
        }


        public class HolderTypeService extends RecyclerView.ViewHolder {
            @Bind(R.id.home_header_view_iv)
            ImageView iv_home_header_view;
            @Bind(R.id.home_header_view_tv)
            TextView tv_home_header_view;

            public HolderTypeService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        public class HolderTypeHotService extends RecyclerView.ViewHolder {
            @Bind(R.id.name_tv)
            TextView tv_name;
            @Bind(R.id.desc_tv)
            TextView tv_desc;
            @Bind(R.id.homepage_ll)
            RelativeLayout ll_homepage;
            @Bind(R.id.sevice_img)
            ImageView sevice_img;

            @Bind(R.id.zhi_img)
            ImageView zhi_img;
            @Bind(R.id.bao_img)
            ImageView bao_img;

            public HolderTypeHotService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        public class HolderTypeHomeBanner extends RecyclerView.ViewHolder {
            @Bind(R.id.home_advertisement_viewpager)
            CCAutoScrollViewPager mViewpager;

            @Bind(R.id.home_advertisement_dots_ll)
            LinearLayout mDotsLinearLayout;

            @Bind(R.id.home_banner_bg)
            RelativeLayout home_banner_bg;

            public HolderTypeHomeBanner(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // Fills the banner from whatever bannarList already holds when the row is first
                // created; later changes come through the fragment calling update.
                update();
            }

            public void update() {
                // With no banners nothing is built, so the pager keeps its previous adapter or
                // stays empty.
                if (bannarList.size() > 0) {
                    initcoverflowpoint(bannarList.size(), mDotsLinearLayout);
                    // Dots are rebuilt and dot 0 selected before the pager is rebuilt, because the
                    // new pager starts on a page that maps back to index 0.
                    coverflowpointSelected(0, mDotsLinearLayout);
                    initViewPager(mViewpager, home_banner_bg, mDotsLinearLayout);
                    bannerAdapter.notifyDataSetChanged();
                }
            }

            public void reStartBanner() {
                // Restarts auto-scroll 2000 ms after the call; each call posts its own runnable.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mViewpager.startAutoScroll();
                    }
                }, 2000);
            }
        }

        public class HolderTypeThreeService extends RecyclerView.ViewHolder {
            @Bind(R.id.pao_ma_deng)
            CCPaoMaDengView paoMaDengView;

            @Bind(R.id.home_advantage_ll)
            LinearLayout home_advantage_ll;

            @Bind({R.id.home_left_iv, R.id.home_right_top_iv, R.id.home_right_bottom_iv, R.id.pz_service_iv, R.id.health_plan_iv})
            ImageView[] ivServiceImage;

            @Bind({R.id.service_name_left_tv, R.id.service_name_right_top_tv, R.id.service_name_right_bottom_tv})
            TextView[] tvServiceName;
            @Bind({R.id.service_desc_left_tv, R.id.service_desc_right_top_tv, R.id.service_desc_right_bottom_tv})
            TextView[] tvServiceDesc;

            @Bind({R.id.left_rl, R.id.right_top_rl, R.id.right_bottom_rl, R.id.pz_service_rl, R.id.health_plan_rl})
            RelativeLayout[] rlService;

            public HolderTypeThreeService(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // Fills the block from the lists already loaded when the holder is created.
                update();

            }

            public void update() {
                // The marquee is restarted with the news list only when it has items; an empty
                // list leaves the current content.
                if (yiDianNewsList.size() > 0) {
                    paoMaDengView.startWithList(yiDianNewsList);
                }

                int bottomServiceList = bottomThreeServiceList.size();
                // Slots are filled only when three recommended services exist; with two or fewer
                // the block keeps its earlier text, images and clicks.
                if (bottomServiceList > 2) {

                    for (int i = 0; i < bottomServiceList; i++) {
                        tvServiceName[i].setText(bottomThreeServiceList.get(i).getName());
                        tvServiceDesc[i].setText(bottomThreeServiceList.get(i).getDescrip());

                        // The VIP icon is shown only for an item with role code "003" and service
                        // code "005"; other items have the icon cleared so a reused slot does not
                        // keep it.
                        if (bottomThreeServiceList.get(i).getRole_code().equals("003") && bottomThreeServiceList.get(i).getService_code().equals("005")) {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_vip_home);
                            // setCompoundDrawables draws using the drawable's bounds, so the
                            // bounds must be set first or the icon has zero size.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvServiceName[i].setCompoundDrawables(null, null, drawable, null);
                            tvServiceName[i].setCompoundDrawablePadding(dip2px(5));
                        } else {
                            tvServiceName[i].setCompoundDrawables(null, null, null, null);
                        }

                        GlideUtil.setHomeCacheNormalImage(context, bottomThreeServiceList.get(i).getImage(), ivServiceImage[i], -1, -1);
                        final int finalI = i;
                        rlService[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click re-reads the list at tap time, so a tap after the list
                                // changes opens whichever service now sits at that index.
                                if (bottomThreeServiceList.size() >= 3) {
                                    HomePageListData.PageItem item = bottomThreeServiceList.get(finalI);
                                    MGServiceListActivityFactory.startActivity((BaseActivity) context, item);
                                }
                            }
                        });
                    }
                }
                // Opens the platform advantages web page in the back-navigable web view with a
                // fixed title.
                home_advantage_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
                        intent.putExtra("h5_url", "http://m.health-portal.example/hzb/message/youshi.shtml");
                        intent.putExtra("title", "平台优势");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Rounds to the nearest pixel; for example 95 dp at density 1.5 gives (int)(142.5 + 0.5) =
     * 143.
     */
    private int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Unlike dip2px this truncates, so 13 sp at scaled density 1.5 gives (int) 19.5 = 19.
     */
    private int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale);
    }

    /**
     * Fetches the service data and opens the medicine list with all items plus the item whose code
     * equals secondLevel; an empty secondLevel or no match passes a null selectedItem.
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
                // The base error action handles the error first, then the dialog is closed.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    private ArrayList<HotServiceData.DataEntity> hotServiceList = new ArrayList<HotServiceData.DataEntity>();

    @OnClick(R.id.city_tv)
    void jumpToChangeCity() {
        // The chosen city comes back through onActivityResult under CHANGE_CITY_CODE.
        startActivityForResult(new Intent(getActivity(), CCSearchHospitalCityNewActivity.class), CHANGE_CITY_CODE);
    }

    /**
     * Styles the toolbar from the summed scroll distance y: at or above the top it uses the
     * transparent style, from dip2px(64) down it is fully opaque, and in between its background
     * alpha rises in proportion.
     */
    @Override
    public void onScroll(int y) {
        if (y <= 0) {
            mToolBar.setBackgroundResource(R.drawable.home_toolbar_default_bg);
            // alpheTemp is 255 here even though the background is the default drawable, so
            // onHiddenChanged later makes that drawable fully opaque.
            alpheTemp = 255;
            mHomesearchImg.setImageDrawable(getResources().getDrawable(R.drawable.home_title_grey_search));
            mTitle.setImageDrawable(null);
            mCity.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_down_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCity.setCompoundDrawables(null, null, drawable, null);
        } else if (y >= dip2px(64)) {
            mToolBar.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            alpheTemp = 255;
            mToolBar.getBackground().setAlpha(255);
            mHomesearchImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_home_search));
            mTitle.setImageDrawable(getResources().getDrawable(R.drawable.home_title_grey_icon));
            mCity.setTextColor(getResources().getColor(R.color.text_51));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_home_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCity.setCompoundDrawables(null, null, drawable, null);
        } else {
            mToolBar.setBackgroundColor(getResources().getColor(R.color.toolbar_bg));
            // Example: if dip2px(64) returns 128, y = 64 gives (64 / 128) * 255 = 127.5, cast to
            // 127.
            alpheTemp = (int) ((y / (float) dip2px(64)) * 255);
            mToolBar.getBackground().setAlpha((int) ((y / (float) dip2px(64)) * 255));
            mTitle.setImageDrawable(getResources().getDrawable(R.drawable.home_title_grey_icon));
            mCity.setTextColor(getResources().getColor(R.color.text_51));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_home_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCity.setCompoundDrawables(null, null, drawable, null);
            mHomesearchImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_home_search));
        }

    }

    /**
     * Same styling as the y <= 0 branch of onScroll except that the title shows the white icon
     * instead of none; alpheTemp is left unchanged.
     */
    private void resetTitleView() {
        mToolBar.setBackgroundResource(R.drawable.home_toolbar_default_bg);
        mHomesearchImg.setImageDrawable(getResources().getDrawable(R.drawable.home_title_grey_search));
        mTitle.setImageDrawable(getResources().getDrawable(R.drawable.home_title_white_icon));
        mCity.setTextColor(getResources().getColor(R.color.white));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_down_white);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCity.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Supplies one full-width image page per banner in the list it was given and opens a target
     * screen when a page is tapped; it is wrapped by InfinitePagerAdapter in initViewPager.
     */
    public class HomeBannerAdapter extends PagerAdapter {

        private ArrayList<BannarData.BannarContent> mList;
        Context mContext;

        RelativeLayout home_banner_bg;

        public HomeBannerAdapter(ArrayList<BannarData.BannarContent> list, Context mContext, RelativeLayout home_banner_bg) {
            super();
            this.mList = list;
            this.mContext = mContext;
            this.home_banner_bg = home_banner_bg;
            // The slot list starts with one null per banner so that set(position, ...) in
            // instantiateItem has an index to replace.
            imageViews = new ArrayList(mList.size());
            for (int i = 0; i < mList.size(); i++) {
                imageViews.add(null);
            }
        }


        private ArrayList<ImageView> imageViews;

        public int getCount() {
            // Reads the shared list each time, so the count follows changes to bannarList made by
            // the fragment.
            return mList.size();
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Builds a new ImageView on every call; position is an index into mList, which the click
         * handler also uses.
         */
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView cachedView = imageViews.get(position);
            ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT);
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(param);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The image is requested at the screen width by 190 dp, stretched to fill the page by
            // FIT_XY.
            GlideUtil.setHomeBannerOverrideImage(mContext, mList.get(position).getPIC_URL(), imageView, getActivity().getWindowManager().getDefaultDisplay().getWidth(), dip2px(190), -1, -1);
            imageView.setTag(position);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    BannarData.BannarContent bannarContent = mList.get(position);
                    String jump_type = bannarContent.getJUMP_TYPE();
                    Intent intent = null;
                    String userId = "";
                    String roleCode = "";
                    String distance = "";
                    String serviceCode = "";
                    String roleName = "";
                    String title = "";
                    // Each optional banner field falls back to an empty string, so the intents
                    // below never receive null for these values.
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
                        roleName = bannarContent.getROLENAME();
                    }
                    if (!TextUtils.isEmpty(bannarContent.getACTIVITY_TITLE())) {
                        title = bannarContent.getACTIVITY_TITLE();
                    }
                    // The jump type picks the action: "1" a provider page when a role code exists,
                    // "2" the host activity's callback, "3" an in-app web page, "4" the system
                    // browser, "5" voice and text consult, "6" the medicine list, "7" a
                    // login-dependent page, "11" a service screen; other values do nothing.
                    if ("1".equals(jump_type) && !TextUtils.isEmpty(roleCode)) {
                        intent = BaseHomePageNewActivity.getIntent(getActivity(), userId, roleCode, 1, distance, serviceCode);
                    } else if ("2".equals(jump_type)) {
                        mOnBannarListener.onBannarSelect();
                    } else if ("3".equals(jump_type) && !TextUtils.isEmpty(bannarContent.getANDROID_URL())) {
                        intent = new Intent(getActivity(), ServiceProductionActivity.class);
                        // Addresses containing "mobile" get the user's phone appended as a query
                        // parameter when logged in; addresses containing "nurseTest/videoShow" get
                        // the user id appended after "?". A missing account or value appends an
                        // empty string.
                        if (bannarContent.getANDROID_URL().contains("mobile") && isLogin()) {
                            intent.putExtra("h5_url", bannarContent.getANDROID_URL() + "&userPhone=" + (CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userMobile == null ? "" : CaiboApp.getInstance().getCurrentAccount().userMobile));
                        } else if (bannarContent.getANDROID_URL().contains("nurseTest/videoShow")) {
                            intent.putExtra("h5_url", bannarContent.getANDROID_URL() + "?userId=" + (CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId));
                        } else {
                            intent.putExtra("h5_url", bannarContent.getANDROID_URL());
                        }
                        intent.putExtra("bannerData", bannarContent);
                    } else if ("4".equals(jump_type)) {//打开第三方浏览器
                        // Type "4" hands the address to any app that handles ACTION_VIEW for it.
                        intent = new Intent(Intent.ACTION_VIEW);
                        String url = bannarContent.getANDROID_URL();
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                    } else if ("5".equals(jump_type)) {//语音图文
                        intent = new Intent(getActivity(), VoiceTextViewActivity.class);
                    } else if ("6".equals(jump_type)) {//用药指导
                        String secondType = bannarContent.getGOTO_SECOND_TYPE();
                        if (secondType == null)
                            secondType = "";
                        // Type "6" sets no intent; gotoMedicineList starts the screen itself once
                        // its request returns.
                        gotoMedicineList(secondType);
                    } else if ("7".equals(jump_type)) {
                        if (isLogin()) {
                            // A logged-in user with status "2" opens the page with the user id
                            // appended directly to the address; any other status gets a dialog
                            // instead of an intent.
                            if (CaiboApp.getInstance().getCurrentAccount().userStatus.equals("2") && !TextUtils.isEmpty(bannarContent.getANDROID_URL())) {
                                intent = new Intent(getActivity(), ServiceProductionActivity.class);
                                intent.putExtra("h5_url", bannarContent.getANDROID_URL() + CaiboApp.getInstance().getCurrentAccount().userId);
                            } else {
                                AlarmDialog dialog = new AlarmDialog(getActivity(), 1, new IRespCallBack() {
                                    @Override
                                    public boolean callback(int callCode, Object... param) {
                                        // Only callCode -1 opens the personal info screen.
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
                        // Type "11" uses only the first service in the banner's list and does
                        // nothing when that list is empty.
                        if (bannarContent.getHomeSerList().size() > 0) {
                            HomePageListData.PageItem pItem = bannarContent.getHomeSerList().get(0);
                            String code = pItem.getCode();
                            // A service whose openStatus is "0" shows the not-available dialog and
                            // returns before any screen opens.
                            if (!TextUtils.isEmpty(pItem.getOpenStatus()) && pItem.getOpenStatus().equals("0")) {
                                homeNoBusinessDialog = new HomeNoBusinessDialog(getActivity(), pItem.getName());
                                homeNoBusinessDialog.show();
                                return;
                            }
                            if ("000".equals(code)) {
                                intent = new Intent(getActivity(), RegisterWithDiagnosisActivity.class);
                            } else if ("001".equals(code)) {//中医理疗
                                intent = new Intent(getActivity(), ChineseMedicineTherapyActivity.class);
                            } else if ("002".equals(code)) {//上门输液
                                intent = new Intent(getActivity(), InjectionInfusionActivity.class);
                            } else if ("003".equals(code)) {//慢病随访
                                intent = new Intent(getActivity(), ChornicDiseaseVisicActivity.class);
                            } else if ("007".equals(code)) {//月子护工
                                intent = new Intent(getActivity(), NurseWorkerActivity.class);
                            } else if ("008".equals(code)) {//孕产服务
                                intent = new Intent(getActivity(), MaternalServiceActivity.class);
                            } else if ("009".equals(code)) {//催乳护工
                                intent = new Intent(getActivity(), ProlactinWorkerActivity.class);
                            } else if ("010".equals(code)) {//国际医疗
                                intent = new Intent(getActivity(), InternationalHealthCareActivity.class);
                            } else if ("011".equals(code)) {
                                intent = new Intent(getActivity(), MGMTHDeseaseListActivity.class);
                            } else if ("012".equals(code)) {
                                intent = new Intent(getActivity(), VoiceTextViewActivity.class);
                            } else if ("013".equals(code)) {//创新医疗器械
                                intent = new Intent(getActivity(), Medical_InstrumentsActivity.class);
                            } else if ("014".equals(code)) {//体检套餐
                                intent = new Intent(getActivity(), HealthCheckUpListActivity.class);
                            } else if ("015".equals(code)) {//养老服务
                                intent = new Intent(getActivity(), HomeEndowmentListActivity.class);
                            } else if ("016".equals(code)) {//体检陪同
                                intent = new Intent(getActivity(), TzMedicallyExaminedListActivity.class);
                            } else if ("017".equals(code)) {//智能导诊
                                intent = new Intent(getActivity(), IntelligentGuideSearchActivity.class);
                            } else if ("020".equals(code)) {
                                intent = new Intent(getActivity(), TzPzHomeActivity.class);
                            } else if ("021".equals(code)) {//. vip
                                intent = new Intent(getActivity(), MyVipCenterListActivity.class);
                            }
                            // An unmatched code leaves intent null, so nothing is started and no
                            // item extra is added.
                            if (intent != null) {
                                intent.putExtra("item", pItem);
                            }
                        }
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
            });


            // Remembers the last view created for this position.
            imageViews.set(position, imageView);
            container.addView(imageView, param);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view; the slot in imageViews keeps its reference.
            container.removeView((View) object);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no pager state, and restoreState above ignores what it is
            // given.
            return null;
        }

        @Override
        public void startUpdate(ViewGroup arg0) {
        }
    }


    /**
     * Last step of the load chain: it ends the refresh indicator, refills hot services, repaints
     * the list and restarts the banner, then caches the response.
     */
    public void getHotService() {
        bindObservable(mAppClient.getHotService(), new Action1<HotServiceData>() {
            @Override
            public void call(HotServiceData hotServiceData) {
                // The refresh indicator is closed 200 ms after the response arrives; the error
                // path closes it immediately.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (myHomePtrFrameLayout != null)
                            myHomePtrFrameLayout.refreshComplete();
                    }
                }, 200);
                // The list is cleared before the response code is checked, so a response with
                // another code leaves no hot rows.
                hotServiceList.clear();

                if (hotServiceData.getCode().equals("0000")) {

                    String ar = ACache.get(getActivity()).getAsString("HotServiceListData");
                    Gson gson = new Gson();

                    if (hotServiceData.getData().size() > 0) {
                        hotServiceList.addAll(hotServiceData.getData());
                    }

                    if (ccHomeFragmentRecyclerAdapter != null) {
                        ccHomeFragmentRecyclerAdapter.notifyDataSetChanged();
                        // update is called again because the centre holder is a single kept
                        // instance that notifyDataSetChanged does not rebind.
                        if (ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService != null)
                            ccHomeFragmentRecyclerAdapter.mHolderTypeThreeService.update();
                        if (ccHomeFragmentRecyclerAdapter.mHodlerTypeHomeBanner != null)
                            ccHomeFragmentRecyclerAdapter.mHodlerTypeHomeBanner.reStartBanner();
                    }
                    ACache.get(getActivity()).put("HotServiceListData", gson.toJson(hotServiceData));
                }
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                if (myHomePtrFrameLayout != null)
                    myHomePtrFrameLayout.refreshComplete();
            }
        });
    }

    public void getHotServiceCache() {
        // Loads hot services from the cache written by getHotService; used by initData so cached
        // rows show before the network reply.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when the picker returned RESULT_OK with both a non-empty city
        // name and code; otherwise the current city stays.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHANGE_CITY_CODE) {
                if (!TextUtils.isEmpty(data.getStringExtra("cityName")) && !TextUtils.isEmpty(data.getStringExtra("cityCode"))) {
                    CaiboApp.getInstance().setCityCode(data.getStringExtra("cityCode"));
                    CaiboApp.getInstance().city = data.getStringExtra("cityName");
                    mCity.setText(showFiveCityText(CaiboApp.getInstance().city));
                }
            }
        }
    }

    /**
     * Shortens names longer than five characters to their first four plus "...", so a
     * six-character name becomes seven characters; text must not be null, since length() is called
     * first.
     */
    public static String showFiveCityText(String text) {
        if (text.length() > 5) {
            text = text.substring(0, 4) + "...";
        }
        return TextUtils.isEmpty(text) ? "" : text;
    }
}
