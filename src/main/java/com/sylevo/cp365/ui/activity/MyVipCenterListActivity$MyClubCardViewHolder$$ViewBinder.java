/*
 * Fills the ten view fields of a MyClubCardViewHolder from an inflated list item. Each id is
 * looked up with findRequiredView, which fails with the quoted field description if the layout
 * lacks that id. The view is then cast to the field's declared type. unbind sets every one of
 * those fields back to null. MyClubCardViewHolder's constructor runs bind through
 * ButterKnife.bind, so the fields are filled before the adapter reads them.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyVipCenterListActivity$MyClubCardViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyVipCenterListActivity.MyClubCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted descriptions feed only the error messages. If a holder field is renamed, the
    // matching string here should change with it, or failures will name the old field.
    view = finder.findRequiredView(source, R.id.item_bg_ll, "field 'itemBgLl'");
    target.itemBgLl = (LinearLayout) finder.castView(view, R.id.item_bg_ll, "field 'itemBgLl'");
    view = finder.findRequiredView(source, R.id.club_card_money_tv, "field 'clubCardMoneyTv'");
    target.clubCardMoneyTv = (TextView) finder.castView(view, R.id.club_card_money_tv, "field 'clubCardMoneyTv'");
    view = finder.findRequiredView(source, R.id.club_card_tip_tv, "field 'clubCardTipTv'");
    target.clubCardTipTv = (TextView) finder.castView(view, R.id.club_card_tip_tv, "field 'clubCardTipTv'");
    view = finder.findRequiredView(source, R.id.club_card_name_tv, "field 'clubCardNameTv'");
    target.clubCardNameTv = (TextView) finder.castView(view, R.id.club_card_name_tv, "field 'clubCardNameTv'");
    view = finder.findRequiredView(source, R.id.vip_use_false_iv, "field 'vipUseFalseIv'");
    target.vipUseFalseIv = (ImageView) finder.castView(view, R.id.vip_use_false_iv, "field 'vipUseFalseIv'");
    view = finder.findRequiredView(source, R.id.vip_zuan_iv, "field 'vipZuanIv'");
    target.vipZuanIv = (ImageView) finder.castView(view, R.id.vip_zuan_iv, "field 'vipZuanIv'");
    // The field name frameLayout differs from its id vip_framelayout, so search by the id when
    // editing the item layout.
    view = finder.findRequiredView(source, R.id.vip_framelayout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) finder.castView(view, R.id.vip_framelayout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.tv_service_times, "field 'tvServiceTimes'");
    target.tvServiceTimes = (TextView) finder.castView(view, R.id.tv_service_times, "field 'tvServiceTimes'");
    view = finder.findRequiredView(source, R.id.tv_nurse_service, "field 'tvNurseService'");
    target.tvNurseService = (TextView) finder.castView(view, R.id.tv_nurse_service, "field 'tvNurseService'");
    view = finder.findRequiredView(source, R.id.tv_service_date, "field 'tvServiceDate'");
    target.tvServiceDate = (TextView) finder.castView(view, R.id.tv_service_date, "field 'tvServiceDate'");
  }

  /**
   * There is no super call here: this binder implements ButterKnife.ViewBinder directly and has no
   * parent bindings to release.
   */
  @Override public void unbind(T target) {
    target.itemBgLl = null;
    target.clubCardMoneyTv = null;
    target.clubCardTipTv = null;
    target.clubCardNameTv = null;
    target.vipUseFalseIv = null;
    target.vipZuanIv = null;
    target.frameLayout = null;
    target.tvServiceTimes = null;
    target.tvNurseService = null;
    target.tvServiceDate = null;
  }
}
