/*
 * Shows a pull-to-refresh list of service items for the home-page entry passed in the launching
 * intent, and opens ServiceProductionActivity when a row or the header image is tapped. onCreate
 * inflates the layout, then initView wires the RecyclerView, adapter and pull handler, and
 * initData copies the entry's codes, click flag and URL into fields before the first load.
 * dorefresh is the single loader for both the first load and every pull; it refills mData, which
 * the inner adapter reads directly.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class TzMedicallyExaminedListActivity extends BaseActivity {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.homeetlist_img)
    ImageView headImg;

    String roleType;
    String serviceCode;
    String isClick;
    String jumpUrl;
    String type_code;
    HomePageListData.PageItem item;
    ArrayList<ServiceItemData.ServiceItem> mData = new ArrayList<>();
    ListAdapter mAdapter;

    /**
     * The header tap does something only when isClick is exactly "1"; a null, empty or any other
     * value makes the tap a no-op. jumpUrl is forwarded as the "h5_url" extra.
     */
    @OnClick(R.id.homeetlist_img)
    void jumpToUrl(){
        if (!TextUtils.isEmpty(isClick)&&isClick.equals("1")){
            Intent intent = new Intent(this, ServiceProductionActivity.class);
            intent.putExtra("h5_url", jumpUrl);
            startActivity(intent);
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeendowmentlist_layout);
        // initView runs first so the adapter and pull handler exist before initData starts the
        // first load, whose result is pushed into the adapter.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearmanager = new LinearLayoutManager(this);
        linearmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearmanager);
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // A pull starts only when the list is scrolled to its top, as checked by
        // PtrDefaultHandler, and each pull reloads with the same codes taken from the launching
        // entry.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                dorefresh();
            }


        });
    }

    private void initData() {
        // The launching intent must carry a PageItem under "item". Its role and service codes
        // drive every request, and its click flag and URL drive the header tap.
        item = (HomePageListData.PageItem)getIntent().getSerializableExtra("item");
        roleType = item.getRole_code();
        serviceCode = item.getService_code();
        isClick = item.getIsClick();
        jumpUrl = item.getJumpUrl();
        // The header image is loaded only when the entry has an image URL; otherwise the image set
        // in the layout stays.
        if (!TextUtils.isEmpty(item.getHeadImg()))
        GlideUtil.setNormalImage(TzMedicallyExaminedListActivity.this, item.getHeadImg(),headImg,R.drawable.homeet_list_default_bg,-1);
        dorefresh();

    }

    private void dorefresh() {
        bindObservable(mAppClient.getItemData(roleType, serviceCode, ""), new Action1<ServiceItemData>() {
            @Override
            public void call(ServiceItemData serviceItemData) {
                // The pull animation is ended on both the success path and the error path, so the
                // header is released whatever the response code.
                mPtrFrameLayout.refreshComplete();
                // Only code "0000" touches the list. mData is cleared before adding, so a refresh
                // replaces the rows instead of appending; any other code keeps the previous rows
                // on screen.
                if (serviceItemData.getCode().equals("0000")){
                    mData.clear();
                    if (serviceItemData.getData().size() > 0){
                        mData.addAll(serviceItemData.getData());
                    }
                    mAdapter.notifyDataSetChanged();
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

    /**
     * Binds rows straight from the activity's mData, so the row count always equals mData.size()
     * at the moment of the call.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.healthcheckup_item_layout, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(view);
            return viewHolder;

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final ServiceItemData.ServiceItem data = mData.get(position);
            GlideUtil.setNormalImage(holder.itemView.getContext(), data.getPic(), holder.headImg, R.drawable.default_healthcheckup_head,-1);
            holder.typeTv.setText(data.getName());
            holder.introTv.setText(data.getDescrip());
            // With single price "99" and scope "120", the rows read "￥99/次" and "门市价:￥120"; the
            // second label is the struck-through comparison price.
            holder.orgPriceTv.setText("￥"+data.getSinglePrice()+"/次");
            holder.priceTv.setText("门市价:￥"+data.getScope());
            // setFlags replaces every paint flag with strike-through plus anti-alias. It runs on
            // every bind because holders are recycled between rows.
            holder.priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // A row tap forwards the item's H5 introduction URL, the item itself and its name as
            // the page title.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(TzMedicallyExaminedListActivity.this,ServiceProductionActivity.class);
                    intent.putExtra("h5_url",data.getH5_introduction());
                    intent.putExtra("ServiceItem",data);
                    intent.putExtra("servetitle",data.getName());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.checkup_item_headimg)
            ImageView headImg;
            @Bind(R.id.checkup_item_typetv)
            TextView typeTv;
            @Bind(R.id.checkup_item_introtv)
            TextView introTv;
            @Bind(R.id.checkup_item_orgpricetv)
            TextView orgPriceTv;
            @Bind(R.id.checkup_item_pricetv)
            TextView priceTv;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields from the inflated row view.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
