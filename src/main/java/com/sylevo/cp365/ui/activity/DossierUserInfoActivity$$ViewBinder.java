/*
 * Binds the activity's layout views into its fields after the base class has bound its own, and
 * connects the save button to saveData. unbind clears the same fields. Each lookup uses
 * findRequiredView, so a missing id makes binding fail with the quoted field or method
 * description. castView assigns each view as the type of its field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.R;

public class DossierUserInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DossierUserInfoActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.radiogroup_dossieruserinfo, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.radiogroup_dossieruserinfo, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.radio_healuserinfo, "field 'userInfoRadbtn'");
    target.userInfoRadbtn = finder.castView(view, R.id.radio_healuserinfo, "field 'userInfoRadbtn'");
    view = finder.findRequiredView(source, R.id.radio_healjiance, "field 'jianCeRadBtn'");
    target.jianCeRadBtn = finder.castView(view, R.id.radio_healjiance, "field 'jianCeRadBtn'");
    view = finder.findRequiredView(source, R.id.dossier_content_fr, "field 'mContentFr'");
    target.mContentFr = finder.castView(view, R.id.dossier_content_fr, "field 'mContentFr'");
    view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'bottomBtnLl'");
    target.bottomBtnLl = finder.castView(view, R.id.bottom_btn_ll, "field 'bottomBtnLl'");
    // The save button gets no field; only its click handler is kept. The debouncing listener drops
    // rapid repeat taps, so saveData is not started several times by one quick burst.
    view = finder.findRequiredView(source, R.id.save_btn, "method 'saveData'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.saveData();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The save button's click listener is not removed here; only the five bound view fields are
    // released after the base class unbinds.
    target.mGroup = null;
    target.userInfoRadbtn = null;
    target.jianCeRadBtn = null;
    target.mContentFr = null;
    target.bottomBtnLl = null;
  }
}
