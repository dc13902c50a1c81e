/*
 * Binds the member screen's round avatar and its name, expiry and benefits text views to
 * VipMemberRightsActivity. Each view is required and cast to its field type. The parent binder
 * runs first, and unbind nulls the four fields after the parent clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

/**
 * No listeners are attached here; the screen only displays data.
 */
public class VipMemberRightsActivity$$ViewBinder<T extends VipMemberRightsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.myheader_civ, "field 'myheaderCiv'");
    target.myheaderCiv = (CircleImageView) finder.castView(view, R.id.myheader_civ, "field 'myheaderCiv'");
    view = (View) finder.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'");
    target.tvVipName = (TextView) finder.castView(view, R.id.tv_vip_name, "field 'tvVipName'");
    view = (View) finder.findRequiredView(source, R.id.tv_closing_date, "field 'tvClosingDate'");
    target.tvClosingDate = (TextView) finder.castView(view, R.id.tv_closing_date, "field 'tvClosingDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_vip_member_rights, "field 'tvVipMemberRights'");
    target.tvVipMemberRights = (TextView) finder.castView(view, R.id.tv_vip_member_rights, "field 'tvVipMemberRights'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The four fields cleared here are exactly the ones bind set.
    target.myheaderCiv = null;
    target.tvVipName = null;
    target.tvClosingDate = null;
    target.tvVipMemberRights = null;
  }
}
