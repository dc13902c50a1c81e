/*
 * Fills the six view fields of one card row holder from that row's view tree. Each id is found
 * with findRequiredView and then cast to the field's declared widget type, and a missing id fails
 * with the quoted field description. unbind sets the same six fields back to null. Unlike the
 * activity binder, this one has no base binder to call and attaches no click handlers. It runs
 * when the holder's constructor calls ButterKnife.bind(this, itemView).
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyClubCardActivity$MyClubCardViewHolder$$ViewBinder<T extends MyClubCardActivity.MyClubCardViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    // The quoted description only labels the error message; the lookup uses the id alone.
    view = finder.findRequiredView(source, R.id.club_card_pic_iv, "field 'ivClubCardPic'");
    target.ivClubCardPic = (ImageView) finder.castView(view, R.id.club_card_pic_iv, "field 'ivClubCardPic'");
    view = finder.findRequiredView(source, R.id.club_card_name_tv, "field 'tvClubCardName'");
    target.tvClubCardName = (TextView) finder.castView(view, R.id.club_card_name_tv, "field 'tvClubCardName'");
    view = finder.findRequiredView(source, R.id.club_card_end_date_tv, "field 'tvClubCardEndDate'");
    target.tvClubCardEndDate = (TextView) finder.castView(view, R.id.club_card_end_date_tv, "field 'tvClubCardEndDate'");
    view = finder.findRequiredView(source, R.id.balance_tv, "field 'tvBalance'");
    target.tvBalance = (TextView) finder.castView(view, R.id.balance_tv, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.discount_money_tv, "field 'tvDiscountMoney'");
    target.tvDiscountMoney = (TextView) finder.castView(view, R.id.discount_money_tv, "field 'tvDiscountMoney'");
    view = finder.findRequiredView(source, R.id.item_bg_rl, "field 'rlItemBg'");
    // The adapter later puts the row's click listener on rlItemBg, so this field must be bound
    // before onBindViewHolder runs.
    target.rlItemBg = (RelativeLayout) finder.castView(view, R.id.item_bg_rl, "field 'rlItemBg'");
  }

  /**
   * There is no super call here, because this binder implements ViewBinder directly rather than
   * extending another binder.
   */
  @Override public void unbind(T target) {
    target.ivClubCardPic = null;
    target.tvClubCardName = null;
    target.tvClubCardEndDate = null;
    target.tvBalance = null;
    target.tvDiscountMoney = null;
    target.rlItemBg = null;
  }
}
