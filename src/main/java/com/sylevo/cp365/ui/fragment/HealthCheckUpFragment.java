/*
 * Shows a vertical list of service items for one role, service code and type code, followed by one
 * footer row. onCreate reads the arguments from either factory. onViewCreated then builds the
 * adapter and loads data: it first shows any JSON copy kept in ACache under a key built from the
 * three codes, then asks the server, and a successful reply overwrites both that copy and the
 * list. The adapter and the network callbacks share mData, and tapping a row opens one of two
 * detail activities depending on the item's role code.
 */
package com.sylevo.cp365.ui.fragment;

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

import com.google.gson.Gson;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.AppointmentChineseMedicineTherapy;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionHasNextStepActivity;
import com.sylevo.cp365.util.ACache;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class HealthCheckUpFragment extends BaseFragment {
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created in initView; initData must run after it because both the cache path and the network
     * callbacks call notifyDataSetChanged on it.
     */
    ListAdapter mAdapter;

    /**
     * Backing list of the adapter; it is always replaced whole (clear then addAll), never merged,
     * so the latest non-empty source wins.
     */
    ArrayList<ServiceItemData.ServiceItem> mData = new ArrayList<>();

    String roleType;
    String serviceCode;
    String type_code;
    /**
     * Only set by the five-argument factory; with the three-argument one it stays null, which
     * selects the getItemData request in initData.
     */
    String physicalExaminationType;
    /**
     * Passed on to ServiceProductionActivity, where null or empty is sent as an empty string.
     */
    String healthPlanOrderId;

    /**
     * Leaves physicalExaminationType and healthPlanOrderId out of the bundle, so both read back as
     * null in onCreate.
     */
    public static HealthCheckUpFragment newInstance(String roleType,String serviceCode,String type_code) {
        Bundle args = new Bundle();
        args.putString("roleType", roleType);
        args.putString("serviceCode", serviceCode);
        args.putString("type_code", type_code);
        HealthCheckUpFragment fragment = new HealthCheckUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HealthCheckUpFragment newInstance(String roleType, String serviceCode, String type_code, String physicalExaminationType, String orderId) {
        Bundle args = new Bundle();
        args.putString("roleType", roleType);
        args.putString("serviceCode", serviceCode);
        args.putString("type_code", type_code);
        args.putString("physicalExaminationType", physicalExaminationType);
        args.putString("healthPlanOrderId", orderId);
        HealthCheckUpFragment fragment = new HealthCheckUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // roleType and serviceCode default to an empty string, but type_code has no default, so a
        // missing value is null and shows up as the text "null" in the cache key; for example
        // roleType "1", serviceCode "2" and no type_code give "serviceItemData12null".
        roleType = getArguments().getString("roleType","");
        serviceCode = getArguments().getString("serviceCode","");
        type_code = getArguments().getString("type_code");
        physicalExaminationType = getArguments().getString("physicalExaminationType");
        healthPlanOrderId=getArguments().getString("healthPlanOrderId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates mAdapter, which initData uses.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearmanager = new LinearLayoutManager(getActivity());
        linearmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearmanager);
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        // The cached JSON is shown at once so the list is filled while the request runs; the key
        // joins the three codes with no separator.
        String serviceItemData = ACache.get(getActivity()).getAsString("serviceItemData" + roleType + serviceCode + type_code);
        if (serviceItemData != null) {
            Gson gg = new Gson();
            ServiceItemData serviceItemData1 = gg.fromJson(serviceItemData, ServiceItemData.class);
            // An empty cached list leaves mData as it is.
            if (serviceItemData1.getData().size() > 0) {
                mData.clear();
                mData.addAll(serviceItemData1.getData());
                mAdapter.notifyDataSetChanged();
            }
        }
        // TextUtils.equals accepts null, so a missing physicalExaminationType simply takes the
        // else branch.
        if (TextUtils.equals("018", physicalExaminationType)){
            bindObservable(mAppClient.getHealThPlanItemData(roleType, serviceCode, type_code),
                    new Action1<ServiceItemData>() {
                        @Override
                        public void call(ServiceItemData serviceItemData) {
                            // Only a reply with code "0000" is cached and shown; other codes are
                            // ignored here, and failures go to ErrorAction.
                            if (serviceItemData.getCode().equals("0000")) {
                                Gson gson = new Gson();
                                // The cache is overwritten before the size check, so an empty
                                // reply replaces the stored copy while the rows already on screen
                                // stay.
                                ACache.get(getActivity()).put("serviceItemData" + roleType + serviceCode + type_code, gson.toJson(serviceItemData));
                                if (serviceItemData.getData().size() > 0) {
                                    mData.clear();
                                    mData.addAll(serviceItemData.getData());
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new ErrorAction(this));
        }else {
            // Handled the same way as the branch above; only the request differs.
            bindObservable(mAppClient.getItemData(roleType, serviceCode, type_code),
                    new Action1<ServiceItemData>() {
                        @Override
                        public void call(ServiceItemData serviceItemData) {
                            if (serviceItemData.getCode().equals("0000")) {
                                Gson gson = new Gson();
                                ACache.get(getActivity()).put("serviceItemData" + roleType + serviceCode + type_code, gson.toJson(serviceItemData));
                                if (serviceItemData.getData().size() > 0) {
                                    mData.clear();
                                    mData.addAll(serviceItemData.getData());
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }, new ErrorAction(this));
        }
    }

    /**
     * Lists every entry of mData and then one footer row, so the item count is always one more
     * than mData.size().
     */
    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int CONTENT = 1000;
        private final int FOOT = 2000;


        @Override
        public int getItemViewType(int position) {

            // Positions below mData.size() are items and the last position is the footer. With 3
            // items, positions 0 to 2 are CONTENT and 3 is FOOT; with none, position 0 is FOOT
            // because 0 <= -1 is false.
            if (position <= (mData.size() - 1)) {
                return CONTENT;
            } else {
                return FOOT;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            if (viewType == CONTENT) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.healthcheckup_item_layout, parent, false);
                holder = new MyViewHolder(view);
            } else {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.healthcheckup_item_layout_foot, parent, false);
                holder = new FootViewHolder(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Footer holders get no binding; the footer layout is static.
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                final ServiceItemData.ServiceItem data = mData.get(position);
                // Loads the item picture through GlideUtil, with the default checkup drawable as
                // placeholder.
                GlideUtil.setNormalImage(getActivity(), data.getPic(), myViewHolder.headImg, R.drawable.default_healthcheckup_head_new, -1);
                myViewHolder.typeTv.setText(data.getName());
                myViewHolder.introTv.setText(data.getDescrip());

                // scope is shown as a struck-through price only when present. Otherwise the view
                // is hidden and its text cleared, because a recycled holder may still carry
                // another item's price.
                if (!TextUtils.isEmpty(data.getScope())) {
                    myViewHolder.priceTv.setText("￥" + data.getScope());
                    // setFlags replaces every paint flag, so this sets exactly strike-through plus
                    // anti-aliasing.
                    myViewHolder.priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    myViewHolder.priceTv.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.priceTv.setText("");
                    myViewHolder.priceTv.setVisibility(View.GONE);
                }
                // singlePrice is always shown, prefixed with ￥.
                myViewHolder.orgPriceTv.setText("￥" + data.getSinglePrice());
                myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Role code "001" opens the multi-step production screen, with the item's
                        // fields as separate extras. Any other role code opens
                        // ServiceProductionActivity with the whole item and the health plan order
                        // id.
                        if (data.getRoleCode().equals("001")) {
                            Intent intent = new Intent(getActivity(), ServiceProductionHasNextStepActivity.class);
                            intent.putExtra("role_code", data.getRoleCode());
                            intent.putExtra("type", data.getCode());
                            intent.putExtra("service_code", data.getFirSvCode());
                            intent.putExtra("serviceCode", data.getScdSvCode());
                            intent.putExtra("service_a_code", data.getCode());
                            intent.putExtra("title", data.getName());
                            intent.putExtra("servetitle", data.getName());
                            intent.putExtra("roleCode", data.getRoleCode());
                            intent.putExtra("shareName", data.getName());
                            intent.putExtra("shareDesc", data.getDescrip());
                            intent.putExtra("h5_url", data.getH5_introduction());
                            intent.putExtra("sharePic", data.getPic());
                            // Passed as a class name string; that activity is not started here.
                            intent.putExtra("className", AppointmentChineseMedicineTherapy.class.getName());
                            getActivity().startActivity(intent);

                        } else {
                            Intent intent = new Intent(getActivity(), ServiceProductionActivity.class);
                            intent.putExtra("h5_url", data.getH5_introduction());
                            intent.putExtra("ServiceItem", data);
                            intent.putExtra("title", "套餐详情");
                            intent.putExtra("isnnedShowTitle", true);
                            intent.putExtra("healthPlanOrderId", TextUtils.isEmpty(healthPlanOrderId) ? "" : healthPlanOrderId);
                            getActivity().startActivity(intent);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The extra position is the footer row.
            return mData.size() + 1;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.checkup_item_headimg)
            ImageView headImg;
            @Bind(R.id.checkup_item_typetv)
            TextView typeTv;
            @Bind(R.id.checkup_item_introtv)
            TextView introTv;
            @Bind(R.id.checkup_item_pricetv)
            TextView priceTv;
            @Bind(R.id.checkup_item_orgpricetv)
            TextView orgPriceTv;

            public MyViewHolder(View itemView) {
                super(itemView);
                // Fills the five annotated views from this row's layout.
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Holds no views of its own; it only wraps the inflated footer layout.
         */
        public class FootViewHolder extends RecyclerView.ViewHolder {

            public FootViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


}
