/*
 * Binds a RuleViewDialog's title text, save button, value text and tuning wheel to its fields, and
 * routes the click of one more required view to the dialog's setSaveBtn. unbind clears the four
 * fields but leaves the click listener on its view.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for RuleViewDialog.
 */
public class RuleViewDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.RuleViewDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rule_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.rule_title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.rule_save_btn, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.rule_save_btn, "field 'saveBtn'");
    view = finder.findRequiredView(source, R.id.value_tv, "field 'valueTv'");
    target.valueTv = finder.castView(view, R.id.value_tv, "field 'valueTv'");
    view = finder.findRequiredView(source, R.id.tunewheel, "field 'tuneWheel'");
    target.tuneWheel = finder.castView(view, R.id.tunewheel, "field 'tuneWheel'");
    // This view is looked up by a raw numeric id, not an R constant. Its click goes through
    // DebouncingOnClickListener, which suppresses rapid repeated clicks before they reach
    // setSaveBtn.
    view = finder.findRequiredView(source, 2131758186, "method 'setSaveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSaveBtn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleTv = null;
    target.saveBtn = null;
    target.valueTv = null;
    target.tuneWheel = null;
  }
}
