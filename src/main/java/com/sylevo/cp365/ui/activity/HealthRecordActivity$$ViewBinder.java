/*
 * Connects HealthRecordActivity to its inflated layout. bind looks up each required view by
 * resource id and stores the text views and the nation edit field in the activity's
 * package-visible fields. It also attaches click listeners to the row containers and the save
 * button, and each listener calls one of the activity's handler methods. bind runs the base class
 * binding first and then its own; unbind follows the same order and clears the fields so the
 * activity no longer holds the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type parameter lets the same binder serve subclasses of HealthRecordActivity. It sits in the
 * activity's package so it can write the activity's non-private fields directly.
 */
public class HealthRecordActivity$$ViewBinder<T extends HealthRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the views declared for BaseActivity first; without this call the parent's fields would
    // stay null.
    super.bind(finder, target, source);

    // One local is reused for every lookup, and each assignment below replaces it before it is
    // used.
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error. A layout missing any of these ids therefore fails here at bind time,
    // not later with a null field.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.name_tv, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.sex_tv, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.sex_tv, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.age_tv, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.age_tv, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.patient_relation_tv, "field 'tvPatientRelation'");
    target.tvPatientRelation = finder.castView(view, R.id.patient_relation_tv, "field 'tvPatientRelation'");
    view = finder.findRequiredView(source, R.id.nation_et, "field 'etNation'");
    target.etNation = finder.castView(view, R.id.nation_et, "field 'etNation'");
    view = finder.findRequiredView(source, R.id.blood_type_tv, "field 'tvBloodType'");
    target.tvBloodType = finder.castView(view, R.id.blood_type_tv, "field 'tvBloodType'");
    view = finder.findRequiredView(source, R.id.rh_tv, "field 'tvRh'");
    target.tvRh = finder.castView(view, R.id.rh_tv, "field 'tvRh'");
    view = finder.findRequiredView(source, R.id.education_tv, "field 'tvEducation'");
    target.tvEducation = finder.castView(view, R.id.education_tv, "field 'tvEducation'");
    view = finder.findRequiredView(source, R.id.profession_tv, "field 'tvProfession'");
    target.tvProfession = finder.castView(view, R.id.profession_tv, "field 'tvProfession'");
    view = finder.findRequiredView(source, R.id.properties_tv, "field 'tvProperties'");
    target.tvProperties = finder.castView(view, R.id.properties_tv, "field 'tvProperties'");
    view = finder.findRequiredView(source, R.id.smoking_status_tv, "field 'tvSmokingStatus'");
    target.tvSmokingStatus = finder.castView(view, R.id.smoking_status_tv, "field 'tvSmokingStatus'");
    view = finder.findRequiredView(source, R.id.drinking_tv, "field 'tvDrinking'");
    target.tvDrinking = finder.castView(view, R.id.drinking_tv, "field 'tvDrinking'");
    // The rows from here down get only click handlers and no field. Three of them (allergy, family
    // history, medical history) have no matching text view bound at all.
    view = finder.findRequiredView(source, R.id.blood_type_ll, "method 'goToBloodType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToBloodType();
        }
      });
    view = finder.findRequiredView(source, R.id.rh_ll, "method 'goToRH'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToRH();
        }
      });
    view = finder.findRequiredView(source, R.id.education_ll, "method 'goToEducation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToEducation();
        }
      });
    view = finder.findRequiredView(source, R.id.profession_ll, "method 'goToProfession'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToProfession();
        }
      });
    view = finder.findRequiredView(source, R.id.properties_ll, "method 'goToProperties'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToProperties();
        }
      });
    view = finder.findRequiredView(source, R.id.allergy_ll, "method 'goToAllergy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToAllergy();
        }
      });
    view = finder.findRequiredView(source, R.id.family_history_ll, "method 'goToFamilyHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToFamilyHistory();
        }
      });
    view = finder.findRequiredView(source, R.id.medical_history_ll, "method 'goToMedicalHistory'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToMedicalHistory();
        }
      });
    view = finder.findRequiredView(source, R.id.smoking_status_ll, "method 'goToSmokingStatus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToSmokingStatus();
        }
      });
    view = finder.findRequiredView(source, R.id.drinking_ll, "method 'goToDrinking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.goToDrinking();
        }
      });
    // saveData only opens a confirmation dialog; the network save runs after the user confirms
    // there.
    view = finder.findRequiredView(source, R.id.save_btn, "method 'saveData'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.saveData();
        }
      });
  }

  /**
   * Clears the same twelve fields bound above, after the base class clears its own. Listeners set
   * in bind are not removed here; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvPatientRelation = null;
    target.etNation = null;
    target.tvBloodType = null;
    target.tvRh = null;
    target.tvEducation = null;
    target.tvProfession = null;
    target.tvProperties = null;
    target.tvSmokingStatus = null;
    target.tvDrinking = null;
  }
}
