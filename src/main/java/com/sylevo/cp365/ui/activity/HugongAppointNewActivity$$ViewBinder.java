/*
 * Wires the views in HugongAppointNewActivity's layout to its fields and click methods, on top of
 * whatever BaseActivity$$ViewBinder binds. bind looks up each id in source through the finder,
 * casts the view to the field's declared type and stores it on target. For ids tied to a method,
 * it also attaches a DebouncingOnClickListener that calls that method on target. unbind clears the
 * same fields after the parent clears its own. bind must run before target reads any of these
 * fields, and every id is required, so a layout missing one fails the whole bind instead of
 * leaving a null field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class HugongAppointNewActivity$$ViewBinder<T extends HugongAppointNewActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * target is final so the anonymous listeners below can capture it; source is whatever the
     * finder searches, such as the activity or a root view.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Parent bindings run first, so fields declared in the base activity are set before any
        // listener added here can fire.
        super.bind(finder, target, source);
        // findRequiredView throws, naming the quoted description, when the id is absent; castView
        // then throws if the view is not a RelativeLayout, so a layout change surfaces at bind
        // time.
        target.zhouqiRl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.zhouqi_rl, "field 'zhouqiRl'"), R.id.zhouqi_rl, "field 'zhouqiRl'");
        // One lookup serves both the field and the click handler, and the description names both,
        // so a missing view reports every binding that depends on it.
        View view = (View) finder.findRequiredView(source, R.id.zhouqi_jian_tv, "field 'tvZhouqiJian' and method 'downZhouqi'");
        target.tvZhouqiJian = (TextView) finder.castView(view, R.id.zhouqi_jian_tv, "field 'tvZhouqiJian'");
        // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap
        // on the minus control calls downZhouqi once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.downZhouqi();
            }
        });
        target.zhouqiNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zhouqi_num_tv, "field 'zhouqiNumTv'"), R.id.zhouqi_num_tv, "field 'zhouqiNumTv'");
        // The plus control mirrors the minus one with the same lookup, cast and debounced
        // listener, but calls upZhouqi.
        View view2 = (View) finder.findRequiredView(source, R.id.zhouqi_jia_tv, "field 'tvZhouqiJia' and method 'upZhouqi'");
        target.tvZhouqiJia = (TextView) finder.castView(view2, R.id.zhouqi_jia_tv, "field 'tvZhouqiJia'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.upZhouqi();
            }
        });
        target.zhouqiUnitTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.zhouqi_unit_tv, "field 'zhouqiUnitTv'"), R.id.zhouqi_unit_tv, "field 'zhouqiUnitTv'");
        target.llNextBtn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.next_btn_framelayout, "field 'llNextBtn'"), R.id.next_btn_framelayout, "field 'llNextBtn'");
        target.patient_title_tip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.patient_information_tv_title, "field 'patient_title_tip'"), R.id.patient_information_tv_title, "field 'patient_title_tip'");
        target.sv_root = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_root, "field 'sv_root'"), R.id.sv_root, "field 'sv_root'");
        // The next button is both stored and wired to CommitOrder; the debounce stops a rapid
        // double tap from calling CommitOrder twice.
        View view3 = (View) finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'CommitOrder'");
        target.nextBtn = (Button) finder.castView(view3, R.id.next_btn, "field 'nextBtn'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.CommitOrder();
            }
        });
        target.voiceWholeLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.voice_whole_ll, "field 'voiceWholeLl'"), R.id.voice_whole_ll, "field 'voiceWholeLl'");
        // Tapping the text field routes through showKeyBoard, and the same view is kept as et_info
        // for reading or setting its text.
        View view4 = (View) finder.findRequiredView(source, R.id.text_et, "field 'et_info' and method 'showKeyBoard'");
        target.et_info = (EditText) finder.castView(view4, R.id.text_et, "field 'et_info'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.showKeyBoard();
            }
        });
        target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_tv, "field 'time'"), R.id.time_tv, "field 'time'");
        target.rl_text = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.text_rl, "field 'rl_text'"), R.id.text_rl, "field 'rl_text'");
        // The voice area is stored as ll_voice and also triggers showInputMen when tapped.
        View view5 = (View) finder.findRequiredView(source, R.id.voice_ll, "field 'll_voice' and method 'showInputMen'");
        target.ll_voice = (LinearLayout) finder.castView(view5, R.id.voice_ll, "field 'll_voice'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.showInputMen();
            }
        });
        target.tv_voicetip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.voice_tip_tv, "field 'tv_voicetip'"), R.id.voice_tip_tv, "field 'tv_voicetip'");
        target.ll_voicecontent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.voice_content_ll, "field 'll_voicecontent'"), R.id.voice_content_ll, "field 'll_voicecontent'");
        target.mGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.bottom_group, "field 'mGroup'"), R.id.bottom_group, "field 'mGroup'");
        target.rbtn_keyboard = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.keyboard_rbtn, "field 'rbtn_keyboard'"), R.id.keyboard_rbtn, "field 'rbtn_keyboard'");
        target.rbtn_voice = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.voice_rbtn, "field 'rbtn_voice'"), R.id.voice_rbtn, "field 'rbtn_voice'");
        target.rl_voice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.voice_circle_rl, "field 'rl_voice'"), R.id.voice_circle_rl, "field 'rl_voice'");
        target.imgbtn_voice = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.inquiryvoice_btn, "field 'imgbtn_voice'"), R.id.inquiryvoice_btn, "field 'imgbtn_voice'");
        target.state_img = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.inquiry_voice_normal, "field 'state_img'"), R.id.inquiry_voice_normal, "field 'state_img'");
        target.my_address_detail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.my_address_detail, "field 'my_address_detail'"), R.id.my_address_detail, "field 'my_address_detail'");
        target.patient_tv_who = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.patient_tv_who, "field 'patient_tv_who'"), R.id.patient_tv_who, "field 'patient_tv_who'");
        target.patient_tv_gender = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.patient_tv_gender, "field 'patient_tv_gender'"), R.id.patient_tv_gender, "field 'patient_tv_gender'");
        target.patient_tv_age = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.patient_tv_age, "field 'patient_tv_age'"), R.id.patient_tv_age, "field 'patient_tv_age'");
        ((View) finder.findRequiredView(source, R.id.patient_information_rl, "method 'jumpToPersonInfo'")).setOnClickListener(new DebouncingOnClickListener() {
            // These four views are bound only for clicks and no field keeps them, yet
            // findRequiredView still makes each id mandatory in the layout.
            public void doClick(View p0) {
                target.jumpToPersonInfo();
            }
        });
        ((View) finder.findRequiredView(source, R.id.my_address_ll, "method 'jumpToAddress'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.jumpToAddress();
            }
        });
        ((View) finder.findRequiredView(source, R.id.service_tv_time, "method 'clickTime'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickTime();
            }
        });
        ((View) finder.findRequiredView(source, R.id.hide_imgbtn, "method 'hideView'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.hideView();
            }
        });
    }

    /**
     * Clears each view field that bind assigned, so target no longer holds these views; the
     * click-only views had no field and need no clearing.
     */
    public void unbind(T target) {
        super.unbind(target);
        // The order mirrors the assignments in bind, which makes a missing reset easy to spot when
        // a binding is added.
        target.zhouqiRl = null;
        target.tvZhouqiJian = null;
        target.zhouqiNumTv = null;
        target.tvZhouqiJia = null;
        target.zhouqiUnitTv = null;
        target.llNextBtn = null;
        target.patient_title_tip = null;
        target.sv_root = null;
        target.nextBtn = null;
        target.voiceWholeLl = null;
        target.et_info = null;
        target.time = null;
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
        target.my_address_detail = null;
        target.patient_tv_who = null;
        target.patient_tv_gender = null;
        target.patient_tv_age = null;
    }
}
