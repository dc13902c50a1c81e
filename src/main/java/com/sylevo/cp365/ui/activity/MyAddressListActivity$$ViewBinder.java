/*
 * Wires the address list screen's views and click handlers onto an activity instance, and clears
 * them again. bind first lets the parent binder attach its shared views. It then looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. Two
 * of those views also get click listeners that call back into the target. unbind nulls the same
 * fields after the parent has cleared its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MyAddressListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyAddressListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is missing, so every
    // view listed here must exist in the layout that the target inflated.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.choosetitle_rl, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.choosetitle_rl, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.insertaddress_btn, "field 'insertBtn' and method 'clickInsertAddBtn'");
    target.insertBtn = finder.castView(view, R.id.insertaddress_btn, "field 'insertBtn'");
    // A debouncing listener drops rapid repeated taps, so a double tap calls the target's handler
    // only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickInsertAddBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_none_data, "field 'FLNoneData'");
    target.FLNoneData = finder.castView(view, R.id.fl_none_data, "field 'FLNoneData'");
    view = finder.findRequiredView(source, R.id.null_image, "field 'null_image'");
    target.null_image = finder.castView(view, R.id.null_image, "field 'null_image'");
    view = finder.findRequiredView(source, R.id.null_description, "field 'null_description'");
    target.null_description = finder.castView(view, R.id.null_description, "field 'null_description'");
    // The target sets this button's label only when a list load comes back empty. Its handler
    // opens the same add screen as insertaddress_btn.
    view = finder.findRequiredView(source, R.id.add_address_btn, "field 'add_address_btn' and method 'addAddressBtn'");
    target.add_address_btn = finder.castView(view, R.id.add_address_btn, "field 'add_address_btn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.addAddressBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_patient_info_tips, "field 'll_patient_info_tips'");
    target.ll_patient_info_tips = finder.castView(view, R.id.ll_patient_info_tips, "field 'll_patient_info_tips'");
    view = finder.findRequiredView(source, R.id.patient_info_tips, "field 'patient_info_tips'");
    target.patient_info_tips = finder.castView(view, R.id.patient_info_tips, "field 'patient_info_tips'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The fields are nulled after the parent's unbind so the activity holds no views once it is
    // unbound.
    target.includeRecyclerview = null;
    target.titleRl = null;
    target.insertBtn = null;
    target.FLNoneData = null;
    target.null_image = null;
    target.null_description = null;
    target.add_address_btn = null;
    target.ll_patient_info_tips = null;
    target.patient_info_tips = null;
  }
}
