/*
 * Binds the three text views of one row holder in the time grid. bind looks up each required id in
 * the row view and casts it to the field's declared type: a plain same-size text view for the date
 * and checkable ones for the two half-days. unbind sets all three fields back to null. It
 * implements ButterKnife.ViewBinder directly instead of extending a parent binder, so nothing
 * beyond these three fields is bound or cleared.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.SameWidAndHeiCheckedTextView;
import com.sylevo.cp365.customview.SameWidAndHeiTextView;

public class TzPzTimeFragment$TimeAdapter$TimeViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.TzPzTimeFragment.TimeAdapter.TimeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.item_tzpztime_date_tv, "field 'itemTzpztimeDateTv'");
    target.itemTzpztimeDateTv = finder.castView(view, R.id.item_tzpztime_date_tv, "field 'itemTzpztimeDateTv'");
    view = finder.findRequiredView(source, R.id.item_tzpztime_am_tv, "field 'itemTzpztimeAmTv'");
    target.itemTzpztimeAmTv = finder.castView(view, R.id.item_tzpztime_am_tv, "field 'itemTzpztimeAmTv'");
    view = finder.findRequiredView(source, R.id.item_tzpztime_pm_tv, "field 'itemTzpztimePmTv'");
    target.itemTzpztimePmTv = finder.castView(view, R.id.item_tzpztime_pm_tv, "field 'itemTzpztimePmTv'");
  }

  @Override public void unbind(T target) {
    target.itemTzpztimeDateTv = null;
    target.itemTzpztimeAmTv = null;
    target.itemTzpztimePmTv = null;
  }
}
