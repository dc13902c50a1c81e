package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.callback.OrderListCallBack;

import java.util.List;

/**
 * The order list of MyOrderRecyclerViewAdapterNew for a host that handles the order buttons
 * itself: "再次预约" of a registration order (role 003; other roles rebook in their own form),
 * "去评价", "取消预约" (an order still waiting, status 0 or 1, without a pay button) and "确认已就诊"
 * (status 8, waiting for the visit to be confirmed) go to the host's OrderListCallBack with the
 * order id and row.
 */
public class MyOrderRecyclerViewAdapterTwentyTow extends MyOrderRecyclerViewAdapterNew {
    private final OrderListCallBack mCallBack;
    private List<AskListData.ListEntity> mOrders;

    public MyOrderRecyclerViewAdapterTwentyTow(Context context, List<AskListData.ListEntity> orderEntityList, OrderListCallBack callBack) {
        super(context, orderEntityList);
        mOrders = orderEntityList;
        mCallBack = callBack;
    }

    @Override
    public void setData(List<AskListData.ListEntity> orderEntityList) {
        mOrders = orderEntityList;
        super.setData(orderEntityList);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final AskListData.ListEntity info = mOrders.get(position);
        MyOrderEntityViewHolder viewHolder = (MyOrderEntityViewHolder) holder;
        viewHolder.btPingJian.setText("去评价"); // the label of the status 2 button this one reuses
        final String action;
        if (info.isTitle || info.getStatus() == null) {
            return;
        } else if (("0".equals(info.getStatus()) && viewHolder.btRemakeAppointment.getVisibility() != View.VISIBLE)
                || "1".equals(info.getStatus())) {
            action = "取消预约";
        } else if ("8".equals(info.getStatus()) && !"009".equals(info.getRoleType())) {
            action = "确认已就诊";
        } else {
            return;
        }
        viewHolder.btPingJian.setVisibility(View.VISIBLE);
        viewHolder.btPingJian.setText(action);
        viewHolder.btPingJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.orderListCallBack(action, info.getOrderId(), mOrders.indexOf(info));
            }
        });
    }

    @Override
    protected void remakeAppoiment(AskListData.ListEntity orderInfo) {
        if ("003".equals(orderInfo.getRoleType())) {
            mCallBack.orderListCallBack("再次预约", orderInfo.getOrderId(), mOrders.indexOf(orderInfo));
        } else {
            super.remakeAppoiment(orderInfo);
        }
    }

    @Override
    protected void prizeAppoiment(AskListData.ListEntity orderInfo) {
        mCallBack.orderListCallBack("去评价", orderInfo.getOrderId(), mOrders.indexOf(orderInfo));
    }
}
