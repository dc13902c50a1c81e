/*
 * Attaches the discount screen's views and click handlers to a MyDiscountActivity, after the base
 * binder has done its part. bind looks up each required view by id. Three are cast and stored in
 * the activity's fields. Three others get debounced click listeners that call the activity's
 * navigation methods. unbind clears only the three stored fields, after the base binder clears its
 * own; the click listeners stay on their views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MyDiscountActivity$$ViewBinder<T extends MyDiscountActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in BaseActivity are filled before this
        // class adds its own.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from the layout, so activity_my_discount
        // must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.group_welfare_new_iv, "field 'groupWelfareNewIv'");
        target.groupWelfareNewIv = finder.castView(view, R.id.group_welfare_new_iv, "field 'groupWelfareNewIv'");
        view = finder.findRequiredView(source, R.id.group_welfare_outlightbgview, "field 'groupWelfareOutlightbgview'");
        target.groupWelfareOutlightbgview = finder.castView(view, R.id.group_welfare_outlightbgview, "field 'groupWelfareOutlightbgview'");
        view = finder.findRequiredView(source, R.id.group_welfare_title_tv, "field 'groupWelfareTv'");
        target.groupWelfareTv = finder.castView(view, R.id.group_welfare_title_tv, "field 'groupWelfareTv'");
        // Click targets are only looked up to attach listeners; no field keeps them, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.my_vip_tv, "method 'goToMyVip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goToMyVip();
            }
        });
        view = finder.findRequiredView(source, R.id.my_coupons_tv, "method 'goToMyCoupons'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goToMyCoupons();
            }
        });
        view = finder.findRequiredView(source, R.id.group_welfare_tv, "method 'goToGroupWelfare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goToGroupWelfare();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the three fields set in bind are nulled here; everything else is left to the base
        // unbind.
        target.groupWelfareNewIv = null;
        target.groupWelfareOutlightbgview = null;
        target.groupWelfareTv = null;
    }
}
