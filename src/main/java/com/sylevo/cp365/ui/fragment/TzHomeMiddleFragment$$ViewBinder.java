/*
 * Binds and releases the fragment's single LinearLayout field for ButterKnife. bind first lets the
 * BaseFragment binder bind its own fields, then looks up the required id and casts it into
 * tzHomeMidServiceLl, so a layout without that id fails at bind time. unbind clears the field
 * after the parent's unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzHomeMiddleFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.TzHomeMiddleFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tzhome_midservicelist_ll, "field 'tzHomeMidServiceLl'");
    target.tzHomeMidServiceLl = finder.castView(view, R.id.tzhome_midservicelist_ll, "field 'tzHomeMidServiceLl'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tzHomeMidServiceLl = null;
  }
}
