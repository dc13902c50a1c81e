/*
 * Binds InquiryItemAskFragment's right icon after BaseFragment's bindings. Taps on that icon go to
 * clickRight and taps on tv_ask_one go to clickAsk.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for InquiryItemAskFragment.
 */
public class InquiryItemAskFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.InquiryItemAskFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.right_iv, "field 'iv_right' and method 'clickRight'");
    target.iv_right = finder.castView(view, R.id.right_iv, "field 'iv_right'");
    // DebouncingOnClickListener drops a second tap that comes right after the first, so one tap
    // runs clickRight once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRight();
      }
    });
    // tv_ask_one gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_ask_one, "method 'clickAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAsk();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_right = null;
  }
}
