/*
 * Shows a list of order entries in a RecyclerView, where entries flagged isTitle render only a
 * date header and all others render an order card with price, service name, status label and up to
 * two action buttons. onBindViewHolder chooses label text, colour and button visibility from
 * string codes on each entry: status, roleType, payStatus, serviceCode and prizeStatus. The
 * buttons either start the payment screen directly or call remakeAppoiment or prizeAppoiment,
 * which fetch the order's appointment detail through AppClient before opening the rebooking or
 * evaluation screen. Row taps go to the ItemClickListener, so setItemClickListener must be called
 * before a non-title row can be tapped.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.EvaluationActivity;
import com.sylevo.cp365.ui.activity.MGMakeAppoimentActivityFactory;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import rx.functions.Action1;

public class MyOrderRecyclerViewAdapterNew extends RecyclerView.Adapter {

    /**
     * Holds both header and order entries in display order; the positions given to the listener
     * index into this list.
     */
    private List<AskListData.ListEntity> orderEntityList;
    private Context mContext;
    String dated;
    String dateShuZu[];
    String[] weekd;
    String systemTime;
    private ItemClickListener listener;
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    /**
     * Leaves the list null, so setData must run before the RecyclerView asks for getItemCount,
     * which dereferences it.
     */
    public MyOrderRecyclerViewAdapterNew(Context context) {
        mContext = context;
    }

    public MyOrderRecyclerViewAdapterNew(Context context,List<AskListData.ListEntity> orderEntityList) {
        this.orderEntityList = orderEntityList;
        mContext = context;
    }
    public void setItemClickListener(ItemClickListener listener){
        this.listener=listener;
    }

    /**
     * Stores the given list reference itself and redraws every row; later changes to that list
     * show only after another notify call.
     */
    public void setData(List<AskListData.ListEntity> orderEntityList) {
        this.orderEntityList = orderEntityList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both header and order rows; onBindViewHolder switches between them by
        // toggling sections, not by view type.
        View view = LayoutInflater.from(mContext).inflate(R.layout.orderlistitem_layout_new, parent, false);
        return new MyOrderEntityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyOrderEntityViewHolder viewHolder = (MyOrderEntityViewHolder) holder;
        final AskListData.ListEntity info = orderEntityList.get(position);
        // Header entry: shows the date block, hides the order card and divider, and fills the date
        // from operateDate.
        if(info.isTitle){
            viewHolder.orderChilditemShowtimerl.setVisibility(View.VISIBLE);
            viewHolder.orderinfoItemLlTitle.setVisibility(View.VISIBLE);
            viewHolder.orderdate.setVisibility(View.VISIBLE);
            viewHolder.orderweek.setVisibility(View.GONE);
            viewHolder.orderContent_ll.setVisibility(View.GONE);
            viewHolder.orderdate.setText(info.getOperateDate());
            viewHolder.view_line.setVisibility(View.GONE);

            // Holders are reused, so a holder that last showed an order row still carries its
            // click handler; clearing it stops a header tap from firing that stale handler.
            viewHolder.itemView.setOnClickListener(null);
        }else {
            viewHolder.orderChilditemShowtimerl.setVisibility(View.GONE);
            viewHolder.orderinfoItemLlTitle.setVisibility(View.GONE);
            viewHolder.orderdate.setVisibility(View.GONE);
            viewHolder.orderweek.setVisibility(View.GONE);
            viewHolder.orderContent_ll.setVisibility(View.VISIBLE);
            viewHolder.view_line.setVisibility(View.VISIBLE);
            // Reports the position this row was bound at; a null listener would throw here on tap.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(position);
                }
            });
            // The badge shows only when insurancestatus is exactly "1"; the else branch resets a
            // recycled holder that showed it before.
            if ("1".equals(info.getInsurancestatus())){
                viewHolder.iv_toubao.setVisibility(View.VISIBLE);
            }else {
                viewHolder.iv_toubao.setVisibility(View.GONE);
            }
            // Keeps the part of nativePlace before the first "-", so "North-East" yields "North";
            // a value without a dash is kept whole and an empty one leaves "".
            String hospital = "";
            if(!TextUtils.isEmpty(info.getNativePlace())){
                if(info.getNativePlace().contains("-")){
                    hospital =  info.getNativePlace().split("-")[0];
                }else {
                    hospital = info.getNativePlace();
                }

            }
            if (!StringUtil.checkNull(info.getServiceTimeStart()) && !StringUtil.checkNull(info.getServiceTimeEnd())&&!info.getRoleType().equals("009")) {
                String[] starts = info.getServiceTimeStart().split(" ");
                String[] ends = info.getServiceTimeEnd().split(" ");
            }

            // Price shows unless amount is null or empty by StringUtil.checkNull or exactly the
            // string "0"; a value like "0.00" still shows because the check compares strings.
            if (!StringUtil.checkNull(info.getAmount()) && !info.getAmount().equals("0")) {
                // a recycled holder may have hidden the price earlier
                viewHolder.priceTv.setVisibility(View.VISIBLE);
                if (!StringUtil.checkNull(info.getRoleType())) {

                    // Roles "003" and "009" show the bare amount, "002" and "006" always append
                    // the times count, and other roles append it only when times is non-empty and
                    // not "0"; amount "120" with times "4" gives "¥120/4次", while times "0" gives
                    // "¥120".
                    if (info.getRoleType().equals("003")) {
                        viewHolder.priceTv.setText("¥" + info.getAmount());
                    } else if (info.getRoleType().equals("009")) {
                        viewHolder.priceTv.setText("¥" + info.getAmount());
                    }else if (info.getRoleType().equals("002")||info.getRoleType().equals("006")) {
                        viewHolder.priceTv.setText("¥" + info.getAmount() + "/" + info.getTimes() + "次");

                    } else {
                        if(TextUtils.isEmpty(info.getTimes())||"0".equals(info.getTimes())){
                            viewHolder.priceTv.setText("¥" + info.getAmount());

                        }else {
                            viewHolder.priceTv.setText("¥" + info.getAmount() + "/" + info.getTimes() + "次");

                        }

                    }
                }
            } else {
                viewHolder.priceTv.setVisibility(View.GONE);
            }

            if (!StringUtil.checkNull(info.getFuwu())) {
                viewHolder.ordernameTv.setText(info.getFuwu());
                viewHolder.ordernameTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ordernameTv.setVisibility(View.GONE);
            }
            // From here each status branch sets the label text and colour, the label's click
            // handler and the visibility of both buttons, because a recycled holder keeps whatever
            // the previous row set.
            if (!StringUtil.checkNull(info.getStatus())) {
                viewHolder.orderstatustopTv.setVisibility(View.VISIBLE);
                // Status "0": an unpaid entry (payStatus "-1") outside roles 003, 004, 005 and 009
                // gets a red, tappable pay label plus a pay button; any other entry gets a red
                // waiting label and no buttons.
                if (info.getStatus().equals("0")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);

                    // Both payment intents built in this branch are the same except for the
                    // seventh argument, "" from the label and "1" from the button.
                    if (info.getPayStatus().equals("-1") && !info.getRoleType().equals("003") && !info.getRoleType().equals("004") && !info.getRoleType().equals("005") && !info.getRoleType().equals("009")) {
                        viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                        viewHolder.orderstatustopTv.setText("待付款");
                        viewHolder.orderstatustopTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(mContext, info.getAmount(), info.getOrderId(), info.getRoleType(), info.getServiceCode(), "", "", false);
                                mContext.startActivity(intent);
                            }
                        });
                        viewHolder.btRemakeAppointment.setVisibility(View.VISIBLE);
                        viewHolder.btRemakeAppointment.setText("立即支付");
                        viewHolder.btRemakeAppointment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(mContext, info.getAmount(), info.getOrderId(), info.getRoleType(), info.getServiceCode(), "", "1", false);
                                mContext.startActivity(intent);
                            }
                        });
                        viewHolder.btPingJian.setVisibility(View.GONE);

                    } else {
                        viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                        viewHolder.orderstatustopTv.setText("待抢约");
                        // For serviceCode "004" the waiting text is replaced by the review-pending
                        // text.
                        if (info.getServiceCode().equals("004")) {
                            viewHolder.orderstatustopTv.setText("待审核");
                        }
                        viewHolder.btRemakeAppointment.setVisibility(View.GONE);
                        viewHolder.btPingJian.setVisibility(View.GONE);
                    }
                    if (info.getRoleType().equals("001") || info.getRoleType().equals("002")) {

                    } else if (info.getRoleType().equals("006")) {

                    }
                    // Runs after the branch above, so for role "008" with payStatus "-1" the pay
                    // label text is replaced by the waiting text while the pay button and the
                    // label's click handler set above remain.
                    if (info.getRoleType().equals("008") || info.getRoleType().equals("009")) {
                        if (info.getPayStatus().equals("-1")) {
                            viewHolder.orderstatustopTv.setText("待抢约");
                        }
                    }

                } else if (info.getStatus().equals("1")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                    if (info.getRoleType().equals("003")) {
                        viewHolder.orderstatustopTv.setText("待服务");

                    } else if (info.getRoleType().equals("004") || info.getRoleType().equals("005") || info.getRoleType().equals("006")) {
                        viewHolder.orderstatustopTv.setText("待服务");

                    } else {
                        if (info.getRoleType().equals("009")) {
                            viewHolder.orderstatustopTv.setText("配送中");
                        } else if (info.getRoleType().equals("011")) {
                            viewHolder.orderstatustopTv.setText("待发货");
                        } else {
                            viewHolder.orderstatustopTv.setText("待服务");

                        }
                    }
                    viewHolder.btRemakeAppointment.setVisibility(View.GONE);
                    viewHolder.btPingJian.setVisibility(View.GONE);
                } else if (info.getStatus().equals("2")) {
                    viewHolder.btRemakeAppointment.setVisibility(View.VISIBLE);
                    viewHolder.btRemakeAppointment.setText("重新预约");
                    viewHolder.btRemakeAppointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remakeAppoiment(info);
                        }
                    });

                    if (info.getPrizeStatus().equals("0")) {
                        viewHolder.orderstatustopTv.setText("待评价");
                        viewHolder.btPingJian.setVisibility(View.VISIBLE);
                        viewHolder.btPingJian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                prizeAppoiment(info);
                            }
                        });
                    } else {
                        viewHolder.orderstatustopTv.setText("已服务");
                        viewHolder.btPingJian.setVisibility(View.GONE);
                    }

                    // Colour and role text are applied after the prizeStatus check, so only role
                    // "002" keeps the text chosen there; for role "001" with prizeStatus "0" the
                    // evaluation button shows while the label reads the served text.
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));

                    if (info.getRoleType().equals("003")) {
                        viewHolder.orderstatustopTv.setText("已服务");
                    } else if (info.getRoleType().equals("004") || info.getRoleType().equals("005") || info.getRoleType().equals("006")) {
                        viewHolder.orderstatustopTv.setText("已服务");
                    } else {
                        if (info.getRoleType().equals("009")) {
                            viewHolder.orderstatustopTv.setText("已送达");
                        } else if (info.getRoleType().equals("011")) {
                            viewHolder.orderstatustopTv.setText("已发货");
                        } else if (!info.getRoleType().equals("002")) {

                            viewHolder.orderstatustopTv.setText("已服务");
                        }
                    }
                } else if (info.getStatus().equals("3")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));

                    viewHolder.orderstatustopTv.setText("已取消");
                    viewHolder.btRemakeAppointment.setVisibility(View.VISIBLE);
                    viewHolder.btRemakeAppointment.setText("重新预约");
                    viewHolder.btRemakeAppointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remakeAppoiment(info);
                        }
                    });
                    viewHolder.btPingJian.setVisibility(View.GONE);
                } else if (info.getStatus().equals("7")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));
                    if(info.getServiceCode().equals("004")){
                        viewHolder.orderstatustopTv.setText("审核未通过");
                    }else {
                        viewHolder.orderstatustopTv.setText("人工取消");

                    }
                    viewHolder.btRemakeAppointment.setVisibility(View.VISIBLE);
                    viewHolder.btRemakeAppointment.setText("重新预约");
                    viewHolder.btRemakeAppointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remakeAppoiment(info);
                        }
                    });
                    viewHolder.btPingJian.setVisibility(View.GONE);
                } else if (info.getStatus().equals("-1")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));
                    viewHolder.orderstatustopTv.setText("已过期");
                    viewHolder.btRemakeAppointment.setVisibility(View.VISIBLE);
                    viewHolder.btRemakeAppointment.setText("重新预约");
                    viewHolder.btRemakeAppointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remakeAppoiment(info);
                        }
                    });
                    viewHolder.btPingJian.setVisibility(View.GONE);
                    if (info.getRoleType().equals("003")) {

                    }
                } else if (info.getStatus().equals("4")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    // Status "4": for role "009" the label is cleared and both buttons are hidden.
                    if (info.getRoleType().equals("009")) {
                        viewHolder.orderstatustopTv.setText("");
                        viewHolder.btRemakeAppointment.setVisibility(View.GONE);
                        viewHolder.btPingJian.setVisibility(View.GONE);
                    } else {
                        viewHolder.btRemakeAppointment.setVisibility(View.GONE);
                        viewHolder.btPingJian.setVisibility(View.GONE);
                        if (info.getRoleType().equals("011")) {
                            viewHolder.orderstatustopTv.setText("待发货");
                        } else if (info.getRoleType().equals("003") || info.getRoleType().equals("004") || info.getRoleType().equals("005")) {
                            // Only roles "003", "004" and "005" can show a pay prompt in this
                            // status. Their label is not clickable.
                            if (info.getPayStatus().equals("-1")) {
                                viewHolder.orderstatustopTv.setText("待付款");
                                viewHolder.btRemakeAppointment.setVisibility(View.VISIBLE);
                                viewHolder.btRemakeAppointment.setText("立即支付");
                                viewHolder.btRemakeAppointment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(mContext, info.getAmount(), info.getOrderId(), info.getRoleType(), info.getServiceCode(), "", "", false);
                                        mContext.startActivity(intent);
                                    }
                                });
                            } else {
                                viewHolder.orderstatustopTv.setText("待服务");
                            }
                        } else {
                            // Any role other than 009, 011, 003, 004 and 005 gets an empty label
                            // in status "4".
                            viewHolder.orderstatustopTv.setText("");
                        }
                    }

                } else if (info.getStatus().equals("8")) {
                    viewHolder.btRemakeAppointment.setVisibility(View.VISIBLE);
                    viewHolder.btRemakeAppointment.setText("重新预约");
                    viewHolder.btRemakeAppointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remakeAppoiment(info);
                        }
                    });
                    viewHolder.btPingJian.setVisibility(View.GONE);
                    viewHolder.orderstatustopTv.setOnClickListener(null);

                    if (info.getRoleType().equals("009")) {
                        viewHolder.orderstatustopTv.setText("已送达");
                        viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                    } else {
                        viewHolder.orderstatustopTv.setText("待确认");

                    }

                } else if (info.getStatus().equals("9")) {
                    viewHolder.btRemakeAppointment.setVisibility(View.VISIBLE);
                    viewHolder.btRemakeAppointment.setText("重新预约");
                    viewHolder.btRemakeAppointment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            remakeAppoiment(info);
                        }
                    });
                    viewHolder.btPingJian.setVisibility(View.GONE);
                    viewHolder.orderstatustopTv.setOnClickListener(null);

                    if (info.getRoleType().equals("009")) {
                        viewHolder.orderstatustopTv.setText("已拒收");
                        viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                    } else {
                        viewHolder.orderstatustopTv.setText("");
                    }

                }

            } else {
                // No status: the label and both buttons are hidden.
                viewHolder.btRemakeAppointment.setVisibility(View.GONE);
                viewHolder.btPingJian.setVisibility(View.GONE);
                viewHolder.orderstatustopTv.setVisibility(View.GONE);
            }
            if (!StringUtil.checkNull(info.getOrderId())) {
                // Prefixes the order id with its label and two spaces.
                viewHolder.tv_ordernum.setText("预约号  " + info.getOrderId());
            }
            // Runs after the status branches, so it hides whatever the second button shows, rebook
            // or pay, for role "001" with serviceCode "004", for role "009", and for role "003"
            // below.
            if ((info.getRoleType().equals("001") && info.getServiceCode().equals("004")) || info.getRoleType().equals("009")) {
                viewHolder.btRemakeAppointment.setVisibility(View.GONE);
            }
            if ((info.getRoleType().equals("003"))) {
                viewHolder.btRemakeAppointment.setVisibility(View.GONE);
            }


        }
    }

    /**
     * 重新预约
     *
     * @param orderInfo
     */
    protected void remakeAppoiment(final AskListData.ListEntity orderInfo) {
        // Requests the order's appointment detail with flag "0"; on success the data goes to
        // MGMakeAppoimentActivityFactory, and errors go to ErrorAction. Both steps cast mContext
        // to BaseActivity, so the adapter must be built with a BaseActivity context.
        AppClient client = AppClient.getInstance();
        client.bindObservable(client.getMakeAppointmentDetailData(orderInfo.getOrderId(), "0"), mContext, new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                MGMakeAppoimentActivityFactory.startActivity((BaseActivity) mContext, makeAppointmentDetailData.getData());
            }
        }, new ErrorAction((BaseActivity) mContext));
    }


    /**
     * 评价
     *
     * @param orderInfo
     */
    protected void prizeAppoiment(final AskListData.ListEntity orderInfo) {
        // Issues the same detail request as remakeAppoiment, then opens EvaluationActivity with
        // the serving user's fields packed into a Bundle under the extra "friendInfo"; "type" is
        // always "1".
        AppClient client = AppClient.getInstance();
        client.bindObservable(client.getMakeAppointmentDetailData(orderInfo.getOrderId(), "0"), mContext, new Action1<MakeAppointmentDetailData>() {
            @Override
            public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                MakeAppointmentDetailData.DataEntity item = makeAppointmentDetailData.getData();
                Intent intent = new Intent(mContext, EvaluationActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("userId", item.getServerUserId());
                mBundle.putString("orderId", item.getOrderId());
                mBundle.putString("headUrl", item.getServerUserHeadPicUrl());
                mBundle.putString("userName", item.getServerUserName());
                mBundle.putString("hospitalName", item.getServerUserHospital());
                mBundle.putString("title", item.getServerUserProfessionName());
                mBundle.putString("departmentName", item.getServerUserDepartment());
                mBundle.putString("type", "1");
                mBundle.putString("roleType", item.getRoleType());
                mBundle.putString("serverUserIntroduction", item.getServerUserIntroduction());
                mBundle.putString("nurseid", makeAppointmentDetailData.getData().getGhNurseId());
                intent.putExtra("friendInfo", mBundle);
                mContext.startActivity(intent);
            }
        }, new ErrorAction((BaseActivity) mContext));
    }

    @Override
    public int getItemCount() {
        // Counts header and order entries alike, since both occupy rows.
        return orderEntityList.size();
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and returns its "yyyy-MM-dd" part in the default time
     * zone; on a ParseException the time stays 0, so the epoch day is returned.
     */
    private String getDateTime(String dateTime) {
        long lcc_time = 0;
        try {
            lcc_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = mSimpleDateFormat.format(lcc_time);
        return date;
    }

    /**
     * Same parse as getDateTime but returns "HH:mm", dropping the seconds; on a ParseException it
     * falls back to the epoch time.
     */
    private String getTime(String dateTime) {
        long lcc_time = 0;
        try {
            lcc_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
        String date = mSimpleDateFormat.format(lcc_time);
        return date;
    }

    /**
     * Holds one row's views; the constructor's ButterKnife.bind fills every annotated field from
     * the inflated row, and each must match an id in the row layout.
     */
    class MyOrderEntityViewHolder extends RecyclerView.ViewHolder {
        @Bind({R.id.orderdate})
        TextView orderdate;

        @Bind({R.id.orderweek})
        TextView orderweek;

        @Bind({R.id.orderinfo_item_ll_title})
        LinearLayout orderinfoItemLlTitle;


        @Bind({R.id.order_childitem_showtimerl})
        LinearLayout orderChilditemShowtimerl;

        @Bind({R.id.ordername_tv})
        TextView ordernameTv;

        @Bind({R.id.orderstatustop_tv})
        TextView orderstatustopTv;
        @Bind({R.id.price_tv})
        TextView priceTv;

        @Bind({R.id.ordercontent})
        View orderContent_ll;

        @Bind({R.id.item_ordernum})
        TextView tv_ordernum;

        @Bind({R.id.order_toubao_iv})
        ImageView iv_toubao;

        @Bind({R.id.line_view})
        View view_line;

        @Bind({R.id.bt_ping_jia})
        Button btPingJian;

        @Bind({R.id.bt_remake_appoitment})
        Button btRemakeAppointment;

        public MyOrderEntityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the bound position of a tapped order row; header rows never call it.
     */
    public interface ItemClickListener{
        public void onclick(int position);
    }
}
