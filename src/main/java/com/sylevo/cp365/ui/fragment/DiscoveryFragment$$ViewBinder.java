/*
 * Binds DiscoveryFragment's views and click handlers for ButterKnife, after the base binder has
 * bound its own part. bind looks up each view by id, stores the two shortcut rows and the list
 * into the fragment's fields, and hooks debounced clicks to goPsychologyTest, goDiscoveryArchives
 * and goSys; unbind clears those same three fields so the fragment drops its view references.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView throws if its id is absent from the inflated layout, so these ids must
    // stay in the fragment's layout.
    view = finder.findRequiredView(source, R.id.ll_psychology_test, "field 'llPsychologyTest' and method 'goPsychologyTest'");
    target.llPsychologyTest = finder.castView(view, R.id.ll_psychology_test, "field 'llPsychologyTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPsychologyTest();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_discovery_archives, "field 'llDiscoveryArchives' and method 'goDiscoveryArchives'");
    target.llDiscoveryArchives = finder.castView(view, R.id.ll_discovery_archives, "field 'llDiscoveryArchives'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDiscoveryArchives();
      }
    });
    view = finder.findRequiredView(source, R.id.discovery_list, "field 'discoveryList'");
    target.discoveryList = finder.castView(view, R.id.discovery_list, "field 'discoveryList'");
    // Only a click handler is attached for this id; the fragment has no field for the view, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_sys_test, "method 'goSys'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSys();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.llPsychologyTest = null;
    target.llDiscoveryArchives = null;
    target.discoveryList = null;
  }
}
