/*
 * Wires the views of SetPasswordActivity when it binds and releases them when it unbinds. bind
 * lets the base binder run first, then looks up each required view by id and casts it into the
 * matching field of the target. Three of those views also get a debouncing click listener that
 * calls skipToMain, sendCode or confirm. unbind clears the same seven fields after the base unbind
 * has run.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.MyOtherAutoCompleteTextView;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted description names the field, and any bound method, in the error raised when the
    // layout has no view with this id.
    view = finder.findRequiredView(source, R.id.findpassword_et_newpwd, "field 'findpasswordEtnewpwd'");
    target.findpasswordEtnewpwd = finder.castView(view, R.id.findpassword_et_newpwd, "field 'findpasswordEtnewpwd'");
    view = finder.findRequiredView(source, R.id.findpassword_et_confirmpwd, "field 'findpwdEtconfirmpwd'");
    target.findpwdEtconfirmpwd = finder.castView(view, R.id.findpassword_et_confirmpwd, "field 'findpwdEtconfirmpwd'");
    view = finder.findRequiredView(source, R.id.skip_tv, "field 'tvSkip' and method 'skipToMain'");
    target.tvSkip = finder.castView(view, R.id.skip_tv, "field 'tvSkip'");
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a double tap runs the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.skipToMain();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode'");
    target.tvPhoneCode = finder.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'");
    view = finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'sendCode'");
    target.tvSendCode = finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sendCode();
      }
    });
    view = finder.findRequiredView(source, R.id.findpassword_btn, "field 'btnFindPwd' and method 'confirm'");
    target.btnFindPwd = finder.castView(view, R.id.findpassword_btn, "field 'btnFindPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // confirm is the only target method that takes an argument; it receives the clicked view.
        target.confirm(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields stops the activity from holding on to views that belong to a layout which
    // is being torn down.
    target.findpasswordEtnewpwd = null;
    target.findpwdEtconfirmpwd = null;
    target.tvSkip = null;
    target.tvHint = null;
    target.tvPhoneCode = null;
    target.tvSendCode = null;
    target.btnFindPwd = null;
  }
}
