/*
 * Binds the one title TextView of a title row to its holder field and clears it on unbind; the
 * lookup fails with the quoted field name if the inflated layout has no tv_health_plan_title view.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HealthPlanListActivity$HealthPlanListAdapter$TitleViewHolder$$ViewBinder<T extends HealthPlanListActivity.HealthPlanListAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_health_plan_title, "field 'tvHealthPlanTitle'");
        target.tvHealthPlanTitle = finder.castView(view, R.id.tv_health_plan_title, "field 'tvHealthPlanTitle'");
    }

    @Override public void unbind(T target) {
        target.tvHealthPlanTitle = null;
    }
}
