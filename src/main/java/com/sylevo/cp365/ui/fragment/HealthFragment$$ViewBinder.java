/*
 * Binds HealthFragment's views to its fields after the BaseFragment binder has run, and clears
 * them again on unbind. Each view is looked up by id and cast to the field's type. The inquiry row
 * also gets a click listener that calls jumpToInquiry through DebouncingOnClickListener, so rapid
 * repeat taps are dropped.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HealthFragment$$ViewBinder<T extends HealthFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.main_title_tv, "field 'mainTitleTv'");
    target.mainTitleTv = finder.castView(view, R.id.main_title_tv, "field 'mainTitleTv'");
    view = finder.findRequiredView(source, R.id.top_ll, "field 'topLl'");
    target.topLl = finder.castView(view, R.id.top_ll, "field 'topLl'");
    // The description names both the field and the method, since this one view serves both.
    view = finder.findRequiredView(source, R.id.home_health_inquiry_ll, "field 'homeHealthInquiryLl' and method 'jumpToInquiry'");
    target.homeHealthInquiryLl = finder.castView(view, R.id.home_health_inquiry_ll, "field 'homeHealthInquiryLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToInquiry();
      }
    });
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
  }

  @Override public void unbind(T target) {
    // The parent binder's fields are cleared first, then this fragment's four.
    super.unbind(target);

    target.mainTitleTv = null;
    target.topLl = null;
    target.homeHealthInquiryLl = null;
    target.includeRecyclerview = null;
  }
}
