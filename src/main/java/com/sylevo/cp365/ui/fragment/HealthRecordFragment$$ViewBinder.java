/*
 * Connects the health-record fragment's layout to its fields and click handlers. bind lets the
 * parent binder run first. It then finds nine views by id and stores them in the fragment's
 * fields, and attaches a click listener to ten row containers; each listener calls one navigation
 * method on the fragment. unbind clears the same nine fields after the parent has cleared its own,
 * but the click listeners stay on the views.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type bound lets this binder serve the fragment and its subclasses, and extending the parent
 * binder lets bind and unbind chain up to whatever the base type binds.
 */
public class HealthRecordFragment$$ViewBinder<T extends HealthRecordFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent's bindings are made before any lookup here. A required view that is missing
        // makes findRequiredView throw, naming the field or method given in the description
        // string.
        super.bind(finder, target, source);
        View view;
        // Each field takes two steps. findRequiredView fails when the id is absent from the
        // inflated layout, and castView converts the view to the field's declared type, reporting
        // the same description if the class differs. The ids must match the @Bind ids on the
        // fragment.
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
        // From here on the rows are only click targets and get no field, so unbind has nothing of
        // theirs to clear. DebouncingOnClickListener drops further taps until the main thread
        // re-enables it after the current click, so a quick double tap opens only one screen.
        view = finder.findRequiredView(source, R.id.blood_type_ll, "method 'goToBloodType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The view argument is ignored and the call only forwards to the fragment, so the
                // target method must stay visible from this package.
                target.goToBloodType();
            }
        });
        view = finder.findRequiredView(source, R.id.rh_ll, "method 'goToRH'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.goToRH();
            }
        });
        view = finder.findRequiredView(source, R.id.education_ll, "method 'goToEducation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.goToEducation();
            }
        });
        view = finder.findRequiredView(source, R.id.profession_ll, "method 'goToProfession'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.goToProfession();
            }
        });
        view = finder.findRequiredView(source, R.id.properties_ll, "method 'goToProperties'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.goToProperties();
            }
        });
        view = finder.findRequiredView(source, R.id.allergy_ll, "method 'goToAllergy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.goToAllergy();
            }
        });
        view = finder.findRequiredView(source, R.id.family_history_ll, "method 'goToFamilyHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.goToFamilyHistory();
            }
        });
        view = finder.findRequiredView(source, R.id.medical_history_ll, "method 'goToMedicalHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.goToMedicalHistory();
            }
        });
        view = finder.findRequiredView(source, R.id.smoking_status_ll, "method 'goToSmokingStatus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.goToSmokingStatus();
            }
        });
        view = finder.findRequiredView(source, R.id.drinking_ll, "method 'goToDrinking'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.goToDrinking();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The nine view fields are set to null so the fragment holds no references to the
        // destroyed views; fragment code that touches them after unbind sees null.
        super.unbind(target);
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
