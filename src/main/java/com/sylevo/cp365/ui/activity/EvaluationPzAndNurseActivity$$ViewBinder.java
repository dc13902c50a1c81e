/*
 * Wires the evaluation screen's layout views into the activity's fields and hooks its submit
 * button to a click handler, then undoes that wiring. bind runs the parent binder first. It then
 * looks up each view ID in source, fails if the view is missing, casts it to the field's type and
 * stores it on the target. unbind calls the parent and nulls the same fields, so the fields hold
 * views only between a bind call and the matching unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * The type bound on T lets a subclass of the activity reuse this binder, and extending the parent
 * binder lets super.bind and super.unbind handle whatever that binder covers.
 */
public class EvaluationPzAndNurseActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.EvaluationPzAndNurseActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * finder abstracts how views are found inside source, and target receives the references; each
   * description string is what an error names when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's binding runs before this class's own lookups start.
    super.bind(finder, target, source);

    // One local is reused for every lookup; its value matters only until the cast on the following
    // line.
    View view;
    // findRequiredView throws instead of returning null, so a layout lacking any of these IDs
    // fails here at bind time rather than later, when the field is first used.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
    // castView converts the view to the declared field type, Toolbar here; a view of another type
    // under this ID makes the bind fail with the field's description.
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
    view = finder.findRequiredView(source, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
    target.rbPatientEvaluation = finder.castView(view, R.id.rb_patient_evaluation, "field 'rbPatientEvaluation'");
    view = finder.findRequiredView(source, R.id.evaluation_content_ll, "field 'evaluationContentLl'");
    target.evaluationContentLl = finder.castView(view, R.id.evaluation_content_ll, "field 'evaluationContentLl'");
    view = finder.findRequiredView(source, R.id.evaluation_et_input, "field 'evaluationEtInput'");
    target.evaluationEtInput = finder.castView(view, R.id.evaluation_et_input, "field 'evaluationEtInput'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'mFlowlayout'");
    target.mFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'mFlowlayout'");
    view = finder.findRequiredView(source, R.id.separate, "field 'separate'");
    target.separate = finder.castView(view, R.id.separate, "field 'separate'");
    view = finder.findRequiredView(source, R.id.evaluation_nurse_get_money_ll, "field 'evaluationNurseGetMoneyLl'");
    target.evaluationNurseGetMoneyLl = finder.castView(view, R.id.evaluation_nurse_get_money_ll, "field 'evaluationNurseGetMoneyLl'");
    view = finder.findRequiredView(source, R.id.evaluation_money_every_time_tv, "field 'evaluationMoneyEveryTimeTv'");
    target.evaluationMoneyEveryTimeTv = finder.castView(view, R.id.evaluation_money_every_time_tv, "field 'evaluationMoneyEveryTimeTv'");
    view = finder.findRequiredView(source, R.id.evaluation_ll, "field 'evaluationLl'");
    target.evaluationLl = finder.castView(view, R.id.evaluation_ll, "field 'evaluationLl'");
    // The field name does not follow the ID's pattern, and the description uses the field name, so
    // an error points at the Java field rather than the layout ID.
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
    view = finder.findRequiredView(source, R.id.evaluation_nurse_head_img, "field 'nurseHeadImg'");
    target.nurseHeadImg = finder.castView(view, R.id.evaluation_nurse_head_img, "field 'nurseHeadImg'");
    view = finder.findRequiredView(source, R.id.evaluation_nurse_name_tv, "field 'nurseNameTv'");
    target.nurseNameTv = finder.castView(view, R.id.evaluation_nurse_name_tv, "field 'nurseNameTv'");
    view = finder.findRequiredView(source, R.id.evaluation_nurse_rationg_bar, "field 'nurseRatingBar'");
    target.nurseRatingBar = finder.castView(view, R.id.evaluation_nurse_rationg_bar, "field 'nurseRatingBar'");
    view = finder.findRequiredView(source, R.id.evaluation_nurse_content_et, "field 'nurseContentEt'");
    target.nurseContentEt = finder.castView(view, R.id.evaluation_nurse_content_et, "field 'nurseContentEt'");
    view = finder.findRequiredView(source, R.id.cb_anonymous, "field 'cbAnonymous'");
    target.cbAnonymous = finder.castView(view, R.id.cb_anonymous, "field 'cbAnonymous'");
    // The button is looked up only to receive a listener; no field keeps it, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.evaluation_btn, "method 'submit'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls submit once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          // target is final and captured, so the listener always calls submit on the activity it
          // was bound to.
          target.submit();
        }
      });
  }

  /**
   * Releases the view references so the target stops holding them once its views are gone.
   */
  @Override public void unbind(T target) {
    // The list below mirrors the assignments in bind field for field, so a field added there must
    // also be nulled here.
    super.unbind(target);

    target.toolbarActionbar = null;
    target.evaluationDoctorAvatar = null;
    target.doctorTvName = null;
    target.doctorsTitle = null;
    target.doctorBelongHospital = null;
    target.doctorBelongDepartment = null;
    target.rbPatientEvaluation = null;
    target.evaluationContentLl = null;
    target.evaluationEtInput = null;
    target.mFlowlayout = null;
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
    target.nurseHeadImg = null;
    target.nurseNameTv = null;
    target.nurseRatingBar = null;
    target.nurseContentEt = null;
    target.cbAnonymous = null;
  }
}
