/*
 * Binds the activity's views for ButterKnife. The base activity's binder runs first, and then the
 * view with id include_recyclerview is looked up, cast and stored in includeRecyclerview. unbind
 * clears the base fields first and then sets that field back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchAllNurseActivity$$ViewBinder<T extends HomeSearchAllNurseActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
        target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.includeRecyclerview = null;
    }
}
