/*
 * Binds the card list activity's views and click handlers through ButterKnife. The base binder
 * runs first. Then the recycler view and the empty-state layout are looked up by id and cast into
 * the target's fields, and two debounced listeners forward taps to goToVipCenter and goToShuoming.
 * findRequiredView fails when an id is absent from the inflated layout, so these ids must match
 * the layout.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MyClubCardActivity$$ViewBinder<T extends MyClubCardActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so the inherited fields are already set before this class
        // binds its own.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.no_vip_card_ll, "field 'noVipCardLl'");
        target.noVipCardLl = (LinearLayout) finder.castView(view, R.id.no_vip_card_ll, "field 'noVipCardLl'");
        view = finder.findRequiredView(source, R.id.go_to_vip_center_tv, "method 'goToVipCenter'");
        // DebouncingOnClickListener ignores a repeat tap that arrives before it re-enables itself,
        // so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goToVipCenter();
            }
        });
        view = finder.findRequiredView(source, R.id.shuoming_ll, "method 'goToShuoming'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.goToShuoming();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the two field references are cleared; the click listeners stay attached to their
        // views.
        target.mRecyclerView = null;
        target.noVipCardLl = null;
    }
}
