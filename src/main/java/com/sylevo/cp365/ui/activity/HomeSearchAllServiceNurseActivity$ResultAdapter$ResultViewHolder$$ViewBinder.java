/*
 * Looks up the eight views of one search-result row by id, stores each in the matching holder
 * field, and clears all eight on unbind. It is reached through ButterKnife.bind in the holder's
 * constructor, so every field is filled before the adapter first binds data to the row.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchAllServiceNurseActivity$ResultAdapter$ResultViewHolder$$ViewBinder<T extends HomeSearchAllServiceNurseActivity.ResultAdapter.ResultViewHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * There is no parent binder to call here, since this class implements the ViewBinder interface
   * directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each view is found and then cast to the field's declared type; a missing id or a view of the
    // wrong type makes ButterKnife fail with the quoted field description.
    view = finder.findRequiredView(source, R.id.service_project_iv, "field 'serviceProjectIv'");
    target.serviceProjectIv = finder.castView(view, R.id.service_project_iv, "field 'serviceProjectIv'");
    view = finder.findRequiredView(source, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
    target.serviceProjectTvName = finder.castView(view, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
    view = finder.findRequiredView(source, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
    target.serviceProjectTvDescription = finder.castView(view, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
    view = finder.findRequiredView(source, R.id.service_project_tv_times, "field 'serviceProjectTvTimes'");
    target.serviceProjectTvTimes = finder.castView(view, R.id.service_project_tv_times, "field 'serviceProjectTvTimes'");
    view = finder.findRequiredView(source, R.id.service_project_tv_price, "field 'serviceProjectTvPrice'");
    target.serviceProjectTvPrice = finder.castView(view, R.id.service_project_tv_price, "field 'serviceProjectTvPrice'");
    view = finder.findRequiredView(source, R.id.service_project_tv_price_old, "field 'serviceProjectTvPriceOld'");
    target.serviceProjectTvPriceOld = finder.castView(view, R.id.service_project_tv_price_old, "field 'serviceProjectTvPriceOld'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
    view = finder.findRequiredView(source, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
    target.serviceProjectItemRl = finder.castView(view, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.serviceProjectIv = null;
    target.serviceProjectTvName = null;
    target.serviceProjectTvDescription = null;
    target.serviceProjectTvTimes = null;
    target.serviceProjectTvPrice = null;
    target.serviceProjectTvPriceOld = null;
    target.rightImg = null;
    target.serviceProjectItemRl = null;
  }
}
