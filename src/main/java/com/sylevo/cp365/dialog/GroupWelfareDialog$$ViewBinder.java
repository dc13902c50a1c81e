/*
 * A ButterKnife binder for GroupWelfareDialog. It stores the content text view in tv_content and
 * sends debounced clicks on the OK and cancel buttons to clickOk and clickCancel. A missing id
 * fails at bind time, and unbind clears only tv_content.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class GroupWelfareDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.GroupWelfareDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_tv, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.content_tv, "field 'tv_content'");
    // The button views are used only for their listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.go_to_my_coupons_btn, "method 'clickOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOk();
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'clickCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
  }
}
