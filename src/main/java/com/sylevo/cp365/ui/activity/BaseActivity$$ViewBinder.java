/*
 * Binds the four optional views of BaseActivity's layout to its fields and clears them on unbind;
 * each lookup is optional, so a layout without a given id leaves that field null instead of
 * failing the bind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.include_ll_loading, null);
    target.ll_loading = finder.castView(view, R.id.include_ll_loading, "field 'll_loading'");
    view = finder.findOptionalView(source, R.id.include_ll_network_error_new, null);
    target.ll_network_error_new = finder.castView(view, R.id.include_ll_network_error_new, "field 'll_network_error_new'");
    // The click handler is attached only when the network-error banner exists in the layout; a tap
    // on it calls goSettingNet on the target.
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.goSettingNet();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.swiperefreshlayout, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findOptionalView(source, R.id.ptrframelayout, null);
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all four bound fields drops the activity's references to the views of its layout.
    target.ll_loading = null;
    target.ll_network_error_new = null;
    target.mSwipeRefreshLayout = null;
    target.mPtrFrameLayout = null;
  }
}
