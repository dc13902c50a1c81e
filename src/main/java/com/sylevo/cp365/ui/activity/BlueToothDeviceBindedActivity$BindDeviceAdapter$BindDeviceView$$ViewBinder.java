/*
 * Fills the five view fields of one bound-device row holder from its item view and clears them
 * again. There is no parent binder to call, so bind only finds and casts each required view and
 * unbind only nulls the fields. No click listeners are set here; the adapter attaches them each
 * time it binds a row.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class BlueToothDeviceBindedActivity$BindDeviceAdapter$BindDeviceView$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BlueToothDeviceBindedActivity.BindDeviceAdapter.BindDeviceView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each lookup fails with an error naming the field if the row layout lacks that id, so the
    // layout must contain all five views.
    view = (View) finder.findRequiredView(source, R.id.img_device_icon, "field 'imgDeviceIcon'");
    target.imgDeviceIcon = (ImageView) finder.castView(view, R.id.img_device_icon, "field 'imgDeviceIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_device_name, "field 'tvDeviceName'");
    target.tvDeviceName = (TextView) finder.castView(view, R.id.tv_device_name, "field 'tvDeviceName'");
    view = (View) finder.findRequiredView(source, R.id.tv_device_num, "field 'tvDeviceNum'");
    target.tvDeviceNum = (TextView) finder.castView(view, R.id.tv_device_num, "field 'tvDeviceNum'");
    view = (View) finder.findRequiredView(source, R.id.bdb_ll, "field 'bdbLl'");
    target.bdbLl = (LinearLayout) finder.castView(view, R.id.bdb_ll, "field 'bdbLl'");
    view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  @Override public void unbind(T target) {
    target.imgDeviceIcon = null;
    target.tvDeviceName = null;
    target.tvDeviceNum = null;
    target.bdbLl = null;
    target.tvDelete = null;
  }
}
