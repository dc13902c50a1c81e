/*
 * Looks up the activity's views in the inflated layout, stores them in its fields, and sends
 * share-icon clicks to onShare. It does this after the base class binds its own fields. Required
 * lookups fail when a view is missing. The error layout and its refresh text use optional lookups,
 * so those two fields can end up null. Unbind clears the same six fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MGPsychologyTestWebViewActivity$$ViewBinder<T extends MGPsychologyTestWebViewActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * Calling super.bind first lets the base activity's bindings be in place before this class
     * adds its own.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = (WebView) finder.castView(view, R.id.webview, "field 'webView'");
        // The description names both the field and the onShare method, because this one view
        // supplies the field and the click target.
        view = (View) finder.findRequiredView(source, R.id.share, "field 'share' and method 'onShare'");
        target.share = (ImageView) finder.castView(view, R.id.share, "field 'share'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            // Debouncing suppresses rapid repeat taps, so one burst of taps opens only one share
            // dialog.
            public void doClick(View p0) {
                target.onShare();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.toolbar_actionbar_title_tv, "field 'mToolbarTitle'");
        target.mToolbarTitle = (TextView) finder.castView(view, R.id.toolbar_actionbar_title_tv, "field 'mToolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_actionbar, "field \'mActionBarToolbar\'");
        target.mActionBarToolbar = (Toolbar) finder.castView(view, R.id.toolbar_actionbar, "field \'mActionBarToolbar\'");
        // Optional lookups take no description, since an absent view is allowed here and just
        // leaves the field empty.
        view = (View) finder.findOptionalView(source, R.id.include_ll_network_error_webview, null);
        target.ll_network_error = (LinearLayout) finder.castView(view, R.id.include_ll_network_error_webview, "field \'ll_network_error\'");
        view = (View) finder.findOptionalView(source, R.id.network_error_refresh, null);
        target.tvRefresh = (TextView) finder.castView(view, R.id.network_error_refresh, "field \'tvRefresh\'");
    }

    /**
     * Dropping the view references after the superclass unbinds stops the activity from holding
     * views once it is unbound.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.webView = null;
        target.share = null;
        target.mToolbarTitle = null;
        target.mActionBarToolbar = null;
        target.ll_network_error = null;
        target.tvRefresh = null;
    }
}
