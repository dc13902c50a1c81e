/*
 * Connects EvaluationActivity's view fields and click handlers to its inflated layout through
 * Butter Knife. bind first lets the base binder fill the inherited fields. It then finds each view
 * by resource id, casts it to the field's type and stores it on the target. The evaluation button
 * and the menu commit item get debounced listeners that call submit and commitData. unbind clears
 * the same fields after the base class has cleared its own.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The type bound T lets one binder serve EvaluationActivity and any subclass. The fields are
 * written directly, so they must stay non-private in the activity.
 */
public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Calling the parent first binds the fields declared in BaseActivity before this class's
        // own lookups, so a failure there stops binding before any field below is set.
        super.bind(finder, target, source);

        // One scratch variable is reused for every lookup; it only carries a view from
        // findRequiredView to castView or to setOnClickListener.
        View view;
        // findRequiredView throws if the id is absent from source, and puts the quoted description
        // in its message. Every view below must therefore exist in the layout, and a missing one
        // fails the whole bind rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbarActionbar'");
        // castView casts to the field's declared type, here Toolbar. If the layout holds a
        // different widget under this id, the cast fails and reports the same description.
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
        // The field name mFlowlayout differs from the id id_flowlayout. The description string
        // names the field, and that name is what appears in any lookup error.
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
        view = finder.findRequiredView(source, R.id.evaluation_nurse_ll, "field 'nurseLl'");
        target.nurseLl = finder.castView(view, R.id.evaluation_nurse_ll, "field 'nurseLl'");
        view = finder.findRequiredView(source, R.id.evaluation_nurse_pztv, "field 'nursePzTv'");
        target.nursePzTv = finder.castView(view, R.id.evaluation_nurse_pztv, "field 'nursePzTv'");
        view = finder.findRequiredView(source, R.id.evaluation_nurse_tv, "field 'nurseTv'");
        target.nurseTv = finder.castView(view, R.id.evaluation_nurse_tv, "field 'nurseTv'");
        view = finder.findRequiredView(source, R.id.evaluation_nurse_head_img, "field 'nurseHeadImg'");
        target.nurseHeadImg = finder.castView(view, R.id.evaluation_nurse_head_img, "field 'nurseHeadImg'");
        view = finder.findRequiredView(source, R.id.evaluation_nurse_name_tv, "field 'nurseNameTv'");
        target.nurseNameTv = finder.castView(view, R.id.evaluation_nurse_name_tv, "field 'nurseNameTv'");
        // The spelling rationg comes from the resource id and must match it exactly; renaming only
        // one side breaks compilation of this line.
        view = finder.findRequiredView(source, R.id.evaluation_nurse_rationg_bar, "field 'nurseRatingBar'");
        target.nurseRatingBar = finder.castView(view, R.id.evaluation_nurse_rationg_bar, "field 'nurseRatingBar'");
        view = finder.findRequiredView(source, R.id.evaluation_nurse_content_et, "field 'nurseContentEt'");
        target.nurseContentEt = finder.castView(view, R.id.evaluation_nurse_content_et, "field 'nurseContentEt'");
        view = finder.findRequiredView(source, R.id.cb_anonymous, "field 'cbAnonymous'");
        target.cbAnonymous = finder.castView(view, R.id.cb_anonymous, "field 'cbAnonymous'");
        // The button is looked up only to attach a listener, so the activity holds no field for it
        // and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.evaluation_btn, "method 'submit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // target is final so the anonymous listener can capture it; the listener
                        // calls the activity's package-private submit.
                        target.submit();
                    }
                });
        // menu_commit must also be in the view tree when bind runs, or findRequiredView throws.
        // Its click runs commitData, which differs from submit only in the default texts it sends.
        view = finder.findRequiredView(source, R.id.menu_commit, "method 'commitData'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.commitData();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // The parent clears its own fields first. The lines below then null every field this
        // binder set, so the activity no longer reaches its views through these fields.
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
        target.nurseLl = null;
        target.nursePzTv = null;
        target.nurseTv = null;
        target.nurseHeadImg = null;
        target.nurseNameTv = null;
        target.nurseRatingBar = null;
        target.nurseContentEt = null;
        target.cbAnonymous = null;
    }
}
