/*
 * Shows a service introduction page, a banner page or a PDF in one WebView, configured from Intent
 * extras read once through initDatas. The extras decide the toolbar title, whether the top bar and
 * share icon appear, and which data the share dialog later uses: banner content or a ServiceItem.
 * For an h5_url page, a WebViewClient turns certain URL patterns into native screens, passing
 * along the service item, order id and service string held in fields. The share paths set up the
 * QQ listener and a broadcast receiver; a reported share, or a flag found on resume, requests a
 * voucher that may show a red packet dialog.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.google.gson.Gson;
import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.GetShareVoucherData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import rx.functions.Action1;

public class ServiceProductionActivity extends BaseActivity {

  @Bind(R.id.wv_introdution)
  WebView wv_introdution;
  @Bind(R.id.web_top_ll)
  LinearLayout topLl;
  @Bind(R.id.web_top_share_img)
  ImageView shareImg;
  /**
   * Optional in the binder, so this is null when the layout lacks the error container.
   */
  @Bind(R.id.include_ll_network_error_webview)
  @Nullable
  LinearLayout ll_network_error;
  @Nullable
  @Bind(R.id.network_error_refresh)
  TextView tvRefresh;

  /**
   * Built in code and added as a child of the WebView, so it sits over the top of the page
   * content.
   */
  private ProgressBar progressbar;

  boolean homesharevoucher = false;
  boolean sharepic = false;//分享图片

  /**
   * When true, a non-empty page title reported by the WebView replaces the toolbar title and shows
   * the top bar; otherwise each reported title hides the top bar.
   */
  boolean isnnedShowTitle = false;

  /**
   * The service being introduced, from the ServiceItem extra; it supplies the share link and is
   * forwarded to the booking screens opened from page links.
   */
  ServiceItemData.ServiceItem datas;

  String healthPlanOrderId = "";
  String mService = "";

  /**
   * Records that the banner had a share URL, so the later ServiceItem check does not hide the
   * share icon the banner branch just showed.
   */
  boolean isBannerHasShare = false;

  // 是否需要跳转到首页,默认不需要
  boolean needJumpToHome = false;

  /**
   * Builds and shows a share dialog from whichever source the intent carried, banner content or a
   * ServiceItem. Each dialog is stretched to the full display width and, when it reports -1, plays
   * its closing animation and is dismissed 500 ms later so the animation can run first.
   */
  @OnClick(R.id.web_top_share_img) void showShareDialog() {//分享

    if (getIntent().hasExtra("bannerData")) {
      sharetodialog =
          new ShareToWhereDialog(this, this, new IRespCallBack() {
            @Override public boolean callback(int callCode, Object... param) {
              if (callCode == -1) {
                sharetodialog.upToDownAnimation();
                new Handler().postDelayed(new Runnable() {
                  @Override public void run() {
                    sharetodialog.dismiss();
                  }
                }, 500);
              }
              return false;
            }
          }, bannarData.getSHARE_ICON(), mListener, mTencent, "", bannarData);
        /*使Dialog宽度充满全屏*/
      WindowManager windowManager = getWindowManager();
      Display display = windowManager.getDefaultDisplay();
      WindowManager.LayoutParams lp = sharetodialog.getWindow().getAttributes();
      lp.width = display.getWidth();
      sharetodialog.getWindow().setAttributes(lp);
      sharetodialog.show();
    }

    if (getIntent().hasExtra("ServiceItem")) {
      String jumpUrl ;
      // Share parameters are appended to the introduction URL; for a URL containing tijian_8 the
      // first separator is ?, otherwise &, which expects the URL to have a query already. Example:
      // x/intro?id=1 with role R and service S becomes
      // x/intro?id=1&title=&roleCode=R&serviceCode=S&version=.
      if(datas.getH5_introduction().contains("tijian_8")){
        jumpUrl = datas.getH5_introduction() +
                "?title=" +
                "&roleCode=" +
                datas.getRoleCode() +
                "&serviceCode=" +
                datas.getServiceCode() +
                "&version=";
      }else {   jumpUrl = datas.getH5_introduction() +
              "&title=" +
              "&roleCode=" +
              datas.getRoleCode() +
              "&serviceCode=" +
              datas.getServiceCode() +
              "&version=";}
      sharetodialog = new ShareToWhereDialog(this, this, new IRespCallBack() {
        @Override public boolean callback(int callCode, Object... param) {
          if (callCode == -1) {
            sharetodialog.upToDownAnimation();
            new Handler().postDelayed(new Runnable() {
              @Override public void run() {
                sharetodialog.dismiss();
              }
            }, 500);
          }
          return false;
        }
      }, mListener, mTencent, jumpUrl, datas.getName(), datas.getDescrip(),
          datas.getPic());
        /*使Dialog宽度充满全屏*/
      WindowManager windowManager = getWindowManager();
      Display display = windowManager.getDefaultDisplay();
      WindowManager.LayoutParams lp = sharetodialog.getWindow().getAttributes();
      lp.width = display.getWidth();
      sharetodialog.getWindow().setAttributes(lp);
      sharetodialog.show();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service_introduction);
    // Binding must precede initDatas, which reads and changes the bound views; the progress bar is
    // added afterwards as a child of the bound WebView.
    ButterKnife.bind(this);
    initDatas();
    initProgressBar();
    // The toolbar arrow goes through onBackPressed, so it also steps back through the page
    // history.
    getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
  }

  private void initProgressBar() {
    progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
    // Full width, 10 pixels high, placed at 0,0 with AbsoluteLayout parameters because WebView
    // lays out its children as an AbsoluteLayout.
    progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 0));
    Drawable drawable = getResources().getDrawable(R.drawable.progress_bar_states);
    progressbar.setProgressDrawable(drawable);
    wv_introdution.addView(progressbar);
  }

  /**
   * Order matters: page history first, then the home jump when needJumpToHome was passed, else the
   * normal finish. The home jump clears activities above MainActivity and tags it with type
   * order_payment.
   */
  @Override public void onBackPressed() {
    if (wv_introdution.canGoBack()) {
      wv_introdution.goBack();
    } else if (needJumpToHome) {
      Intent intent = new Intent(ServiceProductionActivity.this, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("type", "order_payment");
      startActivity(intent);
      finish();
    } else {
      super.onBackPressed();
    }
  }

  private void initDatas() {

    Intent intent = getIntent();
    if (intent.hasExtra("isnnedShowTitle")) {
      isnnedShowTitle = intent.getBooleanExtra("isnnedShowTitle", false);
    }

    // Only the first of title, servetitle and bannerData present decides the title and top bar;
    // with none of them the top bar is hidden.
    if (intent.hasExtra("title")) {
      getSupportActionBar().setTitle("套餐详情");
      topLl.setVisibility(View.VISIBLE);
    } else if (intent.hasExtra("servetitle")) {
      getSupportActionBar().setTitle(getIntent().getStringExtra("servetitle"));
      topLl.setVisibility(View.VISIBLE);
    } else if (intent.hasExtra("bannerData")) {
      // The banner path prepares QQ sharing and the share broadcast before any share dialog can
      // open.
      initListener();
      initBroadcast();
      bannarData = (BannarData.BannarContent) getIntent().getSerializableExtra("bannerData");
      getSupportActionBar().setTitle(bannarData.getACTIVITY_TITLE());

      // A missing or empty share URL hides both the top bar and the share icon.
      if (!TextUtils.isEmpty(bannarData.getSHARE_URL())) {
        topLl.setVisibility(View.VISIBLE);
        shareImg.setVisibility(View.VISIBLE);
        isBannerHasShare = true;
      } else {
        topLl.setVisibility(View.GONE);
        shareImg.setVisibility(View.GONE);
      }
    } else {
      topLl.setVisibility(View.GONE);
    }

    if (intent.hasExtra("healthPlanOrderId")) {
      healthPlanOrderId = intent.getStringExtra("healthPlanOrderId");
    }

    if (intent.hasExtra("needJumpToHome")) {
      needJumpToHome = intent.getBooleanExtra("needJumpToHome", false);
    }

    // A ServiceItem always shows the share icon; without one the icon is hidden unless the banner
    // branch enabled it.
    if (intent.hasExtra("ServiceItem")) {
      initListener();
      initBroadcast();
      datas = intent.getParcelableExtra("ServiceItem");
      shareImg.setVisibility(View.VISIBLE);
    } else {
      if (!isBannerHasShare) {
        shareImg.setVisibility(View.GONE);
      }
    }

    if (intent.hasExtra("Service")) {
      mService = getIntent().getStringExtra("Service");
    }

    if (intent.hasExtra("homesharevoucher")) {
      homesharevoucher = getIntent().getBooleanExtra("homesharevoucher", false);
    }

    if (intent.hasExtra("sharepic")) {
      sharepic = getIntent().getBooleanExtra("sharepic", false);
    }

    // Only the h5_url path gets progress tracking, error handling and link interception. If
    // pdf_url is also present, the block below runs afterwards, replaces the chrome client and
    // loads its own URL.
    if (intent.hasExtra("h5_url")) {

      String h5_url = intent.getStringExtra("h5_url");

      WebSettings settings = wv_introdution.getSettings();
      settings.setJavaScriptEnabled(true);
      if (Build.VERSION.SDK_INT >= 21) {
        // Compatibility mode lets an HTTPS page load some insecure content on API 21 and above.
        wv_introdution.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }
      wv_introdution.setWebChromeClient(new WebChromeClient() {
        @Override public void onProgressChanged(WebView view, int newProgress) {
          // At 100 the bar is hidden after 300 ms; any lower value makes it visible again and sets
          // the progress, so a new load shows it again.
          if (newProgress == 100) {
            new Handler().postDelayed(new Runnable() {
              @Override public void run() {
                progressbar.setVisibility(View.GONE);
              }
            }, 300);
          } else {
            if (progressbar.getVisibility() == View.GONE) progressbar.setVisibility(View.VISIBLE);
            progressbar.setProgress(newProgress);
          }
          super.onProgressChanged(view, newProgress);
        }

        @Override public void onReceivedTitle(WebView view, String title) {
          super.onReceivedTitle(view, title);
          // A title containing 404 or the Chinese not-found text is handled like a load error:
          // loading stops and the error container is shown.
          if (title.contains("404") || title.contains("找不到")) {
            view.stopLoading();
            ll_network_error.setVisibility(View.VISIBLE);
          }

          if (isnnedShowTitle && !TextUtils.isEmpty(title)) {
            getSupportActionBar().setTitle(title);
            topLl.setVisibility(View.VISIBLE);
          } else {
            topLl.setVisibility(View.GONE);
          }
        }
      });

      wv_introdution.setWebViewClient(new WebViewClient() {
        // Patterns are checked in order and the first match wins, so a URL matching several takes
        // the earlier branch. Branches that open a screen or finish fall through to return true,
        // so the WebView does not load that URL; unmatched URLs get the default handling.
        @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
          if (url.contains("http://m.service.example/public.shtml")) {
            finish();
          } else if (url.contains("gouka")) {
            Intent intent;
            // Logged out, the login screen opens instead and carries the target screen's class
            // name under className; either way the same extras follow.
            if (!isLogin()) {
              intent = new Intent(ServiceProductionActivity.this, MGNewLoginActivity.class);
              intent.putExtra("className",
                  HealthCheckupWriteInfoActivity.class.getName());
            } else {
              intent =
                  new Intent(ServiceProductionActivity.this, HealthCheckupWriteInfoActivity.class);
            }
            intent.putExtra("healthPlanOrderId", healthPlanOrderId);
            intent.putExtra("serviceItem", datas);
            startActivity(intent);
          } else if (url.toLowerCase().contains("jinyu_makeorder")) {
            if (CaiboApp.getInstance().getCurrentAccount() == null) {
              Intent intent = new Intent(ServiceProductionActivity.this, MGNewLoginActivity.class);
              intent.putExtra("serviceItem", datas);
              intent.putExtra("className", TzMedicallyExamineWriteInfoActivity.class.getName());
              intent.putExtra("healthPlanOrderId", healthPlanOrderId);
              startActivity(intent);
            } else {
              Intent intent = new Intent(ServiceProductionActivity.this, TzMedicallyExamineWriteInfoActivity.class);
              intent.putExtra("serviceItem", datas);
              intent.putExtra("healthPlanOrderId", healthPlanOrderId);
              startActivity(intent);
            }
          } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
          } else if (url.contains("http://m.service.example/public_next.shtml")) {
            Intent intent;
            if (CaiboApp.getInstance().getCurrentAccount() == null) {
              intent = new Intent(ServiceProductionActivity.this, MGNewLoginActivity.class);
              // Role code "004" selects the appointment screen and any other role the write-info
              // screen, both directly and through login.
              if (datas.getRoleCode().equals("004")) {
                intent.putExtra("className", HugongAppointNewActivity.class.getName());
              } else {
                intent.putExtra("className", HomeETWriteInfoActivity.class.getName());
              }
              intent.putExtra("needJumpToHome", false);
            } else {
              if (datas.getRoleCode().equals("004")) {
                intent = new Intent(ServiceProductionActivity.this, HugongAppointNewActivity.class);
              } else {
                intent = new Intent(ServiceProductionActivity.this, HomeETWriteInfoActivity.class);
              }
            }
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
            intent.putExtra("healthPlanOrderId", healthPlanOrderId);
            startActivity(intent);
          } else if (url.contains("tijianzhongxin_dizhi")) {
            // The marker segment is cut out and the rest opened in a back-navigable WebView
            // screen; x/tijianzhongxin_dizhi/?a=1 becomes x/a=1. A URL holding the marker without
            // the trailing /? passes through unchanged.
            String s = "tijianzhongxin_dizhi/?";
            Intent intent =
                new Intent(ServiceProductionActivity.this, WebviewCanGoBackActivity.class);
            intent.putExtra("h5_url", url.replace(s, ""));
            intent.putExtra("title", "体检中心地址");
            intent.putExtra("healthPlanOrderId", healthPlanOrderId);
            startActivity(intent);
          } else if (url.contains("tijianneirong_xiangqing")) {
            String s = "tijianneirong_xiangqing/?";
            Intent intent =
                new Intent(ServiceProductionActivity.this, WebviewCanGoBackActivity.class);
            intent.putExtra("h5_url", url.replace(s, ""));
            intent.putExtra("title", "体检内容详情");
            intent.putExtra("healthPlanOrderId", healthPlanOrderId);
            startActivity(intent);
          } else if (url.contains("clietnpage.service.example")) {
            Gson gson = new Gson();
            if (url.contains("?")) {
              try {
                // Takes the text between the first ? and any next ?, removes data=, URL-decodes it
                // as UTF-8 and parses the JSON into a page item; ?data=%7B%7D decodes to {}.
                // Without a ? the default handling applies.
                HotServiceData.DataEntity pageItem =
                    gson.fromJson(URLDecoder.decode(url.split("\\?")[1].replace("data=", ""), "utf-8"),
                        HotServiceData.DataEntity.class);
                MGMakeAppoimentActivityFactory.startActivity(ServiceProductionActivity.this,
                    pageItem);
                return true;
              } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return true;
              }
            }
            return super.shouldOverrideUrlLoading(view, url);
          } else {
            return super.shouldOverrideUrlLoading(view, url);
          }
          return true;
        }

        // Stops loading and shows the network error container; the refresh text hides it and
        // reloads.
        @Override public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
          view.stopLoading();
          ll_network_error.setVisibility(View.VISIBLE);
        }

        @TargetApi(Build.VERSION_CODES.M) @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
            WebResourceError error) {
          super.onReceivedError(view, request, error);
          // On API 23 and above only main-frame failures reach the legacy handler, so a failing
          // image or script does not show the error page.
          if (request.isForMainFrame()) {
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(),
                request.getUrl().toString());
          }
        }

        @Override public void onPageFinished(WebView view, String url) {
          // Each finished page hides the error container again.
          ll_network_error.setVisibility(View.GONE);
          super.onPageFinished(view, url);
        }
      });

      wv_introdution.loadUrl(h5_url);
    }

    // The PDF is not rendered locally: its address is URL-encoded into a Google Docs viewer
    // request, with zoom and overview mode to fit the screen.
    if (getIntent().hasExtra("pdf_url")) {
      wv_introdution.getSettings().setJavaScriptEnabled(true);
      wv_introdution.setWebChromeClient(new WebChromeClient());

      // 开启缩放功能
      wv_introdution.getSettings().setSupportZoom(true);
      wv_introdution.getSettings().setDomStorageEnabled(true);

      wv_introdution.getSettings().setAllowFileAccess(true);

      wv_introdution.getSettings().setUseWideViewPort(true);

      wv_introdution.getSettings().setBuiltInZoomControls(true);
      // 加载 pdf 文件的时候 使页面自适应
      wv_introdution.requestFocus();
      wv_introdution.getSettings().setLoadWithOverviewMode(true);//自适应屏幕
      wv_introdution.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
      String pdfUrl = getIntent().getStringExtra("pdf_url");

      wv_introdution.loadUrl("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl));
    }
    tvRefresh.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ll_network_error.setVisibility(View.GONE);
        wv_introdution.reload();
      }
    });
  }

  BroadcastReceiver mWeixinShareBroadcast;

  BaseUiListener mListener;
  Tencent mTencent;

  /**
   * Shared by showShareDialog and its callbacks, which animate and dismiss the dialog through this
   * field.
   */
  ShareToWhereDialog sharetodialog;

  /**
   * Banner content from the bannerData extra; supplies the toolbar title, share URL and share
   * icon.
   */
  BannarData.BannarContent bannarData;

  /**
   * A broadcast whose key_weixinshare extra is true requests the share voucher. Registered only
   * from the banner or ServiceItem paths of initDatas.
   */
  public void initBroadcast() {
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");

    mWeixinShareBroadcast = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        if (intent != null) {
          boolean isShare = intent.getBooleanExtra("key_weixinshare", false);
          if (isShare) {
            setCancreatevoucher();
          }
        }
      }
    };

    registerReceiver(mWeixinShareBroadcast, filter);
  }

  @Override protected void onResume() {
    super.onResume();
    boolean iscreatesharedialog = CaiboSetting.getBooleanAttr(ServiceProductionActivity.this,
        "iscreatesharedialog", false);
    // The stored flag is cleared before the request, so a later resume does not repeat it.
    if (iscreatesharedialog) {
      CaiboSetting.setBooleanAttr(ServiceProductionActivity.this, "iscreatesharedialog", false);
      setCancreatevoucher();
    }
  }

  private void setCancreatevoucher() {
    // The red packet dialog shows the price and end time only when the response code equals
    // "0000"; the overriding error callback does nothing.
    bindObservable(mAppClient.shareGetVoucher("20180205001"), new Action1<GetShareVoucherData>() {
      @Override public void call(GetShareVoucherData baseData) {
        if (baseData.getCode().equals("0000")) {
          showRedPacketDialog(baseData.getData().getPrice(), baseData.getData().getEndTime());
        }
      }
    }, new ErrorAction(this) {
      @Override public void call(Throwable throwable) {

      }
    });
  }

  public void initListener() {
    // Creates the Tencent instance and its UI listener, both handed to ShareToWhereDialog.
    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    mListener = new BaseUiListener();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwards each activity result to the Tencent SDK with mListener so share outcomes reach the
    // listener.
    Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The receiver exists only when a share path ran, hence the null check.
    if (mWeixinShareBroadcast != null) {
      unregisterReceiver(mWeixinShareBroadcast);
    }
  }
}
