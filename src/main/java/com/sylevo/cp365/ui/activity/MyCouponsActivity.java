/*
 * Lists the user's usable vouchers in a RecyclerView and, in select mode, returns the tapped one
 * to the caller. The intent factories pack the order context into extras. onCreate reads them back
 * through nonNull and passes them on in one list request. The response fills mList, which the
 * adapter reads directly. The empty-state layout shows whenever mList ends up empty, including
 * after a failure code. In select mode a row click ends the activity with RESULT_OK.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CouponsData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

import static com.sylevo.cp365.util.StringUtil.nonNull;

/**
 * 我的代金券. Mode "0" only lists the vouchers; mode "1" (from the payment screens) returns the tapped
 * voucher under "voucherid" / "vouchermoney", the keys OrderPaymentActivity and TzOrderPaymentActivity read.
 */
public class MyCouponsActivity extends BaseActivity {

    /**
     * Extra keys shared by the factories, onCreate and the result intent; KEY_VOUCHERID carries
     * both the incoming applied voucher and the returned one.
     */
    private static final String KEY_MODE = "mode";
    private static final String KEY_SERVICETYPE = "serviceType";
    private static final String KEY_ROLETYPE = "roleType";
    private static final String KEY_SERVICECODE = "serviceCode";
    private static final String KEY_SUBSERVICECODE = "sub_serviceCode";
    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_VOUCHERID = "voucherid";
    private static final String KEY_VOUCHERNUM = "voucherNum";
    private static final String KEY_PAYFEE = "payFee";
    private static final String KEY_VOUCHERMONEY = "vouchermoney";

    private RecyclerView mRecyclerView;
    private LinearLayout noCouponsLl;
    private CouponsAdapter mAdapter;
    /**
     * Backing list for CouponsAdapter; it is cleared and refilled in place on each response, so
     * the adapter always reads the same list object.
     */
    private ArrayList<CouponsData.DataEntity.ListEntity> mList = new ArrayList<>();

    /**
     * True only when the mode extra is exactly "1"; any other or missing mode gives browse
     * behaviour.
     */
    private boolean isSelect;
    /**
     * Order context read from the intent in onCreate.
     */
    private String serviceType, roleType, serviceCode, subServiceCode, orderId, voucherId, payFee;

    /**
     * Browse mode: the list of all usable vouchers.
     */
    public static Intent getMyCouponsInfoIntent(Context context, String mode, String serviceType, String roleType,
            String serviceCode, String subServiceCode, String orderId, String voucherId, String voucherNum) {
        // Delegates with an empty payFee, so a browse caller sends no fee with the list request.
        return getMyCouponsInfoIntent(context, mode, serviceType, roleType, serviceCode, subServiceCode, orderId,
                voucherId, voucherNum, "");
    }

    /**
     * Select mode: the vouchers usable for this order; voucherId is the one currently applied.
     */
    public static Intent getMyCouponsInfoIntent(Context context, String mode, String serviceType, String roleType,
            String serviceCode, String subServiceCode, String orderId, String voucherId, String voucherNum, String payFee) {
        // Every argument is stored under its key, even when null; onCreate passes each one it
        // reads through nonNull.
        Intent intent = new Intent(context, MyCouponsActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_SERVICETYPE, serviceType);
        intent.putExtra(KEY_ROLETYPE, roleType);
        intent.putExtra(KEY_SERVICECODE, serviceCode);
        intent.putExtra(KEY_SUBSERVICECODE, subServiceCode);
        intent.putExtra(KEY_ORDERID, orderId);
        intent.putExtra(KEY_VOUCHERID, voucherId);
        intent.putExtra(KEY_VOUCHERNUM, voucherNum);
        intent.putExtra(KEY_PAYFEE, payFee);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        setTitle("代金券");

        Intent intent = getIntent();
        // "1".equals on the literal lets a missing mode extra fall to browse mode without a null
        // check.
        isSelect = "1".equals(intent.getStringExtra(KEY_MODE));
        serviceType = nonNull(intent.getStringExtra(KEY_SERVICETYPE));
        roleType = nonNull(intent.getStringExtra(KEY_ROLETYPE));
        serviceCode = nonNull(intent.getStringExtra(KEY_SERVICECODE));
        subServiceCode = nonNull(intent.getStringExtra(KEY_SUBSERVICECODE));
        orderId = nonNull(intent.getStringExtra(KEY_ORDERID));
        voucherId = nonNull(intent.getStringExtra(KEY_VOUCHERID));
        payFee = nonNull(intent.getStringExtra(KEY_PAYFEE));

        mRecyclerView = (RecyclerView) findViewById(R.id.include_recyclerview);
        noCouponsLl = (LinearLayout) findViewById(R.id.no_coupons_ll);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        getCoupons();
    }


