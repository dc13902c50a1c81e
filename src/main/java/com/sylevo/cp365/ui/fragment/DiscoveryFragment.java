/*
 * Shows the discovery screen: three shortcut rows that open other activities, two of them behind a
 * login check, and a paged list of health headline articles. initView wires the list, its
 * load-more helper and the pull-to-refresh frame, then calls refreshData for page one; reaching
 * the end of the list calls doloadMoreData for the next page. Both requests feed the shared
 * yiDianNewsList that HealthAdapter reads directly, and refreshSeq lets a load-more reply discard
 * itself if a refresh began after it was sent. Tapping an article opens it in a web activity for a
 * result, and a RESULT_OK return reloads the list.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.activity.CaptureActivity;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.NewDiscoveryAdapter;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.SearchMatchDoctorData;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.DossiersListActviity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MGPsychologyTestListActivity;
import com.sylevo.cp365.ui.activity.WebviewCanNotGoBackActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DiscoveryFragment extends BaseFragment {
    @Bind(R.id.ll_psychology_test)
    LinearLayout llPsychologyTest;
    @Bind(R.id.ll_discovery_archives)
    LinearLayout llDiscoveryArchives;
    @Bind(R.id.discovery_list)
    RecyclerView discoveryList;
    View rootView;
    NewDiscoveryAdapter newDiscoveryAdapter;
    HealthAdapter mAdapter;
    RecyclerViewUtil recycleViewUtil;
    private String userId = "";
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Opens the zxing CaptureActivity for a logged-in user; otherwise the user is sent to the
     * login screen.
     */
    @OnClick(R.id.ll_sys_test)
    void goSys() {
        if (isLogin()) {
            Intent i = new Intent(getActivity(), CaptureActivity.class);
            startActivity(i);
        } else {
            gotoLogin();
        }
    }
    /**
     * The psychology test list opens without any login check, unlike the other two shortcuts.
     */
    @OnClick(R.id.ll_psychology_test)
    void goPsychologyTest() {
        Intent i = new Intent(getActivity(), MGPsychologyTestListActivity.class);
        startActivity(i);
    }

    /**
     * The account's head picture URL is read only on the logged-in branch and passed on as the
     * "picurl" extra.
     */
    @OnClick(R.id.ll_discovery_archives)
    void goDiscoveryArchives() {
        if (isLogin()) {
            Intent i = new Intent(getActivity(), DossiersListActviity.class);
            i.putExtra("picurl", CaiboApp.getInstance().getCurrentAccount().userHeadPicUrl);
            startActivity(i);
        } else {
            gotoLogin();
        }

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discovery, null);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run after super.onViewCreated because it dereferences discoveryList, which
        // has to be bound by then.
        initView();
    }

    private void initData() {
        pageNo = 1;
        showDialog("加载中...");
        bindObservable(mAppClient.getSearchMedicalCare("" + pageNo, "20", userId, "002", "", "", "", "", "", StringUtil.checkNull(CaiboApp.getInstance().longitude) ? "" : CaiboApp.getInstance().longitude + "_" + CaiboApp.getInstance().latitude, "", "", CaiboApp.getInstance().getCityCode(), ""),
                new Action1<SearchMatchDoctorData>() {
                    @Override
                    public void call(SearchMatchDoctorData searchMatchDoctorData) {
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                        discoveryNurseList.clear();
                        if (searchMatchDoctorData.getCode().equals("0000")) {
                            if (searchMatchDoctorData.getRetList().size() > 0) {
                                discoveryNurseList.addAll(searchMatchDoctorData.getRetList());
                                recycleViewUtil.onLoadComplete(searchMatchDoctorData.getRetList().size() < pageSize);
                            }

                            newDiscoveryAdapter.notifyDataSetChanged();
                        } else {
                            showToast(searchMatchDoctorData.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                        mPtrFrameLayout.refreshComplete();
                    }
                });
    }

    /**
     * A reply with fewer rows than pageSize makes onLoadComplete receive true. The requests send
     * the page size as the literal "20", so the two must change together.
     */
    final int pageSize = 20;
    /**
     * pageNo is the last headline page added to the list; refreshData resets it to 1 and
     * doloadMoreData asks for pageNo + 1, advancing it only when that page brings rows. For
     * example, after a refresh a load-more asks for "2" and, if 20 rows come back, pageNo becomes
     * 2.
     */
    int pageNo = 1;
    /**
     * Counts refresh starts; each load-more captures it so a reply belonging to an older list can
     * be dropped.
     */
    private int refreshSeq = 0;
    private void getDiscoveryNurseMore() {
        bindObservable(mAppClient.getSearchMedicalCare("" + (pageNo + 1), "20", userId, "002", "", "", "", "", "", StringUtil.checkNull(CaiboApp.getInstance().longitude) ? "" : CaiboApp.getInstance().longitude + "_" + CaiboApp.getInstance().latitude, "", "", CaiboApp.getInstance().getCityCode(), ""),
                new Action1<SearchMatchDoctorData>() {
                    @Override
                    public void call(SearchMatchDoctorData searchMatchDoctorData) {
                        closeDialog();
                        if (searchMatchDoctorData.getCode().equals("0000") && searchMatchDoctorData.getRetList() != null) {
                            recycleViewUtil.onLoadComplete(searchMatchDoctorData.getRetList().size() < pageSize);
                            if (searchMatchDoctorData.getRetList().size() > 0) {
                                pageNo++;
                                discoveryNurseList.addAll(searchMatchDoctorData.getRetList());
                                newDiscoveryAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        recycleViewUtil.onLoadMoreFailed();
                        closeDialog();
                    }
                });
    }

    private void initRecycleView() {
        newDiscoveryAdapter = new NewDiscoveryAdapter(getActivity(), pageServicesList, discoveryNurseList);
        recycleViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                getDiscoveryNurseMore();
            }
        }, discoveryList, newDiscoveryAdapter, true, true);

    }

    /**
     * Started with plain startActivity, so the fragment gets no result when login finishes.
     */
    private void gotoLogin() {
        Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9999 matches the request code the article click passes to startActivityForResult, so
        // only a RESULT_OK return from the article page reloads the list; super is still called
        // for every result.
        if (requestCode==9999&&resultCode==Activity.RESULT_OK){
            refreshData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        // userid stays empty when no account is signed in.
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
        }
        mAdapter = new HealthAdapter();
        // The layout manager and adapter are set before RecyclerViewUtil is built around the same
        // list and adapter.
        discoveryList.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        discoveryList.setAdapter(mAdapter);
        // Only the load-more callback does anything; pull-to-refresh goes through
        // mPtrFrameLayout's handler below, so doRefresh is empty.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {

            }

            @Override
            public void doLoadMore() {
                doloadMoreData();
            }
        }, discoveryList, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list content cannot scroll further up, per the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        // The first page is requested as soon as the view is set up, without waiting for a pull.
        refreshData();
    }

    public void refreshData() {
        // pageNo is reset and refreshSeq bumped before the request goes out, so a load-more
        // already in flight sees a changed sequence when its reply lands.
        pageNo = 1;
        refreshSeq++;
        bindObservable(mAppClient.getyidianNewsPage(pageNo + "", "20"), new Action1<YiDianNewsData>() {
                    @Override
                    public void call(YiDianNewsData yiDianNewsData) {
                        // Only a reply coded "0000" is applied; any other code leaves the list and
                        // the load state untouched.
                        if (yiDianNewsData.getCode().equals("0000")) {
                            mPtrFrameLayout.refreshComplete();
                            // The list is cleared and replaced only when the page has rows, so an
                            // empty first page leaves the previous articles on screen.
                            if (yiDianNewsData.getData().size() > 0) {
                                yiDianNewsList.clear();
                                yiDianNewsList.addAll(yiDianNewsData.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                            // True when the page came back short: 13 rows gives 13 < 20, true; a
                            // full 20 rows gives false.
                            mRecyclerViewUtil.onLoadComplete(yiDianNewsData.getData().size() < pageSize);

                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed refresh both ends the pull-to-refresh state and reports a load
                        // failure to the list helper.
                        mPtrFrameLayout.refreshComplete();
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                });
    }

    public void doloadMoreData() {
        // Snapshots refreshSeq at request time. If the user refreshes while this request is
        // pending, refreshSeq moves on (say 3 to 4), the reply sees 3 != 4 and returns, so page 2
        // of the old list is not appended to the new page 1 and pageNo is not advanced.
        final int seq = refreshSeq;
        bindObservable(mAppClient.getyidianNewsPage((pageNo + 1) + "", "20"), new Action1<YiDianNewsData>() {
                    @Override
                    public void call(YiDianNewsData yiDianNewsData) {
                        if (seq != refreshSeq) {
                            return;
                        }
                        if (yiDianNewsData.getCode().equals("0000")) {
                            mPtrFrameLayout.refreshComplete();
                            if (yiDianNewsData.getData().size() > 0) {
                                // Rows are appended and pageNo moved on only for a non-empty page,
                                // so an empty reply leaves pageNo where it was and the next
                                // load-more asks for the same page again.
                                yiDianNewsList.addAll(yiDianNewsData.getData());
                                pageNo++;
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerViewUtil.onLoadComplete(yiDianNewsData.getData().size() < pageSize);
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        mPtrFrameLayout.refreshComplete();
                        mRecyclerViewUtil.onLoadMoreFailed();
                    }
                });
    }

    private ArrayList<HomePageListData.PageItem> pageServicesList = new ArrayList<>();
    private ArrayList<SearchMatchDoctorData.RetListEntity> discoveryNurseList = new ArrayList<>();
    private String userid = "";
    /**
     * The one list HealthAdapter reads, by position and by size; each change to it in refreshData
     * and doloadMoreData is followed by notifyDataSetChanged.
     */
    private List<YiDianNewsData.DataBean> yiDianNewsList = new ArrayList<>();

    /**
     * Has a single view type and holds no data of its own: it renders the outer fragment's
     * yiDianNewsList.
     */
    public class HealthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            HealthContentViewHolder contentViewHolder = new HealthContentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.health_content_layout, parent, false));
            return contentViewHolder;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindContentView(((HealthContentViewHolder) holder), position);
        }

        //健康头条部分填充
        private void bindContentView(HealthContentViewHolder holder, int position) {
            // mData is final so the click listener below keeps the article of this particular
            // binding.
            final YiDianNewsData.DataBean mData = yiDianNewsList.get(position);
            // Only the first row shows the section heading; the else branch resets it because a
            // recycled holder may have been row 0 before.
            if (position == 0) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleTv.setVisibility(View.VISIBLE);
            } else {
                holder.titleView.setVisibility(View.GONE);
                holder.titleTv.setVisibility(View.GONE);
            }
            holder.healthContentTitleTv.setText(mData.getYidian_title());
            holder.healthContentTimeTv.setText(mData.getYidian_date());
            holder.healthContentNumTv.setText(mData.getYidian_clicks() + "阅读");
            GlideUtil.setNormalImage(getActivity(), mData.getYidian_images(), holder.healthContentImg, R.drawable.icon_health_default, R.drawable.icon_health_default);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WebviewCanNotGoBackActivity.class);
                    // Built as requestUrl?yidian_docid=<docid>&yidian_url=<url>, with the article
                    // address encoded so its own query stays in one parameter.
                    intent.putExtra("h5_url", mData.getYidian_requestUrl()+"?yidian_docid="+ mData.getYidian_docid()+"&yidian_url="+ Uri.encode(mData.getYidian_url()));
                    intent.putExtra("title", "健康头条");
                    intent.putExtra("healthData", mData);
                    // This is the fragment's own startActivityForResult, so the result returns to
                    // the fragment's onActivityResult with request code 9999.
                    startActivityForResult(intent,9999);

                }
            });
        }

        @Override
        public int getItemCount() {
            return yiDianNewsList.size();
        }

        //健康头条部分holder
        public class HealthContentViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.health_title_tv)
            TextView titleTv;
            @Bind(R.id.healh_title_view)
            View titleView;
            @Bind(R.id.health_content_img)
            ImageView healthContentImg;
            @Bind(R.id.health_content_time_tv)
            TextView healthContentTimeTv;
            @Bind(R.id.health_content_title_tv)
            TextView healthContentTitleTv;
            @Bind(R.id.health_content_num_tv)
            TextView healthContentNumTv;

            /**
             * ButterKnife.bind fills the holder's fields from itemView through the holder's
             * binder, once per created holder.
             */
            public HealthContentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
