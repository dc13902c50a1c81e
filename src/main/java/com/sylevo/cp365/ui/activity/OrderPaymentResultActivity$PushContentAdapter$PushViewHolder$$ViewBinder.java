/*
 * Fills a PushViewHolder's five fields from its item view when the holder is created, and clears
 * them again in unbind. Every lookup is required, so an item layout missing any of the ids fails
 * here rather than later in onBindViewHolder. The image and two text views are cast to their
 * types, while the two separator views are stored as plain View.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class OrderPaymentResultActivity$PushContentAdapter$PushViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OrderPaymentResultActivity.PushContentAdapter.PushViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pushcontent_img, "field 'pushcontentImg'");
    target.pushcontentImg = (ImageView) finder.castView(view, R.id.pushcontent_img, "field 'pushcontentImg'");
    view = finder.findRequiredView(source, R.id.pushcontent_name_tv, "field 'pushcontentNameTv'");
    target.pushcontentNameTv = (TextView) finder.castView(view, R.id.pushcontent_name_tv, "field 'pushcontentNameTv'");
    view = finder.findRequiredView(source, R.id.pushcontent_price_tv, "field 'pushcontentPriceTv'");
    target.pushcontentPriceTv = (TextView) finder.castView(view, R.id.pushcontent_price_tv, "field 'pushcontentPriceTv'");
    view = finder.findRequiredView(source, R.id.midviewleft, "field 'midViewLeft'");
    target.midViewLeft = view;
    view = finder.findRequiredView(source, R.id.midviewright, "field 'midViewRight'");
    target.midViewRight = view;
  }

  /**
   * Only drops the holder's references; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.pushcontentImg = null;
    target.pushcontentNameTv = null;
    target.pushcontentPriceTv = null;
    target.midViewLeft = null;
    target.midViewRight = null;
  }
}
