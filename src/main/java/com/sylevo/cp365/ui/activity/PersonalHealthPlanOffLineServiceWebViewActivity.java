/*
 * Shows one offline service item as a web page titled with the item's name. Phone dialing is
 * offered both from a fixed contact text and from tel: links in the page. onCreate binds the views
 * before initData, because initData reads the serializable "offlineService" extra and loads its
 * URL into webView. Without that extra the screen stays untitled and blank. Links other than tel:
 * load inside the same web view.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HealthPlanContentData;
import com.sylevo.cp365.customview.ProgressWebView;
import com.sylevo.cp365.util.Util;

public class PersonalHealthPlanOffLineServiceWebViewActivity extends BaseActivity {
    @Bind(R.id.tv_service_content)
    TextView tvServiceContent;
    @Bind(R.id.tv_service_mode)
    TextView tvServiceMode;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @Bind(R.id.wv_introdution)
    ProgressWebView webView;
    private Context mContext;

    @OnClick(R.id.tv_contact_phone)
    public void onClick() {
        // Shows Util's dial dialog for the fixed service number; the array supplies its two
        // choices, the number and cancel.
        Util.showDailDialog(mContext, "400-555-0100", new String[]{"400-555-0100", "取消"});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_health_plan_offline_service_webview);
        ButterKnife.bind(this);
        mContext = this;
        initData();
    }

    private void initData() {
        if (getIntent().hasExtra("offlineService")) {
            HealthPlanContentData.DataData.ServiceItemData offlineServiceData = (HealthPlanContentData.DataData.ServiceItemData) getIntent().getSerializableExtra("offlineService");
            getSupportActionBar().setTitle(offlineServiceData.getServiceName());
            initWebView(offlineServiceData.getUrl());
        }
    }

    private void initWebView(String url) {
        // JavaScript, wide viewport and overview mode are set before loadUrl so the first page
        // renders fitted to the screen width.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        // Returning true for every link means the WebView never navigates on its own; tel: links
        // go to the dial dialog and all others are reloaded here.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    showDialDialog(url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    private void showDialDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title is the text after the first colon, so "tel:123" gives "123".
        builder.setTitle(url.split(":")[1]);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The full tel: URI, not only the number, is passed to callIntent.
                Intent intent = callIntent(Uri.parse(url));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.show();
    }

}
