/*
 * Fills a ServiceListViewHolder's view fields from its row view and clears them again in unbind.
 * It binds the same eight ids as the Tijian holder's binder but not service_project_item_ll, so a
 * row layout lacking that view still binds here.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for HomeSearchServiceActivity.PzSearchAdapter.ServiceListViewHolder.
 */
public class HomeSearchServiceActivity$PzSearchAdapter$ServiceListViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HomeSearchServiceActivity.PzSearchAdapter.ServiceListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls touches only its own field; a missing id throws with the quoted description
   * and the remaining fields stay unbound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The Tijian holder's binder reads these same ids, so renaming one in the row layout affects
    // both holders.
    view = finder.findRequiredView(source, R.id.service_project_iv, "field 'serviceProjectIv'");
    target.serviceProjectIv = finder.castView(view, R.id.service_project_iv, "field 'serviceProjectIv'");
    view = finder.findRequiredView(source, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
    target.serviceProjectTvName = finder.castView(view, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
    view = finder.findRequiredView(source, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
    target.serviceProjectTvDescription = finder.castView(view, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
    view = finder.findRequiredView(source, R.id.service_project_tv_price_old, "field 'serviceProjectTvPriceOld'");
    target.serviceProjectTvPriceOld = finder.castView(view, R.id.service_project_tv_price_old, "field 'serviceProjectTvPriceOld'");
    view = finder.findRequiredView(source, R.id.service_project_tv_price, "field 'serviceProjectTvPrice'");
    target.serviceProjectTvPrice = finder.castView(view, R.id.service_project_tv_price, "field 'serviceProjectTvPrice'");
    view = finder.findRequiredView(source, R.id.service_project_tv_times, "field 'serviceProjectTvTimes'");
    target.serviceProjectTvTimes = finder.castView(view, R.id.service_project_tv_times, "field 'serviceProjectTvTimes'");
    view = finder.findRequiredView(source, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
    target.serviceProjectItemRl = finder.castView(view, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
    view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
    target.rightImg = finder.castView(view, R.id.right_img, "field 'rightImg'");
  }

  /**
   * Nulls exactly the eight fields set in bind, so the holder keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.serviceProjectIv = null;
    target.serviceProjectTvName = null;
    target.serviceProjectTvDescription = null;
    target.serviceProjectTvPriceOld = null;
    target.serviceProjectTvPrice = null;
    target.serviceProjectTvTimes = null;
    target.serviceProjectItemRl = null;
    target.rightImg = null;
  }
}
