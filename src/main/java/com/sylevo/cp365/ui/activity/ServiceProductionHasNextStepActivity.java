/*
 * Shows a service introduction page in a ProgressWebView and routes the user onward from it.
 * onCreate binds the views, creates the QQ share objects and registers a broadcast receiver, then
 * initDatas copies Intent extras into fields, toggles the toolbar row and next button, and loads
 * either an H5 page or a PDF through the Google Docs viewer. Those fields are read later by the
 * share dialog, the next-button handler and the WebViewClient. The WebViewClient intercepts
 * certain URLs and opens login, order, detail or system activities instead of loading them. Both
 * nextBtn and peizhen_makeorder send a logged-out user to login first, passing the original Intent
 * along.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.HotServiceData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.ProgressWebView;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StatisticsUtils;

/**
 * Activity whose state is mostly String fields filled from Intent extras in initDatas; each starts
 * as an empty string, so when an extra is absent the concatenations and equality checks below
 * still run.
 */
public class ServiceProductionHasNextStepActivity extends BaseActivity {
    /**
     * QQ SDK instance and callback are created in initListener and handed to the share dialog;
     * mListener also receives results in onActivityResult.
     */
    BaseUiListener mListener;
    Tencent mTencent;
    /**
     * Held in a field so the anonymous callback can animate and dismiss the same dialog instance
     * it was passed to.
     */
    ShareToWhereDialog sharetodialog;
    @Bind(R.id.wv_introdution)
    ProgressWebView wv_introdution;
    @Bind(R.id.next_btn)
    Button nextBtn;

