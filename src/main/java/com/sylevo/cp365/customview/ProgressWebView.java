/*
 * Adds a horizontal ProgressBar as a child of the WebView and drives it from a wrapping chrome
 * client. Each client passed to setWebChromeClient, including the plain one installed in init, is
 * wrapped. Progress updates go to the bar first and then to the given client.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** Web view with a thin loading bar along its top edge that follows the page's progress. */
public class ProgressWebView extends WebView {
    private ProgressBar mProgressBar;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // These are WebView's own LayoutParams, whose x and y of 0 place the bar at the top-left
        // over the page.
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(mProgressBar);
        // Goes through the override below, so the bar follows progress even if the owner never
        // sets a client.
        setWebChromeClient(new WebChromeClient());
    }

    /** Any chrome client set by the page owner is wrapped so the bar keeps following progress. */
    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides when loading reaches 100 and shows again as soon as a new load
                // reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Title updates are passed to the given client unchanged.
                client.onReceivedTitle(view, title);
            }
        });
    }
}
