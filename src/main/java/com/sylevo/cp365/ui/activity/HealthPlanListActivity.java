/*
 * Shows a vertical list of health-plan service items fetched from the app client and opens an
 * order screen for the tapped item. onCreate sets the layout, attaches an adapter to the bound
 * RecyclerView, then starts the request. A successful response replaces the shared itemList and
 * notifies the adapter, which reads that list directly for its count and each row; errors and
 * non-success codes leave the list as it was.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HealthPlanListActivity extends BaseActivity {
    private HealthPlanListAdapter healthPlanListAdapter;
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    private Context mContext;
    /**
     * Backing list read by the adapter at every bind; change it only together with a notify call
     * on the adapter.
     */
    private List<ServiceItemData.ServiceItem> itemList = new ArrayList<ServiceItemData.ServiceItem>();
    private List<ServiceItemData.ServiceItem> dataList = new ArrayList<ServiceItemData.ServiceItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_plan_list);
        mContext = this;
        // initView runs before initData so the adapter exists by the time the response callback
        // calls notifyDataSetChanged on it.
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        includeRecyclerview.setLayoutManager(linearLayoutManager);
        healthPlanListAdapter = new HealthPlanListAdapter();
        includeRecyclerview.setAdapter(healthPlanListAdapter);
    }

    private void initData() {
        // The dialog opened here is closed on both the success and the error path below.
        showDialog("加载中...");
        bindObservable(mAppClient.getItemData("018", ""), new Action1<ServiceItemData>() {
            @Override
            public void call(ServiceItemData serviceItemData) {
                closeDialog();
                // Only a "0000" code replaces the rows: clear then addAll keeps them equal to the
                // latest response instead of appending to earlier ones; any other code keeps the
                // old rows and shows the server's message.
                if (TextUtils.equals("0000", serviceItemData.getCode())) {
                    itemList.clear();
                    itemList.addAll(serviceItemData.getData());
                    healthPlanListAdapter.notifyDataSetChanged();
                } else {
                    showToast(serviceItemData.getMessage());
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                // Lets the base error action handle the throwable first, then closes the dialog
                // opened before the request.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * 获取recycleview的动画
     */
    private LayoutAnimationController getRvAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.list_item);
        animation.setInterpolator(new OvershootInterpolator());
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the animation's duration, so each child starts 0.1 of it
        // after the previous one in adapter order; with a 300 ms animation, rows start 30 ms
        // apart.
        lac.setDelay(0.1f);
        return lac;
    }

    /**
     * Draws rows straight from itemList; the two view-type constants pick between a title row and
     * an item row.
     */
    class HealthPlanListAdapter extends RecyclerView.Adapter {
        private final int TITLE = 1000;
        private final int ITEM = 2000;

        HealthPlanListAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports ITEM, so onCreateViewHolder builds only ItemViewHolder rows
            // and onBindViewHolder takes the item branch.
            return ITEM;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            if (viewType == TITLE) {
                viewHolder = new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_health_plan_title, parent, false));
            } else {
                viewHolder = new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_health_plan, parent, false));
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatches on the holder's class rather than the view type; a holder matches at most
            // one of the two checks.
            if (holder instanceof HealthPlanListActivity.HealthPlanListAdapter.TitleViewHolder) {
                onBindTitleViewHolder((HealthPlanListActivity.HealthPlanListAdapter.TitleViewHolder) holder, position);
            }
            if (holder instanceof HealthPlanListActivity.HealthPlanListAdapter.ItemViewHolder) {
                onBindItemViewHolder((HealthPlanListActivity.HealthPlanListAdapter.ItemViewHolder) holder, position);
            }
        }

        private void onBindTitleViewHolder(TitleViewHolder holder, int position) {
            // Concatenating "" turns the value into text for setText; a null value would show as
            // "null".
            holder.tvHealthPlanTitle.setText(itemList.get(position).getExperience() + "");
        }

        private void onBindItemViewHolder(final ItemViewHolder holder, final int position) {
            GlideUtil.setNormalImage(mContext, itemList.get(position).getHotPic(), holder.serviceProjectIv, 0, 0);
            holder.serviceProjectTvName.setText(itemList.get(position).getName() + "");
            holder.serviceProjectTvDescription.setText(itemList.get(position).getDescrip() + "");
            // An empty or null single price hides both price views; otherwise ".00" is stripped,
            // so "199.00" shows as "￥199" while "12.50" stays "￥12.50".
            if (!TextUtils.isEmpty(itemList.get(position).getSinglePrice())) {
                holder.serviceProjectTvPrice.setText("￥" + itemList.get(position).getSinglePrice().replace(".00", ""));
                holder.serviceProjectTvPrice.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(itemList.get(position).getScope())) {
                    holder.serviceProjectTvPriceOld.setText("￥" + itemList.get(position).getScope().replace(".00", ""));
                    // setFlags replaces the paint's flags with strike-through plus anti-aliasing,
                    // drawing the scope value crossed out beside the current price.
                    holder.serviceProjectTvPriceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    holder.serviceProjectTvPriceOld.setVisibility(View.VISIBLE);
                } else {
                    // Holders are recycled, so the old-price view is hidden explicitly here or it
                    // would keep a previous row's text and visibility.
                    holder.serviceProjectTvPriceOld.setVisibility(View.GONE);
                }
            } else {
                // Clears and hides both price views for the same recycling reason.
                holder.serviceProjectTvPrice.setText("");
                holder.serviceProjectTvPriceOld.setText("");
                holder.serviceProjectTvPriceOld.setVisibility(View.GONE);
                holder.serviceProjectTvPrice.setVisibility(View.GONE);
            }
            // A new listener replaces the old one on each bind; it passes the item at the bound
            // position under the key "healthPlanItem", and the cast succeeds only if ServiceItem
            // is Parcelable.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("healthPlanItem", (Parcelable) itemList.get(position));
                    readyGo(HealthPlanCreatOrderWebViewActivity.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the first successful response fills itemList, so the list starts empty.
            return itemList.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.service_project_iv)
            ImageView serviceProjectIv;
            @Bind(R.id.service_project_tv_name)
            TextView serviceProjectTvName;
            @Bind(R.id.service_project_tv_description)
            TextView serviceProjectTvDescription;
            @Bind(R.id.service_project_tv_times)
            TextView serviceProjectTvTimes;
            @Bind(R.id.service_project_item_rl)
            RelativeLayout serviceProjectItemRl;
            @Bind(R.id.service_project_item_ll)
            LinearLayout serviceProjectItemLl;
            @Bind(R.id.service_project_tv_price_old)
            TextView serviceProjectTvPriceOld;
            @Bind(R.id.service_project_tv_price)
            TextView serviceProjectTvPrice;

            ItemViewHolder(View view) {
                super(view);
                // Fills the annotated fields through ItemViewHolder's view binder; a missing or
                // mistyped view fails here, when the row is created.
                ButterKnife.bind(this, view);
            }
        }

        class TitleViewHolder extends RecyclerView.ViewHolder {


            @Bind(R.id.tv_health_plan_title)
            TextView tvHealthPlanTitle;

            TitleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
