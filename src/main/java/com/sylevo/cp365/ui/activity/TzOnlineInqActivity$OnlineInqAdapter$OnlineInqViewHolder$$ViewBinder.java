/*
 * Fills a view holder's onlineinqImg from the onlineinq_img view inside the row passed as source,
 * and unbind sets it back to null; unlike the activity binder, it has no parent binder to call
 * first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzOnlineInqActivity$OnlineInqAdapter$OnlineInqViewHolder$$ViewBinder<T extends TzOnlineInqActivity.OnlineInqAdapter.OnlineInqViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.onlineinq_img, "field 'onlineinqImg'");
    target.onlineinqImg = finder.castView(view, R.id.onlineinq_img, "field 'onlineinqImg'");
  }

  @Override
  public void unbind(T target) {
    target.onlineinqImg = null;
  }
}
