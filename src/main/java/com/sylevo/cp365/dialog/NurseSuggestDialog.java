/*
 * A dialog whose body is a local HTML page chosen by a service code, with two buttons that report
 * fixed codes to an ICallBack. The WebView runs with JavaScript enabled and exposes a ScriptObject
 * as "client". The page calls its setHeight to size the WebView, and that call is what shows the
 * dialog. The constructor binds views, wires the buttons and starts the page load, so fields must
 * be bound before readHtmlFormAssets runs.
 */
package com.sylevo.cp365.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class NurseSuggestDialog extends BaseDialog implements View.OnClickListener {
    @Bind({R.id.reviewfail_cancel_btn})
    Button btnreviewcancel;
    @Bind({R.id.completeinfo_reviewfail_btn})
    Button btnreviewfail;
    ICallBack mCallBack;
    @Bind({R.id.nurse_suggest_webview})
    WebView mWebView;
    String sub_servicecode;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the dialog,
     * normally the main thread.
     */
    Handler handler;

    protected class ScriptObject {
        /**
         * WebView calls JavaScript interface methods on a background thread, so the layout change
         * and show() are posted through handler.
         */
        @JavascriptInterface
        public void setHeight(final int height) {
            // Called from page script; resize the WebView on the UI thread
            NurseSuggestDialog.this.handler.post(new Runnable() {
                public void run() {
                    ViewGroup.LayoutParams para = NurseSuggestDialog.this.mWebView.getLayoutParams();
                    NurseSuggestDialog.this.getContext().getResources().getDisplayMetrics();
                    para.height = height;
                    NurseSuggestDialog.this.mWebView.setLayoutParams(para);
                    // The dialog appears here, after the height is applied; each further setHeight
                    // call resizes it and calls show() again.
                    NurseSuggestDialog.this.show();
                }
            });
        }
    }

    public NurseSuggestDialog(Context context, String sub_servicecode, ICallBack mCallBack) {
        super(context);
        this.sub_servicecode = "";
        this.handler = new Handler();
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.nurse_suggest_dialog);
        setContentView(getRootView());
        ButterKnife.bind(this);
        this.mCallBack = mCallBack;
        this.sub_servicecode = sub_servicecode;
        this.btnreviewcancel.setOnClickListener(this);
        this.btnreviewfail.setOnClickListener(this);
        readHtmlFormAssets();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void readHtmlFormAssets() {
        WebSettings webSetting = this.mWebView.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setJavaScriptEnabled(true);
        this.mWebView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= 21) {
            // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets the page load HTTP
            // content; the setter exists only from API 21.
            this.mWebView.getSettings().setMixedContentMode(0);
        }
        this.mWebView.addJavascriptInterface(new ScriptObject(), "client");
        // Codes "001", "002" and "003" share one page; any other code picks its own file, e.g.
        // "004" loads nurse_suggest_004.html. A null code throws here.
        if (this.sub_servicecode.equals("001") || this.sub_servicecode.equals("002") || this.sub_servicecode.equals("003")) {
            this.mWebView.loadUrl("file:///android_asset/nurse_suggest.html");
        } else {
            this.mWebView.loadUrl("file:///android_asset/nurse_suggest_" + this.sub_servicecode + ".html");
        }
    }

    public void show() {
        super.show();
    }

    /**
     * Neither button dismisses; cancel sends 10 and the other button 9, and closing is left to the
     * callback's owner.
     */
    public void onClick(View v) {
        if (v.equals(this.btnreviewcancel)) {
            this.mCallBack.callback(10);
        } else if (v.equals(this.btnreviewfail)) {
            this.mCallBack.callback(9);
        }
    }
}
