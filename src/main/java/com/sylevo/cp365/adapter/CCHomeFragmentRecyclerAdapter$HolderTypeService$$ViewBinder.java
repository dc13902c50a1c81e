/*
 * Binds the icon and label fields of a grid item holder to their views by id, and clears both
 * fields again on unbind.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCHomeFragmentRecyclerAdapter$HolderTypeService$$ViewBinder<T extends com.sylevo.cp365.adapter.CCHomeFragmentRecyclerAdapter.HolderTypeService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_header_view_iv, "field 'iv_home_header_view'");
    target.iv_home_header_view = finder.castView(view, R.id.home_header_view_iv, "field 'iv_home_header_view'");
    view = finder.findRequiredView(source, R.id.home_header_view_tv, "field 'tv_home_header_view'");
    target.tv_home_header_view = finder.castView(view, R.id.home_header_view_tv, "field 'tv_home_header_view'");
  }

  /**
   * After this, both fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.iv_home_header_view = null;
    target.tv_home_header_view = null;
  }
}
