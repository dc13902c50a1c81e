/*
 * Wires the combined-row holder to its message area and three images. bind finds each required
 * view in source by id and casts it to the field type, and unbind sets all five fields back to
 * null so the views are no longer held.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCHomeFragmentRecyclerAdapter$HolderTypeThreeService$$ViewBinder<T extends com.sylevo.cp365.adapter.CCHomeFragmentRecyclerAdapter.HolderTypeThreeService> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout lacking any of these five ids makes binding fail, with the quoted field name in the
    // error.
    view = finder.findRequiredView(source, R.id.message_info, "field 'tvMessageInfo'");
    target.tvMessageInfo = finder.castView(view, R.id.message_info, "field 'tvMessageInfo'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.home_left_iv, "field 'iv_home_left'");
    target.iv_home_left = finder.castView(view, R.id.home_left_iv, "field 'iv_home_left'");
    view = finder.findRequiredView(source, R.id.home_right_top_iv, "field 'iv_home_right_top'");
    target.iv_home_right_top = finder.castView(view, R.id.home_right_top_iv, "field 'iv_home_right_top'");
    view = finder.findRequiredView(source, R.id.home_right_bottom_iv, "field 'iv_home_right_bottom'");
    target.iv_home_right_bottom = finder.castView(view, R.id.home_right_bottom_iv, "field 'iv_home_right_bottom'");
  }

  /**
   * Releases the same five fields that bind filled, in the same order.
   */
  @Override public void unbind(T target) {
    target.tvMessageInfo = null;
    target.ll_message = null;
    target.iv_home_left = null;
    target.iv_home_right_top = null;
    target.iv_home_right_bottom = null;
  }
}
