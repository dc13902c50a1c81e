/*
 * Binds the icon and label of one service grid cell so the adapter can set that service's picture
 * and name for its position; unbind nulls both fields. The adapter creates a separate holder for
 * each service cell it needs, so each one goes through this binding.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.R;

public class CCHomeFragment$CCHomeFragmentRecyclerAdapter$HolderTypeService$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.CCHomeFragment.CCHomeFragmentRecyclerAdapter.HolderTypeService> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.home_header_view_iv, "field 'iv_home_header_view'");
    target.iv_home_header_view = finder.castView(view, R.id.home_header_view_iv, "field 'iv_home_header_view'");
    view = finder.findRequiredView(source, R.id.home_header_view_tv, "field 'tv_home_header_view'");
    target.tv_home_header_view = finder.castView(view, R.id.home_header_view_tv, "field 'tv_home_header_view'");
  }

  @Override public void unbind(T target) {
    target.iv_home_header_view = null;
    target.tv_home_header_view = null;
  }
}
