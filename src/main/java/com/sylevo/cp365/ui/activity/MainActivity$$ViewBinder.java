/*
 * Binds MainActivity's tab RadioGroup, its four tab RadioButtons and the update ImageView to the
 * activity's fields, after the base class binder has bound its own fields. unbind clears the same
 * six fields. bind has to run after the layout is inflated, because each view is looked up by id
 * in source.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MainActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MainActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when the id is missing from the
   * layout, and castView fails the same way when the view's type does not match the field. A
   * renamed id therefore breaks binding at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.maintab_rgroup, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.maintab_rgroup, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_home, "field 'rbtn_home'");
    target.rbtn_home = finder.castView(view, R.id.maintab_rbtn_home, "field 'rbtn_home'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_todoor, "field 'rbtn_todoor'");
    target.rbtn_todoor = finder.castView(view, R.id.maintab_rbtn_todoor, "field 'rbtn_todoor'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_inquiry, "field 'btn_inquiry'");
    target.btn_inquiry = finder.castView(view, R.id.maintab_rbtn_inquiry, "field 'btn_inquiry'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
    target.rbtn_mine = finder.castView(view, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
    view = finder.findRequiredView(source, R.id.update_img, "field 'updateImg'");
    target.updateImg = finder.castView(view, R.id.update_img, "field 'updateImg'");
  }

  /**
   * Clears the fields after the superclass has cleared its own, so the activity no longer holds
   * these views once unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.mGroup = null;
    target.rbtn_home = null;
    target.rbtn_todoor = null;
    target.btn_inquiry = null;
    target.rbtn_mine = null;
    target.updateImg = null;
  }
}
