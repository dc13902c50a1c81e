/*
 * Binds a list row's status image and its name and time texts to a RecordViewHolder. Each lookup
 * is required and cast to the field's type. It has no parent binder and sets no listeners, so
 * unbind only nulls the three fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Used when RecordViewHolder's constructor calls ButterKnife.bind(this, itemView), which makes the
 * item view the source.
 */
public class TzUrineDfListActivity$RecordAdapter$RecordViewHolder$$ViewBinder<T extends TzUrineDfListActivity.RecordAdapter.RecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.ndflist_status_img, "field 'ndflistStatusImg'");
    target.ndflistStatusImg = (ImageView) finder.castView(view, R.id.ndflist_status_img, "field 'ndflistStatusImg'");
    view = (View) finder.findRequiredView(source, R.id.ndflist_name_tv, "field 'ndflistNameTv'");
    target.ndflistNameTv = (TextView) finder.castView(view, R.id.ndflist_name_tv, "field 'ndflistNameTv'");
    view = (View) finder.findRequiredView(source, R.id.ndflist_time_tv, "field 'ndflistTimeTv'");
    target.ndflistTimeTv = (TextView) finder.castView(view, R.id.ndflist_time_tv, "field 'ndflistTimeTv'");
  }

  /**
   * Nulls the three row fields so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.ndflistStatusImg = null;
    target.ndflistNameTv = null;
    target.ndflistTimeTv = null;
  }
}
