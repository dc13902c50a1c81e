/*
 * Binds the activity's layout views to its fields after the superclass binds its own, and clears
 * them on unbind. The web view, top bar and share icon are required lookups. The network-error
 * panel and its refresh text are looked up as optional. The share icon also gets a debounced click
 * listener that calls the activity's share dialog method.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class WebviewCanNotGoBackActivity$$ViewBinder<T extends WebviewCanNotGoBackActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wv_introdution, "field 'wv_introdution'");
    target.wv_introdution = finder.castView(view, R.id.wv_introdution, "field 'wv_introdution'");
    view = finder.findRequiredView(source, R.id.web_top_ll, "field 'topLl'");
    target.topLl = finder.castView(view, R.id.web_top_ll, "field 'topLl'");
    view = finder.findRequiredView(source, R.id.web_top_share_img, "field 'shareImg' and method 'showShareDialog'");
    target.shareImg = finder.castView(view, R.id.web_top_share_img, "field 'shareImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showShareDialog();
      }
    });
    // findOptionalView returns null when the id is not in the layout, and castView passes that
    // null through, so these two fields can end up null.
    view = finder.findOptionalView(source, R.id.include_ll_network_error_webview, null);
    target.ll_network_error = finder.castView(view, R.id.include_ll_network_error_webview, "field 'll_network_error'");
    view = finder.findOptionalView(source, R.id.network_error_refresh, null);
    target.tvRefresh = finder.castView(view, R.id.network_error_refresh, "field 'tvRefresh'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Dropping the references lets the views be collected once the activity is unbound.
    target.wv_introdution = null;
    target.topLl = null;
    target.shareImg = null;
    target.ll_network_error = null;
    target.tvRefresh = null;
  }
}
