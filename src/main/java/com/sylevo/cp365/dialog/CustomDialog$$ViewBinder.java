/*
 * Binds CustomDialog's views by id into its fields and wires three buttons to its leftClick,
 * rightClick and fullclick methods. unbind clears all seven fields again. findRequiredView fails
 * with the given description when an id is missing from the source view, and castView fails with
 * the same text when the view's type doesn't match the field.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for CustomDialog.
 */
public class CustomDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.CustomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.customdialog_container, "field 'fl_container'");
    target.fl_container = finder.castView(view, R.id.customdialog_container, "field 'fl_container'");
    view = finder.findRequiredView(source, R.id.customdialog_btn_left, "field 'btn_left' and method 'leftClick'");
    target.btn_left = finder.castView(view, R.id.customdialog_btn_left, "field 'btn_left'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls leftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customdialog_btn_right, "field 'btn_right' and method 'rightClick'");
    target.btn_right = finder.castView(view, R.id.customdialog_btn_right, "field 'btn_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customdialog_tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.customdialog_tv_title, "field 'tv_title'");
    // The full-width button gets the same debounced wiring and passes the tapped view to
    // fullclick.
    view = finder.findRequiredView(source, R.id.customdialog_btn_full, "field 'btn_full' and method 'fullclick'");
    target.btn_full = finder.castView(view, R.id.customdialog_btn_full, "field 'btn_full'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fullclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customdialog_pfl_bottom, "field 'pfr_bottom'");
    target.pfr_bottom = finder.castView(view, R.id.customdialog_pfl_bottom, "field 'pfr_bottom'");
    view = finder.findRequiredView(source, R.id.customdialog_rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.customdialog_rl_title, "field 'rl_title'");
  }

  /**
   * Clears every bound field, so the target no longer holds these views after unbind.
   */
  @Override public void unbind(T target) {
    target.fl_container = null;
    target.btn_left = null;
    target.btn_right = null;
    target.tv_title = null;
    target.btn_full = null;
    target.pfr_bottom = null;
    target.rl_title = null;
  }
}
