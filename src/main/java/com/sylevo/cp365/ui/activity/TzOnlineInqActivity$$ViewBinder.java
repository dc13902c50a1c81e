/*
 * Fills TzOnlineInqActivity's list field: bind first runs the BaseActivity binder, then looks up
 * the required onlineinq_recyclerview view and casts it into onlineInqRecyclerView; unbind clears
 * that field after the parent unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzOnlineInqActivity$$ViewBinder<T extends TzOnlineInqActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // The quoted field description is used in the error that is raised when the layout lacks this
    // id.
    view = finder.findRequiredView(source, R.id.onlineinq_recyclerview, "field 'onlineInqRecyclerView'");
    target.onlineInqRecyclerView = finder.castView(view, R.id.onlineinq_recyclerview, "field 'onlineInqRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.onlineInqRecyclerView = null;
  }
}
