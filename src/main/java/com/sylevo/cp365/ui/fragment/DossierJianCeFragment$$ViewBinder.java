/*
 * Attaches DossierJianCeFragment's five measurement shortcuts to their click methods after the
 * base binder has run. Each id is looked up as a required view and given ButterKnife's debouncing
 * listener that calls the matching jumpTo method; no view is stored in a field, so unbind only
 * defers to the base binder.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DossierJianCeFragment$$ViewBinder<T extends DossierJianCeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id makes findRequiredView throw, and the quoted text names the method in that
    // error.
    view = finder.findRequiredView(source, R.id.dossierjiance_diabetes, "method 'jumpToDiabetes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToDiabetes();
      }
    });
    view = finder.findRequiredView(source, R.id.dossierjiance_hypertension, "method 'jumpToHypertension'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToHypertension();
      }
    });
    view = finder.findRequiredView(source, R.id.dossierjiance_brainvessels, "method 'jumpToBrainvessels'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBrainvessels();
      }
    });
    view = finder.findRequiredView(source, R.id.dossierjiance_heartdisease, "method 'jumpToHeartdisease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToHeartdisease();
      }
    });
    view = finder.findRequiredView(source, R.id.dossierjiance_heartrate, "method 'jumpToHeartRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToHeartRate();
      }
    });
  }

  @Override public void unbind(T target) {
    // Nothing of this class's own needs clearing because bind kept no view references.
    super.unbind(target);

  }
}
