/*
 * Hosts a mall web page in a WebView. When the view is created it configures the WebView's
 * settings and installs chrome and view clients. It then loads a URL built from the app session id
 * and the screen height, plus the user id and access token when the user is logged in, and
 * overlays a thin horizontal progress bar. Link navigation never changes the WebView's own page:
 * login-page links open the native login activity, index links reload, and every other URL opens
 * in MallWebActivity. Load failures and error-looking titles show a network-error panel, whose
 * refresh text hides the panel and reloads.
 */
package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.network.AppClient;
import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MallWebActivity;

import java.util.HashMap;
import java.util.Map;

public class MallFragment extends BaseFragment {
    @Bind(R.id.mall_webview)
    WebView mallWebview;

    @Bind(R.id.mall_title_img)
    ImageView backImg;
    @Bind(R.id.mall_title_tv)
    TextView mallTitleTv;
    @Nullable
    @Bind(R.id.include_ll_network_error_webview)
    LinearLayout ll_network_error;
    @Nullable
    @Bind(R.id.network_error_refresh)
    TextView tvRefresh;

    private ProgressBar progressbar;
    /**
     * Built once when the fragment is constructed, so its session id and screen height are those
     * at construction time.
     */
    private String h5_url = AppClient.endpoint("http://192.168.21.160:8082/page/mall/index.jsp?source="+ CaiboApp.getInstance().getSid()+"&screenheight="+getScreenHeight());
    /**
     * True until the first onViewCreated finishes.
     */
    boolean firstOpenThis = true;

    private String mCurrentUrl;

    private Map<String, String> titles = new HashMap<>();


    @OnClick(R.id.mall_title_img)
    void jumpToBack(){
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the root element's layout_ attributes have no parent to
        // apply against.
        View view = inflater.inflate(R.layout.fragment_mall_layout, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView starts the load before initProgressBar creates the bar. This is safe because
        // progress callbacks arrive on later main-thread turns, after the bar exists. The refresh
        // listener requires the optional error views to be present; with either one missing, this
        // throws NullPointerException.
        initView();
        initProgressBar();
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is hidden before reloading. onPageFinished hides it again once the
                // page loads.
                ll_network_error.setVisibility(View.GONE);
                mallWebview.reload();
            }
        });
        firstOpenThis = false;
    }



    /**
     * When logged in, the query string also carries userId and token; when logged out, it carries
     * only source and screenheight. The logged-in address uses https and the logged-out one uses
     * plain http.
     */
    private String initDatas() {
        String new_url;
        if (isLogin()){
            String accesstoken;
            if (null != CaiboApp.getInstance().getAccesstoken()){
                accesstoken = CaiboApp.getInstance().getAccesstoken();
            }else {
                // Without this, concatenating a null token would produce "token=null". With it,
                // the query ends in "token=".
                accesstoken ="";
            }

            if ("http://app.shop.example".equals("http://app.shop.example")) {
                new_url = "https://h5.shop.example/page/mall/index.jsp?source=" + CaiboApp.getInstance().getSid() + "&screenheight=" + getScreenHeight() + "&userId=" + getUserId() + "&token=" + accesstoken;
            }else {
                new_url = h5_url+"&userId="+getUserId()+"&token="+accesstoken;
            }
        }else {
            if ("http://app.shop.example".equals("http://app.shop.example")) {
                new_url = "http://h5.shop.example/page/mall/index.jsp?source=" + CaiboApp.getInstance().getSid() + "&screenheight=" + getScreenHeight();
            }else {
                new_url = h5_url;
            }
        }
        return new_url;
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        WebSettings webSettings = mallWebview.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // getDir creates, or reuses, a private app directory, which holds the geolocation
        // permission database.
        String databasePath = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(databasePath);
        //启用地理定位
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(false);

        // With caching off, every load and reload fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //允许 https 页面加载 http 资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 is the value of MIXED_CONTENT_ALWAYS_ALLOW. The method exists only from API 21,
            // which explains the version check.
            mallWebview.getSettings().setMixedContentMode(0);
        }

        mallWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title containing "404" or the not-found phrase stops the load and shows the
                // error panel. Otherwise the title is written only while the title view is empty,
                // so the first good title stays and later pages do not replace it.
                if (title.contains("404") || title.contains("找不到")) {
                    view.stopLoading();
                    ll_network_error.setVisibility(View.VISIBLE);
                } else {
                    if (TextUtils.isEmpty(mallTitleTv.getText().toString().trim())) {
                        mallTitleTv.setText(title);
                    }
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                // From API 23, a permission request is made only when coarse location is not yet
                // granted. The page is granted geolocation right away whatever the user answers,
                // and the false argument means the grant is not remembered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int checkResult = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                    }
                }
                callback.invoke(origin, true, false);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides after 300 ms, so the full bar is briefly visible. Any lower
                // value re-shows the bar if hidden and sets its progress.
                if (newProgress == 100) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressbar.setVisibility(View.GONE);
                        }
                    }, 300);
                } else {
                    if (progressbar.getVisibility() == View.GONE)
                        progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });

        mallWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning true for every URL means the WebView itself never follows a link.
                // Checks run in order: login page, then index page, then everything else.
                if (s.contains("/page/mall/login.jsp")){
                    Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
                    startActivity(intent);
                }else if(s.contains("/page/mall/index.jsp")){
                    webView.reload();
                }else {
                    Intent web = new Intent(getActivity(), MallWebActivity.class);
                    web.putExtra("h5_url", s);
                    startActivity(web);
                }

                return true;
            }

            @Override
            @SuppressLint("NewApi")
            public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
                return super.shouldInterceptRequest(webView, s);
            }


            // Runs for main-frame errors on all API levels. The newer overload forwards only
            // main-frame failures here, so a failed image or script does not show the panel.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                view.stopLoading();
                ll_network_error.setVisibility(View.VISIBLE);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts that load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page and clears any error panel shown earlier.
                ll_network_error.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        mallWebview.loadUrl(initDatas());
    }


    /**
     * The bar is 10 pixels tall and fills the width, placed at the top-left of the WebView as one
     * of its children.
     */
    private void initProgressBar() {
        progressbar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 0));
        Drawable drawable = getResources().getDrawable(R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        mallWebview.addView(progressbar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references when the view is torn down; the fragment itself may
        // live on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        if (!TextUtils.isEmpty(mallWebview.getUrl()) || firstOpenThis){

        }
        super.onResume();
    }


}
