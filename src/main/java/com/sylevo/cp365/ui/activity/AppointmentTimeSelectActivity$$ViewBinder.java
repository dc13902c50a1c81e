/*
 * Copies the activity layout's views into the activity's fields and attaches tap handlers that
 * route the "now" row to clickAtNow and the confirm button to clickYesTv; unbind later drops the
 * field references. bind has to run after the layout is set, because every lookup is a required
 * search of source for the id.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.PickerUI.PickerUI;

import pickaddress.wheel.widget.views.WheelView;

// Generated code from Butter Knife. Do not modify!
public class AppointmentTimeSelectActivity$$ViewBinder<T extends AppointmentTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair looks the id up under source and casts the view to the
   * field's declared type. The quoted text names the field or method in the error raised when the
   * view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent'");
    target.llTransparent = finder.castView(view, R.id.ll_transparent, "field 'llTransparent'");
    view = finder.findRequiredView(source, R.id.time_tv_default, "field 'timeTvDefault'");
    target.timeTvDefault = finder.castView(view, R.id.time_tv_default, "field 'timeTvDefault'");
    view = finder.findRequiredView(source, R.id.time_ll_default, "field 'timeLlDefault' and method 'clickAtNow'");
    target.timeLlDefault = finder.castView(view, R.id.time_ll_default, "field 'timeLlDefault'");
    // DebouncingOnClickListener lets one tap through and drops further taps until it resets, so a
    // rapid double tap calls clickAtNow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickAtNow();
      }
    });
    view = finder.findRequiredView(source, R.id.wv_time_selector, "field 'wvTimeSelector'");
    target.wvTimeSelector = finder.castView(view, R.id.wv_time_selector, "field 'wvTimeSelector'");
    view = finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
    target.mPickerUI = finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
    view = finder.findRequiredView(source, R.id.title, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'");
    target.bottomLl = finder.castView(view, R.id.bottom_ll, "field 'bottomLl'");
    // yes_tv has no field, so only its click handler is attached.
    view = finder.findRequiredView(source, R.id.yes_tv, "method 'clickYesTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickYesTv();
      }
    });
  }

  /**
   * Only the seven field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.llTransparent = null;
    target.timeTvDefault = null;
    target.timeLlDefault = null;
    target.wvTimeSelector = null;
    target.mPickerUI = null;
    target.title_tv = null;
    target.bottomLl = null;
  }
}
