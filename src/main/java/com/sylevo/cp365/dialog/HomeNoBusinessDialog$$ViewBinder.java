/*
 * Binds HomeNoBusinessDialog's content text and button fields by id, wires the button to its
 * no-argument click method through a debounced listener, and clears both fields on unbind.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for HomeNoBusinessDialog.
 */
public class HomeNoBusinessDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.HomeNoBusinessDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not found in the source view.
    view = finder.findRequiredView(source, R.id.home_no_business_content_tv, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.home_no_business_content_tv, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.home_no_business_btn, "field 'btn' and method 'click'");
    target.btn = finder.castView(view, R.id.home_no_business_btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_content = null;
    target.btn = null;
  }
}
