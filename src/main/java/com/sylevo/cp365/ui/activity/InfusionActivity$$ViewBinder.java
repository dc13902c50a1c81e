/*
 * Binds InfusionActivity's nurse-package panel views and click handlers after the
 * MGBaseSubscribeActivity binder has bound the inherited ones; unbind clears the same fields after
 * the base unbind. Four views are both stored and wired to a method. Two more are only wired to
 * closeNursePkgBtn and are looked up by a numeric id rather than an R.id name. Each wired click
 * goes through a debouncing listener that calls the activity's method.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for InfusionActivity.
 */
public class InfusionActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.InfusionActivity> extends MGBaseSubscribeActivity$$ViewBinder<T> {
  /**
   * super.bind runs first, so the base class fields are set before these; each lookup fails with
   * the quoted description if its id is missing from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description names both a field and a method because this one view is stored in a field
    // and is also the click target for nursePkgHideKeyBoard.
    view = finder.findRequiredView(source, R.id.nurse_pkg_ok_tv, "field 'nursePkgOkTv' and method 'nursePkgHideKeyBoard'");
    target.nursePkgOkTv = finder.castView(view, R.id.nurse_pkg_ok_tv, "field 'nursePkgOkTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nursePkgHideKeyBoard();
      }
    });
    view = finder.findRequiredView(source, R.id.blank_ll, "field 'blankLl'");
    target.blankLl = finder.castView(view, R.id.blank_ll, "field 'blankLl'");
    view = finder.findRequiredView(source, R.id.nurse_package_rl, "field 'nursePackageRl'");
    target.nursePackageRl = finder.castView(view, R.id.nurse_package_rl, "field 'nursePackageRl'");
    view = finder.findRequiredView(source, R.id.nurse_package_ll, "field 'nursePackageLl'");
    target.nursePackageLl = finder.castView(view, R.id.nurse_package_ll, "field 'nursePackageLl'");
    view = finder.findRequiredView(source, R.id.nurse_package_bottom_rl, "field 'nursePackageBottomRl'");
    target.nursePackageBottomRl = finder.castView(view, R.id.nurse_package_bottom_rl, "field 'nursePackageBottomRl'");
    // Debouncing drops a tap that comes before the listener re-enables itself, so fast repeated
    // taps on the minus or plus view can call downServicePkgNum or upServicePkg fewer times than
    // tapped.
    view = finder.findRequiredView(source, R.id.service_pkg_reduce_tv, "field 'servicePkgReduceTv' and method 'downServicePkgNum'");
    target.servicePkgReduceTv = finder.castView(view, R.id.service_pkg_reduce_tv, "field 'servicePkgReduceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.downServicePkgNum();
      }
    });
    view = finder.findRequiredView(source, R.id.service_pkg_num_et, "field 'servicePkgNumEt'");
    target.servicePkgNumEt = finder.castView(view, R.id.service_pkg_num_et, "field 'servicePkgNumEt'");
    view = finder.findRequiredView(source, R.id.service_pkg_add_tv, "field 'servicePkgAddTv' and method 'upServicePkg'");
    target.servicePkgAddTv = finder.castView(view, R.id.service_pkg_add_tv, "field 'servicePkgAddTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.upServicePkg();
      }
    });
    view = finder.findRequiredView(source, R.id.nurse_pkg_btn, "field 'nursePkgOkBtn' and method 'nursePkgBtn'");
    target.nursePkgOkBtn = finder.castView(view, R.id.nurse_pkg_btn, "field 'nursePkgOkBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nursePkgBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.nurse_pkg_flowlayout, "field 'nursePkgFlowlayout'");
    target.nursePkgFlowlayout = finder.castView(view, R.id.nurse_pkg_flowlayout, "field 'nursePkgFlowlayout'");
    view = finder.findRequiredView(source, R.id.old_price_tv, "field 'oldPriceTv'");
    target.oldPriceTv = finder.castView(view, R.id.old_price_tv, "field 'oldPriceTv'");
    view = finder.findRequiredView(source, R.id.now_price_tv, "field 'nowPriceTv'");
    target.nowPriceTv = finder.castView(view, R.id.now_price_tv, "field 'nowPriceTv'");
    view = finder.findRequiredView(source, R.id.discount_price_tv, "field 'discountPriceTv'");
    target.discountPriceTv = finder.castView(view, R.id.discount_price_tv, "field 'discountPriceTv'");
    view = finder.findRequiredView(source, R.id.nurse_tip_tv, "field 'nurseTipTv'");
    target.nurseTipTv = finder.castView(view, R.id.nurse_tip_tv, "field 'nurseTipTv'");
    // Both numeric-id views call closeNursePkgBtn and set no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, 2131757148, "method 'closeNursePkgBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeNursePkgBtn();
      }
    });
    view = finder.findRequiredView(source, 2131757146, "method 'closeNursePkgBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeNursePkgBtn();
      }
    });
  }

  /**
   * Clears the base class fields first, then each field bind set here; the click listeners stay on
   * their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.nursePkgOkTv = null;
    target.blankLl = null;
    target.nursePackageRl = null;
    target.nursePackageLl = null;
    target.nursePackageBottomRl = null;
    target.servicePkgReduceTv = null;
    target.servicePkgNumEt = null;
    target.servicePkgAddTv = null;
    target.nursePkgOkBtn = null;
    target.nursePkgFlowlayout = null;
    target.oldPriceTv = null;
    target.nowPriceTv = null;
    target.discountPriceTv = null;
    target.nurseTipTv = null;
  }
}
