/*
 * Binds MGPasswordLoginFragment's user-name field, password field and forget-password button after
 * BaseFragment's own bindings. Button taps go to onForgetPasswordClick and taps on the fast-login
 * button go to onFastLogin.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for MGPasswordLoginFragment.
 */
public class MGPasswordLoginFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.MGPasswordLoginFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.login_et_username, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.login_et_username, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.login_et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.login_et_password, "field 'etPassword'");
    // The forget-password button is both stored and given a listener, so its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.bt_forget_password, "field 'btForgetPassword' and method 'onForgetPasswordClick'");
    target.btForgetPassword = finder.castView(view, R.id.bt_forget_password, "field 'btForgetPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onForgetPasswordClick();
      }
    });
    // The fast-login button is not kept in a field. It only forwards taps to onFastLogin, through
    // a listener that drops a quick second tap.
    view = finder.findRequiredView(source, R.id.bt_fast_login, "method 'onFastLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFastLogin();
      }
    });
  }

  /**
   * Clears the three stored fields after BaseFragment's unbind; the fast-login view has no field
   * to clear.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etUserName = null;
    target.etPassword = null;
    target.btForgetPassword = null;
  }
}