    /**
     * Page "1" of up to "1000" usable ("0") vouchers, as the payment screens ask, so one page is the whole list.
     */
    private void getCoupons() {
        showDialog("加载中，请稍后...");
        bindObservable(mAppClient.getMyCouponsList(getUserId_2(), "1", "1000", "", "0", serviceType, roleType,
                serviceCode, subServiceCode, orderId, payFee), new Action1<CouponsData>() {
            @Override
            public void call(CouponsData couponsData) {
                // closeDialog is called on both the success and error paths, so the progress
                // dialog closes whichever way the request ends.
                closeDialog();
                // Clearing before the code check means a failure code leaves the list empty: the
                // server's message appears and the no-vouchers layout shows.
                mList.clear();
                if (couponsData.getCode().equals("0000")) {
                    if (couponsData.getData() != null && couponsData.getData().getList() != null) {
                        mList.addAll(couponsData.getData().getList());
                    }
                } else {
                    showToast(couponsData.getMessage());
                }
                mAdapter.notifyDataSetChanged();
                noCouponsLl.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // The base ErrorAction handling runs first, then the dialog is closed.
                super.call(throwable);
                closeDialog();
            }
        });
    }

    /**
     * Ends the screen with RESULT_OK and the chosen id and amount in the result intent, so the
     * caller gets them in its activity result.
     */
    private void returnVoucher(String id, String money) {
        Intent data = new Intent();
        data.putExtra(KEY_VOUCHERID, id);
        data.putExtra(KEY_VOUCHERMONEY, money);
        setResult(RESULT_OK, data);
        finish();
    }

    class CouponsViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;
        TextView tvRemark;
        TextView tvEndTime;

        public CouponsViewHolder(View itemView) {
            super(itemView);
            tvPrice = (TextView) itemView.findViewById(R.id.coupons_price_tv);
            tvRemark = (TextView) itemView.findViewById(R.id.coupons_remark_tv);
            tvEndTime = (TextView) itemView.findViewById(R.id.coupons_end_time_tv);
        }
    }

    class CouponsAdapter extends RecyclerView.Adapter<CouponsViewHolder> {

        @Override
        public CouponsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CouponsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_coupons, parent, false));
        }

        @Override
        public void onBindViewHolder(CouponsViewHolder holder, int position) {
            // item is captured by the click listener below, so the listener returns this row's
            // voucher.
            final CouponsData.DataEntity.ListEntity item = mList.get(position);
            // An empty or null price shows as ￥0, and select mode returns the same "0", so the
            // displayed and returned amounts agree.
            holder.tvPrice.setText("￥" + (TextUtils.isEmpty(item.getPrice()) ? "0" : item.getPrice()));
            holder.tvRemark.setText(nonNull(item.getRemark()));
            // Without an end date the line stays blank rather than showing the 有效期至 prefix on its
            // own.
            holder.tvEndTime.setText(TextUtils.isEmpty(item.getEndTime()) ? "" : "有效期至" + item.getEndTime());
            if (isSelect) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        returnVoucher(nonNull(item.getVoucherId()), TextUtils.isEmpty(item.getPrice()) ? "0" : item.getPrice());
                    }
                });
            } else {
                // In browse mode rows get no click action.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
