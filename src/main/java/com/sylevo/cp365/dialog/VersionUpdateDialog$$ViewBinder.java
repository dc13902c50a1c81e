/*
 * Binds the title and content text views and the cancel and OK buttons of a VersionUpdateDialog.
 * The two buttons also get debounced listeners that call clickCancel and clickOk. unbind nulls the
 * four fields, and the listeners stay attached.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for VersionUpdateDialog.
 */
public class VersionUpdateDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.VersionUpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title_tv, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.content_tv, "field 'tv_content'");
    // One lookup serves both the field and the click method, so the same view is assigned and
    // wired. If the id is absent, the error carries the combined description.
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'btn_cancel' and method 'clickCancel'");
    target.btn_cancel = finder.castView(view, R.id.cancel_btn, "field 'btn_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'btn_ok' and method 'clickOk'");
    target.btn_ok = finder.castView(view, R.id.ok_btn, "field 'btn_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOk();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.btn_cancel = null;
    target.btn_ok = null;
  }
}
