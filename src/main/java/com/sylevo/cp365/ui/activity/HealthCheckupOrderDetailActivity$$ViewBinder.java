/*
 * Connects HealthCheckupOrderDetailActivity's view fields and two click handlers to the layout
 * through ButterKnife, and clears those fields again on unbind. bind looks each id up in the
 * source, casts it to the field's type and stores it on the target; unbind sets the same seventeen
 * fields to null. Both methods call the base binder first, so BaseActivity's own bindings are set
 * up before these and released before these.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for HealthCheckupOrderDetailActivity.
 */
public class HealthCheckupOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HealthCheckupOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The target is final because the click listeners created below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error quoting the description string if the id is missing, so
    // a layout without any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.checkup_order_headimg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.checkup_order_headimg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.checkup_order_typetv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.checkup_order_typetv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_cardidtv, "field 'caridIdTv'");
    target.caridIdTv = finder.castView(view, R.id.checkup_order_cardidtv, "field 'caridIdTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_cardpsdtv, "field 'cardPsdTv'");
    target.cardPsdTv = finder.castView(view, R.id.checkup_order_cardpsdtv, "field 'cardPsdTv'");
    // This view is looked up once and used twice: it is stored in psdImg and given the click
    // listener for showCardImg.
    view = finder.findRequiredView(source, R.id.checkup_order_cardpsdimg, "field 'psdImg' and method 'showCardImg'");
    target.psdImg = finder.castView(view, R.id.checkup_order_cardpsdimg, "field 'psdImg'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls showCardImg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on, so showCardImg receives the image view itself.
        target.showCardImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkup_order_cardstatustv, "field 'cardStatusTv'");
    target.cardStatusTv = finder.castView(view, R.id.checkup_order_cardstatustv, "field 'cardStatusTv'");
    view = finder.findRequiredView(source, R.id.health_checkup_order_bottom_rl, "field 'bottomRl'");
    target.bottomRl = finder.castView(view, R.id.health_checkup_order_bottom_rl, "field 'bottomRl'");
    view = finder.findRequiredView(source, R.id.health_checkup_bottom_confirmbtn, "field 'confirmBtn' and method 'confirmGet'");
    target.confirmBtn = finder.castView(view, R.id.health_checkup_bottom_confirmbtn, "field 'confirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // confirmGet takes no argument, so the clicked view is not passed on.
        target.confirmGet();
      }
    });
    view = finder.findRequiredView(source, R.id.health_checkup_bottom_confirmtimetv, "field 'confirmTimeTv'");
    target.confirmTimeTv = finder.castView(view, R.id.health_checkup_bottom_confirmtimetv, "field 'confirmTimeTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_nametv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.checkup_order_nametv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_identitytv, "field 'identityTv'");
    target.identityTv = finder.castView(view, R.id.checkup_order_identitytv, "field 'identityTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_phonetv, "field 'phoneTv'");
    target.phoneTv = finder.castView(view, R.id.checkup_order_phonetv, "field 'phoneTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_orderidtv, "field 'orderIdTv'");
    target.orderIdTv = finder.castView(view, R.id.checkup_order_orderidtv, "field 'orderIdTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_ordertimetv, "field 'orderTimeTv'");
    target.orderTimeTv = finder.castView(view, R.id.checkup_order_ordertimetv, "field 'orderTimeTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_needpaytv, "field 'needPayTv'");
    target.needPayTv = finder.castView(view, R.id.checkup_order_needpaytv, "field 'needPayTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_daijinquantv, "field 'daiJinQuanTv'");
    target.daiJinQuanTv = finder.castView(view, R.id.checkup_order_daijinquantv, "field 'daiJinQuanTv'");
    view = finder.findRequiredView(source, R.id.checkup_order_realpaytv, "field 'realPayTv'");
    target.realPayTv = finder.castView(view, R.id.checkup_order_realpaytv, "field 'realPayTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Setting the fields to null releases the target's references to the views once unbind has
    // run.
    target.headImg = null;
    target.typeTv = null;
    target.caridIdTv = null;
    target.cardPsdTv = null;
    target.psdImg = null;
    target.cardStatusTv = null;
    target.bottomRl = null;
    target.confirmBtn = null;
    target.confirmTimeTv = null;
    target.nameTv = null;
    target.identityTv = null;
    target.phoneTv = null;
    target.orderIdTv = null;
    target.orderTimeTv = null;
    target.needPayTv = null;
    target.daiJinQuanTv = null;
    target.realPayTv = null;
  }
}
