/*
 * Binds nine views of a ServiceListMuYinViewHolder row into its fields and nulls them all in
 * unbind, attaching no listeners. The first eight ids and field names match those bound for
 * DoctorViewHolder. The ninth, serviceProjectItemLl, is extra, so any layout used with this holder
 * must also contain service_project_item_ll.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchServiceActivity$PzSearchAdapter$ServiceListMuYinViewHolder$$ViewBinder<T extends HomeSearchServiceActivity.PzSearchAdapter.ServiceListMuYinViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the layout lacks an id, so every
        // id below is required in this holder's layout.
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
        // DoctorViewHolder's binder has no such lookup. castView fails if the view is not of the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
        target.serviceProjectItemLl = finder.castView(view, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
    }

    @Override
    public void unbind(T target) {
        // bind and unbind list the same nine fields, so a new field must be added to both. If it
        // is left out of unbind, the holder keeps its view reference after unbind.
        target.serviceProjectIv = null;
        target.serviceProjectTvName = null;
        target.serviceProjectTvDescription = null;
        target.serviceProjectTvTimes = null;
        target.serviceProjectTvPrice = null;
        target.serviceProjectTvPriceOld = null;
        target.rightImg = null;
        target.serviceProjectItemRl = null;
        target.serviceProjectItemLl = null;
    }
}
