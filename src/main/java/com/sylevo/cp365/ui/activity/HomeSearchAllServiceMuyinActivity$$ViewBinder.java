/*
 * Binds the activity's list view: after the base activity binder has run, it looks up
 * include_recyclerview in the source and stores it as a RecyclerView in the target, and unbind
 * clears that field again after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchAllServiceMuyinActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HomeSearchAllServiceMuyinActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The quoted text names the field in the error raised when this view id is absent.
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
        target.includeRecyclerview = (RecyclerView) finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.includeRecyclerview = null;
    }

}
