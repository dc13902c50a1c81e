/*
 * Binds the camera screen's layout views to the activity's fields and routes their clicks,
 * building on the base activity's binder so its fields are bound first. bind looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. Three views (the back image, the button and the shutter image) also get a click listener
 * that forwards to the target's single onClick, which branches on the view id. unbind runs the
 * base unbind and then clears each field set here.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NdfCameraActivity$$ViewBinder<T extends NdfCameraActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception if the id is absent from the source. The quoted
    // text names the field, and the method where one is bound, so the failure message points at
    // the right member.
    view = finder.findRequiredView(source, R.id.ndfcamera_sfv, "field 'ndfcameraSfv'");
    target.ndfcameraSfv = finder.castView(view, R.id.ndfcamera_sfv, "field 'ndfcameraSfv'");
    view = finder.findRequiredView(source, R.id.ndfcamera_preview_img, "field 'ndfcameraPreviewImg'");
    target.ndfcameraPreviewImg = finder.castView(view, R.id.ndfcamera_preview_img, "field 'ndfcameraPreviewImg'");
    view = finder.findRequiredView(source, R.id.ndfcamera_back_img, "field 'ndfcameraBackImg' and method 'onClick'");
    target.ndfcameraBackImg = finder.castView(view, R.id.ndfcamera_back_img, "field 'ndfcameraBackImg'");
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, which
    // tells the three bound views apart only by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ndfcamera_counts_tv, "field 'ndfcameraCountsTv'");
    target.ndfcameraCountsTv = finder.castView(view, R.id.ndfcamera_counts_tv, "field 'ndfcameraCountsTv'");
    view = finder.findRequiredView(source, R.id.ndfcamera_scan_ll, "field 'ndfcameraScanLl'");
    target.ndfcameraScanLl = finder.castView(view, R.id.ndfcamera_scan_ll, "field 'ndfcameraScanLl'");
    view = finder.findRequiredView(source, R.id.ndfcamera_tip_tv, "field 'ndfcameraTipTv'");
    target.ndfcameraTipTv = finder.castView(view, R.id.ndfcamera_tip_tv, "field 'ndfcameraTipTv'");
    view = finder.findRequiredView(source, R.id.ndfcamera_btn, "field 'ndfcameraBtn' and method 'onClick'");
    target.ndfcameraBtn = finder.castView(view, R.id.ndfcamera_btn, "field 'ndfcameraBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ndfcamera_img, "field 'ndfcameraImg' and method 'onClick'");
    target.ndfcameraImg = finder.castView(view, R.id.ndfcamera_img, "field 'ndfcameraImg'");
    // This listener drives the shutter, because onClick calls takePicture for this view's id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ndfcamera_scan_top_tv, "field 'ndfcameraTopTv'");
    target.ndfcameraTopTv = finder.castView(view, R.id.ndfcamera_scan_top_tv, "field 'ndfcameraTopTv'");
    view = finder.findRequiredView(source, R.id.ndfcamera_scan_top_ll, "field 'ndfcameraTopLl'");
    target.ndfcameraTopLl = finder.castView(view, R.id.ndfcamera_scan_top_ll, "field 'ndfcameraTopLl'");
  }

  /**
   * The base fields are cleared first and then the fields set here, so the target must not touch
   * these views until bind runs again.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ndfcameraSfv = null;
    target.ndfcameraPreviewImg = null;
    target.ndfcameraBackImg = null;
    target.ndfcameraCountsTv = null;
    target.ndfcameraScanLl = null;
    target.ndfcameraTipTv = null;
    target.ndfcameraBtn = null;
    target.ndfcameraImg = null;
    target.ndfcameraTopTv = null;
    target.ndfcameraTopLl = null;
  }
}
