/*
 * Connects a MGBaseSubscribeActivity to the views in its layout through ButterKnife, and forwards
 * clicks on some of those views to the activity's handler methods. bind first lets the base binder
 * fill the inherited fields, then looks up each id in the same source, casts it to the declared
 * field type, and stores it on the target. Views that have a handler get a
 * DebouncingOnClickListener that calls one no-argument method on the target. unbind reverses the
 * field half of this by clearing every field that bind set, after the base binder clears its own.
 * bind must run before any code reads these fields, and the fields are null again after unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

/**
 * Typed on T so that subclasses of MGBaseSubscribeActivity can reuse these bindings by extending
 * this binder, in the same way this binder extends the BaseActivity binder.
 */
public class MGBaseSubscribeActivity$$ViewBinder<T extends MGBaseSubscribeActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Resolves each view through finder against source, so one method serves whatever kind of source
   * the finder understands. Every lookup here uses findRequiredView. If the layout lacks any one
   * id, binding stops with an IllegalStateException whose message includes the description string,
   * and any fields later in the sequence stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the inherited view fields are populated before this class adds its own. The
    // base binder's requirements also apply here, so a layout must hold the base views as well.
    super.bind(finder, target, source);

    // One local is reused for each lookup. Each listener captures target, which is final, rather
    // than this local, so reassigning view later does not change which object a click reaches.
    View view;
    // The description text names both the field and the handler because this one view serves both.
    // For example, a layout without R.id.text_et fails here with a message naming "field 'et_info'
    // and method 'showKeyBoard'".
    view = finder.findRequiredView(source, R.id.text_et, "field 'et_info' and method 'showKeyBoard'");
    // castView infers its return type from the field being assigned. If the found view is not of
    // that type, ButterKnife turns the ClassCastException into an IllegalStateException that names
    // the field.
    target.et_info = finder.castView(view, R.id.text_et, "field 'et_info'");
    // DebouncingOnClickListener keeps one static enabled flag that is shared by every instance.
    // After a click runs, any click on any debounced view is ignored until the flag is reset by a
    // task posted to the main thread. Two fast taps, on the same view or on different views,
    // therefore give one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showKeyBoard();
      }
    });
    // Same pattern as above: the view is stored as serviceTvTime and its clicks go to clickTime.
    view = finder.findRequiredView(source, R.id.service_tv_time, "field 'serviceTvTime' and method 'clickTime'");
    target.serviceTvTime = finder.castView(view, R.id.service_tv_time, "field 'serviceTvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTime();
      }
    });
    // A tap on serviceTvNumber calls selectServiceTvNumber. Any value that handler chooses is not
    // written back to the view here.
    view = finder.findRequiredView(source, R.id.service_tv_number, "field 'serviceTvNumber' and method 'selectServiceTvNumber'");
    target.serviceTvNumber = finder.castView(view, R.id.service_tv_number, "field 'serviceTvNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectServiceTvNumber();
      }
    });
    // Fields bound with no listener are only for the target to read or update. Any behaviour they
    // have must be attached by the activity itself.
    view = finder.findRequiredView(source, R.id.patient_information_tv_title, "field 'patientInformationTvTitle'");
    target.patientInformationTvTitle = finder.castView(view, R.id.patient_information_tv_title, "field 'patientInformationTvTitle'");
    view = finder.findRequiredView(source, R.id.upload_inspection_head, "field 'uploadInspectionHead'");
    target.uploadInspectionHead = finder.castView(view, R.id.upload_inspection_head, "field 'uploadInspectionHead'");
    view = finder.findRequiredView(source, R.id.tv_appointment_number, "field 'tv_appointment_number'");
    target.tv_appointment_number = finder.castView(view, R.id.tv_appointment_number, "field 'tv_appointment_number'");
    // nextBtn both stays reachable as a field and sends taps to jumpToSearchMatchDoctor. Because
    // of the debounce, a double tap can start that handler only once per reset.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'jumpToSearchMatchDoctor'");
    target.nextBtn = finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSearchMatchDoctor();
      }
    });
    // sv_root is only stored here. Any scrolling the activity does goes through this field, so it
    // must not be read before bind.
    view = finder.findRequiredView(source, R.id.inquiry_ll_top, "field 'inquiryLlTop'");
    target.inquiryLlTop = finder.castView(view, R.id.inquiry_ll_top, "field 'inquiryLlTop'");
    view = finder.findRequiredView(source, R.id.sv_root, "field 'sv_root'");
    target.sv_root = finder.castView(view, R.id.sv_root, "field 'sv_root'");
    view = finder.findRequiredView(source, R.id.nurse_tip_tv, "field 'tv_nurse_tip'");
    target.tv_nurse_tip = finder.castView(view, R.id.nurse_tip_tv, "field 'tv_nurse_tip'");
    view = finder.findRequiredView(source, R.id.infusion_has_gongju_ll, "field 'll_infusion_has_gongju'");
    target.ll_infusion_has_gongju = finder.castView(view, R.id.infusion_has_gongju_ll, "field 'll_infusion_has_gongju'");
    // Both radio groups and their four buttons are bound as plain fields, with no check-change
    // listener set here. The activity must attach its own listener, or read the checked button, to
    // learn the choice.
    view = finder.findRequiredView(source, R.id.has_gongju_radiogroup, "field 'rg_has_gongju'");
    target.rg_has_gongju = finder.castView(view, R.id.has_gongju_radiogroup, "field 'rg_has_gongju'");
    view = finder.findRequiredView(source, R.id.has_yaopin_radiogroup, "field 'rg_has_yaopin'");
    target.rg_has_yaopin = finder.castView(view, R.id.has_yaopin_radiogroup, "field 'rg_has_yaopin'");
    // The no and yes buttons of each group are looked up separately, so each id must exist even if
    // the group has only these children.
    view = finder.findRequiredView(source, R.id.check_gongju_no, "field 'rb_check_gongju_no'");
    target.rb_check_gongju_no = finder.castView(view, R.id.check_gongju_no, "field 'rb_check_gongju_no'");
    view = finder.findRequiredView(source, R.id.check_gongju_yes, "field 'rb_check_gongju_yes'");
    target.rb_check_gongju_yes = finder.castView(view, R.id.check_gongju_yes, "field 'rb_check_gongju_yes'");
    view = finder.findRequiredView(source, R.id.check_yaopin_no, "field 'rb_check_yaopin_no'");
    target.rb_check_yaopin_no = finder.castView(view, R.id.check_yaopin_no, "field 'rb_check_yaopin_no'");
    view = finder.findRequiredView(source, R.id.check_yaopin_yes, "field 'rb_check_yaopin_yes'");
    target.rb_check_yaopin_yes = finder.castView(view, R.id.check_yaopin_yes, "field 'rb_check_yaopin_yes'");
    view = finder.findRequiredView(source, R.id.ishas_tools_ll, "field 'll_ishas_tools'");
    target.ll_ishas_tools = finder.castView(view, R.id.ishas_tools_ll, "field 'll_ishas_tools'");
    view = finder.findRequiredView(source, R.id.ishas_medicine_ll, "field 'll_ishas_medicine'");
    target.ll_ishas_medicine = finder.castView(view, R.id.ishas_medicine_ll, "field 'll_ishas_medicine'");
    view = finder.findRequiredView(source, R.id.ishas_tools_tv, "field 'tv_ishas_tools'");
    target.tv_ishas_tools = finder.castView(view, R.id.ishas_tools_tv, "field 'tv_ishas_tools'");
    // The fields from here through view_item_line hold one block of detail views for a single
    // item.
    view = finder.findRequiredView(source, R.id.ll_nurse_info, "field 'llNurseInfo'");
    target.llNurseInfo = finder.castView(view, R.id.ll_nurse_info, "field 'llNurseInfo'");
    view = finder.findRequiredView(source, R.id.doctordetails_img_head, "field 'img_item_head'");
    target.img_item_head = finder.castView(view, R.id.doctordetails_img_head, "field 'img_item_head'");
    view = finder.findRequiredView(source, R.id.doctordetails_tv_headzan, "field 'tv_item_love'");
    target.tv_item_love = finder.castView(view, R.id.doctordetails_tv_headzan, "field 'tv_item_love'");
    view = finder.findRequiredView(source, R.id.doctordetails_tv_name, "field 'tv_item_name'");
    target.tv_item_name = finder.castView(view, R.id.doctordetails_tv_name, "field 'tv_item_name'");
    view = finder.findRequiredView(source, R.id.doctordetails_tv_type, "field 'tv_item_type'");
    target.tv_item_type = finder.castView(view, R.id.doctordetails_tv_type, "field 'tv_item_type'");
    view = finder.findRequiredView(source, R.id.doctordetails_tv_greed, "field 'tv_item_greed'");
    target.tv_item_greed = finder.castView(view, R.id.doctordetails_tv_greed, "field 'tv_item_greed'");
    view = finder.findRequiredView(source, R.id.doctordetails_tv_desc, "field 'tv_item_desc'");
    target.tv_item_desc = finder.castView(view, R.id.doctordetails_tv_desc, "field 'tv_item_desc'");
    // This view is looked up under the description for field view_item_line.
    view = finder.findRequiredView(source, R.id.doctordetails_view_line, "field 'view_item_line'");
    // Stored without castView because the field's declared type is View itself, so no narrowing
    // check is needed.
    target.view_item_line = view;
    // This container is both kept as a field and made tappable, sending taps to goHaoCaiDetails.
    view = finder.findRequiredView(source, R.id.nurse_haocaibao_rl, "field 'nurse_haocaibao_rl' and method 'goHaoCaiDetails'");
    target.nurse_haocaibao_rl = finder.castView(view, R.id.nurse_haocaibao_rl, "field 'nurse_haocaibao_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goHaoCaiDetails();
      }
    });
    view = finder.findRequiredView(source, R.id.nurse_haocaibao_tv, "field 'nurse_haocaibao_tv'");
    target.nurse_haocaibao_tv = finder.castView(view, R.id.nurse_haocaibao_tv, "field 'nurse_haocaibao_tv'");
    // rl_text and ll_voice are separate tap targets that call showInputMenTXT and showInputMen. A
    // tap on the first, then a quick tap on the second, can be dropped by the shared debounce
    // flag.
    view = finder.findRequiredView(source, R.id.text_rl, "field 'rl_text' and method 'showInputMenTXT'");
    target.rl_text = finder.castView(view, R.id.text_rl, "field 'rl_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showInputMenTXT();
      }
    });
    // ll_voice opens the voice input through showInputMen, while rbtn_voice further down is only
    // bound as a field.
    view = finder.findRequiredView(source, R.id.voice_ll, "field 'll_voice' and method 'showInputMen'");
    target.ll_voice = finder.castView(view, R.id.voice_ll, "field 'll_voice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showInputMen();
      }
    });
    view = finder.findRequiredView(source, R.id.voice_tip_tv, "field 'tv_voicetip'");
    target.tv_voicetip = finder.castView(view, R.id.voice_tip_tv, "field 'tv_voicetip'");
    view = finder.findRequiredView(source, R.id.voice_content_ll, "field 'll_voicecontent'");
    target.ll_voicecontent = finder.castView(view, R.id.voice_content_ll, "field 'll_voicecontent'");
    // mGroup and its two radio buttons have no listener here, like the other radio groups.
    view = finder.findRequiredView(source, R.id.bottom_group, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.bottom_group, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.keyboard_rbtn, "field 'rbtn_keyboard'");
    target.rbtn_keyboard = finder.castView(view, R.id.keyboard_rbtn, "field 'rbtn_keyboard'");
    view = finder.findRequiredView(source, R.id.voice_rbtn, "field 'rbtn_voice'");
    target.rbtn_voice = finder.castView(view, R.id.voice_rbtn, "field 'rbtn_voice'");
    view = finder.findRequiredView(source, R.id.voice_circle_rl, "field 'rl_voice'");
    target.rl_voice = finder.castView(view, R.id.voice_circle_rl, "field 'rl_voice'");
    // imgbtn_voice is an ImageButton field with no click handler set by this binder, so any touch
    // or click handling on it is set elsewhere by the target.
    view = finder.findRequiredView(source, R.id.inquiryvoice_btn, "field 'imgbtn_voice'");
    target.imgbtn_voice = finder.castView(view, R.id.inquiryvoice_btn, "field 'imgbtn_voice'");
    view = finder.findRequiredView(source, R.id.inquiry_voice_normal, "field 'state_img'");
    target.state_img = finder.castView(view, R.id.inquiry_voice_normal, "field 'state_img'");
    view = finder.findRequiredView(source, R.id.recognize_img, "field 'recognizeImg'");
    target.recognizeImg = finder.castView(view, R.id.recognize_img, "field 'recognizeImg'");
    // Plain display fields follow. The one named time is bound from R.id.time, which is separate
    // from service_tv_time above.
    view = finder.findRequiredView(source, R.id.patient_tv_who, "field 'patient_tv_who'");
    target.patient_tv_who = finder.castView(view, R.id.patient_tv_who, "field 'patient_tv_who'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.my_address_detail, "field 'my_address_detail'");
    target.my_address_detail = finder.castView(view, R.id.my_address_detail, "field 'my_address_detail'");
    // rl_patient_info sends taps to jumpToPersonInfo.
    view = finder.findRequiredView(source, R.id.patient_information_rl, "field 'rl_patient_info' and method 'jumpToPersonInfo'");
    target.rl_patient_info = finder.castView(view, R.id.patient_information_rl, "field 'rl_patient_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToPersonInfo();
      }
    });
    // rl_toubao sends taps to clickToBaoxianDesc, while the text view tvBaoxianDesc further down
    // is bound with no listener.
    view = finder.findRequiredView(source, R.id.rl_toubao, "field 'rl_toubao' and method 'clickToBaoxianDesc'");
    target.rl_toubao = finder.castView(view, R.id.rl_toubao, "field 'rl_toubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickToBaoxianDesc();
      }
    });
    // Only the surrounding my_medical_certificate_ll is tappable and calls
    // uploadMedicalCertificate. This image and its label are plain fields.
    view = finder.findRequiredView(source, R.id.medical_certificate_iv, "field 'medical_certificate_iv'");
    target.medical_certificate_iv = finder.castView(view, R.id.medical_certificate_iv, "field 'medical_certificate_iv'");
    view = finder.findRequiredView(source, R.id.tv_medical_certificate, "field 'tv_medical_certificate'");
    target.tv_medical_certificate = finder.castView(view, R.id.tv_medical_certificate, "field 'tv_medical_certificate'");
    // Tapping anywhere in this container, children included unless they handle the tap themselves,
    // reaches uploadMedicalCertificate.
    view = finder.findRequiredView(source, R.id.my_medical_certificate_ll, "field 'my_medical_certificate_ll' and method 'uploadMedicalCertificate'");
    target.my_medical_certificate_ll = finder.castView(view, R.id.my_medical_certificate_ll, "field 'my_medical_certificate_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.uploadMedicalCertificate();
      }
    });
    // The two delete views for the sccf and scyp images are stored and sent to deleteSccfImg and
    // deleteScypImg. The images themselves are bound further down, both to handlers and to the
    // mgbaseIv array.
    view = finder.findRequiredView(source, R.id.mgbase_subscribe_sccf_img_del, "field 'mgbaseSubSccfImgDel' and method 'deleteSccfImg'");
    target.mgbaseSubSccfImgDel = finder.castView(view, R.id.mgbase_subscribe_sccf_img_del, "field 'mgbaseSubSccfImgDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteSccfImg();
      }
    });
    view = finder.findRequiredView(source, R.id.mgbase_subscribe_scyp_img_del, "field 'mgbaseSubScypImgDel' and method 'deleteScypImg'");
    target.mgbaseSubScypImgDel = finder.castView(view, R.id.mgbase_subscribe_scyp_img_del, "field 'mgbaseSubScypImgDel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteScypImg();
      }
    });
    // The photo area uses four numbered slots. Each slot has an image (img_*), a frame (fr_*), a
    // container (rl_show_*), an insert view (insert_pic_*) and, near the end of bind, a delete
    // view (dl_medical_certificate_*). The ids spell the second slot "tow", while some field names
    // use "two".
    view = finder.findRequiredView(source, R.id.ll_medical_certificate, "field 'll_medical_certificate'");
    target.ll_medical_certificate = finder.castView(view, R.id.ll_medical_certificate, "field 'll_medical_certificate'");
    // img_default is tapped to call choosePic, which is separate from the per-slot insert
    // handlers.
    view = finder.findRequiredView(source, R.id.insert_pic_default, "field 'img_default' and method 'choosePic'");
    target.img_default = finder.castView(view, R.id.insert_pic_default, "field 'img_default'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePic();
      }
    });
    // The four slot images are fields only, so showing a picture in a slot is done by the target
    // through these fields.
    view = finder.findRequiredView(source, R.id.medical_certificate_one, "field 'img_one'");
    target.img_one = finder.castView(view, R.id.medical_certificate_one, "field 'img_one'");
    view = finder.findRequiredView(source, R.id.medical_certificate_tow, "field 'img_two'");
    target.img_two = finder.castView(view, R.id.medical_certificate_tow, "field 'img_two'");
    view = finder.findRequiredView(source, R.id.medical_certificate_three, "field 'img_three'");
    target.img_three = finder.castView(view, R.id.medical_certificate_three, "field 'img_three'");
    view = finder.findRequiredView(source, R.id.medical_certificate_four, "field 'img_four'");
    target.img_four = finder.castView(view, R.id.medical_certificate_four, "field 'img_four'");
    // Each FrameLayout field matches a fl_medical_certificate_* id of the same slot number.
    view = finder.findRequiredView(source, R.id.fl_medical_certificate_one, "field 'fr_one'");
    target.fr_one = finder.castView(view, R.id.fl_medical_certificate_one, "field 'fr_one'");
    view = finder.findRequiredView(source, R.id.fl_medical_certificate_tow, "field 'fr_two'");
    target.fr_two = finder.castView(view, R.id.fl_medical_certificate_tow, "field 'fr_two'");
    view = finder.findRequiredView(source, R.id.fl_medical_certificate_three, "field 'fr_three'");
    target.fr_three = finder.castView(view, R.id.fl_medical_certificate_three, "field 'fr_three'");
    view = finder.findRequiredView(source, R.id.fl_medical_certificate_four, "field 'fr_four'");
    target.fr_four = finder.castView(view, R.id.fl_medical_certificate_four, "field 'fr_four'");
    // The field names keep the "tow" spelling of the id for the second slot, so rl_show_tow pairs
    // with img_two and fr_two.
    view = finder.findRequiredView(source, R.id.rl_show_one, "field 'rl_show_one'");
    target.rl_show_one = finder.castView(view, R.id.rl_show_one, "field 'rl_show_one'");
    view = finder.findRequiredView(source, R.id.rl_show_tow, "field 'rl_show_tow'");
    target.rl_show_tow = finder.castView(view, R.id.rl_show_tow, "field 'rl_show_tow'");
    view = finder.findRequiredView(source, R.id.rl_show_three, "field 'rl_show_three'");
    target.rl_show_three = finder.castView(view, R.id.rl_show_three, "field 'rl_show_three'");
    view = finder.findRequiredView(source, R.id.rl_show_four, "field 'rl_show_four'");
    target.rl_show_four = finder.castView(view, R.id.rl_show_four, "field 'rl_show_four'");
    // Each insert view calls its own handler, insertPicOne through insertPicFour, so the slot
    // number is carried by which method runs, not by any argument.
    view = finder.findRequiredView(source, R.id.insert_pic_one, "field 'insert_pic_one' and method 'insertPicOne'");
    target.insert_pic_one = finder.castView(view, R.id.insert_pic_one, "field 'insert_pic_one'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.insertPicOne();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_tow, "field 'insert_pic_tow' and method 'insertPicTow'");
    target.insert_pic_tow = finder.castView(view, R.id.insert_pic_tow, "field 'insert_pic_tow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.insertPicTow();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_three, "field 'insert_pic_three' and method 'insertPicThree'");
    target.insert_pic_three = finder.castView(view, R.id.insert_pic_three, "field 'insert_pic_three'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.insertPicThree();
      }
    });
    view = finder.findRequiredView(source, R.id.insert_pic_four, "field 'insert_pic_four' and method 'insertPicFour'");
    target.insert_pic_four = finder.castView(view, R.id.insert_pic_four, "field 'insert_pic_four'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.insertPicFour();
      }
    });
    // Despite the ll prefix, llNextBtn is bound from a layout id of a FrameLayout and is cast to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.next_btn_framelayout, "field 'llNextBtn'");
    target.llNextBtn = finder.castView(view, R.id.next_btn_framelayout, "field 'llNextBtn'");
    view = finder.findRequiredView(source, R.id.desc_toubao_tv, "field 'tvBaoxianDesc'");
    target.tvBaoxianDesc = finder.castView(view, R.id.desc_toubao_tv, "field 'tvBaoxianDesc'");
    view = finder.findRequiredView(source, R.id.location_iv, "field 'iv_location'");
    target.iv_location = finder.castView(view, R.id.location_iv, "field 'iv_location'");
    // The six line views are stored as plain View, so, like view_item_line, they skip the castView
    // type check.
    view = finder.findRequiredView(source, R.id.line_address_view, "field 'view_line_address'");
    target.view_line_address = view;
    view = finder.findRequiredView(source, R.id.line_time_view, "field 'view_line_time'");
    target.view_line_time = view;
    view = finder.findRequiredView(source, R.id.line_package_view, "field 'view_line_package'");
    target.view_line_package = view;
    view = finder.findRequiredView(source, R.id.line_patientinfo_view, "field 'view_line_patientinfo'");
    target.view_line_patientinfo = view;
    view = finder.findRequiredView(source, R.id.line_tools_view, "field 'view_line_tools'");
    target.view_line_tools = view;
    view = finder.findRequiredView(source, R.id.line_disease_view, "field 'view_line_disease'");
    target.view_line_disease = view;
    // These icons are fields only and are updated by the target, not by this binder.
    view = finder.findRequiredView(source, R.id.voice_tip_iv, "field 'iv_voice_tip'");
    target.iv_voice_tip = finder.castView(view, R.id.voice_tip_iv, "field 'iv_voice_tip'");
    view = finder.findRequiredView(source, R.id.et_info_iv, "field 'iv_et_info'");
    target.iv_et_info = finder.castView(view, R.id.et_info_iv, "field 'iv_et_info'");
    view = finder.findRequiredView(source, R.id.tools_iv, "field 'iv_tools'");
    target.iv_tools = finder.castView(view, R.id.tools_iv, "field 'iv_tools'");
    view = finder.findRequiredView(source, R.id.medicine_iv, "field 'iv_medicine'");
    target.iv_medicine = finder.castView(view, R.id.medicine_iv, "field 'iv_medicine'");
    view = finder.findRequiredView(source, R.id.ishas_medicine_tv, "field 'tv_ishas_medicine'");
    target.tv_ishas_medicine = finder.castView(view, R.id.ishas_medicine_tv, "field 'tv_ishas_medicine'");
    // rl_disease sends taps to clickToSelectDisease, and tv_disease below is only stored, so a
    // chosen value has to be written back by the target.
    view = finder.findRequiredView(source, R.id.disease_rl, "field 'rl_disease' and method 'clickToSelectDisease'");
    target.rl_disease = finder.castView(view, R.id.disease_rl, "field 'rl_disease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickToSelectDisease();
      }
    });
    view = finder.findRequiredView(source, R.id.disease_tv, "field 'tv_disease'");
    target.tv_disease = finder.castView(view, R.id.disease_tv, "field 'tv_disease'");
    // Bound only to a handler: no field keeps this view, so the description names just the method,
    // and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.my_address_ll, "method 'jumpToAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToAddress();
      }
    });
    // This image also goes into mgbaseIv at the end of bind. Both lookups use the same id and so,
    // in one layout, find the same view.
    view = finder.findRequiredView(source, R.id.mgbase_subscribe_sccf_img, "method 'jumpToSccfView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSccfView();
      }
    });
    view = finder.findRequiredView(source, R.id.mgbase_subscribe_scyp_img, "method 'jumpToScypView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToScypView();
      }
    });
    // hide_imgbtn sends taps to hideView and is not stored.
    view = finder.findRequiredView(source, R.id.hide_imgbtn, "method 'hideView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.hideView();
      }
    });
    // The four delete views are not stored. Each calls deletePicOne through deletePicFour by slot
    // number, and the second slot's id again uses "tow".
    view = finder.findRequiredView(source, R.id.dl_medical_certificate_one, "method 'deletePicOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicOne();
      }
    });
    view = finder.findRequiredView(source, R.id.dl_medical_certificate_tow, "method 'deletePicTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicTwo();
      }
    });
    view = finder.findRequiredView(source, R.id.dl_medical_certificate_three, "method 'deletePicThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicThree();
      }
    });
    view = finder.findRequiredView(source, R.id.dl_medical_certificate_four, "method 'deletePicFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePicFour();
      }
    });
    // Order sets the array index: mgbaseIv[0] is the sccf image and mgbaseIv[1] the scyp image.
    // Both were already given click handlers above, so these entries are the same views, not
    // copies.
    target.mgbaseIv = finder.arrayOf(finder.<ImageView>findRequiredView(source, R.id.mgbase_subscribe_sccf_img, "field 'mgbaseIv'"), finder.<ImageView>findRequiredView(source, R.id.mgbase_subscribe_scyp_img, "field 'mgbaseIv'"));
    // The list index follows the argument order: 0 address, 1 time, 2 package, 3 patientinfo, 4
    // disease. Code that indexes iv_rights depends on this order, for example iv_rights.get(4) is
    // the disease arrow.
    target.iv_rights = finder.listOf(finder.<ImageView>findRequiredView(source, R.id.right_address_iv, "field 'iv_rights'"), finder.<ImageView>findRequiredView(source, R.id.right_time_iv, "field 'iv_rights'"), finder.<ImageView>findRequiredView(source, R.id.right_package_iv, "field 'iv_rights'"), finder.<ImageView>findRequiredView(source, R.id.right_patientinfo_iv, "field 'iv_rights'"), finder.<ImageView>findRequiredView(source, R.id.right_disease_iv, "field 'iv_rights'"));
  }

  /**
   * Clears the target's references to the views bound above. It does not touch click listeners, so
   * views that are still attached keep their listeners after this call.
   */
  @Override public void unbind(T target) {
    // The base binder clears its own fields first. Calling unbind on a target that was never bound
    // only sets already-null fields to null.
    super.unbind(target);

    // The fields are cleared in the same order bind assigned them, so a field added to bind must
    // also be added here, or the target keeps that view.
    target.et_info = null;
    target.serviceTvTime = null;
    target.serviceTvNumber = null;
    target.patientInformationTvTitle = null;
    target.uploadInspectionHead = null;
    target.tv_appointment_number = null;
    target.nextBtn = null;
    target.inquiryLlTop = null;
    target.sv_root = null;
    target.tv_nurse_tip = null;
    target.ll_infusion_has_gongju = null;
    target.rg_has_gongju = null;
    target.rg_has_yaopin = null;
    target.rb_check_gongju_no = null;
    target.rb_check_gongju_yes = null;
    target.rb_check_yaopin_no = null;
    target.rb_check_yaopin_yes = null;
    target.ll_ishas_tools = null;
    target.ll_ishas_medicine = null;
    target.tv_ishas_tools = null;
    target.llNurseInfo = null;
    target.img_item_head = null;
    target.tv_item_love = null;
    target.tv_item_name = null;
    target.tv_item_type = null;
    target.tv_item_greed = null;
    target.tv_item_desc = null;
    target.view_item_line = null;
    target.nurse_haocaibao_rl = null;
    target.nurse_haocaibao_tv = null;
    target.rl_text = null;
    target.ll_voice = null;
    target.tv_voicetip = null;
    target.ll_voicecontent = null;
    target.mGroup = null;
    target.rbtn_keyboard = null;
    target.rbtn_voice = null;
    target.rl_voice = null;
    target.imgbtn_voice = null;
    target.state_img = null;
    target.recognizeImg = null;
    target.patient_tv_who = null;
    target.time = null;
    target.my_address_detail = null;
    target.rl_patient_info = null;
    target.rl_toubao = null;
    target.medical_certificate_iv = null;
    target.tv_medical_certificate = null;
    target.my_medical_certificate_ll = null;
    target.mgbaseSubSccfImgDel = null;
    target.mgbaseSubScypImgDel = null;
    target.ll_medical_certificate = null;
    target.img_default = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_four = null;
    target.fr_one = null;
    target.fr_two = null;
    target.fr_three = null;
    target.fr_four = null;
    target.rl_show_one = null;
    target.rl_show_tow = null;
    target.rl_show_three = null;
    target.rl_show_four = null;
    target.insert_pic_one = null;
    target.insert_pic_tow = null;
    target.insert_pic_three = null;
    target.insert_pic_four = null;
    target.llNextBtn = null;
    target.tvBaoxianDesc = null;
    target.iv_location = null;
    target.view_line_address = null;
    target.view_line_time = null;
    target.view_line_package = null;
    target.view_line_patientinfo = null;
    target.view_line_tools = null;
    target.view_line_disease = null;
    target.iv_voice_tip = null;
    target.iv_et_info = null;
    target.iv_tools = null;
    target.iv_medicine = null;
    target.tv_ishas_medicine = null;
    target.rl_disease = null;
    target.tv_disease = null;
    // The array and the list are dropped as whole references. Their elements stay as they are, and
    // other holders still see the same views.
    target.mgbaseIv = null;
    // After this, every field bind assigned is null, so any handler running later must not
    // dereference them without binding again.
    target.iv_rights = null;
  }
}
