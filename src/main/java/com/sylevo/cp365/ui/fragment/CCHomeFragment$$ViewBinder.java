/*
 * Wires the home fragment's layout views into its fields and two click handlers when the fragment
 * is bound, and clears those fields on unbind. bind lets the base fragment binder bind its own
 * views first, then looks up each view by id, casts it to the field's type and assigns it. The
 * search icon and the city label also get click listeners that call jumpToSearchTab and
 * jumpToChangeCity on the fragment.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class CCHomeFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.CCHomeFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing, so every id listed
    // here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    target.myHomePtrFrameLayout = finder.castView(view, R.id.myptrframelayout, "field 'myHomePtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.homepage_rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.homepage_rv_type, "field 'rvType'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolBar'");
    target.mToolBar = finder.castView(view, R.id.toolbar, "field 'mToolBar'");
    view = finder.findRequiredView(source, R.id.search_iv, "field 'mHomesearchImg' and method 'jumpToSearchTab'");
    target.mHomesearchImg = finder.castView(view, R.id.search_iv, "field 'mHomesearchImg'");
    // The listener goes on the same view stored in mHomesearchImg; DebouncingOnClickListener
    // ignores rapid repeat taps before calling jumpToSearchTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToSearchTab();
      }
    });
    view = finder.findRequiredView(source, R.id.city_tv, "field 'mCity' and method 'jumpToChangeCity'");
    target.mCity = finder.castView(view, R.id.city_tv, "field 'mCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.jumpToChangeCity();
      }
    });
    view = finder.findRequiredView(source, R.id.title_iv, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_iv, "field 'mTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Runs after the base unbind, so the fragment holds no view references once its view is torn
    // down.
    target.myHomePtrFrameLayout = null;
    target.rvType = null;
    target.mToolBar = null;
    target.mHomesearchImg = null;
    target.mCity = null;
    target.mTitle = null;
  }
}
