/*
 * Shows one scanned appointment: its title, service name with a use count, status, order id and a
 * list of service records, all read from the launching Intent. onCreate sets the layout and then
 * calls initData, which fills the bound views and then initView builds one inflated row per
 * record. The jump button sends the order id to a detail query, and the response's role type (plus
 * service code for one role) picks which detail activity opens. A progress dialog is shown for the
 * request and closed in both the success and the error callback.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.ScanOrderData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 预约扫码页面
 */

public class TzScanOrderActivity extends BaseActivity {
    @Bind(R.id.scanorder_title_tv)
    TextView scanorderTitleTv;
    @Bind(R.id.scanorder_service_tv)
    TextView scanorderServiceTv;
    @Bind(R.id.scanorder_status_tv)
    TextView scanorderStatusTv;
    @Bind(R.id.scanorder_serlist_ll)
    LinearLayout scanorderSerlistLl;
    @Bind(R.id.scanorder_orderid_tv)
    TextView scanorderOrderidTv;

    /**
     * Intent extra keys that callers fill in and initData reads back.
     */
    public static final String KEY_SCANORDERDETAILS = "keyscanorderdetails";
    public static final String KEY_SCANORDERTITLE = "keyscanordertitle";
    public static final String KEY_SCANORDERDNAME = "keyscanordername";
    public static final String KEY_SCANORDERTIMES = "keyscanordertimes";
    public static final String KEY_SCANORDERSTATUS = "keyscanorderstatus";
    public static final String KEY_SCANORDERID = "keyscanorderid";
    /**
     * Stays empty until initData reads the order-id extra, and onClick sends no request while it
     * is empty or null.
     */
    String orderId = "";//预约单号

    /**
     * Replaced in initData by the list passed in the Intent; initView reads it to build the record
     * rows.
     */
    public ArrayList<ScanOrderData.DataBean.ServieListBean> scanOrderData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tzscanorder);
        initData();
    }


    private void initData() {
        // Unchecked cast: the extra must have been put as an ArrayList of ServieListBean.
        scanOrderData = (ArrayList<ScanOrderData.DataBean.ServieListBean>) getIntent().getSerializableExtra(KEY_SCANORDERDETAILS);
        scanorderTitleTv.setText(getIntent().getStringExtra(KEY_SCANORDERTITLE));

        String name = getIntent().getStringExtra(KEY_SCANORDERDNAME);
        String times = getIntent().getStringExtra(KEY_SCANORDERTIMES);
        // For example, name "Checkup" and times "3" show as "Checkup   3次"; a missing extra is
        // concatenated as the text "null".
        scanorderServiceTv.setText(name + "   " + times + "次");
        scanorderStatusTv.setText(getIntent().getStringExtra(KEY_SCANORDERSTATUS));
        initView();
        orderId = getIntent().getStringExtra(KEY_SCANORDERID);
        scanorderOrderidTv.setText("预约号: " + orderId);
    }

    private void initView() {
        // Views are touched only on the main thread, so the rows are built there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty list leaves the container as the layout defines it. Otherwise
                // removeAllViews clears any earlier rows first, so the rows are not added twice.
                if (scanOrderData.size() > 0) {
                    scanorderSerlistLl.removeAllViews();
                    int size = scanOrderData.size();
                    for (int i = 0; i < size; i++) {
                        // Inflated with no parent. addView below then places each row in list
                        // order.
                        View v = View.inflate(TzScanOrderActivity.this, R.layout.scanorder_list, null);
                        TextView nameTv = (TextView) v.findViewById(R.id.scanorder_listname_tv);
                        TextView timeTv = (TextView) v.findViewById(R.id.scanorder_listtime_tv);
                        // The name field shows the record's getTime and the time field shows its
                        // getOperateTime.
                        nameTv.setText(scanOrderData.get(i).getTime());
                        timeTv.setText(scanOrderData.get(i).getOperateTime());
                        scanorderSerlistLl.addView(v);
                    }
                }
            }
        });
    }

    @OnClick({R.id.scanorder_jumptoorder_btn})
    public void onClick() {
        // TextUtils.isEmpty covers both null and "", so a missing order id makes the button do
        // nothing.
        if (!TextUtils.isEmpty(orderId)) {
            getDetailInfo(orderId);
        }
    }

    /**
     * 查询详细
     */
    private void getDetailInfo(final String orderid) {
        // The dialog is closed in both callbacks below, so it does not stay open on either success
        // or error.
        showDialog("");
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "0"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData orderData) {
                        closeDialog();
                        // Only the code "0000" counts as success. Any other code shows the
                        // server's message as a toast.
                        if (orderData.getCode().equals("0000")) {
                            // Open the detail page matching the order's role type
                            String role_type = orderData.getData().getRoleType();
                            // Role 003 opens the registration info page with formappoint "1" when
                            // the service code is 005, and the MG registration page otherwise.
                            // Roles 001 and 006 both open OrderDetailActivity, and 004 and 005
                            // share HyOrderNewActivity. A role code not listed here opens nothing.
                            if (role_type.equals("003")) {
                                if (orderData.getData().getServiceCode().equals("005")) {
                                    Intent guahao = new Intent(getApplicationContext(), TzRegistrationOrderInfoActivity.class);
                                    guahao.putExtra("orderid", orderid);
                                    guahao.putExtra("formappoint", "1");
                                    startActivity(guahao);

                                } else {
                                    Intent intent = new Intent(getApplicationContext(), MGRegistrationOrderActivity.class);
                                    intent.putExtra("orderid", orderid);
                                    startActivity(intent);
                                }


                            } else if (role_type.equals("001")) {
                                Intent intent = new Intent(TzScanOrderActivity.this, OrderDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            } else if (role_type.equals("002")) {
                                Intent intent = new Intent(TzScanOrderActivity.this, NurseOrderDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            } else if (role_type.equals("004") || role_type.equals("005")) {
                                Intent intent = new Intent(TzScanOrderActivity.this, HyOrderNewActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            } else if (role_type.equals("006")) {
                                Intent intent = new Intent(TzScanOrderActivity.this, OrderDetailActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            } else if (role_type.equals("011")) {
                                Intent intent = new Intent(TzScanOrderActivity.this, TzMedicallyExamineOrderDetailsActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            } else if (role_type.equals("019")) {
                                Intent intent = new Intent(TzScanOrderActivity.this, TzPzServiceOrderInfoActivity.class);
                                intent.putExtra("orderid", orderid);
                                startActivity(intent);
                            }

                        } else {
                            showToast(orderData.getMessage());
                        }

                    }
                }, new ErrorAction(TzScanOrderActivity.this) {
                    @Override
                    public void call(Throwable throwable) {
                        // ErrorAction's own handling runs first, and then the progress dialog is
                        // dismissed.
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }
}
