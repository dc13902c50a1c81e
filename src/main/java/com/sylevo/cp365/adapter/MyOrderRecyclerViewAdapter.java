/*
 * Feeds a RecyclerView with a flat list of AskListData.ListEntity entries in which some entries
 * are date headers (isTitle) and the rest are orders. Every position uses one layout,
 * orderlistitem_layout, inflated into a MyOrderEntityViewHolder. onBindViewHolder then shows
 * either the header part or the order part of that layout. For order rows it chooses labels,
 * prices and colours from roleType, serviceCode, status, payStatus and orderShowStatus, in that
 * order, with later steps overriding earlier ones. Taps on order rows go to the ItemClickListener
 * given through setItemClickListener. Some status labels and the remake button start payment or
 * order-detail activities directly through the stored Context.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.ui.activity.NurseOrderDetailActivity;
import com.sylevo.cp365.ui.activity.OrderDetailActivity;
import com.sylevo.cp365.ui.activity.TzOrderPaymentActivity;
import com.sylevo.cp365.ui.activity.TzRegistrationOrderInfoActivity;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description:封装预约订单列表对应的adapter
 */
public class MyOrderRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Holds the list by reference, without copying it. It stays null until setData or the
     * two-argument constructor supplies one. While it is null, getItemCount reports 0.
     */
    private List<AskListData.ListEntity> orderEntityList;
    /**
     * Used to inflate rows, read colour resources and start activities from click handlers.
     */
    private Context mContext;
    /**
     * Receives the adapter position of tapped order rows; header rows get no click handler.
     */
    private ItemClickListener listener;
    private String userId = CaiboApp.getInstance().getCurrentAccount().userId;

    /**
     * Leaves the list null, so the RecyclerView shows nothing until setData is called.
     */
    public MyOrderRecyclerViewAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public MyOrderRecyclerViewAdapter(Context mContext, List<AskListData.ListEntity> orderEntityList) {
        this.mContext = mContext;
        this.orderEntityList = orderEntityList;
    }

    /**
     * 点击事件监听
     *
     * @param listener 接口对象
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 导入初始数据
     *
     * @param orderEntityList 数据
     */
    public void setData(List<AskListData.ListEntity> orderEntityList) {
        // Replaces the whole list and redraws every row; there is no per-item change notification.
        this.orderEntityList = orderEntityList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView, while leaving the attaching to RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.orderlistitem_layout, parent, false);
        // The holder's constructor runs ButterKnife.bind, so all its view fields are set before
        // the first onBindViewHolder.
        return new MyOrderEntityViewHolder(view);
    }

    String dateShuZu[];
    String weekd[];
    String systemTime,dated;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // There is only one view type and every holder comes from onCreateViewHolder, so this cast
        // always holds.
        MyOrderEntityViewHolder viewHolder = (MyOrderEntityViewHolder) holder;
        final AskListData.ListEntity info = orderEntityList.get(position);

        // Header rows reuse the order layout. The date strip shows operateDate, and the order
        // content and divider are hidden. Holders are recycled between header and order positions,
        // so the order branch must set every one of these visibilities back. The click listener is
        // cleared so a header does not keep an order's tap handler.
        if (info.isTitle) {
            viewHolder.orderChilditemShowtimerl.setVisibility(View.VISIBLE);
            viewHolder.orderinfoItemLlTitle.setVisibility(View.VISIBLE);
            viewHolder.orderdate.setVisibility(View.VISIBLE);
            viewHolder.orderweek.setVisibility(View.GONE);
            viewHolder.orderContent_ll.setVisibility(View.GONE);
            viewHolder.orderdate.setText(info.getOperateDate());
            viewHolder.view_line.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);

        } else {
            // Undoes the header setup in case this holder last showed a header.
            viewHolder.orderChilditemShowtimerl.setVisibility(View.GONE);
            viewHolder.orderinfoItemLlTitle.setVisibility(View.GONE);
            viewHolder.orderdate.setVisibility(View.GONE);
            viewHolder.orderweek.setVisibility(View.GONE);
            viewHolder.orderContent_ll.setVisibility(View.VISIBLE);
            viewHolder.view_line.setVisibility(View.VISIBLE);
            //点击每个Item
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onclick(position);
                }
            });
            // Ends up as the text before the first "-" of nativePlace, the whole value when there
            // is no "-", or "" when it is empty. For example, "A-B" gives "A". It is shown after
            // the doctor name in several status branches below.
            String nativePlace="";
            //护士投保图标显示
            if ("002".equals(info.getRoleType()) && "1".equals(info.getInsurancestatus())) {
                viewHolder.iv_toubao.setVisibility(View.VISIBLE);

            }else {
                viewHolder.iv_toubao.setVisibility(View.GONE);
            }
            //机构图标显示
            if ("002".equals(info.getRoleType()) && "1".equals(info.getIsInstitutionFlag())) {
                viewHolder.iv_jigou.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_jigou.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(info.getNativePlace())) {
                if (info.getNativePlace().contains("-")) {
                    nativePlace = info.getNativePlace().split("-")[0];
                } else {
                    nativePlace = info.getNativePlace();
                }
            }

            //服务时间
            if (!StringUtil.checkNull(info.getServiceTimeStart()) && !StringUtil.checkNull(info.getServiceTimeEnd()) && !info.getRoleType().equals("009")) {
                viewHolder.itemdataTv.setVisibility(View.VISIBLE);

                String[] startTime = info.getServiceTimeStart().split(" ");
                String[] endTime = info.getServiceTimeEnd().split(" ");
                if (info.getRoleType().equals("004")) {
                    viewHolder.itemdataTv.setText("服务时间 " + info.getTimes() + "周"+"\n开始时间 "+getDateTime(info.getServiceTimeStart()));
                } else if (info.getRoleType().equals("005")) {
                    viewHolder.itemdataTv.setText("服务时间 " + info.getTimes() + "个月"+"\n开始时间 "+getDateTime(info.getServiceTimeStart()));
                }else if(info.getRoleType().equals("006")){
                    viewHolder.itemdataTv.setText("开始时间 "+getDateTime(info.getServiceTimeStart()));
                } else {
                    if (!StringUtil.checkNull(info.getServiceTime())) {
                        viewHolder.itemdataTv.setText(info.getServiceTime());
                    }
                }
            } else {
                viewHolder.itemdataTv.setVisibility(View.GONE);
            }

            //服务费/总金额
            if (!(StringUtil.checkNull(info.getAmount())) && !StringUtil.isZero(info.getAmount())) {
                if (!StringUtil.checkNull(info.getRoleType())) {
                    if (info.getRoleType().equals("003")) {
                        viewHolder.id_leftprice.setVisibility(View.VISIBLE);
                        viewHolder.id_leftprice.setText("服务费");
                        viewHolder.priceTv.setVisibility(View.GONE);
                        viewHolder.tv_baojia.setText(info.getAmount()+"元");
                        viewHolder.tv_baojia.setVisibility(View.VISIBLE);
                    } else if (info.getRoleType().equals("009")) {
                        viewHolder.id_leftprice.setText("总金额");
                        viewHolder.id_leftprice.setVisibility(View.VISIBLE);
                        viewHolder.priceTv.setVisibility(View.GONE);
                        viewHolder.tv_baojia.setText(info.getAmount()+"元");
                        viewHolder.tv_baojia.setVisibility(View.VISIBLE);
                    }
                    else {
                        viewHolder.id_leftprice.setText("服务费");
                        viewHolder.id_leftprice.setVisibility(View.VISIBLE);
                        viewHolder.priceTv.setVisibility(View.VISIBLE);
                        viewHolder.tv_baojia.setVisibility(View.GONE);
                        if (info.getRoleType().equals("002")||info.getRoleType().equals("006")) {
                            viewHolder.priceTv.setText(info.getAmount() + "元/" + info.getTimes() + "次");
                        } else {
                            if (TextUtils.isEmpty(info.getTimes())||"0".equals(info.getTimes())) {
                                viewHolder.priceTv.setText(info.getAmount() + "元");
                            } else {
                                if (info.getRoleType().equals("001")&&info.getServiceCode().equals("004")){
                                    viewHolder.priceTv.setText(info.getAmount() + "元/" + info.getTimes() + "个月");
                                }
                                else {
                                    viewHolder.priceTv.setText(info.getAmount() + "元/" + info.getTimes() + "次");
                                }

                            }

                        }


                    }
                }
                // Runs after the role branches above. For role 003 with serviceCode 005, it blanks
                // all three price texts but leaves their visibility unchanged.
                if(info.getRoleType().equals("003") && info.getServiceCode().equals("005")){
                    viewHolder.id_leftprice.setText("");
                    viewHolder.priceTv.setText("");
                    viewHolder.tv_baojia.setText("");
                }
            } else {
                viewHolder.id_leftprice.setVisibility(View.GONE);
                viewHolder.priceTv.setVisibility(View.GONE);
                viewHolder.tv_baojia.setVisibility(View.GONE);
            }

            //预约服务
            if (!StringUtil.checkNull(info.getFuwu())) {
                viewHolder.ordernameTv.setText("预约 " + info.getFuwu());
                viewHolder.ordernameTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ordernameTv.setVisibility(View.GONE);
            }

            //顶部状态和末尾状态
            if (!StringUtil.checkNull(info.getStatus())) {
                viewHolder.orderstatustopTv.setVisibility(View.VISIBLE);
                viewHolder.doctorinfoTv.setVisibility(View.VISIBLE);
                viewHolder.orderstatustopTv.setOnClickListener(null);
                viewHolder.orderstatustopTv.setText("");
                viewHolder.doctorinfoTv.setText("");
                // Unpaid orders (payStatus "-1") outside roles 003, 004, 005 and 009 get a red 待付款
                // label that opens the payment screen. All others get 待抢约, which role 003 replaces
                // with 待审核 for serviceCode 004 or 待评估 for serviceCode 005.
                if (info.getStatus().equals("0")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    if (info.getPayStatus().equals("-1")&&!info.getRoleType().equals("003")&&!info.getRoleType().equals("004")
                            &&!info.getRoleType().equals("005")&&!info.getRoleType().equals("009")){
                        viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                        viewHolder.orderstatustopTv.setText("待付款");
                        viewHolder.orderstatustopTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = null;
                                if(info.getRoleType().equals("019")) {
                                    intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(mContext, info.getAmount(), info.getOrderId(), info.getRoleType(), info.getServiceCode(), "", "1", false);
                                }else{
                                    intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(mContext, info.getAmount(), info.getOrderId(), info.getRoleType(), info.getServiceCode(), "","1",false);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        if (!TextUtils.isEmpty(info.getDepartmentName1())) {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getDepartmentName1());
                        } else {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle());
                        }
                    }else {
                        viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                        viewHolder.orderstatustopTv.setText("待抢约");
                        if (info.getRoleType().equals("003") && info.getServiceCode().equals("004")) {
                            viewHolder.orderstatustopTv.setText("待审核");

                        }else if(info.getRoleType().equals("003") && info.getServiceCode().equals("005")) {
                            viewHolder.orderstatustopTv.setText("待评估");
                        }
                    }
                    // Only roles 001, 002 and 006 get a word inserted into the waiting text. For
                    // any other role msg stays "", and the detail reads "等待抢约".
                    String msg="";
                    if(info.getRoleType().equals("001")){
                        msg="医生";
                    }else if(info.getRoleType().equals("002")){
                        msg="护士";
                    }else if(info.getRoleType().equals("006")){
                        msg="催乳师";
                    }

                    // Role 007 unpaid orders get a pay-first message instead of the waiting
                    // message.
                    if(info.getRoleType().equals("007") && info.getPayStatus().equals("-1")){
                        viewHolder.doctorinfoTv.setText("付款后将为您提供服务");
                    }else {
                        viewHolder.doctorinfoTv.setText("等待" + msg + "抢约");
                    }
                    viewHolder.tv_remakeappoint.setVisibility(View.GONE);
                    // This check comes last in status 0 so that unpaid roles 008 and 009 end with
                    // 待抢约 and 等待抢约, whatever was set above.
                    if((info.getRoleType().equals("008") ||  info.getRoleType().equals("009"))&&info.getPayStatus().equals("-1")){
                        viewHolder.orderstatustopTv.setText("待抢约");
                        viewHolder.doctorinfoTv.setText("等待抢约");
                    }
                } else if (info.getStatus().equals("1")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                    if (info.getRoleType().equals("003")){
                        viewHolder.orderstatustopTv.setText("待服务");
                        if (!TextUtils.isEmpty(info.getDepartmentName1())) {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName()+"/"+info.getDepartmentName1());
                        } else {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName());
                        }


                    }else if (info.getRoleType().equals("004") || info.getRoleType().equals("005") || info.getRoleType().equals("006")) {
                        viewHolder.orderstatustopTv.setText("待服务");
                        viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + nativePlace);
                    } else if (info.getRoleType().equals("009")){
                        viewHolder.orderstatustopTv.setText("配送中");
                        viewHolder.doctorinfoTv.setText("等待送药员送药上门");
                    }
                    else if (info.getRoleType().equals("011")){
                        if (info.getServiceCode().equals("001")){
                            viewHolder.orderstatustopTv.setText("待发货");
                            viewHolder.doctorinfoTv.setText("");
                        }
                        else  if (info.getServiceCode().equals("002")){
                            viewHolder.orderstatustopTv.setText("待服务");
                            viewHolder.doctorinfoTv.setText("");
                        }
                        else {
                            viewHolder.orderstatustopTv.setText("待服务");
                            viewHolder.doctorinfoTv.setText("");
                        }
                    }else {
                        viewHolder.orderstatustopTv.setText("待服务");
                        if (!TextUtils.isEmpty(info.getDepartmentName1())) {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName()+"/"+info.getDepartmentName1());
                        } else {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName());
                        }
                    }
                    viewHolder.tv_remakeappoint.setVisibility(View.GONE);
                } else if (info.getStatus().equals("2")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));
                    if (info.getPrizeStatus().equals("0")) {
                        viewHolder.orderstatustopTv.setText("待评价");
                    } else {
                        viewHolder.orderstatustopTv.setText("已服务");
                    }
                    if (info.getRoleType().equals("003")){
                        if (!TextUtils.isEmpty(info.getDepartmentName1())) {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName()+"/"+info.getDepartmentName1());
                        } else {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName());
                        }
                    }
                    else if (info.getRoleType().equals("004") || info.getRoleType().equals("005") || info.getRoleType().equals("006") ) {
                        viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + nativePlace);
                    }
                    else if (info.getRoleType().equals("009")){
                        viewHolder.orderstatustopTv.setText("已送达");
                        viewHolder.doctorinfoTv.setText("送药员已送货上门");
                        viewHolder.tv_remakeappoint.setVisibility(View.GONE);
                    }else if (info.getRoleType().equals("011") && info.getServiceCode().equals("001")){
                        viewHolder.orderstatustopTv.setText("已发货");
                    }
                    else if (info.getRoleType().equals("002")){
                        if (!TextUtils.isEmpty(info.getDepartmentName1())) {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName()+"/"+info.getDepartmentName1());
                        } else {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName());
                        }
                        viewHolder.tv_remakeappoint.setVisibility(View.GONE);
                    }
                    else if (info.getRoleType().equals("001")&&info.getServiceCode().equals("004")){
                        if (!TextUtils.isEmpty(info.getDepartmentName1())) {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName()+"/"+info.getDepartmentName1());
                        } else {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName());
                        }
                    }
                    else {

                        viewHolder.orderstatustopTv.setText("已服务");
                        if (!TextUtils.isEmpty(info.getDepartmentName1())) {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName()+"/"+info.getDepartmentName1());
                        } else {
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + info.getTitle() + "   " + info.getHospitalName());
                        }
                    }
                    viewHolder.tv_remakeappoint.setVisibility(View.GONE);
                } else if (info.getStatus().equals("3")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));
                    viewHolder.orderstatustopTv.setText("已取消");
                    viewHolder.tv_remakeappoint.setVisibility(View.GONE);
                    viewHolder.doctorinfoTv.setText("预约已取消");
                } else if (info.getStatus().equals("7")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(Color.parseColor("#1cc6a1"));
                    if (info.getRoleType().equals("003") && info.getServiceCode().equals("004")){
                        viewHolder.orderstatustopTv.setText("审核未通过");
                    }else {
                        viewHolder.orderstatustopTv.setText("人工取消");
                    }
                    viewHolder.tv_remakeappoint.setVisibility(View.GONE);
                    viewHolder.doctorinfoTv.setText("预约已取消");

                } else if (info.getStatus().equals("-1")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(Color.parseColor("#ff5000"));
                    viewHolder.orderstatustopTv.setText("已过期");
                    viewHolder.doctorinfoTv.setText("预约超时");
                    viewHolder.tv_remakeappoint.setVisibility(View.GONE);
                    //重新发起预约
                    if (info.getRoleType().equals("003")) {

                        viewHolder.tv_remakeappoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, TzRegistrationOrderInfoActivity.class);
                                intent.putExtra("orderid", info.getOrderId());
                                intent.putExtra("isRemake", true);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        viewHolder.tv_remakeappoint.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (info.getRoleType().equals("002")) {

                                    Intent intent = new Intent(mContext, NurseOrderDetailActivity.class);
                                    intent.putExtra("orderid", info.getOrderId());
                                    intent.putExtra("isRemake", true);
                                    intent.putExtra("isInstitutionFlag",info.getIsInstitutionFlag());
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                                    intent.putExtra("orderid", info.getOrderId());
                                    intent.putExtra("isRemake", true);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                } else if (info.getStatus().equals("4")&&!info.getRoleType().equals("009")) {
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                    viewHolder.tv_remakeappoint.setVisibility(View.GONE);
                    // Role 011 with serviceCode 001 shows 已发货 with no click. Roles 003 to 005 show
                    // 待付款 or 待服务 depending on payStatus. Those roles and all other roles get a
                    // label that opens the payment screen with the order's amount, id, role type
                    // and service code.
                    if (info.getRoleType().equals("011") && info.getServiceCode().equals("001")) {
                        viewHolder.orderstatustopTv.setText("已发货");
                    } else if (info.getRoleType().equals("003") || info.getRoleType().equals("004") ||info.getRoleType().equals("005")){
                        if (info.getPayStatus().equals("-1")){
                            viewHolder.orderstatustopTv.setText("待付款");
                            viewHolder.doctorinfoTv.setText("付款后将为您提供服务");

                        }else {
                            viewHolder.orderstatustopTv.setText("待服务");
                            viewHolder.doctorinfoTv.setText(info.getDoctorName() + "  " + nativePlace);
                        }
                        viewHolder.orderstatustopTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(mContext, info.getAmount(), info.getOrderId(), info.getRoleType(), info.getServiceCode(), "","1",false);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        viewHolder.orderstatustopTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(mContext, info.getAmount(), info.getOrderId(), info.getRoleType(), info.getServiceCode(), "","1",false);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                } else if (info.getStatus().equals("8")){
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    if (info.getRoleType().equals("009")) {
                        viewHolder.orderstatustopTv.setText("已送达");
                        viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                        viewHolder.doctorinfoTv.setText("确认是否已送货上门");
                    }
                    else {
                        viewHolder.orderstatustopTv.setText("待确认");
                        viewHolder.doctorinfoTv.setText("等待确认");

                    }
                }
                else if (info.getStatus().equals("9")){
                    viewHolder.orderstatustopTv.setOnClickListener(null);
                    if (info.getRoleType().equals("009")) {
                        viewHolder.orderstatustopTv.setText("已拒收");
                        viewHolder.orderstatustopTv.setTextColor(mContext.getResources().getColor(R.color.colorRed));
                        viewHolder.doctorinfoTv.setText("已拒收");
                    }
                }
            } else {
                viewHolder.orderstatustopTv.setVisibility(View.GONE);
                viewHolder.doctorinfoTv.setVisibility(View.GONE);
                viewHolder.tv_remakeappoint.setVisibility(View.GONE);

            }
            // orderShowStatus is checked after the status block and replaces only the label text.
            // The colour, click handler and detail line set above stay. Values not listed here
            // keep the status-based label. For example, status "1" with orderShowStatus "13" shows
            // 已完成 in red. For value "0", isInstitutionFlag "1" turns 待抢约 into 待接单.
            if (!StringUtil.checkNull(info.getOrderShowStatus())) {
                viewHolder.orderstatustopTv.setVisibility(View.VISIBLE);
                if(info.getOrderShowStatus().equals("-1")){
                    viewHolder.orderstatustopTv.setText("已过期");
                }
                else if (info.getOrderShowStatus().equals("0")) {
                    if (info.getPayStatus().equals("-1")&&!info.getRoleType().equals("003")&&!info.getRoleType().equals("004")
                            &&!info.getRoleType().equals("005")&&!info.getRoleType().equals("009")){
                        viewHolder.orderstatustopTv.setText("待付款");
                    } else if (info.getIsInstitutionFlag().equals("1")){
                        viewHolder.orderstatustopTv.setText("待接单");
                    }else {
                        viewHolder.orderstatustopTv.setText("待抢约");
                    }
                } else if (info.getOrderShowStatus().equals("1")) {
                    viewHolder.orderstatustopTv.setText("待服务");
                } else if (info.getOrderShowStatus().equals("2")) {
                    viewHolder.orderstatustopTv.setText("已服务");
                } else if (info.getOrderShowStatus().equals("3")) {
                    viewHolder.orderstatustopTv.setText("已取消");
                }  else if (info.getOrderShowStatus().equals("6")) {
                    viewHolder.orderstatustopTv.setText("已关闭");
                } else if (info.getOrderShowStatus().equals("7")) {
                    viewHolder.orderstatustopTv.setText("人工取消");
                }else if (info.getOrderShowStatus().equals("10")) {
                    viewHolder.orderstatustopTv.setText("已拒绝");
                } else if (info.getOrderShowStatus().equals("11")) {
                    viewHolder.orderstatustopTv.setText("审核中");
                } else if (info.getOrderShowStatus().equals("12")) {
                    viewHolder.orderstatustopTv.setText("审核失败");
                } else if (info.getOrderShowStatus().equals("13")) {
                    viewHolder.orderstatustopTv.setText("已完成");
                }
            }
            // The order number is shown as "预约号  " followed by the id.
            if (!StringUtil.checkNull(info.getOrderId())) {
                viewHolder.tv_ordernum.setText("预约号  " + info.getOrderId());
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 while no list has been supplied, so the RecyclerView can lay out before
        // setData.
        return orderEntityList == null ? 0 : orderEntityList.size();
    }

    /**
     * ButterKnife.bind fills these fields from the row view. They are package-visible rather than
     * private so the binder class in the same package can assign them.
     */
    class MyOrderEntityViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.orderdate)
        TextView orderdate;
        @Bind(R.id.orderweek)
        TextView orderweek;
        @Bind(R.id.orderinfo_item_ll_title)
        LinearLayout orderinfoItemLlTitle;
        @Bind(R.id.order_childitem_showtimerl)
        LinearLayout orderChilditemShowtimerl;
        @Bind(R.id.ordername_tv)
        TextView ordernameTv;
        @Bind(R.id.orderstatustop_tv)
        TextView orderstatustopTv;
        @Bind(R.id.price_tv)
        TextView priceTv;
        @Bind(R.id.itemdata_tv)
        TextView itemdataTv;
        @Bind(R.id.orderstatusbottom_tv)
        TextView orderstatusbottomTv;
        @Bind(R.id.doctorinfo_tv)
        TextView doctorinfoTv;
        @Bind(R.id.ordercontent)
        LinearLayout orderContent_ll;
        @Bind(R.id.line_view)
        View view_line;
        @Bind(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @Bind(R.id.tv_remakeappoint)
        TextView tv_remakeappoint;
        @Bind(R.id.id_leftprice)
        TextView id_leftprice;
        @Bind(R.id.tv_baojia)
        TextView tv_baojia;
        @Bind(R.id.item_ordernum)
        TextView tv_ordernum;
        @Bind(R.id.order_toubao_iv)
        ImageView iv_toubao;//是否投保上标
        @Bind(R.id.order_jigou_iv)
        ImageView iv_jigou;//是否是机构上标
        @Bind(R.id.order_tepai_iv)
        ImageView iv_tepai;//特派专家

        public MyOrderEntityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the list's host to react to a tap on an order row; it receives that row's
     * adapter position.
     */
    public interface ItemClickListener {
        void onclick(int position);
    }

    /**
     * Reduces a "yyyy-MM-dd HH:mm:ss" value to its yyyy-MM-dd part; for example, a value ending in
     * " 08:30:00" loses that time part. Parsing and formatting both use the default time zone, so
     * the day is kept. If parsing throws ParseException, the trace is printed and time1 stays 0,
     * so the result is the date of epoch millisecond 0 in that zone.
     */
    private String getDateTime(String beginTime) {
        long time1 = 0;
        try {
            time1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(beginTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dt = formatter.format(time1);
        return dt;
    }
    private String getTime(String beginTime) {
        long time1 = 0;
        try {
            time1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(beginTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String dt = formatter.format(time1);
        return dt;
    }
}
