/*
 * Connects the activity's layout to its code: bind looks up each required view in the source by
 * resource id, casts it into the matching activity field, and attaches click listeners that call
 * buyVipCard, gotoOtherActivity and goToShuoming. The parent binder runs first in both directions,
 * so views declared in the base class are handled before these. unbind drops the view references
 * so the activity does not keep them after teardown.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type parameter lets the same binder fill fields of MyVipCardDetailActivity or any subclass
 * of it, while the base class binder handles fields declared in BaseActivity.
 */
public class MyVipCardDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyVipCardDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lets the BaseActivity binder set its own fields before this class's fields are assigned.
    super.bind(finder, target, source);

    View view;
    // Each lookup is required: if the layout has no view with this id, the finder fails and names
    // the field in its message, and castView fails if the view is not of the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.tv_service_times, "field 'tvServiceTimes'");
    target.tvServiceTimes = finder.castView(view, R.id.tv_service_times, "field 'tvServiceTimes'");
    view = finder.findRequiredView(source, R.id.tv_nurse_service, "field 'tvNurseService'");
    target.tvNurseService = finder.castView(view, R.id.tv_nurse_service, "field 'tvNurseService'");
    view = finder.findRequiredView(source, R.id.tv_service_date, "field 'tvServiceDate'");
    target.tvServiceDate = finder.castView(view, R.id.tv_service_date, "field 'tvServiceDate'");
    view = finder.findRequiredView(source, R.id.club_card_money_tv, "field 'clubCardMoneyTv'");
    target.clubCardMoneyTv = finder.castView(view, R.id.club_card_money_tv, "field 'clubCardMoneyTv'");
    view = finder.findRequiredView(source, R.id.club_card_tip_tv, "field 'clubCardTipTv'");
    target.clubCardTipTv = finder.castView(view, R.id.club_card_tip_tv, "field 'clubCardTipTv'");
    view = finder.findRequiredView(source, R.id.club_card_name_tv, "field 'clubCardNameTv'");
    target.clubCardNameTv = finder.castView(view, R.id.club_card_name_tv, "field 'clubCardNameTv'");
    view = finder.findRequiredView(source, R.id.item_bg_ll, "field 'itemBgLl'");
    target.itemBgLl = finder.castView(view, R.id.item_bg_ll, "field 'itemBgLl'");
    view = finder.findRequiredView(source, R.id.vip_desc_tv, "field 'vipDescTv'");
    target.vipDescTv = finder.castView(view, R.id.vip_desc_tv, "field 'vipDescTv'");
    // This view is both a field and a click target, which is why the description names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'buyVipCard'");
    target.buyBtn = finder.castView(view, R.id.buy_btn, "field 'buyBtn'");
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap is less likely
    // to call buyVipCard twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.buyVipCard();
      }
    });
    view = finder.findRequiredView(source, R.id.has_vip_card_scrollview, "field 'hasVipCardScrollView'");
    target.hasVipCardScrollView = finder.castView(view, R.id.has_vip_card_scrollview, "field 'hasVipCardScrollView'");
    view = finder.findRequiredView(source, R.id.no_vip_card_type_iv, "field 'noVipCardTypeIv'");
    target.noVipCardTypeIv = finder.castView(view, R.id.no_vip_card_type_iv, "field 'noVipCardTypeIv'");
    view = finder.findRequiredView(source, R.id.no_vip_card_type_tv, "field 'noVipCardTypeTv'");
    target.noVipCardTypeTv = finder.castView(view, R.id.no_vip_card_type_tv, "field 'noVipCardTypeTv'");
    view = finder.findRequiredView(source, R.id.no_vip_card_type_btn_tv, "field 'noVipCardTypeBtnTv' and method 'gotoOtherActivity'");
    target.noVipCardTypeBtnTv = finder.castView(view, R.id.no_vip_card_type_btn_tv, "field 'noVipCardTypeBtnTv'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.gotoOtherActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.no_vip_card_ll, "field 'noVipCardLl'");
    target.noVipCardLl = finder.castView(view, R.id.no_vip_card_ll, "field 'noVipCardLl'");
    view = finder.findRequiredView(source, R.id.payment_tip_tv, "field 'paymentTipTv'");
    target.paymentTipTv = finder.castView(view, R.id.payment_tip_tv, "field 'paymentTipTv'");
    // This view has only a click handler and no field, so nothing for it is cleared in unbind.
    view = finder.findRequiredView(source, R.id.shuoming_ll, "method 'goToShuoming'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.goToShuoming();
      }
    });
  }

  /**
   * Clears each field bound above after the parent clears its own, so later access to a view field
   * yields null instead of a stale view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvServiceTimes = null;
    target.tvNurseService = null;
    target.tvServiceDate = null;
    target.clubCardMoneyTv = null;
    target.clubCardTipTv = null;
    target.clubCardNameTv = null;
    target.itemBgLl = null;
    target.vipDescTv = null;
    target.buyBtn = null;
    target.hasVipCardScrollView = null;
    target.noVipCardTypeIv = null;
    target.noVipCardTypeTv = null;
    target.noVipCardTypeBtnTv = null;
    target.noVipCardLl = null;
    target.paymentTipTv = null;
  }
}
