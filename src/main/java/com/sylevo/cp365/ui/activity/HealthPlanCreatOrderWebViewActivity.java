/*
 * Shows a health-plan item's HTML introduction in a web view, looks up its price in the
 * background, and creates a subscription order that leads on to the payment screen. onCreate
 * prepares the share client and a receiver for share completion. It then runs initData, which
 * reads the logged-in account and the item passed in the intent. These fill the codes, URL and
 * share text that selectPrice, saveOrder and showShareDialog read later. selectPrice stores price,
 * professionCode and times in fields, and saveOrder sends whatever those fields hold when it runs.
 * The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SaveSubcribeData;
import com.sylevo.cp365.caibodata.SelectPriceData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.ProgressWebView;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

public class HealthPlanCreatOrderWebViewActivity extends BaseActivity{
    @Bind(R.id.wv_introdution)
    ProgressWebView webView;
    @Bind(R.id.next_btn)
    Button nextBtn;
    /**
     * Defaults to an empty string, so a logged-out user's requests carry "" rather than null.
     */
    private String userid = "";
    private String userName = "";
    private String roleCode;
    private String serviceCode;
    private String subServiceCode;
    private String price;
    private String professionCode;
    private String times;
    /**
     * Stays empty when the intent has no healthPlanItem, and in that case the web view is asked to
     * load an empty URL.
     */
    private String h5Url = "";
    private ShareToWhereDialog sharetodialog;
    Tencent mTencent;
    BaseUiListener mListener;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;
    private String shareIconPic;

    /**
     * ButterKnife routes both ids here through the generated binder's debouncing listeners.
     */
    @OnClick({R.id.web_top_share_img, R.id.next_btn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.web_top_share_img:
                // 显示分享浮层
                showShareDialog();
                break;
            case R.id.next_btn:
                saveOrder();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_plan_creat_order_web_view);
        // The bottom button starts hidden, and nothing in this class makes it visible again.
        // Orders are placed through the page's marker link instead.
        nextBtn.setVisibility(View.GONE);
        initListener();
        initBroadcast();
        // initData runs last because initWebView needs the web view that setContentView and
        // binding have just provided.
        initData();
    }

    private void initData() {
        if(CaiboApp.getInstance().getCurrentAccount() != null){
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
            userName = CaiboApp.getInstance().getCurrentAccount().userName;
        }else{
            userid = "";
        }
        // Without this extra, the codes stay null. String concatenation then turns the service
        // codes into the text "null,null" in selectPrice.
        if(getIntent().hasExtra("healthPlanItem")){
            ServiceItemData.ServiceItem healthPlanData = getIntent().getParcelableExtra("healthPlanItem");
            getSupportActionBar().setTitle(healthPlanData.getName());
            h5Url = healthPlanData.getH5_introduction();
            shareUrl = healthPlanData.getH5_introduction();
            roleCode = healthPlanData.getRoleCode();
            serviceCode = healthPlanData.getFirSvCode();
            subServiceCode = healthPlanData.getScdSvCode();
            shareTitle = healthPlanData.getName();
            shareDesc = healthPlanData.getDescrip();
            shareIconPic = healthPlanData.getPic();
        }
        // The price request is asynchronous, so the page starts loading before the price arrives.
        selectPrice();
        initWebView(h5Url);
    }

    private void initWebView(String url){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means the app handles all navigation itself. tel:
                // links open the dialer with the number already filled in.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    startActivity(intent);
                }else if(url.contains("http://jkjihua_makeorder/")){
                    saveOrder();
                }else {
                    // Ordinary links are loaded into the same view, so the user stays inside the
                    // activity.
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    private void selectPrice() {
        // The two service codes are joined with a comma, so "A1" and "B2" are sent as "A1,B2". The
        // city code comes from saved settings and defaults to "".
        bindObservable(mAppClient.getSelectPriceData(
                roleCode,
                serviceCode+","+subServiceCode,
                CaiboSetting.getStringAttr(CaiboApp.getInstance(), "CITYCODE", ""),
                ""), new Action1<SelectPriceData>() {
            @Override
            public void call(SelectPriceData selectPriceData) {
                // Only a "0000" code stores values, and they are taken from the first entry of the
                // returned list. Any other code leaves the fields unchanged.
                if (TextUtils.equals("0000", selectPriceData.getCode())) {
                    price = selectPriceData.getData().get(0).getValue();
                    professionCode = selectPriceData.getData().get(0).getCode();
                    times = selectPriceData.getData().get(0).getTimes();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });
    }

    private void saveOrder() {
        // The loading dialog is closed in both the success callback and the error callback.
        showDialog("加载中...");
        // Arguments are positional. userid and the user name fill the first two slots, price the 8th,
        // professionCode the 19th and times the 28th. Adding or dropping one empty string shifts
        // every later value.
        bindObservable(mAppClient.saveSubscribe(userid, userName, "", roleCode, serviceCode, subServiceCode, "", price,
                        "", "", "", "", "", "", "", "", "", "", professionCode, "", "", "", "", "", "", "", "", times, "", "",
                        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", ""),
                new Action1<SaveSubcribeData>() {
                    @Override
                    public void call(SaveSubcribeData data) {
                        closeDialog();
                        if (TextUtils.equals("0000", data.getCode())) {
                            // The payment screen receives the price and order id returned by the
                            // server, not the price fetched earlier.
                            Intent intent = TzOrderPaymentActivity.getTzOrderPaymentIntent(HealthPlanCreatOrderWebViewActivity.this, data.getData().getPrice(), data.getData().getOrderId(), roleCode, serviceCode, subServiceCode, "",false);
                            intent.putExtra("order_type", "");
                            // These extras mark the payment as a health-plan order with an empty
                            // order type.
                            intent.putExtra("healthplan", "1");
                            startActivity(intent);
                        }else
                            showToast(data.getMessage());
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    private void showShareDialog(){
        // The share link adds its query with "&" when shareUrl already contains "?", and with "?"
        // otherwise. For example, "p?a=1" with roleCode R and serviceCode S becomes
        // "p?a=1&title=&roleCode=R&serviceCode=S&version=".
        sharetodialog = new ShareToWhereDialog(this, this, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                // Callback code -1 plays the slide-down animation, then dismisses the dialog 500
                // ms later so the animation can finish first.
                if (callCode == -1){
                    sharetodialog.upToDownAnimation();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            sharetodialog.dismiss();
                        }
                    }, 500);
                }
                return false;
            }
        }, mListener, mTencent, shareUrl + (shareUrl.contains("?") ? "&" : "?") + "title=&roleCode=" + roleCode + "&serviceCode=" + serviceCode + "&version=",shareTitle,shareDesc,shareIconPic);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = sharetodialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width.
        lp.width = display.getWidth(); //设置宽度
        sharetodialog.getWindow().setAttributes(lp);
        sharetodialog.show();
    }

    public void initListener() {
        // One share client and listener are created per activity and handed to each share dialog.
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", this);
        mListener = new BaseUiListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity result to the share SDK, which reports it to mListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

    BroadcastReceiver mWeixinShareBroadcast;

    public void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        // The receiver reacts only to broadcasts sent with this exact action string.
        filter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");
        mWeixinShareBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (null != intent) {
                    boolean isShare = intent.getBooleanExtra(
                            "key_weixinshare", false);
                    // Only a true flag is ever written here, and it is saved in persistent
                    // settings rather than in a field.
                    if (isShare) {
                        // 微信分享完成后处理相关逻辑
                        CaiboSetting.setBooleanAttr(
                                HealthPlanCreatOrderWebViewActivity.this,
                                "iscreatesharedialog", true);
                    }
                }
            }
        };
        registerReceiver(mWeixinShareBroadcast, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initBroadcast so it does not outlive the activity.
        if (null != mWeixinShareBroadcast)
            unregisterReceiver(mWeixinShareBroadcast);
    }
}
