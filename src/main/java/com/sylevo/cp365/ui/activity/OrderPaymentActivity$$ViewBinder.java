/*
 * Binds fourteen views of the order payment screen into the target's fields and attaches five
 * click handlers, after the base binder has bound its own views. Each lookup uses
 * findRequiredView, which fails if the id is missing from the layout, and castView converts the
 * view to the field's declared type. Some views are both stored and given a listener, and one is
 * used only as a click target. Each listener is a DebouncingOnClickListener, which guards against
 * handling rapid repeated taps. unbind reverses bind by nulling every stored field, so the
 * activity no longer holds references to its views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class OrderPaymentActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OrderPaymentActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.orderpayment_couponsnum_tv, "field 'mCouponsNum'");
    target.mCouponsNum = finder.castView(view, R.id.orderpayment_couponsnum_tv, "field 'mCouponsNum'");
    view = finder.findRequiredView(source, R.id.orderpayment_actual_money, "field 'mactual_money'");
    target.mactual_money = finder.castView(view, R.id.orderpayment_actual_money, "field 'mactual_money'");
    view = finder.findRequiredView(source, R.id.orderpayment_getcoupons_tv, "field 'mCouponsMoney'");
    target.mCouponsMoney = finder.castView(view, R.id.orderpayment_getcoupons_tv, "field 'mCouponsMoney'");
    // This view is both stored as mCoupons_rl and made the click target for jumptoMyCoupons.
    view = finder.findRequiredView(source, R.id.orderpayment_coupons_ll, "field 'mCoupons_rl' and method 'jumptoMyCoupons'");
    target.mCoupons_rl = finder.castView(view, R.id.orderpayment_coupons_ll, "field 'mCoupons_rl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumptoMyCoupons();
        }
      });
    view = finder.findRequiredView(source, R.id.coupons_view, "field 'viewCoupons'");
    // viewCoupons is kept as a plain View, so there is no cast.
    target.viewCoupons = view;
    view = finder.findRequiredView(source, R.id.orderpayment_tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.orderpayment_tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.orderpayment_tv_money, "field 'tv_paymoney'");
    target.tv_paymoney = finder.castView(view, R.id.orderpayment_tv_money, "field 'tv_paymoney'");
    view = finder.findRequiredView(source, R.id.paynow, "field 'btn_paynow' and method 'doPay'");
    target.btn_paynow = finder.castView(view, R.id.paynow, "field 'btn_paynow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // doPay is the only handler here that receives the clicked view.
          target.doPay(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.has_vip_card_tip_tv, "field 'hasVipCardTipTv' and method 'isSelectCoupons'");
    target.hasVipCardTipTv = finder.castView(view, R.id.has_vip_card_tip_tv, "field 'hasVipCardTipTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.isSelectCoupons();
        }
      });
    view = finder.findRequiredView(source, R.id.no_vip_card_tip_tv, "field 'noVipCardTipTv'");
    target.noVipCardTipTv = finder.castView(view, R.id.no_vip_card_tip_tv, "field 'noVipCardTipTv'");
    view = finder.findRequiredView(source, R.id.orderpayment_tv_cb, "field 'tv_paymoney_tip'");
    target.tv_paymoney_tip = finder.castView(view, R.id.orderpayment_tv_cb, "field 'tv_paymoney_tip'");
    view = finder.findRequiredView(source, R.id.orderpayment_canmoney_img, "field 'iv_paymoney_tip'");
    target.iv_paymoney_tip = finder.castView(view, R.id.orderpayment_canmoney_img, "field 'iv_paymoney_tip'");
    view = finder.findRequiredView(source, R.id.tv_vourcher_link, "field 'tvVourcherLink' and method 'onVourcherLinkClick'");
    target.tvVourcherLink = finder.castView(view, R.id.tv_vourcher_link, "field 'tvVourcherLink'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onVourcherLinkClick();
        }
      });
    // This row is only a click target for jumpToSelectChargeMoney, with no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.select_can_use_money_rl, "method 'jumpToSelectChargeMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToSelectChargeMoney();
        }
      });
  }

  @Override public void unbind(T target) {
    // The base class clears its own bindings first; the fields below are the same fourteen
    // assigned in bind.
    super.unbind(target);

    target.mCouponsNum = null;
    target.mactual_money = null;
    target.mCouponsMoney = null;
    target.mCoupons_rl = null;
    target.viewCoupons = null;
    target.tv_balance = null;
    target.tv_paymoney = null;
    target.btn_paynow = null;
    target.tv_tips = null;
    target.hasVipCardTipTv = null;
    target.noVipCardTipTv = null;
    target.tv_paymoney_tip = null;
    target.iv_paymoney_tip = null;
    target.tvVourcherLink = null;
  }
}
