/*
 * Collects the examinee's name, ID number and phone for a checkup service item and submits an
 * order for it. initData reads the item, and an optional health plan order id, either from the
 * launching intent or from an intent nested in its "intent" extra. initView fills the service card
 * from that item. On submit the fields are validated in order, and a "0000" reply leads to the
 * payment screen, or, when a plan order id is present, to the payment result screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.MGNetMedicineOrderSubmit;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;

import rx.functions.Action1;

/**
 * 体检预约信息填写
 */
public class HealthCheckupWriteInfoActivity extends BaseActivity {
    @Bind(R.id.checkup_writeinfo_headimg)
    ImageView headImg;
    @Bind(R.id.checkup_writeinfo_typetv)
    TextView typeTv;
    @Bind(R.id.checkup_writeinfo_introtv)
    TextView introTv;
    @Bind(R.id.checkup_writeinfo_pricetv)
    TextView priceTv;

    @Bind(R.id.checkup_writeinfo_nameet)
    EditText nameEt;
    @Bind(R.id.checkup_writeinfo_identityet)
    EditText identityEt;
    @Bind(R.id.checkup_writeinfo_phoneet)
    EditText phoneEt;
    @Bind(R.id.checkup_writeinfo_totalpricetv)
    TextView totalPriceTv;

    /**
     * Must be present in the intent, because initView dereferences it without a null check.
     */
    ServiceItemData.ServiceItem myData;

    /**
     * Empty means a normal purchase. A non-empty value switches the price label and the screen
     * opened after submitting.
     */
    String healthPlanOrderId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_checkup_writeinfo_layout);
        initData();
        initView();
    }

    private void initData() {
        Intent mIntent = getIntent();
        // A nested Intent under "intent" takes the place of the launching intent as the source of
        // every extra read below.
        if (getIntent().getParcelableExtra("intent") != null) {
            mIntent = getIntent().getParcelableExtra("intent");
            // The nested intent's extras are unparcelled with this class's loader so that the
            // custom ServiceItem Parcelable can be read from them.
            mIntent.setExtrasClassLoader(getClass().getClassLoader());
        }
        myData = mIntent.getParcelableExtra("serviceItem");

        if (mIntent.hasExtra("healthPlanOrderId")) {
            healthPlanOrderId = mIntent.getStringExtra("healthPlanOrderId");
        }

    }

    private void initView() {
        GlideUtil.setNormalImage(this, myData.getPic(), headImg, R.drawable.default_healthcheckup_head, -1);
        typeTv.setText(myData.getName());
        introTv.setText(myData.getDescrip());
        // Only the unit price line is blanked in plan mode; the total below always shows the
        // single price.
        if (TextUtils.isEmpty(healthPlanOrderId)) {
            priceTv.setText("￥" + myData.getSinglePrice() + "/次");
        } else {
            priceTv.setText("");
        }

        totalPriceTv.setText("￥" + myData.getSinglePrice() + "/次");
    }

    @OnClick(R.id.checkup_writeinfo_jumptocommit)
    void jumpToCommit() {

        // Checks run in order, and the first failure shows its toast and stops, so an empty name
        // is reported even if the ID number is also invalid.
        if (TextUtils.isEmpty(nameEt.getText().toString())) {
            showToast("请输入姓名");
        } else if (!StringUtil.verifyIdentity(identityEt.getText().toString())) {
            showToast("请输有效身份证号");
        } else if (TextUtils.isEmpty(phoneEt.getText().toString()) || !StringUtil.verifyPhone(phoneEt.getText().toString())) {
            showToast("请输入手机号");
        } else if (!isLogin()) {
            Intent intent = new Intent(this, MGNewLoginActivity.class);
            startActivity(intent);
        } else {
            bindObservable(mAppClient.submitHealthExamOrder(CaiboApp.getInstance().getCurrentAccount().userId,
                    CaiboApp.getInstance().getCurrentAccount().userName,
                    myData.getRoleCode(), myData.getServiceCode(), myData.getSubServiceCode(),
                    myData.getSinglePrice(), "001",
                    nameEt.getText().toString(), phoneEt.getText().toString(), identityEt.getText().toString(), healthPlanOrderId),
                    new Action1<MGNetMedicineOrderSubmit>() {
                        @Override
                        public void call(MGNetMedicineOrderSubmit mgNetMedicineOrderSubmit) {
                            if (mgNetMedicineOrderSubmit.getCode().equals("0000")) {
                                // Without a plan order id, the new order's id and the item's
                                // single price go to the payment screen, and this screen closes.
                                if (TextUtils.isEmpty(healthPlanOrderId)) {
                                    Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(HealthCheckupWriteInfoActivity.this, myData.getSinglePrice(), mgNetMedicineOrderSubmit.orderInfo.orderId, myData.getRoleCode(), myData.getServiceCode(), myData.getSubServiceCode(), "0", false);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = OrderPaymentResultActivity.getOrderPaymentResultIntent(HealthCheckupWriteInfoActivity.this, "", mgNetMedicineOrderSubmit.orderInfo.orderId, myData.getRoleCode(), myData.getServiceCode(), false, false, false, false, false, "", myData.getSubServiceCode());
                                    // With a plan order id, RESULT_OK is set for the caller before
                                    // finishing, and the plan order id is passed on to the result
                                    // screen.
                                    intent.putExtra("healthPlanOrderId", healthPlanOrderId);
                                    setResult(RESULT_OK);
                                    startActivity(intent);
                                    finish();
                                }

                            }
                        }
                    }, new ErrorAction(this));
        }
    }
}
