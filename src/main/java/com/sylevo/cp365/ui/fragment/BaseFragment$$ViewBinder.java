package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/** The loading view and the pull-to-refresh frame are optional: layouts without them leave the fields null. */
public class BaseFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.BaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.include_ll_loading, null);
    target.ll_loading = view;
    view = finder.findOptionalView(source, R.id.ptrframelayout, null);
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.ll_loading = null;
    target.mPtrFrameLayout = null;
  }
}
