/*
 * Connects the activity's layout views to its fields and wires the two add-device buttons to its
 * onClick method. bind first runs the parent binder so the base class's fields are set, then finds
 * each view by id, casts it to the field's type and stores it on the target. unbind runs the
 * parent's unbind and then sets every field back to null, so the activity stops holding its views.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class BlueToothDeviceBindedActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BlueToothDeviceBindedActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field and method; findRequiredView and castView use it in
    // the error they raise when the id is missing or the view has another type.
    view = (View) finder.findRequiredView(source, R.id.tv_add_device, "field 'tvAddDevice' and method 'onClick'");
    target.tvAddDevice = (TextView) finder.castView(view, R.id.tv_add_device, "field 'tvAddDevice'");
    // The debouncing listener drops rapid repeat taps, so quick double clicks do not each reach
    // onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_no_device, "field 'llNoDevice'");
    target.llNoDevice = (LinearLayout) finder.castView(view, R.id.ll_no_device, "field 'llNoDevice'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_device_btn, "field 'tvAddDeviceBtn' and method 'onClick'");
    target.tvAddDeviceBtn = (TextView) finder.castView(view, R.id.tv_add_device_btn, "field 'tvAddDeviceBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_device_list, "field 'llDeviceList'");
    target.llDeviceList = (LinearLayout) finder.castView(view, R.id.ll_device_list, "field 'llDeviceList'");
    view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields set in bind are cleared here; the parent's fields were cleared by the super
    // call above.
    target.tvAddDevice = null;
    target.llNoDevice = null;
    target.tvAddDeviceBtn = null;
    target.llDeviceList = null;
    target.recycleview = null;
  }
}
