/*
 * Fills and clears the activity's RecyclerView field; the base activity binder runs first in both
 * bind and unbind, so inherited fields are handled before this class's own.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HealthPlanListActivity$$ViewBinder<T extends HealthPlanListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Fails with the quoted field name if the layout has no include_recyclerview view.
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
        target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.includeRecyclerview = null;
    }
}
