/*
 * A ButterKnife binder that wires BaoxianDialog's annotated fields and click handlers to views in
 * its layout. bind looks up each view by id, failing if one is missing, and stores it in the
 * matching field. It also attaches click listeners for the image, the close icon and the two
 * buttons. unbind clears the five fields. It runs when the dialog calls ButterKnife.bind(this), so
 * the content view has to be set first.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class BaoxianDialog$$ViewBinder<T extends com.sylevo.cp365.dialog.BaoxianDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.baoxian_img, "field 'baoxianImg' and method 'goneImgAngJumpToUrl'");
    target.baoxianImg = finder.castView(view, R.id.baoxian_img, "field 'baoxianImg'");
    // DebouncingOnClickListener collapses a rapid double tap into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goneImgAngJumpToUrl();
      }
    });
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.content_line, "field 'lineView'");
    // Stored as a plain View, so no cast is needed.
    target.lineView = view;
    view = finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.content_ll, "field 'contentLl'");
    view = finder.findRequiredView(source, R.id.baoxian_close_img, "field 'baoxianCloseImg' and method 'closeDialog'");
    target.baoxianCloseImg = finder.castView(view, R.id.baoxian_close_img, "field 'baoxianCloseImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeDialog();
      }
    });
    // Only a click handler is bound for these two buttons; the dialog keeps no field for them.
    view = finder.findRequiredView(source, R.id.control_alarmdialog_cancel, "method 'canclebtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.canclebtn();
      }
    });
    view = finder.findRequiredView(source, R.id.control_alarmdialog_ok, "method 'okBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.okBtn();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.baoxianImg = null;
    target.contentTv = null;
    target.lineView = null;
    target.contentLl = null;
    target.baoxianCloseImg = null;
  }
}
