/*
 * Shows a WebView screen whose content and behaviour come from the launching intent's extras.
 * onCreate binds the views. initDatas then reads title, banner or health-news extras to set the
 * toolbar title and share icon, and builds the share data. With an h5_url extra it configures the
 * WebView with a progress bar, an error panel and a WebViewClient that turns certain URLs into
 * launches of other activities; a pdf_url extra loads the document through an online viewer page.
 * The share icon opens a dialog fed by the shared fields bannarData, mTencent and mListener, which
 * the banner or health path must have set first.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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

import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.caibodata.YiDianNewsData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.ShareToWhereDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * DownloadListener is implemented so download links in the page go to onDownloadStart instead of
 * being ignored.
 */
public class WebviewCanNotGoBackActivity extends BaseActivity implements DownloadListener{
    @Bind(R.id.wv_introdution)
    WebView wv_introdution;
    @Bind(R.id.web_top_share_img)
    ImageView shareImg;
    @Bind(R.id.web_top_ll)
    LinearLayout topLl;
    /**
     * Bound as optional, so these are null when the layout does not contain the ids.
     */
    @Nullable
    @Bind(R.id.include_ll_network_error_webview)
    LinearLayout ll_network_error;
    @Nullable
    @Bind(R.id.network_error_refresh)
    TextView tvRefresh;
    /**
     * Forwarded as the serviceItem extra by the intercepted booking links.
     */
    ServiceItemData.ServiceItem datas;
    /**
     * Share payload read by showShareDialog: either taken from the bannerData extra or built from
     * the health-news item.
     */
    BannarData.BannarContent bannarData;
    YiDianNewsData.DataBean mData;
    private ProgressBar progressbar;
    /**
     * Forwarded as the Service extra by the public_next link; stays empty when the Service extra
     * is absent.
     */
    String mService = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_introduction);
        // Must run before any bound field is touched; the next statement already uses
        // wv_introdution.
        ButterKnife.bind(this);


        wv_introdution.setDownloadListener(this);

        initDatas();
        // Runs after initDatas but still inside onCreate, so the bar exists before the page
        // progress callback can use it.
        initProgressBar();

        // The toolbar arrow goes through onBackPressed, so it also reports RESULT_OK.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
    /**
     * The bar is a child of the WebView, 10 px high, full width and at position 0,0, so it
     * overlays the top of the page. AbsoluteLayout params are used because WebView extends
     * AbsoluteLayout.
     */
    private void initProgressBar() {
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 0));
        Drawable drawable = getResources().getDrawable(R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        wv_introdution.addView(progressbar);
    }
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
    /**
     * Extras are read in a fixed order: first title, bannerData or neither decides the top bar,
     * then healthData may change visibility and share data, then the service extras, then the URL
     * to load.
     */
    private void initDatas() {
        Intent intent = getIntent();
        // title takes precedence: with both title and bannerData present, the banner branch is
        // skipped, so it sets up no share SDK and no receiver.
        if (intent.hasExtra("title")) {
            getSupportActionBar().setTitle(intent.getStringExtra("title"));
            topLl.setVisibility(View.VISIBLE);
        } else if (intent.hasExtra("bannerData")) {
            // The share SDK objects and the receiver are created only on the banner and health
            // paths, the two paths where the share icon can appear.
            initListener();
            initBroadcast();
            bannarData = (BannarData.BannarContent) intent.getSerializableExtra("bannerData");
            getSupportActionBar().setTitle(bannarData.getACTIVITY_TITLE());
            // The top bar and share icon show only for a non-empty share URL; a null or empty URL
            // hides both.
            if (!TextUtils.isEmpty(bannarData.getSHARE_URL())) {
                topLl.setVisibility(View.VISIBLE);
                shareImg.setVisibility(View.VISIBLE);
            } else {
                topLl.setVisibility(View.GONE);
                shareImg.setVisibility(View.GONE);
            }
        } else {
            topLl.setVisibility(View.GONE);
        }

        // This check is independent of the chain above and runs after it, so its visibility
        // settings win. For example, title plus healthData with an empty news URL ends with the
        // top bar hidden.
        if (intent.hasExtra("healthData")) {
            initListener();
            initBroadcast();
            mData = (YiDianNewsData.DataBean) intent.getSerializableExtra("healthData");
            if (!TextUtils.isEmpty(mData.getYidian_url())) {
                topLl.setVisibility(View.VISIBLE);
                shareImg.setVisibility(View.VISIBLE);
            } else {
                topLl.setVisibility(View.GONE);
                shareImg.setVisibility(View.GONE);
            }
            //转换需要分享的数据
            bannarData = new BannarData.BannarContent();
            // The news item is mapped onto a banner object so showShareDialog can share both kinds
            // of content the same way.
            bannarData.setSHARE_TITLE(mData.getYidian_title());
            bannarData.setSHARE_URL(mData.getYidian_url());
            bannarData.setREMARK("");
            // The image URL is decoded as UTF-8. If decoding throws, for example on a stray "%" or
            // a null value, the raw string is kept; a value containing "%2F" decodes to "/".
            try {
                bannarData.setSHARE_ICON(URLDecoder.decode(mData.getYidian_images(), "utf-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException | NullPointerException e) {
                bannarData.setSHARE_ICON(mData.getYidian_images());
            }
        }



        // If this extra is absent, datas stays null. The intercepted links below pass it on, and
        // the public_next branch is skipped then.
        if (intent.hasExtra("ServiceItem")) {
            datas = intent.getParcelableExtra("ServiceItem");
        }
        if (intent.hasExtra("Service")) {
            mService = getIntent().getStringExtra("Service");
        }
        // Link interception, the error panel and progress updates are attached only here. A launch
        // with only pdf_url keeps the default WebViewClient.
        if (intent.hasExtra("h5_url")) {
            String h5_url = intent.getStringExtra("h5_url");
            WebSettings set = wv_introdution.getSettings();
            set.setJavaScriptEnabled(true);                        //设置js可执行
            set.setLoadsImagesAutomatically(true);                //设置自动加载图片
            set.setPluginState(WebSettings.PluginState.ON);        //设置播放
            set.setUseWideViewPort(true);                        //设置默认为更大的窗口
            set.setAllowFileAccess(true);
            set.setSupportZoom(true);                            //设置缩放
            set.setSavePassword(true);                            //设置保存密码
            set.setSaveFormData(true);                            //设置保存表单数据
            set.setDomStorageEnabled(true);                        //开启DOM storage API 功能
            set.setDatabaseEnabled(true);                        //开启数据库 API 功能
            set.setBuiltInZoomControls(true);                    //设置缩放系统控制
            set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);    //设置自适应文本
            set.setLoadWithOverviewMode(false);                    //是否以概览模式加载页面,即按宽度缩放整个页面以适应屏幕
            set.setCacheMode(WebSettings.LOAD_NO_CACHE);        //设置缓冲模式
            // Mixed-content mode exists from API 21 on. Compatibility mode lets an https page load
            // some http resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wv_introdution.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            wv_introdution.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int progress) {
                    // At 100 the bar is hidden 300 ms later, so the full bar shows briefly. Any
                    // lower value shows the bar again, because each new load starts below 100.
                    if (progress == 100) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressbar.setVisibility(View.GONE);
                            }
                        }, 300);
                    } else {
                        if (progressbar.getVisibility() == View.GONE)
                            progressbar.setVisibility(View.VISIBLE);
                        progressbar.setProgress(progress);
                    }
                    super.onProgressChanged(webView, progress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // A title containing "404" or the given not-found text is treated like a load
                    // error: loading stops and the error panel appears.
                    if (title.contains("404") || title.contains("找不到")) {
                        view.stopLoading();
                        ll_network_error.setVisibility(View.VISIBLE);
                    }
                }
            });
            wv_introdution.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The public page link closes this screen instead of navigating to it.
                    if (url.contains("http://m.provider.example/public.shtml")) {
                        finish();
                        return true;
                    } else if (url.contains("gouka")) {
                        Intent intent;
                        // When not logged in, the login screen receives the form's class name as
                        // className; otherwise the form opens directly. datas is forwarded either
                        // way.
                        if (!isLogin()) {

                            intent = new Intent(WebviewCanNotGoBackActivity.this, MGNewLoginActivity.class);
                            intent.putExtra("className", HealthCheckupWriteInfoActivity.class.getName());
                        } else {
                            intent = new Intent(WebviewCanNotGoBackActivity.this, HealthCheckupWriteInfoActivity.class);
                        }
                        intent.putExtra("serviceItem", datas);
                        startActivity(intent);
                        return true;
                    } else if (url.toLowerCase().contains("jinyu_makeorder")) {

                        if (CaiboApp.getInstance().getCurrentAccount() == null) {
                            Intent intent = new Intent(WebviewCanNotGoBackActivity.this, MGNewLoginActivity.class);
                            intent.putExtra("serviceItem", datas);
                            intent.putExtra("className", TzMedicallyExamineWriteInfoActivity.class.getName());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(WebviewCanNotGoBackActivity.this, TzMedicallyExamineWriteInfoActivity.class);
                            intent.putExtra("serviceItem", datas);
                            startActivity(intent);
                        }

                        return true;

                    } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (datas != null && url.contains("http://m.provider.example/public_next.shtml")) {
                        Intent intent;
                        if (CaiboApp.getInstance().getCurrentAccount() == null) {
                            intent = new Intent(WebviewCanNotGoBackActivity.this, MGNewLoginActivity.class);
                            // Role code "004" chooses HugongAppointNewActivity; any other code
                            // chooses HomeETWriteInfoActivity. The same choice is made whether the
                            // user goes through login or goes straight in.
                            if (datas.getRoleCode().equals("004")) {
                                intent.putExtra("className", HugongAppointNewActivity.class.getName());
                            } else {
                                intent.putExtra("className", HomeETWriteInfoActivity.class.getName());
                            }
                        } else {
                            if (datas.getRoleCode().equals("004")) {
                                intent = new Intent(WebviewCanNotGoBackActivity.this, HugongAppointNewActivity.class);
                            } else {
                                intent = new Intent(WebviewCanNotGoBackActivity.this, HomeETWriteInfoActivity.class);
                            }
                        }
                        // The service item's intro URL and name are passed as h5_url and title,
                        // and fromjujia marks where the launch came from.
                        intent.putExtra("role_code", datas.getRoleCode());
                        intent.putExtra("service_code", datas.getServiceCode());
                        intent.putExtra("service_a_code", "");
                        intent.putExtra("role_name", "");
                        intent.putExtra("type", datas.getCode());
                        intent.putExtra("h5_url", datas.getH5_introduction());
                        intent.putExtra("title", datas.getName());
                        intent.putExtra("targetUserId", "");
                        intent.putExtra("professionCode", "");
                        intent.putExtra("fromjujia", true);
                        intent.putExtra("Service", mService);
                        intent.putExtra("serviceItem", datas);
                        startActivity(intent);
                        return true;

                    } else if (url.contains("tijianzhongxin_dizhi")) {
                        // The marker is removed and the rest is opened in the back-capable web
                        // view, so "a/tijianzhongxin_dizhi/?b" becomes "a/b". replace removes
                        // every occurrence of the marker, not just the first.
                        String key = "tijianzhongxin_dizhi/?";
                        Intent i=new Intent(WebviewCanNotGoBackActivity.this, WebviewCanGoBackActivity.class);
                        i.putExtra("h5_url",url.replace(key,""));
                        i.putExtra("title", "体检中心地址");
                        startActivity(i);
                        return true;
                    } else if (url.contains("tijianneirong_xiangqing")) {
                        // Same stripping as the address link, with its own screen title.
                        String key = "tijianneirong_xiangqing/?";
                        Intent i=new Intent(WebviewCanNotGoBackActivity.this, WebviewCanGoBackActivity.class);
                        i.putExtra("h5_url",url.replace(key,""));
                        i.putExtra("title", "体检内容详情");
                        startActivity(i);
                        return true;
                    } else {
                        // Any other URL falls to the default handling, which lets the WebView load
                        // it in place.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }

                // Stops the page and shows the error panel. The API 23 overload below forwards
                // main-frame failures here, so both callback paths behave alike.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    view.stopLoading();
                    ll_network_error.setVisibility(View.VISIBLE);
                }

                @TargetApi(23)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // Failures of sub-resources such as images are ignored, so one broken asset
                    // does not cover the whole page.
                    if (request.isForMainFrame()) {
                        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Reject pages whose certificate cannot be verified
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Clears the error panel when a page finishes, for example after the refresh
                    // button's reload succeeds.
                    ll_network_error.setVisibility(View.GONE);
                    super.onPageFinished(view, url);
                }
            });
            // Both clients are set before this call, so the first page's callbacks already go
            // through them.
            wv_introdution.loadUrl(h5_url);

        }
        // This check is separate from h5_url; when both extras are present, this second loadUrl
        // replaces the first.
        if (getIntent().hasExtra("pdf_url")){
           //加载pdf

            wv_introdution.getSettings().setJavaScriptEnabled(true); // 设置WebView属性,能够执行Javascript脚本
            wv_introdution.setWebChromeClient(new WebChromeClient());
            wv_introdution.getSettings().setSupportZoom(true);
            wv_introdution.getSettings().setDomStorageEnabled(true);
            wv_introdution.getSettings().setAllowFileAccess(true); // 允许访问文件
            wv_introdution.getSettings().setUseWideViewPort(true);

            wv_introdution.getSettings().setBuiltInZoomControls(true); // 设置显示缩放按钮
            wv_introdution.requestFocus();
            wv_introdution.getSettings().setLoadWithOverviewMode(true);
            wv_introdution.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            String pdf = getIntent().getStringExtra("pdf_url");

            // The PDF address is URI-encoded and passed as the url query parameter of a viewer
            // page, which renders the document inside the WebView.
            wv_introdution.loadUrl( "http://docs.google.com/gview?embedded=true&url="+Uri.encode(pdf));
        }

        // The refresh action hides the panel and reloads whatever page is current.
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_network_error.setVisibility(View.GONE);
                wv_introdution.reload();
            }
        });
    }


    @OnClick(R.id.web_top_share_img)
    void showShareDialog() {
       sharetodialog = new ShareToWhereDialog(this, WebviewCanNotGoBackActivity.this,
                new IRespCallBack() {
                    @Override
                    public boolean callback(int callCode, Object... param) {
                        if (callCode == -1) {
                             sharetodialog.upToDownAnimation();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                     sharetodialog.dismiss();
                                }
                            }, 500);
                        }
                        return false;
                    }
                },
                bannarData.getSHARE_ICON(), mListener, mTencent, "",bannarData);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = sharetodialog.getWindow().getAttributes();
        // getWidth gives the display width in pixels, so the dialog spans the whole screen.
        lp.width = display.getWidth(); //设置宽度
         sharetodialog.getWindow().setAttributes(lp);
         sharetodialog.show();

    }
    ShareToWhereDialog sharetodialog;
    BroadcastReceiver mWeixinShareBroadcast;

    /**
     * Registers a receiver for the share-result broadcast action; onDestroy unregisters it when it
     * exists.
     */
    public void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
        mWeixinShareBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    intent.getBooleanExtra("key_weixinshare", false);
                }
            }
        };
        registerReceiver(mWeixinShareBroadcast, intentFilter);
    }

    Tencent mTencent;
    BaseUiListener mListener;

    /**
     * Creates the share SDK instance bound to this activity and the listener that onActivityResult
     * passes results to.
     */
    public void initListener() {
        mTencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", this);
        mListener = new BaseUiListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the share SDK, so mListener receives the outcome of a
        // share started from the dialog.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }
    @Override
    protected void onPause() {
        // Reloads the current page each time the activity pauses, for example when a screen opened
        // from an intercepted link comes on top.
        wv_introdution.reload();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the receiver exists only on the banner and health
        // paths.
        if (mWeixinShareBroadcast != null) {
            unregisterReceiver(mWeixinShareBroadcast);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
