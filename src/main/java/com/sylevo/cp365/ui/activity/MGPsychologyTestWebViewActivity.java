/*
 * Displays a web page named by the launching intent in a WebView. A thin progress bar is laid over
 * the page, and an error layout appears when loading fails or the page title reports a missing
 * page. Each finished page load posts a RefreshTestDataEvent one second later. The share icon lets
 * the user send the page to WeChat friends, WeChat moments or QQ, using the intent's title,
 * summary, share URL and a thumbnail loaded in the background. onCreate reads the extras before
 * the WebView loads, because loadUrl and the toolbar title both use values taken from the intent.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.MGShareToWhereDialog;
import com.sylevo.cp365.events.RefreshTestDataEvent;
import com.sylevo.o2o.didi_dazhen.demander.wxapi.wxutil.WeixinUtil;

import de.greenrobot.event.EventBus;

import java.util.concurrent.ExecutionException;

public class MGPsychologyTestWebViewActivity extends BaseActivity {
    @Bind(R.id.toolbar_actionbar)
    Toolbar mActionBarToolbar;
    @Bind(R.id.webview)
    WebView webView;
    @Nullable
    @Bind(R.id.include_ll_network_error_webview)
    LinearLayout ll_network_error;
    @Bind(R.id.share)
    ImageView share;
    @Bind(R.id.toolbar_actionbar_title_tv)
    TextView mToolbarTitle;
    @Nullable
    @Bind(R.id.network_error_refresh)
    TextView tvRefresh;


    private String url;

    private WeixinUtil mWeixinUtil;
    private Tencent mTencent;
    private BaseUiListener mListener;
    private String urlForShare;
    private String pic;
    private String title;
    private String shareContent;
    private Bitmap shareBitmap;
    private String questionId;
    private ProgressBar progressbar;

    /**
     * Posts a RefreshTestDataEvent for every message, whatever its content. Messages arrive here
     * when onPageFinished sends an empty message one second after a load.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            EventBus.getDefault().post(new RefreshTestDataEvent());
            super.handleMessage(msg);

        }
    };

    @OnClick(R.id.share)
    void onShare() {
        // Dialog codes 1, 2 and 3 pick WeChat friend, WeChat moments or QQ. Any other code does
        // nothing, and the callback always returns false.
        MGShareToWhereDialog shareDialog = new MGShareToWhereDialog(this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                switch (callCode) {
                    case 1:
                        shareToWeiXinFriend();
                        break;
                    case 2:
                        shareToWeiXinFriendArea();
                        break;
                    case 3:
                        shareToQQ();
                        break;
                }
                return false;
            }
        });
        shareDialog.show();
    }

    void shareToWeiXinFriend() {
        // Sends the same payload as shareToWeiXinFriendArea, differing only in the final argument,
        // 0 here versus 1 there. shareBitmap stays null until the background download finishes.
        mWeixinUtil.shareWeb(shareBitmap, title, shareContent, urlForShare, 0);
    }

    void shareToWeiXinFriendArea() {
        mWeixinUtil.shareWeb(shareBitmap, title, shareContent, urlForShare, 1);
    }

    /**
     * title 分享的标题，targetUrl 分享的跳转URL，summary 分享概述，imageUrl 分享的图片
     */
    void shareToQQ() {
        Bundle params = new Bundle();
        // The keys and req_type 1 are the parameter bundle read by Tencent.shareToQQ. The image is
        // passed by URL (pic), not as the downloaded bitmap.
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", urlForShare);
        params.putString("summary", shareContent);
        params.putString("imageUrl", pic);
        params.putString("appName", getString(R.string.app_name));
        mTencent.shareToQQ(MGPsychologyTestWebViewActivity.this, params, mListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgpsychology_test_web_view);
        ButterKnife.bind(this);

        initData();
        initWebView();
        initProgressBar();
        initShareUtil();
    }

    private void initProgressBar() {
        // The bar is 10 pixels tall, spans the WebView's width and is placed at x 0, y 0 with
        // AbsoluteLayout params. Added as a child of the WebView, it draws over the top edge of
        // the page.
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                10, 0, 0));

        Drawable drawable = getResources().getDrawable(R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        webView.addView(progressbar);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the returned intent to Tencent so the QQ share outcome reaches mListener.
        Tencent.handleResultData(data, mListener);
    }

    private void initShareUtil() {
        mWeixinUtil = new WeixinUtil(MGPsychologyTestWebViewActivity.this,
                WXAPIFactory.createWXAPI(MGPsychologyTestWebViewActivity.this, "YOUR_WECHAT_APP_ID"));
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", MGPsychologyTestWebViewActivity.this);
        mListener = new BaseUiListener();
    }

    /**
     * This runs after ButterKnife.bind, because it writes the title into mToolbarTitle. It must
     * also run before initWebView, which loads the url read here.
     */
    private void initData() {
        Intent i = getIntent();
        url = i.getStringExtra("url");
        urlForShare = i.getStringExtra("urlForShare");
        title = i.getStringExtra("title");
        pic = i.getStringExtra("pic");
        // Starts the thumbnail download at once, so it can run while the page loads. Its result is
        // stored later by onPostExecute.
        downLoadBitmap(pic);
        questionId = i.getStringExtra("questionId");
        shareContent = i.getStringExtra("shareContent");

        // Blanks the action bar's built-in title so that only the custom toolbar TextView shows
        // the page title.
        getSupportActionBar().setTitle("");
        mToolbarTitle.setText(title);

    }

    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, compatibility mode lets a secure page load some insecure
            // sub-resources instead of blocking all of them.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself. The fixed
                // public-page address therefore closes the activity without loading. Other URLs
                // get the base client's answer.
                boolean isCanUrl = true;
                if (url.contains("http://m.app.example/public.shtml")) {
                    finish();
                    isCanUrl = true;
                } else if (url.contains("score")) {
                    mToolbarTitle.setText("测试结果");
                    isCanUrl = super.shouldOverrideUrlLoading(view, url);

                } else {
                    isCanUrl = super.shouldOverrideUrlLoading(view, url);
                }

                return isCanUrl;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                view.stopLoading();
                // Stopping the load first keeps the error page from rendering beneath the error
                // layout.
                ll_network_error.setVisibility(View.VISIBLE);
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Forwarding main-frame failures to the legacy overload makes them show the same
                // error view on API 23+ as on older releases.
                if (request.isForMainFrame()) {
                    onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                            request.getUrl().toString());
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The one-second delay means the refresh event fires after the page settles, not
                // on every intermediate callback.
                mHandler.sendEmptyMessageDelayed(0, 1000);
                // Hiding the error layout here lets a successful retry from tvRefresh clear an
                // earlier failure.
                ll_network_error.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                //404 找不到 页面不存在
                String pnotfound = "404";
                String snotfound = "找不到";
                // Some failing servers still return a page, so the title is checked too. A title
                // containing either marker is treated like a load error.
                if (title.contains(pnotfound) || title.contains(snotfound)) {
                    view.stopLoading();
                    ll_network_error.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    //延迟300毫秒隐藏progressbar
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //隐藏progressbar
                            progressbar.setVisibility(View.GONE);
                        }
                    }, 300);
                } else {
                    // Below 100 the bar is shown again if an earlier load hid it, then set to the
                    // value. For example, 40 fills 40 of the bar's default maximum of 100.
                    if (progressbar.getVisibility() == View.GONE)
                        progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.loadUrl(url);
        // Retrying reloads the original intent url, not whatever page the user had reached.
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.loadUrl(url);
            }
        });
    }

    @Override
    protected void onResume() {
        // Forces the toolbar background fully opaque (alpha 255) each time the activity comes to
        // the front.
        mActionBarToolbar.getBackground().setAlpha(255);
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // This runs on every close, including the finish triggered from shouldOverrideUrlLoading,
        // so the exit animation is always the slide.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    private void downLoadBitmap(final String path) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap loaded = null;
                try {
                    // The blocking get() is acceptable because doInBackground runs off the main
                    // thread. The image is center-cropped to 120 by 120 pixels.
                    loaded = Glide.with(MGPsychologyTestWebViewActivity.this)
                            .load(path).asBitmap().centerCrop().into(120, 120).get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
                // An interruption, a failed load or a null result falls back to the default list
                // icon, so the share thumbnail is set once the task finishes.
                return loaded == null ?
                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_default_for_list) : loaded;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // onPostExecute runs on the main thread, so shareBitmap is written on the same
                // thread that later reads it when sharing.
                shareBitmap = bitmap;
            }
        }.execute();


    }
}
