package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web view of WebviewCanNotGoBackActivity (h5_url, title), except that Back first goes back
 * through the page history. "servetitle" names the screen; "showH5Title" takes the title from the
 * page.
 */
public class WebviewCanGoBackActivity extends WebviewCanNotGoBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra("servetitle")) {
            setTitle(getIntent().getStringExtra("servetitle"));
        }
        if (getIntent().getBooleanExtra("showH5Title", false)) {
            // Wraps the parent's client so its progress bar and error check keep working.
            final WebChromeClient base = wv_introdution.getWebChromeClient();
            wv_introdution.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (base != null) base.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    if (base != null) base.onReceivedTitle(view, title);
                    setTitle(title);
                }

                @Override
                public void onReceivedIcon(WebView view, Bitmap icon) {
                    if (base != null) base.onReceivedIcon(view, icon);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (wv_introdution.canGoBack()) {
            wv_introdution.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
