/*
 * Binds SelectNurseDiseaseActivity's views from its layout. It fills the list, the save button and
 * two text fields, wires the save button to saveData and wires the close icon to goColose. unbind
 * clears those four fields; the click listeners stay on their views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for SelectNurseDiseaseActivity.
 */
public class SelectNurseDiseaseActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectNurseDiseaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field the view
    // was meant for.
    view = finder.findRequiredView(source, R.id.nurse_disease_list, "field 'nurseDiseaseList'");
    target.nurseDiseaseList = finder.castView(view, R.id.nurse_disease_list, "field 'nurseDiseaseList'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'btn_save' and method 'saveData'");
    target.btn_save = finder.castView(view, R.id.save_btn, "field 'btn_save'");
    // The debouncing listener drops a tap that repeats before the previous one is handled, so a
    // quick double tap runs saveData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveData();
      }
    });
    view = finder.findRequiredView(source, R.id.disease_num_tv, "field 'tv_disease_num'");
    target.tv_disease_num = finder.castView(view, R.id.disease_num_tv, "field 'tv_disease_num'");
    view = finder.findRequiredView(source, R.id.disease_tip_tv, "field 'tv_disease_tip'");
    target.tv_disease_tip = finder.castView(view, R.id.disease_tip_tv, "field 'tv_disease_tip'");
    // The close icon gets only a click handler and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.close_iv, "method 'goColose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goColose();
      }
    });
  }

  @Override public void unbind(T target) {
    target.nurseDiseaseList = null;
    target.btn_save = null;
    target.tv_disease_num = null;
    target.tv_disease_tip = null;
  }
}
