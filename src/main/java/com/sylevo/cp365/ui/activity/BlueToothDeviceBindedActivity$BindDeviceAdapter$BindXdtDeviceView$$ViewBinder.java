/*
 * Binds the single LinearLayout field of the xdt row holder from its item view, failing with an
 * error naming the field if the id is missing; unbind sets that field back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class BlueToothDeviceBindedActivity$BindDeviceAdapter$BindXdtDeviceView$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BlueToothDeviceBindedActivity.BindDeviceAdapter.BindXdtDeviceView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.item_xdt_ll, "field 'itemXdtLl'");
    target.itemXdtLl = (LinearLayout) finder.castView(view, R.id.item_xdt_ll, "field 'itemXdtLl'");
  }

  @Override public void unbind(T target) {
    target.itemXdtLl = null;
  }
}
