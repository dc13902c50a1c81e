/*
 * Looks up the two buttons and the web view of a NurseSuggestDialog by resource id, casts each to
 * its field's type and stores it in the dialog. unbind clears the same three fields, so the dialog
 * no longer holds the views.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for NurseSuggestDialog.
 */
public class NurseSuggestDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.NurseSuggestDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field name in its message when the id is absent, so
    // every id here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    target.btnreviewcancel = finder.castView(view, R.id.reviewfail_cancel_btn, "field 'btnreviewcancel'");
    view = finder.findRequiredView(source, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
    target.btnreviewfail = finder.castView(view, R.id.completeinfo_reviewfail_btn, "field 'btnreviewfail'");
    view = finder.findRequiredView(source, R.id.nurse_suggest_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.nurse_suggest_webview, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.btnreviewcancel = null;
    target.btnreviewfail = null;
    target.mWebView = null;
  }
}
