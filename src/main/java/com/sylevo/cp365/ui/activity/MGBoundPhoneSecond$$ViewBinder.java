/*
 * Connects the views of MGBoundPhoneSecond to its fields and click methods. bind first runs the
 * superclass binding. It then finds the verification-code input, the get-code button and the phone
 * input by resource id, and casts each one into its target field. It attaches debouncing click
 * listeners that call getVetifycode and onRegister. findRequiredView fails if an id is missing
 * from the layout. unbind clears the three fields after the superclass unbinds.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MGBoundPhoneSecond$$ViewBinder<T extends MGBoundPhoneSecond> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.register_et_inputconfirmcode, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.register_et_inputconfirmcode, "field 'etVerifyCode'");
    view = finder.findRequiredView(source, R.id.register_tv_getconfirmcode, "field 'btGetVerifyCode' and method 'getVetifycode'");
    target.btGetVerifyCode = finder.castView(view, R.id.register_tv_getconfirmcode, "field 'btGetVerifyCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.getVetifycode();
        }
      });
    view = finder.findRequiredView(source, R.id.register_et_username, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.register_et_username, "field 'etPhone'");
    // The register button gets only a listener and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.register_btn_register, "method 'onRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onRegister();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etVerifyCode = null;
    target.btGetVerifyCode = null;
    target.etPhone = null;
  }
}
