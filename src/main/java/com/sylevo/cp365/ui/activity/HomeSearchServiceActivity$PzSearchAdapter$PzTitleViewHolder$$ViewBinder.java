/*
 * Binds a PzTitleViewHolder's title layout and title name view, and nulls both in unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchServiceActivity$PzSearchAdapter$PzTitleViewHolder$$ViewBinder<T extends HomeSearchServiceActivity.PzSearchAdapter.PzTitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pzserchtitle_ll, "field 'pzSearchTitleLl'");
        target.pzSearchTitleLl = finder.castView(view, R.id.pzserchtitle_ll, "field 'pzSearchTitleLl'");
        // The field is titleName while the id is pz_search_title_name, so an error from a missing
        // view names the field, not the id.
        view = finder.findRequiredView(source, R.id.pz_search_title_name, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.pz_search_title_name, "field 'titleName'");
    }

    @Override
    public void unbind(T target) {
        target.pzSearchTitleLl = null;
        target.titleName = null;
    }
}