    @Bind(R.id.web_top_share_img)
    ImageView shareImg;
    /**
     * Raw h5_url extra; the share link is built from it, while the page itself loads a separately
     * derived URL.
     */
    private String shareUrl = "";
    private String roleCode = "";
    private String serviceCode = "";
    private String subServiceCode = "";
    private String shareName = "";
    private String shareDesc = "";
    private String sharePic = "";
    /**
     * Defaults to true, so the next button shows unless the isneedshownextbtn extra explicitly
     * carries false.
     */
    private boolean isNeedNextBtnShow = true;
    private String fromDiscover = "";
    @Bind(R.id.web_top_ll)
    LinearLayout topLl;
    /**
     * Set only when the HotServiceItem extra is present; the gouka, jinyu_makeorder and
     * peizhen_makeorder branches read its fields to build the item handed to the next screen.
     */
    HotServiceData.DataEntity datas;
    BannarData.BannarContent bannarData;
    /**
     * Builds the title, icon and link for sharing and shows ShareToWhereDialog. For roleCode 002
     * the title wraps shareName in a fixed prefix and suffix; otherwise shareName is used
     * unchanged. An empty sharePic falls back to a fixed banner image.
     */
    @OnClick(R.id.web_top_share_img)
    void showShareDialog(){
        String shareTitle = "";
        if (TextUtils.equals("002", roleCode)) {
            shareTitle = "康宁家：护士上门" + shareName + "服务";
        } else {
            shareTitle = shareName;
        }
        String shareIconPic = "";
        if (TextUtils.isEmpty(sharePic)) {
            shareIconPic = "http://m.healthapp.example/images/bannerfx.png";
        } else {
            shareIconPic = sharePic;
        }
        Log.e("sharePic", sharePic);
        // The link uses & when shareUrl already has a query and ? otherwise: a.html?x=1 becomes
        // a.html?x=1&title=&roleCode=002&serviceCode=..., while a.html becomes
        // a.html?title=&roleCode=....
        sharetodialog = new ShareToWhereDialog(this,
                ServiceProductionHasNextStepActivity.this,
                new IRespCallBack() {
                    @Override
                    public boolean callback(int callCode, Object... param) {
                        // Code -1 plays the slide-down animation first and dismisses 500 ms later
                        // so the animation can finish; other codes are ignored, and false is
                        // returned either way.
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
                }, mListener, mTencent,
                shareUrl + (shareUrl.contains("?") ? "&" : "?") + "title=" + "&roleCode=" + roleCode + "&serviceCode=" + serviceCode + "&version=",
                shareTitle, shareDesc, shareIconPic);
        // The width is set after construction and before show() so the dialog spans the default
        // display horizontally.
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = sharetodialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        sharetodialog.getWindow().setAttributes(lp);
        sharetodialog.show();
    }


    String mService = "";
    /**
     * Forwarded with each order screen this activity starts.
     */
    String healthPlanOrderId = "";


    /**
     * Resolves the target activity from the className extra by reflection. When logged in, it
     * opens that activity with the whole original Intent under intent, plus fromDiscover, the item
     * extra as pzserviceitem (an empty string when absent) and healthPlanOrderId. Otherwise it
     * opens MGNewLoginActivity with the original Intent and needJumpToHome false.
     */
    @OnClick(R.id.next_btn)
    public void goToSubscribe() {
        Intent intent = getIntent();
        Class cl = null;
        try {
            cl = Class.forName(intent.getStringExtra("className"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        if (isLogin()) {
            Intent intent1 = new Intent(this, cl);
            intent1.putExtra("intent", intent);

            intent1.putExtra("fromDiscover", fromDiscover);

            intent1.putExtra("pzserviceitem", intent.getSerializableExtra("item") == null ? "" : intent.getSerializableExtra("item"));

            intent1.putExtra("healthPlanOrderId", healthPlanOrderId);
            startActivity(intent1);
        } else {

            Intent intent1 = new Intent(this, MGNewLoginActivity.class);

            intent1.putExtra("intent", intent);

            intent1.putExtra("needJumpToHome", false);
            startActivity(intent1);
        }
        // Sends the same "1","1" statistics event as onDestroy; onCreate sends "1","0".
        StatisticsUtils.nurseRemain(ServiceProductionHasNextStepActivity.this, "1", "1");
    }

    /**
     * Order matters here: ButterKnife.bind must run before initDatas, which touches topLl, nextBtn
     * and wv_introdution, and initListener creates mTencent and mListener before any share dialog
     * can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_introduction_has_next_step);
        ButterKnife.bind(this);
        initListener();
        initBroadcast();
        initDatas();
        // The toolbar's navigation icon goes through onBackPressed, so it steps back in web
        // history before leaving the screen.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        StatisticsUtils.nurseRemain(ServiceProductionHasNextStepActivity.this, "1", "0");
    }

    /**
     * Walks back through the WebView history first; the activity closes only when there is no page
     * to return to.
     */
    @Override
    public void onBackPressed() {
        if (wv_introdution.canGoBack()) {
            wv_introdution.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Copies each optional extra into its field only when present, so absent extras keep their
     * defaults. The toolbar row is shown only when servetitle is given. If h5_url exists, a
     * WebViewClient is installed and the page loaded. Independently, a pdf_url extra loads a
     * viewer page in the same WebView, and that load is issued last when both extras are set.
     */
    private void initDatas() {
        Intent intent = getIntent();

        if (intent.hasExtra("servetitle")) {
            getSupportActionBar().setTitle(intent.getStringExtra("servetitle"));
            topLl.setVisibility(View.VISIBLE);
        } else {
            topLl.setVisibility(View.GONE);
        }
        if (intent.hasExtra("HotServiceItem")) {
            datas = (HotServiceData.DataEntity) intent.getSerializableExtra("HotServiceItem");
        }
        if (intent.hasExtra("fromDiscover")) {
            fromDiscover = intent.getStringExtra("fromDiscover");
        }
        if (getIntent().hasExtra("Service")) {
            mService = getIntent().getStringExtra("Service");
        }
        if (intent.hasExtra("shareDesc")) {
            shareDesc = intent.getStringExtra("shareDesc");
        }
        if (intent.hasExtra("shareName")) {
            shareName = intent.getStringExtra("shareName");
        }
        if (intent.hasExtra("sharePic")) {
            sharePic = intent.getStringExtra("sharePic");
        }
        if (intent.hasExtra("serviceCode")) {
            serviceCode = intent.getStringExtra("serviceCode");
        }
        if (intent.hasExtra("service_a_code")) {
            subServiceCode = intent.getStringExtra("service_a_code");
        }
        if (intent.hasExtra("roleCode")) {
            // The event name joins roleCode and serviceCode, e.g. hssm_h5_002_<serviceCode>;
            // serviceCode is read a few lines earlier, so it is already set here.
            roleCode = intent.getStringExtra("roleCode");
            //埋点
            if (roleCode.equals("002")) {
                doMobClick("hssm_h5_" + roleCode + "_" + serviceCode);
            }
        }
        if (intent.hasExtra("h5_url")) {
            shareUrl = intent.getStringExtra("h5_url");
        }
        if (intent.hasExtra("isneedshownextbtn")) {
            isNeedNextBtnShow = intent.getBooleanExtra("isneedshownextbtn", true);
        }
        if (intent.hasExtra("healthPlanOrderId")) {
            healthPlanOrderId = intent.getStringExtra("healthPlanOrderId");
        }
        nextBtn.setVisibility(isNeedNextBtnShow ? View.VISIBLE : View.GONE);
        // news_h5_url is used unchanged when present. Otherwise h5_url gets an empty title
        // parameter: page?id=5 becomes page?id=5&title=, and page becomes page?title=.
        if (intent.hasExtra("h5_url")) {
            String h5_url;
            if (intent.hasExtra("news_h5_url")) {
                h5_url = intent.getStringExtra("news_h5_url");
            } else {
                h5_url = intent.getStringExtra("h5_url") == null ? "" : intent.getStringExtra("h5_url");
                if (h5_url.contains("?")) {
                    h5_url = h5_url + "&title=";
                } else {
                    h5_url = h5_url + "?title=";
                }
            }

            WebSettings settings = wv_introdution.getSettings();
            settings.setJavaScriptEnabled(true);
            // setMixedContentMode exists only from API 21; compatibility mode lets an HTTPS page
            // load some HTTP resources.
            if (Build.VERSION.SDK_INT >= 21) {
                wv_introdution.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            wv_introdution.setWebViewClient(new WebViewClient() {

                // Tests the URL against markers in a fixed order, so the first match wins; a URL
                // containing both gouka and jinyu_makeorder takes the gouka branch. Every matched
                // case returns true, so the WebView does not load it. Unmatched URLs defer to the
                // default implementation.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    boolean isOverriding = true;
                    // This public page URL closes the activity instead of navigating.
                    if (url.contains("http://m.healthapp.example/public.shtml")) {
                        finish();
                    } else if (url.contains("gouka")) {
                        Intent intent = new Intent(ServiceProductionHasNextStepActivity.this, HealthCheckupWriteInfoActivity.class);
                        ServiceItemData.ServiceItem serviceItem = new ServiceItemData.ServiceItem();
                        serviceItem.setRoleCode(datas.getRoleCode());
                        serviceItem.setServiceCode(datas.getFirSvCode());
                        serviceItem.setSubServiceCode(datas.getScdSvCode());
                        serviceItem.setSinglePrice(datas.getSinglePrice());
                        serviceItem.setServiceTime(datas.getServiceTime());
                        serviceItem.setCode(datas.getScdSvCode());
                        serviceItem.setPic(datas.getHotServicePic());
                        serviceItem.setName(datas.getServiceName());
                        intent.putExtra("serviceItem", serviceItem);
                        intent.putExtra("healthPlanOrderId", healthPlanOrderId);
                        startActivity(intent);
                    } else if (url.toLowerCase().contains("jinyu_makeorder")) {
                        if (CaiboApp.getInstance().getCurrentAccount() == null) {
                            Intent intent1 = new Intent(ServiceProductionHasNextStepActivity.this, MGNewLoginActivity.class);
                            intent1.putExtra("needJumpToHome", false);
                            startActivity(intent1);
                        } else {
                            Intent intent = new Intent(ServiceProductionHasNextStepActivity.this, TzMedicallyExamineWriteInfoActivity.class);
                            ServiceItemData.ServiceItem serviceItem = new ServiceItemData.ServiceItem();
                            serviceItem.setRoleCode(datas.getRoleCode());
                            serviceItem.setServiceCode(datas.getFirSvCode());
                            serviceItem.setSubServiceCode(datas.getScdSvCode());
                            serviceItem.setSinglePrice(datas.getSinglePrice());
                            serviceItem.setServiceTime(datas.getServiceTime());
                            serviceItem.setCode(datas.getScdSvCode());
                            serviceItem.setPic(datas.getHotServicePic());
                            serviceItem.setName(datas.getServiceName());
                            intent.putExtra("serviceItem", serviceItem);
                            intent.putExtra("healthPlanOrderId", healthPlanOrderId);
                            startActivity(intent);
                        }
                    } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } else if (url.contains("tijianzhongxin_dizhi")) {
                        String s = "tijianzhongxin_dizhi/?";
                        Intent intent3 = new Intent(ServiceProductionHasNextStepActivity.this, WebviewCanGoBackActivity.class);
                        intent3.putExtra("h5_url", url.replace(s, ""));
                        intent3.putExtra("title", "体检中心地址");
                        startActivity(intent3);
                    } else if (url.contains("tijianneirong_xiangqing")) {
                        String s = "tijianneirong_xiangqing/?";
                        Intent intent3 = new Intent(ServiceProductionHasNextStepActivity.this, WebviewCanGoBackActivity.class);
                        intent3.putExtra("h5_url", url.replace(s, ""));
                        intent3.putExtra("title", "体检内容详情");
                        startActivity(intent3);
                    } else if (url.contains("peizhen_makeorder")) {
                        Intent intent = getIntent();
                        Class cl = null;
                        try {
                            cl = Class.forName(intent.getStringExtra("className"));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (isLogin()) {
                            Intent intent1 = new Intent(ServiceProductionHasNextStepActivity.this, cl);

                            if (intent.getSerializableExtra("item") != null) {
                                intent1.putExtra("pzserviceitem", intent.getSerializableExtra("item"));
                            } else {
                                HomePageListData.PageItem items=new HomePageListData.PageItem();
                                items.setName(datas.getServiceName());
                                items.setRole_code(datas.getRoleCode());
                                items.setDescrip(datas.getDescrip());
                                items.setService_code(datas.getFirSvCode());
                                items.setCode(datas.getFirSvCode());
                                intent1.putExtra("pzserviceitem", items);
                            }
                            intent1.putExtra("role_code", roleCode);
                            intent1.putExtra("servetitle", getIntent().getStringExtra("servetitle"));
                            intent1.putExtra("service_code", serviceCode);
                            intent1.putExtra("service_a_code", subServiceCode);
                            intent1.putExtra("healthPlanOrderId", healthPlanOrderId);
                            startActivity(intent1);
                        } else {
                            Intent intent1 = new Intent(ServiceProductionHasNextStepActivity.this, MGNewLoginActivity.class);
                            intent1.putExtra("className", intent.getStringExtra("className"));
                            intent1.putExtra("intent", intent);
                            startActivity(intent1);
                        }

                    } else {
                        isOverriding = super.shouldOverrideUrlLoading(view, url);
                    }
                    return isOverriding;
                }
            });
            wv_introdution.loadUrl(h5_url);


        }

        // Zoom, wide viewport and overview mode let the viewer page fit the screen and be
        // pinch-zoomed. The PDF address is URI-encoded because it travels as a query parameter of
        // the viewer URL.
        if (getIntent().hasExtra("pdf_url")) {
            wv_introdution.getSettings().setJavaScriptEnabled(true);
            wv_introdution.setWebChromeClient(new WebChromeClient());
            wv_introdution.getSettings().setSupportZoom(true);
            WebSettings webSettings = wv_introdution.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            wv_introdution.requestFocus();
            wv_introdution.getSettings().setLoadWithOverviewMode(true);
            wv_introdution.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            String pdfUrl = getIntent().getStringExtra("pdf_url");
            // PDF wird über den Google-Docs-Viewer angezeigt
            wv_introdution.loadUrl("http://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfUrl));


        }
    }

    /**
     * Kept in a field so onDestroy can unregister the same receiver.
     */
    BroadcastReceiver mWeixinShareBroadcast;

    /**
     * Listens for the share-result broadcast and sets the iscreatesharedialog flag in CaiboSetting
     * when key_weixinshare is true. A missing extra reads as false, so nothing is written.
     */
    public void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
        mWeixinShareBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    boolean isShare = intent.getBooleanExtra("key_weixinshare", false);
                    if (isShare) {
                        CaiboSetting.setBooleanAttr(ServiceProductionHasNextStepActivity.this, "iscreatesharedialog", true);
                    }

                }

            }
        };
        ServiceProductionHasNextStepActivity.this.registerReceiver(mWeixinShareBroadcast, filter);
    }

    /**
     * Creates the QQ SDK instance bound to this activity and the listener that receives its
     * callbacks.
     */
    public void initListener() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mListener = new BaseUiListener();
    }

    /**
     * Passes every activity result to the QQ SDK so share callbacks reach mListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

    /**
     * Unregisters the receiver from initBroadcast, with a null check, and records the closing
     * statistics event.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWeixinShareBroadcast != null) {
            unregisterReceiver(mWeixinShareBroadcast);
        }
        StatisticsUtils.nurseRemain(ServiceProductionHasNextStepActivity.this, "1", "1");
    }
}
