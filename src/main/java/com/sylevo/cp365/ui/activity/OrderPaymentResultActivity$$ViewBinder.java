/*
 * Binds and unbinds the activity's RecyclerView field. After the base activity's bindings, it
 * looks up the required view with id include_recyclerview and casts it to RecyclerView. On unbind,
 * the base class clears its own fields first, and then this field is set to null.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class OrderPaymentResultActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OrderPaymentResultActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mRecyclerView = null;
  }
}
