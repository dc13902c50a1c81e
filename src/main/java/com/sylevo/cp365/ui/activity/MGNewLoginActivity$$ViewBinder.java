/*
 * Binds the login screen's views to MGNewLoginActivity after the base binder has bound its own. It
 * looks up three views into fields and attaches debounced click listeners that forward taps to the
 * activity's methods. The taps come from the voice-code text, the login button, the protocol link
 * and the three third-party login icons. unbind clears only the three view fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MGNewLoginActivity$$ViewBinder<T extends MGNewLoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so views declared for BaseActivity are bound before this class
    // binds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the id is missing from the inflated
    // layout, so every id used here must exist in activity_mgnew_login.
    view = finder.findRequiredView(source, R.id.yuyin_yanzheng_text, "field 'codeTextTv'");
    target.codeTextTv = finder.castView(view, R.id.yuyin_yanzheng_text, "field 'codeTextTv'");
    // This one view both fills codeTv and receives clicks, which is why the description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.register_tv_yuyincode, "field 'codeTv' and method 'onYuYinCode'");
    target.codeTv = finder.castView(view, R.id.register_tv_yuyincode, "field 'codeTv'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so the
    // handler is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Only this handler passes the clicked view on; the other handlers call methods that take
        // no arguments.
        target.onYuYinCode(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.rl_voice_verify_code, "field 'rlVoiceVerifyCode'");
    target.rlVoiceVerifyCode = finder.castView(view, R.id.rl_voice_verify_code, "field 'rlVoiceVerifyCode'");
    // The login button has no field on the target; it is looked up only so the listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.login_btn_confirm, "method 'onLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.register_tv_protocal, "method 'onProtocalClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onProtocalClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_third_wechat, "method 'doWechatLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doWechatLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.login_third_huawei, "method 'onHuaweiLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onHuaweiLogin();
      }
    });
    view = finder.findRequiredView(source, R.id.login_third_qq, "method 'doQQLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.doQQLogin();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only field references are cleared; views bound only for their click methods were never
    // stored on the target.
    target.codeTextTv = null;
    target.codeTv = null;
    target.rlVoiceVerifyCode = null;
  }
}
