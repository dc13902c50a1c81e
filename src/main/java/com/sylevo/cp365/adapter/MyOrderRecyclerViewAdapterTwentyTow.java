package com.sylevo.cp365.adapter;

import android.content.Context;

import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.callback.OrderListCallBack;

import java.util.List;

/**
 * The order list of MyOrderRecyclerViewAdapterNew for a host that handles the order buttons
 * itself: "再次预约" and "去评价" go to the host's OrderListCallBack with the order id and row.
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
    protected void remakeAppoiment(AskListData.ListEntity orderInfo) {
        mCallBack.orderListCallBack("再次预约", orderInfo.getOrderId(), mOrders.indexOf(orderInfo));
    }

    @Override
    protected void prizeAppoiment(AskListData.ListEntity orderInfo) {
        mCallBack.orderListCallBack("去评价", orderInfo.getOrderId(), mOrders.indexOf(orderInfo));
    }
}
