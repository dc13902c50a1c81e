/*
 * Looks up each required view in the source by resource id, casts it to the field's type and
 * stores it on the target activity. Four of the views also get debounced click listeners, and
 * every one of them forwards to the target's single onClick(View), which tells them apart by id.
 * The parent binder runs first in both bind and unbind, so inherited fields are handled before
 * these. unbind nulls only the fields set here; the buy-paper view gets a listener but no field.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class TzUrineDfListActivity$$ViewBinder<T extends TzUrineDfListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the field and method, so a missing or wrongly typed view can be
    // reported against them.
    view = (View) finder.findRequiredView(source, R.id.urinedf_back_img, "field 'urinedfBackImg' and method 'onClick'");
    target.urinedfBackImg = (ImageView) finder.castView(view, R.id.urinedf_back_img, "field 'urinedfBackImg'");
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.urinedf_servicename_tv, "field 'urinedfServicenameTv'");
    target.urinedfServicenameTv = (TextView) finder.castView(view, R.id.urinedf_servicename_tv, "field 'urinedfServicenameTv'");
    view = (View) finder.findRequiredView(source, R.id.urinedf_choose_img, "field 'urinedfChooseImg' and method 'onClick'");
    target.urinedfChooseImg = (ImageView) finder.castView(view, R.id.urinedf_choose_img, "field 'urinedfChooseImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.urinedf_recyclerview, "field 'urinedfRecyclerview'");
    target.urinedfRecyclerview = (RecyclerView) finder.castView(view, R.id.urinedf_recyclerview, "field 'urinedfRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.urinedf_takepic_img, "field 'urinedfTakepicImg' and method 'onClick'");
    target.urinedfTakepicImg = (ImageView) finder.castView(view, R.id.urinedf_takepic_img, "field 'urinedfTakepicImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.urinedf_no_message_ll, "field 'noMessageLl'");
    target.noMessageLl = (LinearLayout) finder.castView(view, R.id.urinedf_no_message_ll, "field 'noMessageLl'");
    view = (View) finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    // The activity field is declared as a plain View, so no cast is needed.
    target.topView = view;
    // Bound for its click only; no activity field holds this view, so unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.urinedf_togo_buypaper, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same fields bind set, after the parent clears its own.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.urinedfBackImg = null;
    target.urinedfServicenameTv = null;
    target.urinedfChooseImg = null;
    target.urinedfRecyclerview = null;
    target.urinedfTakepicImg = null;
    target.noMessageLl = null;
    target.topView = null;
  }
}
