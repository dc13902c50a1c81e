/*
 * Wires SelectNursePackageActivity's views. bind finds three required views in source, casts each
 * into the matching target field and connects the close image to goColose. unbind clears those
 * same fields so the activity no longer holds them.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SelectNursePackageActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SelectNursePackageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the inflated
    // layout, so every layout the activity may set must contain all three ids.
    view = finder.findRequiredView(source, R.id.nurse_package_colse, "field 'nurse_package_colse' and method 'goColose'");
    target.nurse_package_colse = finder.castView(view, R.id.nurse_package_colse, "field 'nurse_package_colse'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap runs goColose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goColose();
      }
    });
    view = finder.findRequiredView(source, R.id.nurse_package_list, "field 'nursePackageList'");
    target.nursePackageList = finder.castView(view, R.id.nurse_package_list, "field 'nursePackageList'");
    view = finder.findRequiredView(source, R.id.nurse_package_ll, "field 'nursePackageLl'");
    target.nursePackageLl = finder.castView(view, R.id.nurse_package_ll, "field 'nursePackageLl'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind: each field assigned there is nulled here.
    target.nurse_package_colse = null;
    target.nursePackageList = null;
    target.nursePackageLl = null;
  }
}
