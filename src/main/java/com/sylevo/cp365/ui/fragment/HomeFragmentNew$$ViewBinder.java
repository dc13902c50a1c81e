/*
 * Wires HomeFragmentNew's views and tap handlers to its layout through ButterKnife's Finder, on
 * top of what the BaseFragment binder already binds. bind looks up each required view by id and
 * casts it into the matching field on the fragment. Some of those views also get a
 * DebouncingOnClickListener that forwards taps to a fragment method. unbind calls the parent first
 * and then nulls the same fields, so the parent's fields and this class's fields are handled in
 * the same order both ways.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HomeFragmentNew$$ViewBinder<T extends HomeFragmentNew>
    extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The parent binder runs before any lookup here, so BaseFragment's fields are already set if a
    // later required id is missing and findRequiredView throws.
    super.bind(finder, target, source);

    View view;
    // The quoted text only labels the binding: findRequiredView uses it in its error when the id
    // is absent, and castView uses it when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    target.myHomePtrFrameLayout = finder.castView(view, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.homepage_rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.homepage_rv_type, "field 'rvType'");
    // The bar fills guahaoHomeBottomLl; its guahao_home_ll opens the order list (@OnClick).
    view = finder.findRequiredView(source, R.id.guahao_home_bottomll, "field 'guahaoHomeBottomLl'");
    target.guahaoHomeBottomLl = finder.castView(view, R.id.guahao_home_bottomll, "field 'guahaoHomeBottomLl'");
    view = finder.findRequiredView(source, R.id.guahao_home_ll, "method 'jumpToOrderList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.jumpToOrderList();
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    // One lookup serves both the field and the click handler, so mHomesearchImg is the same view
    // whose tap calls jumpToSearchTab.
    view = finder.findRequiredView(source, R.id.search_iv, "field 'mHomesearchImg' and method 'jumpToSearchTab'");
    target.mHomesearchImg = finder.castView(view, R.id.search_iv, "field 'mHomesearchImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.jumpToSearchTab();
      }
    });
    view = finder.findRequiredView(source, R.id.city_tv, "field 'mCity' and method 'jumpToChangeCity'");
    target.mCity = finder.castView(view, R.id.city_tv, "field 'mCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.jumpToChangeCity();
      }
    });
    view = finder.findRequiredView(source, R.id.title_iv, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_iv, "field 'mTitle'");
    // pay_close_btn is looked up only to attach goneOrderBottomView (@OnClick). No field keeps it,
    // so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.pay_close_btn, "method 'goneOrderBottomView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.goneOrderBottomView();
      }
    });
  }

  /**
   * Only fields are cleared here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.myHomePtrFrameLayout = null;
    target.rvType = null;
    target.guahaoHomeBottomLl = null;
    target.mToolBar = null;
    target.mHomesearchImg = null;
    target.mCity = null;
    target.mTitle = null;
  }
}
