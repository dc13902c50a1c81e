/*
 * Binds the evaluation screen's views and two listeners onto an EvaluationNurseActivity instance,
 * then clears those references again. bind runs after the base class has bound its own views; it
 * looks up each required view by id, casts it to the field's type and stores it in the target's
 * field. It hooks the anonymous checkbox to onChange and the submit button to submit. It also
 * fills three parallel six-element arrays that the activity indexes together. unbind reverses this
 * by nulling every field it set, after letting the base class clear its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Bounded on EvaluationNurseActivity so it can assign the activity's package-private fields and
 * call its onChange and submit methods directly.
 */
public class EvaluationNurseActivity$$ViewBinder<T extends EvaluationNurseActivity> extends BaseActivity$$ViewBinder<T> {

    /**
     * The source argument is what the finder searches for views by id, and target receives them.
     * ButterKnife's findRequiredView throws when an id is absent from the layout, so any layout
     * variant used with this activity must contain every id listed here.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder goes first so that fields declared on BaseActivity are set before this
        // class's own.
        super.bind(finder, target, source);

        View view;
        // Each pair looks the view up and then casts it to the field's declared type. The quoted
        // description only appears in the exception message when the view is missing or of the
        // wrong type.
        view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        view = finder.findRequiredView(source, R.id.evaluation_doctor_avatar, "field 'evaluationDoctorAvatar'");
        target.evaluationDoctorAvatar = finder.castView(view, R.id.evaluation_doctor_avatar, "field 'evaluationDoctorAvatar'");
        view = finder.findRequiredView(source, R.id.doctor_tv_name, "field 'doctorTvName'");
        target.doctorTvName = finder.castView(view, R.id.doctor_tv_name, "field 'doctorTvName'");
        view = finder.findRequiredView(source, R.id.doctors_title, "field 'doctorsTitle'");
        target.doctorsTitle = finder.castView(view, R.id.doctors_title, "field 'doctorsTitle'");
        view = finder.findRequiredView(source, R.id.doctor_belong_hospital, "field 'doctorBelongHospital'");
        target.doctorBelongHospital = finder.castView(view, R.id.doctor_belong_hospital, "field 'doctorBelongHospital'");
        view = finder.findRequiredView(source, R.id.doctor_belong_department, "field 'doctorBelongDepartment'");
        target.doctorBelongDepartment = finder.castView(view, R.id.doctor_belong_department, "field 'doctorBelongDepartment'");
        view = finder.findRequiredView(source, R.id.evaluation_et_input, "field 'evaluationEtInput'");
        target.evaluationEtInput = finder.castView(view, R.id.evaluation_et_input, "field 'evaluationEtInput'");
        view = finder.findRequiredView(source, R.id.separate, "field 'separate'");
        target.separate = finder.castView(view, R.id.separate, "field 'separate'");
        view = finder.findRequiredView(source, R.id.evaluation_nurse_get_money_ll, "field 'evaluationNurseGetMoneyLl'");
        target.evaluationNurseGetMoneyLl = finder.castView(view, R.id.evaluation_nurse_get_money_ll, "field 'evaluationNurseGetMoneyLl'");
        view = finder.findRequiredView(source, R.id.evaluation_money_every_time_tv, "field 'evaluationMoneyEveryTimeTv'");
        target.evaluationMoneyEveryTimeTv = finder.castView(view, R.id.evaluation_money_every_time_tv, "field 'evaluationMoneyEveryTimeTv'");
        view = finder.findRequiredView(source, R.id.evaluation_ll, "field 'evaluationLl'");
        target.evaluationLl = finder.castView(view, R.id.evaluation_ll, "field 'evaluationLl'");
        view = finder.findRequiredView(source, R.id.evaluation_nurse_get_coupons_tv, "field 'tv_evaluation_get_coupons'");
        target.tv_evaluation_get_coupons = finder.castView(view, R.id.evaluation_nurse_get_coupons_tv, "field 'tv_evaluation_get_coupons'");
        view = finder.findRequiredView(source, R.id.rl_nurse_information, "field 'rlNurseInformation'");
        target.rlNurseInformation = finder.castView(view, R.id.rl_nurse_information, "field 'rlNurseInformation'");
        view = finder.findRequiredView(source, R.id.rl_institution_information, "field 'rlInstitutionInformation'");
        target.rlInstitutionInformation = finder.castView(view, R.id.rl_institution_information, "field 'rlInstitutionInformation'");
        view = finder.findRequiredView(source, R.id.img_institution, "field 'imgInstitution'");
        target.imgInstitution = finder.castView(view, R.id.img_institution, "field 'imgInstitution'");
        view = finder.findRequiredView(source, R.id.name_institution, "field 'nameInstitution'");
        target.nameInstitution = finder.castView(view, R.id.name_institution, "field 'nameInstitution'");
        view = finder.findRequiredView(source, R.id.address_institution, "field 'addressInstitution'");
        target.addressInstitution = finder.castView(view, R.id.address_institution, "field 'addressInstitution'");
        view = finder.findRequiredView(source, R.id.icon_tip, "field 'icon_tip'");
        target.icon_tip = finder.castView(view, R.id.icon_tip, "field 'icon_tip'");
        view = finder.findRequiredView(source, R.id.evaluation_nurse_time_tv, "field 'evaluationNurseTimeTv'");
        target.evaluationNurseTimeTv = finder.castView(view, R.id.evaluation_nurse_time_tv, "field 'evaluationNurseTimeTv'");
        view = finder.findRequiredView(source, R.id.evaluation_nurse_time_ll, "field 'evaluationNurseTimeLl'");
        target.evaluationNurseTimeLl = finder.castView(view, R.id.evaluation_nurse_time_ll, "field 'evaluationNurseTimeLl'");
        // This single view feeds both the noNameCheckBtn field and the checked-change listener, so
        // the view must be a CompoundButton for the cast below to succeed.
        view = finder.findRequiredView(source, R.id.evaluation_check_btn, "field 'noNameCheckBtn' and method 'onChange'");
        target.noNameCheckBtn = finder.castView(view, R.id.evaluation_check_btn, "field 'noNameCheckBtn'");
        ((CompoundButton) view).setOnCheckedChangeListener(
          new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(
              CompoundButton p0,
              boolean p1
            ) {
              // Only the new checked state is forwarded, which is how isNoName follows the box
              // while the user toggles it.
              target.onChange(p1);
            }
          });
        // The submit button is bound both as the subBtn field and as the trigger for submit.
        view = finder.findRequiredView(source, R.id.evaluation_btn, "field 'subBtn' and method 'submit'");
        target.subBtn = finder.castView(view, R.id.evaluation_btn, "field 'subBtn'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before they reach
        // doClick. This sits in front of the three-second throttle in the activity's
        // subEvaluation.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.submit();
            }
          });
        // The rows are listed first through sixth, so index i of rbViewLl, rbViewTv and rbView all
        // belong to the same rating row. The activity depends on that alignment when it shows rows
        // and reads ratings.
        target.rbViewLl = ButterKnife.Finder.arrayOf(
            finder.<LinearLayout>findRequiredView(source, R.id.evaluation_ll_first, "field 'rbViewLl'")
            ,finder.<LinearLayout>findRequiredView(source, R.id.evaluation_ll_second, "field 'rbViewLl'")
            ,finder.<LinearLayout>findRequiredView(source, R.id.evaluation_ll_third, "field 'rbViewLl'")
            ,finder.<LinearLayout>findRequiredView(source, R.id.evaluation_ll_fourth, "field 'rbViewLl'")
            ,finder.<LinearLayout>findRequiredView(source, R.id.evaluation_ll_fifth, "field 'rbViewLl'")
            ,finder.<LinearLayout>findRequiredView(source, R.id.evaluation_ll_sixth, "field 'rbViewLl'")
        );
        // These are the label views, and their order matches the row layouts above, which is what
        // lets one index address a row's label.
        target.rbViewTv = ButterKnife.Finder.arrayOf(
            finder.<TextView>findRequiredView(source, R.id.evaluation_tv_first, "field 'rbViewTv'")
            ,finder.<TextView>findRequiredView(source, R.id.evaluation_tv_second, "field 'rbViewTv'")
            ,finder.<TextView>findRequiredView(source, R.id.evaluation_tv_third, "field 'rbViewTv'")
            ,finder.<TextView>findRequiredView(source, R.id.evaluation_tv_fourth, "field 'rbViewTv'")
            ,finder.<TextView>findRequiredView(source, R.id.evaluation_tv_fifth, "field 'rbViewTv'")
            ,finder.<TextView>findRequiredView(source, R.id.evaluation_tv_sixth, "field 'rbViewTv'")
        );
        // These are the rating bars, in the same first-to-sixth order. submit reads them by the
        // same index it uses for evaluationTypeList.
        target.rbView = ButterKnife.Finder.arrayOf(
            finder.<RatingBar>findRequiredView(source, R.id.evaluation_rb_first, "field 'rbView'")
            ,finder.<RatingBar>findRequiredView(source, R.id.evaluation_rb_second, "field 'rbView'")
            ,finder.<RatingBar>findRequiredView(source, R.id.evaluation_rb_third, "field 'rbView'")
            ,finder.<RatingBar>findRequiredView(source, R.id.evaluation_rb_fourth, "field 'rbView'")
            ,finder.<RatingBar>findRequiredView(source, R.id.evaluation_rb_fifth, "field 'rbView'")
            ,finder.<RatingBar>findRequiredView(source, R.id.evaluation_rb_sixth, "field 'rbView'")
        );
    }

    /**
     * Releases every view reference bind created, so the activity stops holding onto the view
     * hierarchy. The base class's unbind runs first.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        // Each field assigned in bind is nulled here, including the three arrays. Any field added
        // to bind needs a matching line here.
        target.toolbarActionbar = null;
        target.evaluationDoctorAvatar = null;
        target.doctorTvName = null;
        target.doctorsTitle = null;
        target.doctorBelongHospital = null;
        target.doctorBelongDepartment = null;
        target.evaluationEtInput = null;
        target.separate = null;
        target.evaluationNurseGetMoneyLl = null;
        target.evaluationMoneyEveryTimeTv = null;
        target.evaluationLl = null;
        target.tv_evaluation_get_coupons = null;
        target.rlNurseInformation = null;
        target.rlInstitutionInformation = null;
        target.imgInstitution = null;
        target.nameInstitution = null;
        target.addressInstitution = null;
        target.icon_tip = null;
        target.evaluationNurseTimeTv = null;
        target.evaluationNurseTimeLl = null;
        target.noNameCheckBtn = null;
        target.subBtn = null;
        target.rbViewLl = null;
        target.rbViewTv = null;
        target.rbView = null;
    }
}
