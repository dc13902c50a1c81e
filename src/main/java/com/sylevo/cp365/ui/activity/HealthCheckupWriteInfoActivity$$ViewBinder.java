/*
 * Connects HealthCheckupWriteInfoActivity's view fields to its inflated layout and wires the
 * commit button to jumpToCommit, after the base activity's binder has done its own fields; unbind
 * later clears the same fields. bind has to run once the layout is set, because every lookup
 * requires its view to exist.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for HealthCheckupWriteInfoActivity.
 */
public class HealthCheckupWriteInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HealthCheckupWriteInfoActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each field is fetched with findRequiredView, which fails with the quoted description if the id
   * is absent, then cast to the field's declared type by castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.checkup_writeinfo_headimg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.checkup_writeinfo_headimg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.checkup_writeinfo_typetv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.checkup_writeinfo_typetv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.checkup_writeinfo_introtv, "field 'introTv'");
    target.introTv = finder.castView(view, R.id.checkup_writeinfo_introtv, "field 'introTv'");
    view = finder.findRequiredView(source, R.id.checkup_writeinfo_pricetv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.checkup_writeinfo_pricetv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.checkup_writeinfo_nameet, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.checkup_writeinfo_nameet, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.checkup_writeinfo_identityet, "field 'identityEt'");
    target.identityEt = finder.castView(view, R.id.checkup_writeinfo_identityet, "field 'identityEt'");
    view = finder.findRequiredView(source, R.id.checkup_writeinfo_phoneet, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.checkup_writeinfo_phoneet, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.checkup_writeinfo_totalpricetv, "field 'totalPriceTv'");
    target.totalPriceTv = finder.castView(view, R.id.checkup_writeinfo_totalpricetv, "field 'totalPriceTv'");
    view = finder.findRequiredView(source, R.id.checkup_writeinfo_jumptocommit, "method 'jumpToCommit'");
    // The debouncing listener drops a click that arrives before it has re-enabled itself, so a
    // quick double tap calls jumpToCommit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToCommit();
      }
    });
  }

  /**
   * Clears each field bind assigned, after the base class clears its own, so the activity keeps no
   * reference to these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.headImg = null;
    target.typeTv = null;
    target.introTv = null;
    target.priceTv = null;
    target.nameEt = null;
    target.identityEt = null;
    target.phoneEt = null;
    target.totalPriceTv = null;
  }
}
