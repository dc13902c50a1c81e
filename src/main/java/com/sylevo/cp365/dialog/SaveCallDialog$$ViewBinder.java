/*
 * Binds seven views of a SaveCallDialog to its fields, and routes the clicks of three further
 * required views to the dialog's single onClick, passing the clicked view so the dialog can tell
 * them apart. unbind nulls only the seven fields, and the three listeners stay on their views.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for SaveCallDialog.
 */
public class SaveCallDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.SaveCallDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, which throws with the quoted field name if the id is absent.
    // It then casts the view to the field's declared type, so a type that does not match the
    // layout also fails here during bind.
    view = finder.findRequiredView(source, R.id.save_call_centen_ll, "field 'saveCallCentenLl'");
    target.saveCallCentenLl = finder.castView(view, R.id.save_call_centen_ll, "field 'saveCallCentenLl'");
    view = finder.findRequiredView(source, R.id.save_call_cancle_tv, "field 'saveCallCancleTv'");
    target.saveCallCancleTv = finder.castView(view, R.id.save_call_cancle_tv, "field 'saveCallCancleTv'");
    view = finder.findRequiredView(source, R.id.save_call_mobile_et, "field 'saveCallMobileEt'");
    target.saveCallMobileEt = finder.castView(view, R.id.save_call_mobile_et, "field 'saveCallMobileEt'");
    view = finder.findRequiredView(source, R.id.save_call_mobile_tv, "field 'saveCallMobileTv'");
    target.saveCallMobileTv = finder.castView(view, R.id.save_call_mobile_tv, "field 'saveCallMobileTv'");
    view = finder.findRequiredView(source, R.id.save_call_ok_tv, "field 'saveCallOkTv'");
    target.saveCallOkTv = finder.castView(view, R.id.save_call_ok_tv, "field 'saveCallOkTv'");
    view = finder.findRequiredView(source, R.id.save_call_other_tv, "field 'saveCallOtherTv'");
    target.saveCallOtherTv = finder.castView(view, R.id.save_call_other_tv, "field 'saveCallOtherTv'");
    view = finder.findRequiredView(source, R.id.save_call_usephone_tv, "field 'saveCallUsephoneTv'");
    target.saveCallUsephoneTv = finder.castView(view, R.id.save_call_usephone_tv, "field 'saveCallUsephoneTv'");
    // All three click targets are found by raw numeric ids and share target.onClick, so that
    // method has to branch on p0. Each listener is debounced, so rapid repeated taps are dropped.
    view = finder.findRequiredView(source, 2131757181, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131758190, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131758191, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the views be collected while the dialog object itself lives on.
   */
  @Override public void unbind(T target) {
    target.saveCallCentenLl = null;
    target.saveCallCancleTv = null;
    target.saveCallMobileEt = null;
    target.saveCallMobileTv = null;
    target.saveCallOkTv = null;
    target.saveCallOtherTv = null;
    target.saveCallUsephoneTv = null;
  }
}
