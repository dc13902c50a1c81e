/*
 * Binds the search screen's views from its layout into the activity's fields and wires three click
 * targets to activity methods. The base class's views are bound first. unbind clears the same
 * fields after the base clears its own. Each lookup uses findRequiredView, so a layout missing any
 * of these ids fails at bind time, naming the field or method in the message, rather than leaving
 * a null field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife binder for IntelligentGuideSearchActivity.
 */
public class IntelligentGuideSearchActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.IntelligentGuideSearchActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Runs once the activity's content view exists; source is the activity, so finder searches its
   * view tree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds BaseActivity's own fields before the screen-specific ones below.
    super.bind(finder, target, source);

    View view;
    // The id and field names in the description string appear in ButterKnife's failure message if
    // the view is absent or of the wrong type.
    view = finder.findRequiredView(source, R.id.intelligentguide_search_et, "field 'intelligentguideSearchEt'");
    target.intelligentguideSearchEt = finder.castView(view, R.id.intelligentguide_search_et, "field 'intelligentguideSearchEt'");
    // This view feeds both a field and a click handler, so the description names both; the same
    // local view then receives the listener.
    view = finder.findRequiredView(source, R.id.intelligentguide_delete_img, "field 'intelligentguideDeleteImg' and method 'clearEditStr'");
    target.intelligentguideDeleteImg = finder.castView(view, R.id.intelligentguide_delete_img, "field 'intelligentguideDeleteImg'");
    // DebouncingOnClickListener swallows a second click arriving before the first one settles, so
    // a quick double tap calls clearEditStr once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearEditStr();
      }
    });
    view = finder.findRequiredView(source, R.id.intelligentguide_cancle_tv, "field 'intelligentguideCancleTv' and method 'cancleSearch'");
    target.intelligentguideCancleTv = finder.castView(view, R.id.intelligentguide_cancle_tv, "field 'intelligentguideCancleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancleSearch();
      }
    });
    view = finder.findRequiredView(source, R.id.intelligentguide_search_line, "field 'intelligentguideSearchLine'");
    target.intelligentguideSearchLine = finder.castView(view, R.id.intelligentguide_search_line, "field 'intelligentguideSearchLine'");
    view = finder.findRequiredView(source, R.id.intelligentguide_start_ll, "field 'intelligentguideStartLl'");
    target.intelligentguideStartLl = finder.castView(view, R.id.intelligentguide_start_ll, "field 'intelligentguideStartLl'");
    view = finder.findRequiredView(source, R.id.intelligentguide_data_tuijian_tv, "field 'intelligentguideDataTv'");
    target.intelligentguideDataTv = finder.castView(view, R.id.intelligentguide_data_tuijian_tv, "field 'intelligentguideDataTv'");
    view = finder.findRequiredView(source, R.id.intelligentguide_data_ll, "field 'intelligentguideDataLl'");
    target.intelligentguideDataLl = finder.castView(view, R.id.intelligentguide_data_ll, "field 'intelligentguideDataLl'");
    view = finder.findRequiredView(source, R.id.intelligentguide_nodata_ll, "field 'intelligentguideNodataLl'");
    target.intelligentguideNodataLl = finder.castView(view, R.id.intelligentguide_nodata_ll, "field 'intelligentguideNodataLl'");
    view = finder.findRequiredView(source, R.id.intelligentguide_tabs, "field 'intelligentguideTabs'");
    target.intelligentguideTabs = finder.castView(view, R.id.intelligentguide_tabs, "field 'intelligentguideTabs'");
    view = finder.findRequiredView(source, R.id.intelligentguide_viewpager, "field 'intelligentguideViewpager'");
    target.intelligentguideViewpager = finder.castView(view, R.id.intelligentguide_viewpager, "field 'intelligentguideViewpager'");
    view = finder.findRequiredView(source, R.id.sugrecyclerview, "field 'mSugRecyclerView'");
    target.mSugRecyclerView = finder.castView(view, R.id.sugrecyclerview, "field 'mSugRecyclerView'");
    // This view gets no field on the activity, only the jumpToInquiry listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.intelligent_online_inquiries_rl, "method 'jumpToInquiry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToInquiry();
      }
    });
  }

  /**
   * Nulls every field bound above so the activity holds no view references after unbinding; the
   * base class clears its own fields first.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.intelligentguideSearchEt = null;
    target.intelligentguideDeleteImg = null;
    target.intelligentguideCancleTv = null;
    target.intelligentguideSearchLine = null;
    target.intelligentguideStartLl = null;
    target.intelligentguideDataTv = null;
    target.intelligentguideDataLl = null;
    target.intelligentguideNodataLl = null;
    target.intelligentguideTabs = null;
    target.intelligentguideViewpager = null;
    target.mSugRecyclerView = null;
  }
}
