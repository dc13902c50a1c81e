/*
 * Shows paged keyword search results for services in a pull-to-refresh list. onCreate reads the
 * search parameters from the launching intent, then sets up the list and loads the first page. A
 * pull, or the initial call, runs refresData, which requests page 1 and replaces the shared result
 * list. The RecyclerViewUtil load-more callback runs loadmoreData, which requests the page after
 * mPageNum and appends to that same list, which ResultAdapter reads by position. A generation
 * counter keeps replies from older load-mores out of a newer refresh, and tapping a row copies its
 * fields into a HotServiceData.DataEntity to open the appointment screen.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.SearchServiceData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HomeSearchAllServiceMuyinActivity extends BaseActivity {
    /**
     * The results list, cast from the include_recyclerview view by this activity's view binder;
     * initView assumes it is already set.
     */
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    ResultAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Search parameters are overwritten from intent extras in initData and sent unchanged with
     * every page request.
     */
    private String typeCode = "";
    private String roleCode = "";
    private String serviceCode = "";
    private String keyWords = "";
    private String titleStr = "";
    /**
     * Sent as the page size in every request.
     */
    private static final int mPageSize = 10;
    /**
     * Last page that loaded; refresh resets it to 1, and load-more raises it only after a
     * non-empty reply, so a failed load-more asks for the same page again next time.
     */
    private int mPageNum = 1;
    /**
     * Bumped by every refresh, so a load-more reply started before it can be recognised and dropped.
     */
    private int mRequestGen = 0;
    /**
     * Backing list shared by the adapter and both loaders; its size is the item count.
     */
    private List<SearchServiceData.DataBean.DefaultListBean> muyinListBeen = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homesearch_allnurseservice_layout);
        // initData must run first, because initView ends with the first refresData call, which
        // sends keyWords and the codes read here.
        initData();
        initView();
    }


    private void initView() {
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ResultAdapter();
        includeRecyclerview.setAdapter(mAdapter);
        // The refresh callback is left empty because the PtrHandler below drives pull-to-refresh;
        // only load-more goes through this helper.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadmoreData();
            }
        }, includeRecyclerview, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the content cannot scroll further up, so pulling
                // in the middle of the list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresData();
            }
        });
        // Loads page 1 as soon as the screen opens, without waiting for a pull.
        refresData();
    }

    private void initData() {
        titleStr = getIntent().getStringExtra("title");
        keyWords = getIntent().getStringExtra("keyWords");
        roleCode = getIntent().getStringExtra("roleCode");
        serviceCode = getIntent().getStringExtra("serviceCode");
        typeCode = getIntent().getStringExtra("typeCode");
        getSupportActionBar().setTitle(titleStr);
    }

    private void refresData() {
        // The page is reset and the generation bumped before sending, so a load-more already in
        // flight finds a mismatch when its reply arrives.
        mPageNum = 1;
        mRequestGen++;
        bindObservable(mAppClient.searchServiceKeyWord(getUserId_2(), keyWords, mPageNum + "",
                mPageSize + "", "1", roleCode, serviceCode, typeCode), new Action1<SearchServiceData>() {
            @Override
            public void call(SearchServiceData searchServiceData) {
                // The pull header is stopped on every reply, whether or not any rows changed.
                mPtrFrameLayout.refreshComplete();
                // Only a reply with code "0000" and at least one row replaces the list; otherwise
                // the rows already shown stay as they are.
                if (searchServiceData.getCode().equals("0000") && searchServiceData.getData().getDefaultList().size() > 0) {
                    muyinListBeen.clear();
                    muyinListBeen.addAll(searchServiceData.getData().getDefaultList());
                    mAdapter.notifyDataSetChanged();
                    // Passes whether this page came back short: 7 rows give true, a full 10 give
                    // false.
                    mRecyclerViewUtil.onLoadComplete(searchServiceData.getData().getDefaultList().size() < 10);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    private void loadmoreData() {
        // The generation is captured at send time; for example, it is captured as 2, then a
        // refresh makes it 3, so this reply is ignored instead of appending an old page 2 after
        // the new page 1.
        final int requestGen = mRequestGen;
        // Requests mPageNum + 1 without changing mPageNum yet; with page 1 loaded, this asks for
        // page 2.
        bindObservable(mAppClient.searchServiceKeyWord(getUserId_2(), keyWords, (mPageNum + 1) + "",
                mPageSize + "", "1", roleCode, serviceCode, typeCode), new Action1<SearchServiceData>() {
            @Override
            public void call(SearchServiceData searchServiceData) {
                if (requestGen != mRequestGen) {
                    return;
                }
                if (searchServiceData.getCode().equals("0000") && searchServiceData.getData().getDefaultList().size() > 0) {
                    // The page counter moves forward only here, after rows have arrived for that
                    // page.
                    mPageNum++;
                    muyinListBeen.addAll(searchServiceData.getData().getDefaultList());
                    mAdapter.notifyDataSetChanged();
                    mRecyclerViewUtil.onLoadComplete(searchServiceData.getData().getDefaultList().size() < 10);
                } else {
                    // A reply with another code or with no rows also ends loading, passing true.
                    mRecyclerViewUtil.onLoadComplete(true);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                // Reports the network failure to the load-more helper.
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }

    public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultViewHolder> {

        @Override
        public ResultViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // attachToRoot is false because the RecyclerView adds the inflated row itself.
            return new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.includ_recycleview_item_rect_serviceproject, parent, false));
        }

        @Override
        public void onBindViewHolder(final ResultViewHolder holder, final int position) {
            // The item is read once and kept final so that the click listener below uses this
            // row's item.
            final SearchServiceData.DataBean.DefaultListBean mData = muyinListBeen.get(position);
            holder.serviceProjectTvName.setText(mData.getName());
            GlideUtil.setNormalImage(HomeSearchAllServiceMuyinActivity.this, mData.getPic(),
                    holder.serviceProjectIv, R.drawable.ic_default_for_list, R.drawable.ic_default_for_list);
            // Rows are recycled, so each optional view is set visible or gone on both branches;
            // the service time shows only when it is present and roleCode equals "006".
            if (!TextUtils.isEmpty(mData.getServiceTime()) && roleCode.equals("006")) {
                holder.serviceProjectTvTimes.setText(mData.getServiceTime());
                holder.serviceProjectTvTimes.setVisibility(View.VISIBLE);
            } else {
                holder.serviceProjectTvTimes.setVisibility(View.GONE);
            }
            holder.serviceProjectTvDescription.setText(mData.getDescrip());
            // The price gets a ￥ prefix and is always shown.
            holder.serviceProjectTvPrice.setText("￥" + mData.getSinglePrice());
            holder.serviceProjectTvPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.getScope())) {
                holder.serviceProjectTvPriceOld.setText("￥" + mData.getScope());
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the scope value is drawn crossed out.
                holder.serviceProjectTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.serviceProjectTvPriceOld.setVisibility(View.VISIBLE);
            } else {
                holder.serviceProjectTvPriceOld.setVisibility(View.GONE);
            }
            // A new listener replaces the recycled row's old one, so a tap opens the item bound
            // now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HotServiceData.DataEntity pageItem = new HotServiceData.DataEntity();
                    pageItem.setServiceName(mData.getName());
                    pageItem.setH5_introduction(mData.getH5_introduction());
                    pageItem.setRoleCode(mData.getRoleCode());
                    pageItem.setDescrip(mData.getDescrip());
                    pageItem.setFirSvCode(mData.getFirSvCode());
                    pageItem.setScdSvCode(mData.getScdSvCode());
                    pageItem.setScope(mData.getScope());
                    // singlePrice is turned into a string, and originalPrice takes the scope
                    // value, the same value that is shown crossed out.
                    pageItem.setSinglePrice(mData.getSinglePrice() + "");
                    pageItem.setOriginalPrice(mData.getScope());
                    pageItem.setServiceTime(mData.getServiceTime());
                    pageItem.setHotServicePic(mData.getPic());
                    MGMakeAppoimentActivityFactory.startActivity(HomeSearchAllServiceMuyinActivity.this, pageItem);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so notifyDataSetChanged after either loader shows
            // the new size.
            return muyinListBeen.size();
        }

        public class ResultViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.service_project_iv)
            ImageView serviceProjectIv;
            @Bind(R.id.service_project_tv_name)
            TextView serviceProjectTvName;
            @Bind(R.id.service_project_tv_times)
            TextView serviceProjectTvTimes;
            @Bind(R.id.service_project_tv_description)
            TextView serviceProjectTvDescription;
            @Bind(R.id.service_project_tv_price)
            TextView serviceProjectTvPrice;
            @Bind(R.id.service_project_tv_price_old)
            TextView serviceProjectTvPriceOld;
            @Bind(R.id.right_img)
            ImageView rightImg;
            @Bind(R.id.service_project_item_rl)
            RelativeLayout serviceProjectItemRl;
            @Bind(R.id.service_project_item_ll)
            LinearLayout serviceProjectItemLl;

            public ResultViewHolder(final View itemView) {
                super(itemView);
                // Fills the annotated fields below through the matching ResultViewHolder view
                // binder.
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
