/*
 * Binds StartActivity's ad container, countdown text and ad image to its fields after the
 * superclass has bound its own views. It wires taps on the countdown text to goHome and taps on
 * the image to goAdvertDetial, and unbind clears the same three fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class StartActivity$$ViewBinder<T extends StartActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so any views BaseActivity declares are already set before these
    // three.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_start_ad_mian, "field 'RlstartAdMain'");
    target.RlstartAdMain = finder.castView(view, R.id.rl_start_ad_mian, "field 'RlstartAdMain'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'goHome'");
    target.start_time = finder.castView(view, R.id.start_time, "field 'start_time'");
    // DebouncingOnClickListener drops a second tap that arrives right after the first, so goHome
    // is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goHome();
      }
    });
    view = finder.findRequiredView(source, R.id.start_img, "field 'start_img' and method 'goAdvertDetial'");
    target.start_img = finder.castView(view, R.id.start_img, "field 'start_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.goAdvertDetial();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the activity from holding views after unbind.
    target.RlstartAdMain = null;
    target.start_time = null;
    target.start_img = null;
  }
}
