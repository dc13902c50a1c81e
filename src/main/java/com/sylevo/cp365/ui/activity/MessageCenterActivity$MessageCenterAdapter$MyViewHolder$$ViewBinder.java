/*
 * Binds the nine views of one message-center row to the view holder's fields, and clears them
 * again on unbind. Every lookup is required, so the inflated row layout must contain all nine ids
 * or binding fails. castView converts each found view to the field's declared type. No click
 * handlers are attached here; the adapter sets its own listeners on layout_content and btn_delete
 * each time a row is bound.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MessageCenterActivity$MessageCenterAdapter$MyViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MessageCenterActivity.MessageCenterAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each view is found on its own from source, which is the row's root view passed in by the
    // holder's constructor, so the order of lookups does not affect the result.
    view = finder.findRequiredView(source, R.id.message_item_type, "field 'mitemType'");
    target.mitemType = finder.castView(view, R.id.message_item_type, "field 'mitemType'");
    view = finder.findRequiredView(source, R.id.message_item_time, "field 'mitemTime'");
    target.mitemTime = finder.castView(view, R.id.message_item_time, "field 'mitemTime'");
    view = finder.findRequiredView(source, R.id.message_item_content, "field 'mitemContent'");
    target.mitemContent = finder.castView(view, R.id.message_item_content, "field 'mitemContent'");
    view = finder.findRequiredView(source, R.id.reddot, "field 'redDot'");
    target.redDot = finder.castView(view, R.id.reddot, "field 'redDot'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'btn_delete'");
    target.btn_delete = finder.castView(view, R.id.tv_delete, "field 'btn_delete'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    target.layout_content = finder.castView(view, R.id.layout_content, "field 'layout_content'");
    view = finder.findRequiredView(source, R.id.id_message_img, "field 'img_type'");
    target.img_type = finder.castView(view, R.id.id_message_img, "field 'img_type'");
    view = finder.findRequiredView(source, R.id.message_item_content_tv, "field 'itemNewContentTv'");
    target.itemNewContentTv = finder.castView(view, R.id.message_item_content_tv, "field 'itemNewContentTv'");
    view = finder.findRequiredView(source, R.id.message_item_content_img, "field 'itemNewContentImg'");
    target.itemNewContentImg = finder.castView(view, R.id.message_item_content_img, "field 'itemNewContentImg'");
  }

  /**
   * Clearing every field lets an unbound holder drop its view references.
   */
  @Override public void unbind(T target) {

    target.mitemType = null;
    target.mitemTime = null;
    target.mitemContent = null;
    target.redDot = null;
    target.btn_delete = null;
    target.layout_content = null;
    target.img_type = null;
    target.itemNewContentTv = null;
    target.itemNewContentImg = null;
  }
}
