/*
 * Binds the views of the booking form layout to the activity's fields and connects its four
 * clickable views to the activity's onClick, using ButterKnife's Finder. bind first lets the base
 * activity's binder run. It then looks up each view by resource id, casts it to the field's type
 * and stores it on the target. unbind runs the base unbind and then nulls every field that bind
 * set. bind must run before the activity reads any of these fields, and unbind after it stops
 * using them.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type bound lets this binder serve the activity or any subclass of it, while the base
 * activity's binder handles the fields declared higher up.
 */
public class TzRegistrationWriteInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzRegistrationWriteInfoActivity>
 extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder first so the inherited fields are set before any of this class's
    // assignments.
    super.bind(finder, target, source);
    // One local is reused for every lookup; the listeners below receive the clicked view as p0
    // instead of capturing it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    target.toolbarActionbar = finder.castView(view, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    view = finder.findRequiredView(source, R.id.tzregistration_hospital_img, "field 'tzregistrationHospitalImg'");
    target.tzregistrationHospitalImg = finder.castView(view, R.id.tzregistration_hospital_img, "field 'tzregistrationHospitalImg'");
    view = finder.findRequiredView(source, R.id.tzregistration_hospital_name_tv, "field 'tzregistrationHospitalNameTv'");
    target.tzregistrationHospitalNameTv = finder.castView(view, R.id.tzregistration_hospital_name_tv, "field 'tzregistrationHospitalNameTv'");
    view = finder.findRequiredView(source, R.id.tzregistration_department_name_tv, "field 'tzregistrationDepartmentNameTv'");
    target.tzregistrationDepartmentNameTv = finder.castView(view, R.id.tzregistration_department_name_tv, "field 'tzregistrationDepartmentNameTv'");
    view = finder.findRequiredView(source, R.id.tzregistration_profession_normal_rbtn, "field 'tzregistrationProfessionNormalRbtn'");
    target.tzregistrationProfessionNormalRbtn = finder.castView(view, R.id.tzregistration_profession_normal_rbtn, "field 'tzregistrationProfessionNormalRbtn'");
    view = finder.findRequiredView(source, R.id.tzregistration_profession_expert_rbtn, "field 'tzregistrationProfessionExpertRbtn'");
    target.tzregistrationProfessionExpertRbtn = finder.castView(view, R.id.tzregistration_profession_expert_rbtn, "field 'tzregistrationProfessionExpertRbtn'");
    view = finder.findRequiredView(source, R.id.tzregistration_profession_specialdoctor_rbtn, "field 'tzregistrationProfessionSpecialdoctorRbtn'");
    target.tzregistrationProfessionSpecialdoctorRbtn = finder.castView(view, R.id.tzregistration_profession_specialdoctor_rbtn, "field 'tzregistrationProfessionSpecialdoctorRbtn'");
    view = finder.findRequiredView(source, R.id.tzregistration_profession_group, "field 'tzregistrationProfessionGroup'");
    target.tzregistrationProfessionGroup = finder.castView(view, R.id.tzregistration_profession_group, "field 'tzregistrationProfessionGroup'");
    view = finder.findRequiredView(source, R.id.tzregistration_profession_ll, "field 'tzregistrationProfessionLl'");
    target.tzregistrationProfessionLl = finder.castView(view, R.id.tzregistration_profession_ll, "field 'tzregistrationProfessionLl'");
    view = finder.findRequiredView(source, R.id.tzregistration_time_viewpager, "field 'tzregistrationTimeViewpager'");
    target.tzregistrationTimeViewpager = finder.castView(view, R.id.tzregistration_time_viewpager, "field 'tzregistrationTimeViewpager'");
    view = finder.findRequiredView(source, R.id.tzregistration_time_dot_one_img, "field 'tzregistrationTimeDotOneImg'");
    target.tzregistrationTimeDotOneImg = finder.castView(view, R.id.tzregistration_time_dot_one_img, "field 'tzregistrationTimeDotOneImg'");
    view = finder.findRequiredView(source, R.id.tzregistration_time_dot_two_img, "field 'tzregistrationTimeDotTwoImg'");
    target.tzregistrationTimeDotTwoImg = finder.castView(view, R.id.tzregistration_time_dot_two_img, "field 'tzregistrationTimeDotTwoImg'");
    view = finder.findRequiredView(source, R.id.tzregistration_time_dot_three_img, "field 'tzregistrationTimeDotThreeImg'");
    target.tzregistrationTimeDotThreeImg = finder.castView(view, R.id.tzregistration_time_dot_three_img, "field 'tzregistrationTimeDotThreeImg'");
    view = finder.findRequiredView(source, R.id.tzregistration_time_dot_ll, "field 'tzregistrationTimeDotLl'");
    target.tzregistrationTimeDotLl = finder.castView(view, R.id.tzregistration_time_dot_ll, "field 'tzregistrationTimeDotLl'");
    view = finder.findRequiredView(source, R.id.tzregistration_cb, "field 'tzregistrationCb'");
    target.tzregistrationCb = finder.castView(view, R.id.tzregistration_cb, "field 'tzregistrationCb'");
    view = finder.findRequiredView(source, R.id.doctor_tv_head, "field 'doctorTvHead'");
    target.doctorTvHead = finder.castView(view, R.id.doctor_tv_head, "field 'doctorTvHead'");
    view = finder.findRequiredView(source, R.id.doctor_name_tv, "field 'doctorNameTv'");
    target.doctorNameTv = finder.castView(view, R.id.doctor_name_tv, "field 'doctorNameTv'");
    view = finder.findRequiredView(source, R.id.doctor_name_img, "field 'doctorNameImg'");
    target.doctorNameImg = finder.castView(view, R.id.doctor_name_img, "field 'doctorNameImg'");
    // The description names both the field and the onClick method because this view serves both;
    // it only appears in the failure message.
    view = finder.findRequiredView(source, R.id.doctor_rl_name, "field 'doctorRlName' and method 'onClick'");
    target.doctorRlName = finder.castView(view, R.id.doctor_rl_name, "field 'doctorRlName'");
    // The debouncing listener drops a click that follows another too closely, so a double tap on
    // this row opens the doctor picker once. Each accepted click reaches target.onClick, which
    // branches on the view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.disease_name_tv, "field 'diseaseNameTv'");
    target.diseaseNameTv = finder.castView(view, R.id.disease_name_tv, "field 'diseaseNameTv'");
    view = finder.findRequiredView(source, R.id.disease_name_iv, "field 'diseaseNameIv'");
    target.diseaseNameIv = finder.castView(view, R.id.disease_name_iv, "field 'diseaseNameIv'");
    // Same wiring as the doctor row: the disease row forwards its clicks to the shared onClick.
    view = finder.findRequiredView(source, R.id.disease_rl_name, "field 'diseaseRlName' and method 'onClick'");
    target.diseaseRlName = finder.castView(view, R.id.disease_rl_name, "field 'diseaseRlName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.patient_tv_who, "field 'patientTvWho'");
    target.patientTvWho = finder.castView(view, R.id.patient_tv_who, "field 'patientTvWho'");
    // The patient row also forwards to onClick, which opens either the patient list or the
    // add-patient form.
    view = finder.findRequiredView(source, R.id.patient_info_rl, "field 'patientInfoRl' and method 'onClick'");
    target.patientInfoRl = finder.castView(view, R.id.patient_info_rl, "field 'patientInfoRl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_et, "field 'textEt'");
    target.textEt = finder.castView(view, R.id.text_et, "field 'textEt'");
    view = finder.findRequiredView(source, R.id.et_info_iv, "field 'etInfoIv'");
    target.etInfoIv = finder.castView(view, R.id.et_info_iv, "field 'etInfoIv'");
    view = finder.findRequiredView(source, R.id.text_rl, "field 'textRl'");
    target.textRl = finder.castView(view, R.id.text_rl, "field 'textRl'");
    view = finder.findRequiredView(source, R.id.sv_root, "field 'svRoot'");
    target.svRoot = finder.castView(view, R.id.sv_root, "field 'svRoot'");
    // Debouncing matters most on this button, since each accepted click that passes validation
    // sends a booking request.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'");
    target.bottomLl = finder.castView(view, R.id.bottom_ll, "field 'bottomLl'");
    // The field name carries a get prefix while the id does not; the quoted field name must match
    // the activity's field as written.
    view = finder.findRequiredView(source, R.id.tzregistration_hospital_tip_tv, "field 'getTzregistrationHospitalTipTv'");
    target.getTzregistrationHospitalTipTv = finder.castView(view, R.id.tzregistration_hospital_tip_tv, "field 'getTzregistrationHospitalTipTv'");
  }

  /**
   * Drops the references so the activity no longer holds its views after unbinding; any of these
   * fields read afterwards is null.
   */
  @Override
  public void unbind(T target) {
    // The base unbind runs first, mirroring the order in bind, and clears the inherited fields.
    super.unbind(target);
    // Each field assigned in bind is set to null here, so a view added to bind needs a matching
    // line in this list.
    target.toolbarActionbar = null;
    target.tzregistrationHospitalImg = null;
    target.tzregistrationHospitalNameTv = null;
    target.tzregistrationDepartmentNameTv = null;
    target.tzregistrationProfessionNormalRbtn = null;
    target.tzregistrationProfessionExpertRbtn = null;
    target.tzregistrationProfessionSpecialdoctorRbtn = null;
    target.tzregistrationProfessionGroup = null;
    target.tzregistrationProfessionLl = null;
    target.tzregistrationTimeViewpager = null;
    target.tzregistrationTimeDotOneImg = null;
    target.tzregistrationTimeDotTwoImg = null;
    target.tzregistrationTimeDotThreeImg = null;
    target.tzregistrationTimeDotLl = null;
    target.tzregistrationCb = null;
    target.doctorTvHead = null;
    target.doctorNameTv = null;
    target.doctorNameImg = null;
    target.doctorRlName = null;
    target.diseaseNameTv = null;
    target.diseaseNameIv = null;
    target.diseaseRlName = null;
    target.patientTvWho = null;
    target.patientInfoRl = null;
    target.textEt = null;
    target.etInfoIv = null;
    target.textRl = null;
    target.svRoot = null;
    target.nextBtn = null;
    target.bottomLl = null;
    target.getTzregistrationHospitalTipTv = null;
  }
}
