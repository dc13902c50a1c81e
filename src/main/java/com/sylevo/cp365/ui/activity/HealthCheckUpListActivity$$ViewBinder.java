/*
 * Looks up four views of HealthCheckUpListActivity by id and stores them in the activity's fields.
 * It also sends clicks on the tab image to showPopUpWindow, and unbind clears the same fields. The
 * parent binder runs first in both directions, so the fields it owns are set and cleared along
 * with these.
 */
package com.sylevo.cp365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HealthCheckUpListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HealthCheckUpListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is not in the layout, so a
    // missing view shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.health_checkup_topimg, "field 'topImg'");
    target.topImg = finder.castView(view, R.id.health_checkup_topimg, "field 'topImg'");
    view = finder.findRequiredView(source, R.id.health_checkup_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.health_checkup_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.health_checkup_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.health_checkup_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.health_checkup_tab_img, "field 'healthCheckupTabImg' and method 'showPopUpWindow'");
    target.healthCheckupTabImg = finder.castView(view, R.id.health_checkup_tab_img, "field 'healthCheckupTabImg'");
    // DebouncingOnClickListener drops taps that come right after a handled one, so a quick double
    // tap does not open the popup and close it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopUpWindow();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.topImg = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.healthCheckupTabImg = null;
  }
}
