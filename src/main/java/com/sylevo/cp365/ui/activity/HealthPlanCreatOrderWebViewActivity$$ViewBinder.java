/*
 * Binds this order screen's views and click handlers for ButterKnife. bind stores the web view and
 * the next button on the target activity, and sends clicks on the next button and the share image
 * to the target's onClick. unbind clears the two stored fields after the parent binder has done
 * its own cleanup.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.ProgressWebView;

public class HealthPlanCreatOrderWebViewActivity$$ViewBinder<T extends HealthPlanCreatOrderWebViewActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The inherited views from the base activity's binder are bound before this screen's own
        // views.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.wv_introdution, "field 'webView'");
        target.webView = finder.castView(view, R.id.wv_introdution, "field 'webView'");
        view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
        target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
        // A debouncing listener drops clicks that arrive in quick succession, so one tap does not
        // start two orders.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The share image is looked up only so a click handler can be attached. No field keeps it,
        // so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.web_top_share_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.webView = null;
        target.nextBtn = null;
    }
}
