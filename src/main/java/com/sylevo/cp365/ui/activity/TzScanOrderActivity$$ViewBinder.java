/*
 * Binds the scan-order screen's views and its jump button to the target activity, and releases
 * those view references again on unbind. bind first lets the BaseActivity binder attach its own
 * fields. It then looks up each view by id, casts it and stores it in the matching target field.
 * The button is not stored; it only gets a click listener that calls the target's onClick.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzScanOrderActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzScanOrderActivity>
        extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in BaseActivity are set before this
        // class's own views are looked up.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted field name
        // is used in that error message.
        view = finder.findRequiredView(source, R.id.scanorder_title_tv, "field 'scanorderTitleTv'");
        target.scanorderTitleTv = finder.castView(view, R.id.scanorder_title_tv, "field 'scanorderTitleTv'");
        view = finder.findRequiredView(source, R.id.scanorder_service_tv, "field 'scanorderServiceTv'");
        target.scanorderServiceTv = finder.castView(view, R.id.scanorder_service_tv, "field 'scanorderServiceTv'");
        view = finder.findRequiredView(source, R.id.scanorder_status_tv, "field 'scanorderStatusTv'");
        target.scanorderStatusTv = finder.castView(view, R.id.scanorder_status_tv, "field 'scanorderStatusTv'");
        view = finder.findRequiredView(source, R.id.scanorder_serlist_ll, "field 'scanorderSerlistLl'");
        target.scanorderSerlistLl = finder.castView(view, R.id.scanorder_serlist_ll, "field 'scanorderSerlistLl'");
        view = finder.findRequiredView(source, R.id.scanorder_orderid_tv, "field 'scanorderOrderidTv'");
        target.scanorderOrderidTv = finder.castView(view, R.id.scanorder_orderid_tv, "field 'scanorderOrderidTv'");
        // The button view is only needed to attach the listener, so no target field keeps it.
        view = finder.findRequiredView(source, R.id.scanorder_jumptoorder_btn, "method 'onClick'");
        // The debouncing listener filters rapid repeated clicks, so a double tap does not start
        // two detail queries at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // After unbind these fields read as null, so code that runs later must not touch them.
        target.scanorderTitleTv = null;
        target.scanorderServiceTv = null;
        target.scanorderStatusTv = null;
        target.scanorderSerlistLl = null;
        target.scanorderOrderidTv = null;
    }
}
