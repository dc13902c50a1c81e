/*
 * Loads the heart-rate packages and adds one tappable text row per package to ll_packages. Tapping
 * a row creates an order for that package's price and type. When the order succeeds, it opens
 * OrderPaymentActivity with the returned order id and the same price. Each row's listener captures
 * its own package, so no list index is needed.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HeartRateBuyTimesData;
import com.sylevo.cp365.caibodata.HeartRatePackageData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * Buys heart-rate reading times: lists the packages on sale; the one tapped becomes an order
 * (saveOrder) that goes to payment.
 */
public class DossierHertRateBuyTimesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dossier_hert_rate_buy_times_activity);
        setTitle("购买次数");
        bindObservable(mAppClient.getHeartratePackage(), new Action1<HeartRatePackageData>() {
            @Override
            public void call(HeartRatePackageData data) {
                // A code other than "0000", or a missing package list, shows the server message
                // and adds no rows.
                if (!"0000".equals(data.getCode()) || data.getData() == null) {
                    showToast(data.getMessage());
                    return;
                }
                LinearLayout list = (LinearLayout) findViewById(R.id.ll_packages);
                for (final HeartRatePackageData.DataBean pkg : data.getData()) {
                    TextView row = (TextView) View.inflate(DossierHertRateBuyTimesActivity.this, android.R.layout.simple_list_item_1, null);
                    // For example, a package named "X" with price "30" shows as "X  ¥30".
                    row.setText(pkg.getPackageName() + "  ¥" + pkg.getPrice());
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            buy(pkg);
                        }
                    });
                    // Rows are appended, not replaced. The package load runs once, in onCreate, so
                    // the list is built once per screen.
                    list.addView(row);
                }
            }
        }, new ErrorAction(this));
    }

    private void buy(final HeartRatePackageData.DataBean pkg) {
        // Each tap sends its own saveOrder request, using the price shown on the row.
        bindObservable(mAppClient.saveOrder(pkg.getPrice(), pkg.getPackageType()), new Action1<HeartRateBuyTimesData>() {
            @Override
            public void call(HeartRateBuyTimesData data) {
                if ("0000".equals(data.getCode())) {
                    // The price passed to payment is the package's own, not a value from the order
                    // response.
                    startActivity(OrderPaymentActivity.getListenOrderPayment(DossierHertRateBuyTimesActivity.this, data.getOrderId(), pkg.getPrice(), "4"));
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }
}
