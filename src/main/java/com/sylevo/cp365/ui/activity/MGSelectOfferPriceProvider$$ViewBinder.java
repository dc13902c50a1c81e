/*
 * Binds MGSelectOfferPriceProvider on top of the base binder. Two recycler views, two divider
 * views, two label texts, the commit button and the timeup text become fields, and two buttons are
 * wired to doGotoPay and waitForMore. Every lookup is required, so a layout missing any of these
 * ids fails at bind time.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for MGSelectOfferPriceProvider.
 */
public class MGSelectOfferPriceProvider$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGSelectOfferPriceProvider> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'");
    // castView checks the found view against the field's declared type and fails with the quoted
    // description if the type differs.
    target.nearbyRecyclerView = finder.castView(view, R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'");
    view = finder.findRequiredView(source, R.id.matchdoctor_collect_recyclerview, "field 'collectRecyclerView'");
    target.collectRecyclerView = finder.castView(view, R.id.matchdoctor_collect_recyclerview, "field 'collectRecyclerView'");
    view = finder.findRequiredView(source, R.id.line_one, "field 'lineview_one'");
    target.lineview_one = finder.castView(view, R.id.line_one, "field 'lineview_one'");
    view = finder.findRequiredView(source, R.id.line_two, "field 'lineview_two'");
    target.lineview_two = finder.castView(view, R.id.line_two, "field 'lineview_two'");
    view = finder.findRequiredView(source, R.id.nearbydoctor_tv, "field 'tv_nearbydoctor'");
    target.tv_nearbydoctor = finder.castView(view, R.id.nearbydoctor_tv, "field 'tv_nearbydoctor'");
    view = finder.findRequiredView(source, R.id.collectdoctor_tv, "field 'tv_collectdoctor'");
    target.tv_collectdoctor = finder.castView(view, R.id.collectdoctor_tv, "field 'tv_collectdoctor'");
    view = finder.findRequiredView(source, R.id.commit_order_btn, "field 'commit_order_btn'");
    target.commit_order_btn = finder.castView(view, R.id.commit_order_btn, "field 'commit_order_btn'");
    view = finder.findRequiredView(source, R.id.tv_timeup, "field 'tvTimeup'");
    target.tvTimeup = finder.castView(view, R.id.tv_timeup, "field 'tvTimeup'");
    // The two button views are not kept as fields; only their debouncing listeners refer to the
    // target. A repeat tap is ignored until the listener is enabled again.
    view = finder.findRequiredView(source, R.id.choose_doctor_btn, "method 'doGotoPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doGotoPay();
      }
    });
    view = finder.findRequiredView(source, R.id.wait_for_more_btn, "method 'waitForMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.waitForMore();
      }
    });
  }

  /**
   * unbind nulls the eight view fields but leaves the two listeners in place. Reading any of these
   * fields after unbind gives null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.nearbyRecyclerView = null;
    target.collectRecyclerView = null;
    target.lineview_one = null;
    target.lineview_two = null;
    target.tv_nearbydoctor = null;
    target.tv_collectdoctor = null;
    target.commit_order_btn = null;
    target.tvTimeup = null;
  }
}
