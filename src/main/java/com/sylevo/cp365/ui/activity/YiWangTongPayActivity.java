package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylevo.cp365.R;

/**
 * 一网通 payment: shows the bank's payment form that came as "htmlStr" with the charge answer.
 * Leaving it returns RESULT_CANCELED to OrderPaymentActivity.
 */
public class YiWangTongPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yi_wang_tong_pay_activity);
        setTitle("一网通支付");
        WebView webView = (WebView) findViewById(R.id.wv_pay);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.loadDataWithBaseURL(null, getIntent().getStringExtra("htmlStr"), "text/html", "utf-8", null);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
