/*
 * Wires the appointment registration screen's views into fields of its activity through
 * ButterKnife, and routes taps on eight views to the activity's handlers. bind first lets the base
 * binder fill the inherited fields. It then looks up each view by resource id in the given source,
 * casts it to the field's type and stores it. Each tap target gets a debouncing listener that
 * calls back into the activity. unbind clears the fields again after the base class clears its
 * own, so bind must run on an inflated layout and the fields are null once unbind has run.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is generic so a subclass of the activity can reuse this binder. Extending the base binder
 * keeps fields declared in BaseActivity bound by the same call chain.
 */
public class AppointmentRegistrationActivity$$ViewBinder<T extends AppointmentRegistrationActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * source is whatever the finder searches, such as the activity or an inflated root view.
     * findRequiredView throws if an id is absent, and the quoted description names the field or
     * method in the message. A layout missing any of these ids therefore fails at bind time rather
     * than later with a null field.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs before the local lookups so inherited fields are set first; skipping it leaves the
        // base class's views unbound.
        super.bind(finder, target, source);
        // castView checks the found view against the declared type, so a layout element of another
        // class makes bind fail here with the field named.
        target.normalBtnType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.normal_btn_type, "field 'normalBtnType'"), R.id.normal_btn_type, "field 'normalBtnType'");
        target.expertBtnType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expert_btn_type, "field 'expertBtnType'"), R.id.expert_btn_type, "field 'expertBtnType'");
        target.specialBtnType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.special_btn_type, "field 'specialBtnType'"), R.id.special_btn_type, "field 'specialBtnType'");
        target.selectAppointmentNumber = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_appointment_number, "field 'selectAppointmentNumber'"), R.id.select_appointment_number, "field 'selectAppointmentNumber'");
        target.serviceDateHead = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_date_head, "field 'serviceDateHead'"), R.id.service_date_head, "field 'serviceDateHead'");
        target.patientInformationTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.patient_information_tv_title, "field 'patientInformationTvTitle'"), R.id.patient_information_tv_title, "field 'patientInformationTvTitle'");
        target.patientTvWho = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.patient_tv_who, "field 'patientTvWho'"), R.id.patient_tv_who, "field 'patientTvWho'");
        target.patientTvGender = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.patient_tv_gender, "field 'patientTvGender'"), R.id.patient_tv_gender, "field 'patientTvGender'");
        target.patientTvAge = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.patient_tv_age, "field 'patientTvAge'"), R.id.patient_tv_age, "field 'patientTvAge'");
        target.personalEtName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.personal_et_name, "field 'personalEtName'"), R.id.personal_et_name, "field 'personalEtName'");
        target.personalEtIDNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.personal_et_ID_number, "field 'personalEtIDNumber'"), R.id.personal_et_ID_number, "field 'personalEtIDNumber'");
        target.sv_root = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_root, "field 'sv_root'"), R.id.sv_root, "field 'sv_root'");
        target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        // Looked up once into a local because the same view both fills hospitalSearchRl and
        // receives the click listener. The description names both uses so a missing id reports
        // them together.
        View view = (View) finder.findRequiredView(source, R.id.hospital_search_rl, "field 'hospitalSearchRl' and method 'jumpToHospital'");
        target.hospitalSearchRl = (RelativeLayout) finder.castView(view, R.id.hospital_search_rl, "field 'hospitalSearchRl'");
        // DebouncingOnClickListener drops further taps on any debounced view until the main thread
        // runs the re-enable it posts. A quick double tap therefore calls jumpToHospital once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // target is final so the anonymous listener can capture it; each tap calls the
                // handler on the activity instance that was bound.
                target.jumpToHospital();
            }
        });
        target.nameTvHead = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_tv_head, "field 'nameTvHead'"), R.id.name_tv_head, "field 'nameTvHead'");
        target.idcardTvHead = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.idcard_tv_head, "field 'idcardTvHead'"), R.id.idcard_tv_head, "field 'idcardTvHead'");
        // The field and id names differ in order here, as ll_patient_info_idcard is filled from
        // patient_info_idcard_ll. Renaming either side must keep this pairing.
        target.ll_patient_info_idcard = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.patient_info_idcard_ll, "field 'll_patient_info_idcard'"), R.id.patient_info_idcard_ll, "field 'll_patient_info_idcard'");
        target.tv_gh_fee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.appoint_registration_gh_fee_tv, "field 'tv_gh_fee'"), R.id.appoint_registration_gh_fee_tv, "field 'tv_gh_fee'");
        target.tv_gh_fee_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.gh_fee_price_tv, "field 'tv_gh_fee_price'"), R.id.gh_fee_price_tv, "field 'tv_gh_fee_price'");
        target.rl_gh_fee = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.gh_fee_rl, "field 'rl_gh_fee'"), R.id.gh_fee_rl, "field 'rl_gh_fee'");
        target.tv_no_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_address_tv, "field 'tv_no_address'"), R.id.no_address_tv, "field 'tv_no_address'");
        target.tv_user_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_user_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'"), R.id.tv_user_phone, "field 'tv_user_phone'");
        target.tv_user_address = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_address, "field 'tv_user_address'"), R.id.tv_user_address, "field 'tv_user_address'");
        // The RecyclerView is found by the include_recyclerview id. No adapter or layout manager
        // is set here, so the activity has to supply them after binding.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'"), R.id.include_recyclerview, "field 'mRecyclerView'");
        target.ll_reciever_info = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.reciever_info_ll, "field 'll_reciever_info'"), R.id.reciever_info_ll, "field 'll_reciever_info'");
        target.HospitalTvSet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.hospital_tv_name, "field 'HospitalTvSet'"), R.id.hospital_tv_name, "field 'HospitalTvSet'");
        target.departmentTvSet = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.department_tv_select_set, "field 'departmentTvSet'"), R.id.department_tv_select_set, "field 'departmentTvSet'");
        target.cb_registration = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.registration_cb, "field 'cb_registration'"), R.id.registration_cb, "field 'cb_registration'");
        // As with the hospital row, one lookup serves both the ll_address_info field, bound from
        // order_detail_info_ll, and the clickToChooseAddress listener.
        View view2 = (View) finder.findRequiredView(source, R.id.order_detail_info_ll, "field 'll_address_info' and method 'clickToChooseAddress'");
        target.ll_address_info = (LinearLayout) finder.castView(view2, R.id.order_detail_info_ll, "field 'll_address_info'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickToChooseAddress();
            }
        });
        target.doctorEdName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.doctor_ed_name, "field 'doctorEdName'"), R.id.doctor_ed_name, "field 'doctorEdName'");
        target.tv_doctor_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_name_tv, "field 'tv_doctor_name'"), R.id.doctor_name_tv, "field 'tv_doctor_name'");
        // doctor_rl_name is both a stored field and a tap target for jumpChooseDoctor.
        View view3 = (View) finder.findRequiredView(source, R.id.doctor_rl_name, "field 'doctorRlName' and method 'jumpChooseDoctor'");
        target.doctorRlName = (RelativeLayout) finder.castView(view3, R.id.doctor_rl_name, "field 'doctorRlName'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.jumpChooseDoctor();
            }
        });
        target.doctorNameHead = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.doctor_tv_head, "field 'doctorNameHead'"), R.id.doctor_tv_head, "field 'doctorNameHead'");
        target.tvDiseaseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.disease_name_tv, "field 'tvDiseaseName'"), R.id.disease_name_tv, "field 'tvDiseaseName'");
        ((View) finder.findRequiredView(source, R.id.servicetime, "method 'clickServiceTime'")).setOnClickListener(new DebouncingOnClickListener() {
            // servicetime, patient_info_rl, department_rl_select, next_btn and disease_rl_name are
            // bound only as tap targets with no field. The activity keeps no reference to them,
            // and unbind has nothing to clear for them.
            public void doClick(View p0) {
                target.clickServiceTime();
            }
        });
        ((View) finder.findRequiredView(source, R.id.patient_info_rl, "method 'jumpToPatient'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.jumpToPatient();
            }
        });
        ((View) finder.findRequiredView(source, R.id.department_rl_select, "method 'jumpChooseTechOff'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.jumpChooseTechOff();
            }
        });
        ((View) finder.findRequiredView(source, R.id.next_btn, "method 'onSubmitAppoiment'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Debouncing matters most on next_btn, where a double tap would otherwise call
                // onSubmitAppoiment twice.
                target.onSubmitAppoiment();
            }
        });
        ((View) finder.findRequiredView(source, R.id.disease_rl_name, "method 'chooseDisease'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.chooseDisease();
            }
        });
    }

    /**
     * Calls the base unbind first, then nulls each of the 35 fields set in bind, in the same
     * order, so the activity drops its view references. The listeners attached in bind stay on the
     * views and still refer to the activity.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.normalBtnType = null;
        target.expertBtnType = null;
        target.specialBtnType = null;
        target.selectAppointmentNumber = null;
        target.serviceDateHead = null;
        target.patientInformationTvTitle = null;
        target.patientTvWho = null;
        target.patientTvGender = null;
        target.patientTvAge = null;
        target.personalEtName = null;
        target.personalEtIDNumber = null;
        target.sv_root = null;
        target.time = null;
        target.hospitalSearchRl = null;
        target.nameTvHead = null;
        target.idcardTvHead = null;
        target.ll_patient_info_idcard = null;
        target.tv_gh_fee = null;
        target.tv_gh_fee_price = null;
        target.rl_gh_fee = null;
        target.tv_no_address = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_user_address = null;
        target.mRecyclerView = null;
        target.ll_reciever_info = null;
        target.HospitalTvSet = null;
        target.departmentTvSet = null;
        target.cb_registration = null;
        target.ll_address_info = null;
        target.doctorEdName = null;
        target.tv_doctor_name = null;
        target.doctorRlName = null;
        target.doctorNameHead = null;
        // This is the last bound field. A field added to bind needs a matching null here, or the
        // activity keeps that view after unbinding.
        target.tvDiseaseName = null;
    }
}
