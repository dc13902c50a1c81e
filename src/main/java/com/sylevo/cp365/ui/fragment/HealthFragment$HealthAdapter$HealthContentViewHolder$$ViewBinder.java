/*
 * Binds the four views of one health news row to the HealthContentViewHolder fields and sets them
 * back to null on unbind; unlike the fragment binder, it has no parent binder to call and no click
 * handling.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HealthFragment$HealthAdapter$HealthContentViewHolder$$ViewBinder<T extends HealthFragment.HealthAdapter.HealthContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each id must exist in the row layout; the text names the field in the error ButterKnife
    // raises otherwise.
    view = finder.findRequiredView(source, R.id.health_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.health_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.health_content_title_tv, "field 'healthContentTitleTv'");
    target.healthContentTitleTv = finder.castView(view, R.id.health_content_title_tv, "field 'healthContentTitleTv'");
    view = finder.findRequiredView(source, R.id.health_content_time_tv, "field 'healthContentTimeTv'");
    target.healthContentTimeTv = finder.castView(view, R.id.health_content_time_tv, "field 'healthContentTimeTv'");
    view = finder.findRequiredView(source, R.id.health_content_img, "field 'healthContentImg'");
    target.healthContentImg = finder.castView(view, R.id.health_content_img, "field 'healthContentImg'");
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.healthContentTitleTv = null;
    target.healthContentTimeTv = null;
    target.healthContentImg = null;
  }
}
