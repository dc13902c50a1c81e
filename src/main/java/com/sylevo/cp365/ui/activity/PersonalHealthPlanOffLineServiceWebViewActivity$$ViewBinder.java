/*
 * Binds the offline-service screen's content, mode, label, phone and web views by id after the
 * base binder. It also routes debounced taps on the phone text to the activity's onClick. The
 * phone view is looked up once and serves both as a stored field and as the click target, which is
 * why its lookup description names both. unbind runs the base unbind, then nulls all five fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PersonalHealthPlanOffLineServiceWebViewActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.PersonalHealthPlanOffLineServiceWebViewActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_service_content, "field 'tvServiceContent'");
    target.tvServiceContent = finder.castView(view, R.id.tv_service_content, "field 'tvServiceContent'");
    view = finder.findRequiredView(source, R.id.tv_service_mode, "field 'tvServiceMode'");
    target.tvServiceMode = finder.castView(view, R.id.tv_service_mode, "field 'tvServiceMode'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onClick'");
    target.tvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    // The id wv_introdution is stored in field webView, and castView returns the field's type,
    // ProgressWebView.
    view = finder.findRequiredView(source, R.id.wv_introdution, "field 'webView'");
    target.webView = finder.castView(view, R.id.wv_introdution, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvServiceContent = null;
    target.tvServiceMode = null;
    target.textView = null;
    target.tvContactPhone = null;
    target.webView = null;
  }
}
