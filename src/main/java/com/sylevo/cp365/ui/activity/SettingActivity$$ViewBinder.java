/*
 * Connects the settings screen's layout views to its fields and click handlers. The parent binder
 * runs first. Then each view is looked up by id in the source through the finder. Four of these
 * views are stored on the activity, and most get a debounced click listener that calls the
 * matching method on the target. unbind clears the same four fields after the parent has cleared
 * its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SettingActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.SettingActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so that fields declared in BaseActivity are filled before this
    // class's views are looked up.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and the description
    // string names the field and method in the error message.
    view = finder.findRequiredView(source, R.id.setpassword_rl, "field 'rlSetPassword' and method 'clickSetPWD'");
    target.rlSetPassword = finder.castView(view, R.id.setpassword_rl, "field 'rlSetPassword'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPWD();
      }
    });
    view = finder.findRequiredView(source, R.id.fixpassword_rl, "field 'rlFixPassword' and method 'clickFixPWD'");
    target.rlFixPassword = finder.castView(view, R.id.fixpassword_rl, "field 'rlFixPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFixPWD();
      }
    });
    view = finder.findRequiredView(source, R.id.voicecheckbox, "field 'voiceCheckBox'");
    target.voiceCheckBox = finder.castView(view, R.id.voicecheckbox, "field 'voiceCheckBox'");
    view = finder.findRequiredView(source, R.id.quit_btn, "field 'mquit_btn' and method 'clickQuitBtn'");
    target.mquit_btn = finder.castView(view, R.id.quit_btn, "field 'mquit_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuitBtn();
      }
    });
    // Views bound only for a click get no field, and the listener itself keeps the reference to
    // the target.
    view = finder.findRequiredView(source, R.id.clearcache_rl, "method 'clickCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCache();
      }
    });
    view = finder.findRequiredView(source, R.id.message_rl, "method 'setvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setvoice();
      }
    });
    // The feedback and customer service rows share one handler, which receives the clicked view so
    // the activity can branch on its id.
    view = finder.findRequiredView(source, R.id.feedback_info_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customerserviceleft_rl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.userservice_rl, "method 'clickUserService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserService();
      }
    });
    view = finder.findRequiredView(source, R.id.aboutus_rl, "method 'clickAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAboutUs();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only fields assigned in bind are cleared here, and the click listeners stay attached to
    // their views.
    target.rlSetPassword = null;
    target.rlFixPassword = null;
    target.voiceCheckBox = null;
    target.mquit_btn = null;
  }
}
