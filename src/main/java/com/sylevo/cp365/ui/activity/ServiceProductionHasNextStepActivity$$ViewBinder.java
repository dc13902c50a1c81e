/*
 * After the base binder runs, stores the intro web view, the next button, the share image and the
 * top bar of ServiceProductionHasNextStepActivity. It wires the next button to goToSubscribe and
 * the share image to showShareDialog. unbind clears the base fields, then these four.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for ServiceProductionHasNextStepActivity.
 */
public class ServiceProductionHasNextStepActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.ServiceProductionHasNextStepActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wv_introdution, "field 'wv_introdution'");
    target.wv_introdution = finder.castView(view, R.id.wv_introdution, "field 'wv_introdution'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'goToSubscribe'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    // Debounced, so a second tap that arrives before the first is handled does not start
    // goToSubscribe again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToSubscribe();
      }
    });
    // This id is both stored as shareImg and given the share click, so a layout without it fails
    // binding.
    view = finder.findRequiredView(source, R.id.web_top_share_img, "field 'shareImg' and method 'showShareDialog'");
    target.shareImg = finder.castView(view, R.id.web_top_share_img, "field 'shareImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showShareDialog();
      }
    });
    // The top bar is only stored and has no click handler.
    view = finder.findRequiredView(source, R.id.web_top_ll, "field 'topLl'");
    target.topLl = finder.castView(view, R.id.web_top_ll, "field 'topLl'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.wv_introdution = null;
    target.nextBtn = null;
    target.shareImg = null;
    target.topLl = null;
  }
}
