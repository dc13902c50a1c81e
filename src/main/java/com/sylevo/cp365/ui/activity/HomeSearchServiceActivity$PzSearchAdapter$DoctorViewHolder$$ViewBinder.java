/*
 * Binds the eight views of one service-project list row to a DoctorViewHolder's fields and clears
 * them in unbind. It sets no listeners and has no base binder, so only these fields are touched.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchServiceActivity$PzSearchAdapter$DoctorViewHolder$$ViewBinder<T extends HomeSearchServiceActivity.PzSearchAdapter.DoctorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws with the quoted field name if the row layout lacks the id. castView
        // throws if the view's class does not match the field's declared type.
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
        // The ServiceListMuYinViewHolder binder also expects these eight ids, so renaming one in a
        // layout affects both holders.
        view = finder.findRequiredView(source, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
        target.serviceProjectItemRl = finder.castView(view, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the row's views. After this the holder must be bound again
        // before its fields are read.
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
