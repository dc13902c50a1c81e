/*
 * Binds MGFastLoginFragment's user-name field, verify-code field and get-code button after
 * BaseFragment's own bindings. Button taps go to onGetVerifyCode and taps on the login-type switch
 * go to onPasswordLogin.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for MGFastLoginFragment.
 */
public class MGFastLoginFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.MGFastLoginFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.login_et_username, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = finder.castView(view, R.id.et_verify_code, "field 'etVerifyCode'");
    // The button is both stored and given a listener, so its description names both the field and
    // the method.
    view = finder.findRequiredView(source, R.id.bt_get_verify_code, "field 'btGetVerifyCode' and method 'onGetVerifyCode'");
    target.btGetVerifyCode = finder.castView(view, R.id.bt_get_verify_code, "field 'btGetVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGetVerifyCode();
      }
    });
    // The login-type switch is not kept in a field. It only forwards taps to onPasswordLogin,
    // through a listener that drops a quick second tap.
    view = finder.findRequiredView(source, R.id.tv_dlgm_login_type_change, "method 'onPasswordLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPasswordLogin();
      }
    });
  }

  /**
   * Clears the three stored fields after BaseFragment's unbind; the switch view has no field to
   * clear.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etUserName = null;
    target.etVerifyCode = null;
    target.btGetVerifyCode = null;
  }
}
