package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for InquiryItemListenFragment.
 */
public class InquiryItemListenFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.InquiryItemListenFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Binds InquiryItemListenFragment's left icon after BaseFragment's bindings. Taps on that icon
   * go to clickLeft and taps on tv_listen_click go to clickToListen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.left_iv, "field 'iv_left' and method 'clickLeft'");
    target.iv_left = finder.castView(view, R.id.left_iv, "field 'iv_left'");
    // DebouncingOnClickListener drops a second tap that comes right after the first, so one tap
    // runs clickLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
    // tv_listen_click gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.tv_listen_click, "method 'clickToListen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickToListen();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.iv_left = null;
  }
}
