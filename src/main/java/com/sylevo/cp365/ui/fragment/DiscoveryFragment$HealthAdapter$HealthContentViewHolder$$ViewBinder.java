/*
 * Fills the health-headline row holder's six view fields from its item view by id and clears them
 * again on unbind. Unlike the fragment binders it has no base binder and attaches no click
 * listeners; the adapter sets the row click itself on each bind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DiscoveryFragment$HealthAdapter$HealthContentViewHolder$$ViewBinder<T extends DiscoveryFragment.HealthAdapter.HealthContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.healh_title_view, "field 'titleView'");
    // titleView is declared as a plain View, so it is stored directly without the castView step
    // the other fields go through.
    target.titleView = view;
    view = finder.findRequiredView(source, R.id.health_title_tv, "field 'titleTv'");
    // castView checks that the found view fits the field's declared type and reports the quoted
    // field name if it does not.
    target.titleTv = finder.castView(view, R.id.health_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.health_content_title_tv, "field 'healthContentTitleTv'");
    target.healthContentTitleTv = finder.castView(view, R.id.health_content_title_tv, "field 'healthContentTitleTv'");
    view = finder.findRequiredView(source, R.id.health_content_time_tv, "field 'healthContentTimeTv'");
    target.healthContentTimeTv = finder.castView(view, R.id.health_content_time_tv, "field 'healthContentTimeTv'");
    view = finder.findRequiredView(source, R.id.health_content_img, "field 'healthContentImg'");
    target.healthContentImg = finder.castView(view, R.id.health_content_img, "field 'healthContentImg'");
    view = finder.findRequiredView(source, R.id.health_content_num_tv, "field 'healthContentNumTv'");
    target.healthContentNumTv = finder.castView(view, R.id.health_content_num_tv, "field 'healthContentNumTv'");
  }

  @Override public void unbind(T target) {
    // Nulling all six fields lets a discarded holder release its item views.
    target.titleView = null;
    target.titleTv = null;
    target.healthContentTitleTv = null;
    target.healthContentTimeTv = null;
    target.healthContentImg = null;
    target.healthContentNumTv = null;
  }
}
