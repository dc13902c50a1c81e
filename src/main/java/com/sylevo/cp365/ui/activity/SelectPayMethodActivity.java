/*
 * Lists payment channels with the usable balance and reports the user's choice back to the caller.
 * onCreate reads the channel list from the "mList" extra and the balance text from "canUseMoney",
 * then fills a vertical list with one row per channel showing its picture and name. Tapping the
 * balance row returns an empty payType, and tapping a channel returns that channel's id as
 * payType. Both set RESULT_OK and finish.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.RechargeChannelData;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPayMethodActivity extends BaseActivity {
    /**
     * Holds the activity instance itself; the adapter uses it to inflate rows and load images.
     */
    private Context mContext = SelectPayMethodActivity.this;
    MyChargeAdapter mAdapter;
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.orderpayment_tv)
    TextView tv_can_use_money;
    private String canUseMoney = "";
    private List<RechargeChannelData.DataEntity> DataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pay_method);
        // Replaces the empty default list, so the "mList" extra must be present because
        // getItemCount calls size on it.
        DataList = (List<RechargeChannelData.DataEntity>) getIntent().getSerializableExtra("mList");
        canUseMoney = getIntent().getStringExtra("canUseMoney");
        // The passed text is shown exactly as given, with no formatting.
        tv_can_use_money.setText(canUseMoney);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyChargeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.orderpayment_ll)
    public void selectCanUseMoney() {
        Intent intent = new Intent();
        // An empty payType stands for choosing the balance row rather than a channel row.
        intent.putExtra("payType", "");
        setResult(RESULT_OK, intent);
        finish();
    }

    class MyChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public OnRecyclerViewItemClickListener mOnRecyclerViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            mOnRecyclerViewListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout, and viewType is not consulted.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_charge, parent, false);
            MyChargeViewHolder viewHolder = new MyChargeViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            MyChargeViewHolder viewHolder = (MyChargeViewHolder) holder;
            GlideUtil.setNormalImage(mContext, DataList.get(position).getPic(), viewHolder.iv_charge, -1, -1);
            viewHolder.tv_charge.setText(DataList.get(position).getName());
            viewHolder.tv_charge.setTag(Integer.valueOf(DataList.get(position).getId()));
            // The listener keeps the position from bind time and returns that entry's id as
            // payType.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("payType", DataList.get(position).getId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return DataList.size();
        }

    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyChargeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.charge_iv)
        ImageView iv_charge;

        @Bind(R.id.charge_tv)
        TextView tv_charge;

        public MyChargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
