/*
 * Finds the eight views of a health-plan item row inside the source view, stores each on the
 * holder cast to its field type, and nulls the same fields on unbind so the holder drops those
 * view references. The holder's constructor calls ButterKnife.bind, so the fields are set before
 * the adapter reads them; unlike the activity binder, there is no base binder to call first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HealthPlanListActivity$HealthPlanListAdapter$ItemViewHolder$$ViewBinder<T extends HealthPlanListActivity.HealthPlanListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each pair looks the view up by id, failing with the quoted field name when the row
        // layout lacks it, then casts it to the field's declared type, which fails with the same
        // name if the view has another type.
        view = finder.findRequiredView(source, R.id.service_project_iv, "field 'serviceProjectIv'");
        target.serviceProjectIv = finder.castView(view, R.id.service_project_iv, "field 'serviceProjectIv'");
        view = finder.findRequiredView(source, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
        target.serviceProjectTvName = finder.castView(view, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
        view = finder.findRequiredView(source, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
        target.serviceProjectTvDescription = finder.castView(view, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
        view = finder.findRequiredView(source, R.id.service_project_tv_times, "field 'serviceProjectTvTimes'");
        target.serviceProjectTvTimes = finder.castView(view, R.id.service_project_tv_times, "field 'serviceProjectTvTimes'");
        view = finder.findRequiredView(source, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
        target.serviceProjectItemRl = finder.castView(view, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
        view = finder.findRequiredView(source, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
        target.serviceProjectItemLl = finder.castView(view, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
        view = finder.findRequiredView(source, R.id.service_project_tv_price_old, "field 'serviceProjectTvPriceOld'");
        target.serviceProjectTvPriceOld = finder.castView(view, R.id.service_project_tv_price_old, "field 'serviceProjectTvPriceOld'");
        view = finder.findRequiredView(source, R.id.service_project_tv_price, "field 'serviceProjectTvPrice'");
        target.serviceProjectTvPrice = finder.castView(view, R.id.service_project_tv_price, "field 'serviceProjectTvPrice'");
    }

    /**
     * Clears exactly the fields set in bind; a field added there needs a matching null here, or
     * the holder keeps its old view.
     */
    @Override public void unbind(T target) {
        target.serviceProjectIv = null;
        target.serviceProjectTvName = null;
        target.serviceProjectTvDescription = null;
        target.serviceProjectTvTimes = null;
        target.serviceProjectItemRl = null;
        target.serviceProjectItemLl = null;
        target.serviceProjectTvPriceOld = null;
        target.serviceProjectTvPrice = null;
    }
}
