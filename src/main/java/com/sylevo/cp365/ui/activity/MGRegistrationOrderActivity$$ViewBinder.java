/*
 * Binds the order-screen activity's widgets and click handlers to its fields when bind runs, and
 * clears those fields again in unbind. bind first lets the base binder handle its own views, then
 * looks up each required view in the source by id, casts it to the declared field type and stores
 * it on the target. Five views also get a debounced click listener that calls a method on the
 * target, and one view gets only a listener and no field. unbind undoes the field assignments in
 * the same order, base class first, leaving the views themselves untouched.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MGRegistrationOrderActivity$$ViewBinder<T extends MGRegistrationOrderActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Any view that is absent from the source aborts the whole bind with an exception, so a layout
   * used with this activity must contain every id named below. Fields bound before the failing
   * lookup stay set, and those after it are left unbound. The target parameter is final so that
   * the anonymous click listeners can capture it and call its methods later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields it owns are set before any of this class's click
    // listeners can fire.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each cast result goes straight into a field, and the
    // raw view is needed afterwards only where a click listener is attached.
    View view;
    // findRequiredView fails with an exception that quotes this description when the id is
    // missing. If this layout had no R.id.right_btn, for example, the message would name field
    // 'btn_right' and method 'cancelOrder', which points the maintainer to both bindings that
    // depend on it.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'btn_right' and method 'cancelOrder'");
    // castView checks the found view against the type of the field it is assigned to and throws
    // with the given description on a mismatch. Because of that check, changing a widget's class
    // in the layout or a field's declared type must be done on both sides together.
    target.btn_right = finder.castView(view, R.id.right_btn, "field 'btn_right'");
    // DebouncingOnClickListener drops a click that arrives before its re-enable step has run on
    // the main thread. Its enabled flag is shared by all such listeners, so a quick tap on a
    // second debounced button is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The handler receives no argument, so cancelOrder must take no parameters and be
        // reachable from this package.
        target.cancelOrder();
      }
    });
    // This follows the same pattern as right_btn. The field is set before the listener, so the
    // field holds the button even if nothing is ever clicked.
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'btn_confirm' and method 'confirmBtn'");
    target.btn_confirm = finder.castView(view, R.id.confirm_btn, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmBtn();
      }
    });
    // From here on, most views are bound to fields only and have no click listener. The
    // description names only the field, so a missing id is reported against that field alone.
    view = finder.findRequiredView(source, R.id.right_ll, "field 'll_right'");
    target.ll_right = finder.castView(view, R.id.right_ll, "field 'll_right'");
    view = finder.findRequiredView(source, R.id.send_goods_tv, "field 'tv_send_goods'");
    target.tv_send_goods = finder.castView(view, R.id.send_goods_tv, "field 'tv_send_goods'");
    view = finder.findRequiredView(source, R.id.send_goods_price_tv, "field 'tv_send_goods_price'");
    target.tv_send_goods_price = finder.castView(view, R.id.send_goods_price_tv, "field 'tv_send_goods_price'");
    view = finder.findRequiredView(source, R.id.send_goods_ll, "field 'll_send_goods'");
    target.ll_send_goods = finder.castView(view, R.id.send_goods_ll, "field 'll_send_goods'");
    view = finder.findRequiredView(source, R.id.actual_money_ll, "field 'll_actual_money'");
    target.ll_actual_money = finder.castView(view, R.id.actual_money_ll, "field 'll_actual_money'");
    view = finder.findRequiredView(source, R.id.actual_money_tv, "field 'tv_actual_money'");
    target.tv_actual_money = finder.castView(view, R.id.actual_money_tv, "field 'tv_actual_money'");
    view = finder.findRequiredView(source, R.id.nurse_order_detail_remain_time_ll, "field 'll_remain_time'");
    target.ll_remain_time = finder.castView(view, R.id.nurse_order_detail_remain_time_ll, "field 'll_remain_time'");
    view = finder.findRequiredView(source, R.id.remain_time_tip_tv, "field 'tv_remain_timetip_tv'");
    target.tv_remain_timetip_tv = finder.castView(view, R.id.remain_time_tip_tv, "field 'tv_remain_timetip_tv'");
    view = finder.findRequiredView(source, R.id.new_date_ll, "field 'll_new_date'");
    target.ll_new_date = finder.castView(view, R.id.new_date_ll, "field 'll_new_date'");
    view = finder.findRequiredView(source, R.id.agree_change_date_tv, "field 'tv_agree_change_date'");
    target.tv_agree_change_date = finder.castView(view, R.id.agree_change_date_tv, "field 'tv_agree_change_date'");
    view = finder.findRequiredView(source, R.id.confirm_new_date_tv, "field 'tv_confirm_new_date'");
    target.tv_confirm_new_date = finder.castView(view, R.id.confirm_new_date_tv, "field 'tv_confirm_new_date'");
    view = finder.findRequiredView(source, R.id.bottom_btn_ll, "field 'll_bottom_btn'");
    target.ll_bottom_btn = finder.castView(view, R.id.bottom_btn_ll, "field 'll_bottom_btn'");
    view = finder.findRequiredView(source, R.id.pay_money_tip_tv, "field 'tv_pay_money_tip'");
    target.tv_pay_money_tip = finder.castView(view, R.id.pay_money_tip_tv, "field 'tv_pay_money_tip'");
    view = finder.findRequiredView(source, R.id.coupons_ll, "field 'll_coupons'");
    target.ll_coupons = finder.castView(view, R.id.coupons_ll, "field 'll_coupons'");
    view = finder.findRequiredView(source, R.id.my_coupons_tv, "field 'tv_my_coumpons'");
    target.tv_my_coumpons = finder.castView(view, R.id.my_coupons_tv, "field 'tv_my_coumpons'");
    // The field name differs from the id here, so a search by one will not find the other.
    // Renaming either side means updating this binding.
    view = finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_disease_name'");
    target.tv_disease_name = finder.castView(view, R.id.tv_user_pzdisease, "field 'tv_disease_name'");
    view = finder.findRequiredView(source, R.id.tv_order_radar_tip_title, "field 'tvOrderRadarTipTitle'");
    target.tvOrderRadarTipTitle = finder.castView(view, R.id.tv_order_radar_tip_title, "field 'tvOrderRadarTipTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_radar_tip_detail, "field 'tvOrderRadarTipDetail'");
    target.tvOrderRadarTipDetail = finder.castView(view, R.id.tv_order_radar_tip_detail, "field 'tvOrderRadarTipDetail'");
    view = finder.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip'");
    target.tvOrderTip = finder.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'");
    // Several ids in this block use a different naming style from the fields that receive them.
    // The binding relies only on the id and the field name written here, not on any naming rule.
    view = finder.findRequiredView(source, R.id.order_detail_rada, "field 'orderDetailWaittingforLl'");
    target.orderDetailWaittingforLl = finder.castView(view, R.id.order_detail_rada, "field 'orderDetailWaittingforLl'");
    view = finder.findRequiredView(source, R.id.order_detail_complain_btn, "field 'orderDetailComplainBtn'");
    target.orderDetailComplainBtn = finder.castView(view, R.id.order_detail_complain_btn, "field 'orderDetailComplainBtn'");
    view = finder.findRequiredView(source, R.id.order_door_fee, "field 'orderDoorFee'");
    target.orderDoorFee = finder.castView(view, R.id.order_door_fee, "field 'orderDoorFee'");
    view = finder.findRequiredView(source, R.id.order_payment_status, "field 'orderPaymentStatus'");
    target.orderPaymentStatus = finder.castView(view, R.id.order_payment_status, "field 'orderPaymentStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
    target.tvUserSexAge = finder.castView(view, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tvUserPzhospital'");
    target.tvUserPzhospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tvUserPzhospital'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    target.tvUserPzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
    target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    target.tvUserPzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    view = finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
    target.tvUserOrderforwho = finder.castView(view, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
    // This is another view that is both stored and clickable. onSelectProvider is called through
    // the captured target on each click that gets past the debounce.
    view = finder.findRequiredView(source, R.id.btn_select_registration_provider, "field 'btSelectProvider' and method 'onSelectProvider'");
    target.btSelectProvider = finder.castView(view, R.id.btn_select_registration_provider, "field 'btSelectProvider'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSelectProvider();
      }
    });
    view = finder.findRequiredView(source, R.id.img_rada_bottom, "field 'img_rada_bottom'");
    target.img_rada_bottom = finder.castView(view, R.id.img_rada_bottom, "field 'img_rada_bottom'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_guahao, "field 'tv_guahao'");
    target.tv_guahao = finder.castView(view, R.id.tv_guahao, "field 'tv_guahao'");
    view = finder.findRequiredView(source, R.id.tv_feefw, "field 'tv_feefw'");
    target.tv_feefw = finder.castView(view, R.id.tv_feefw, "field 'tv_feefw'");
    view = finder.findRequiredView(source, R.id.charge_success, "field 'charge_success'");
    target.charge_success = finder.castView(view, R.id.charge_success, "field 'charge_success'");
    view = finder.findRequiredView(source, R.id.rl_doctor_info, "field 'rl_doctor_info'");
    target.rl_doctor_info = finder.castView(view, R.id.rl_doctor_info, "field 'rl_doctor_info'");
    view = finder.findRequiredView(source, R.id.tv_zhuyuan, "field 'tv_zhuyuan'");
    target.tv_zhuyuan = finder.castView(view, R.id.tv_zhuyuan, "field 'tv_zhuyuan'");
    view = finder.findRequiredView(source, R.id.tv_dianhua, "field 'tv_dianhua'");
    target.tv_dianhua = finder.castView(view, R.id.tv_dianhua, "field 'tv_dianhua'");
    // The img_dails image is stored in its field and also routes clicks to clickHotLine, with the
    // same shared debounce as the other buttons.
    view = finder.findRequiredView(source, R.id.img_dails, "field 'img_dails' and method 'clickHotLine'");
    target.img_dails = finder.castView(view, R.id.img_dails, "field 'img_dails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickHotLine();
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // Clicks on the container sixinFl call jumpToSiXin. Its neighbours sixinLl and sixinNumTv are
    // bound without listeners.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "field 'sixinFl' and method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToSiXin();
      }
    });
    view = finder.findRequiredView(source, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.confirm_info, "field 'llConfirmInfo'");
    target.llConfirmInfo = finder.castView(view, R.id.confirm_info, "field 'llConfirmInfo'");
    view = finder.findRequiredView(source, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
    target.tvConfirmInfo = finder.castView(view, R.id.tv_confirm_info, "field 'tvConfirmInfo'");
    view = finder.findRequiredView(source, R.id.confirm_tip_tv, "field 'tv_confirm_tip'");
    target.tv_confirm_tip = finder.castView(view, R.id.confirm_tip_tv, "field 'tv_confirm_tip'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
    view = finder.findRequiredView(source, R.id.beizhu_ll, "field 'll_beizhu'");
    target.ll_beizhu = finder.castView(view, R.id.beizhu_ll, "field 'll_beizhu'");
    view = finder.findRequiredView(source, R.id.service_price_tip_tv, "field 'tv_service_price_tip'");
    target.tv_service_price_tip = finder.castView(view, R.id.service_price_tip_tv, "field 'tv_service_price_tip'");
    view = finder.findRequiredView(source, R.id.user_date_tv, "field 'tv_user_date_content'");
    target.tv_user_date_content = finder.castView(view, R.id.user_date_tv, "field 'tv_user_date_content'");
    view = finder.findRequiredView(source, R.id.tv_user_new_date, "field 'tv_user_new_date'");
    target.tv_user_new_date = finder.castView(view, R.id.tv_user_new_date, "field 'tv_user_new_date'");
    // The field is assigned the found view directly, with no castView call, so it is typed as a
    // plain View and no type check is made against the layout.
    view = finder.findRequiredView(source, R.id.user_date_old_view, "field 'view_user_date_old'");
    target.view_user_date_old = view;
    view = finder.findRequiredView(source, R.id.guahao_price_ll, "field 'guhaoPriceLl'");
    target.guhaoPriceLl = finder.castView(view, R.id.guahao_price_ll, "field 'guhaoPriceLl'");
    view = finder.findRequiredView(source, R.id.order_detail_reacher, "field 'recherNameTv'");
    target.recherNameTv = finder.castView(view, R.id.order_detail_reacher, "field 'recherNameTv'");
    view = finder.findRequiredView(source, R.id.order_detail_reach_address, "field 'recherPlaceTv'");
    target.recherPlaceTv = finder.castView(view, R.id.order_detail_reach_address, "field 'recherPlaceTv'");
    view = finder.findRequiredView(source, R.id.order_detail_gh_liucheng, "field 'll_gh_liucheng'");
    target.ll_gh_liucheng = finder.castView(view, R.id.order_detail_gh_liucheng, "field 'll_gh_liucheng'");
    view = finder.findRequiredView(source, R.id.order_detail_gh_liucheng_tv, "field 'tv_gh_liucheng'");
    target.tv_gh_liucheng = finder.castView(view, R.id.order_detail_gh_liucheng_tv, "field 'tv_gh_liucheng'");
    view = finder.findRequiredView(source, R.id.registration_ischangedate_tv, "field 'tv_ischangedate'");
    target.tv_ischangedate = finder.castView(view, R.id.registration_ischangedate_tv, "field 'tv_ischangedate'");
    view = finder.findRequiredView(source, R.id.other_service_iv, "field 'iv_other_service'");
    target.iv_other_service = finder.castView(view, R.id.other_service_iv, "field 'iv_other_service'");
    view = finder.findRequiredView(source, R.id.confirm_tip_ll, "field 'confirmTip'");
    target.confirmTip = finder.castView(view, R.id.confirm_tip_ll, "field 'confirmTip'");
    view = finder.findRequiredView(source, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn'");
    target.orderDetailConfirmBtn = finder.castView(view, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn'");
    // As with view_user_date_old, the view is stored uncast, so any widget class under this id
    // binds without error.
    view = finder.findRequiredView(source, R.id.guahao_workflow_ll, "field 'vGuahaoWorkflow'");
    target.vGuahaoWorkflow = view;
    view = finder.findRequiredView(source, R.id.time_clone, "field 'cloneTimeTv'");
    target.cloneTimeTv = finder.castView(view, R.id.time_clone, "field 'cloneTimeTv'");
    // tv_share is both a field and a click target for clickShare.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'clickShare'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickShare();
      }
    });
    view = finder.findRequiredView(source, R.id.share_top_ll, "field 'share_title_ll'");
    target.share_title_ll = finder.castView(view, R.id.share_top_ll, "field 'share_title_ll'");
    // The toolbar id is looked up from this activity's own source. If the base binder also looks
    // up this id, both fields refer to the same view instance.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'sharetoolbar'");
    target.sharetoolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'sharetoolbar'");
    view = finder.findRequiredView(source, R.id.share_bottom_ll, "field 'share_bottom_ll'");
    target.share_bottom_ll = finder.castView(view, R.id.share_bottom_ll, "field 'share_bottom_ll'");
    view = finder.findRequiredView(source, R.id.share_patient_ll, "field 'shsre_patient_ll'");
    target.shsre_patient_ll = finder.castView(view, R.id.share_patient_ll, "field 'shsre_patient_ll'");
    view = finder.findRequiredView(source, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
    target.share_qrcode_ll = finder.castView(view, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
    // This view has a click handler but no field, so the target keeps no reference to it. The
    // description therefore mentions only the method.
    view = finder.findRequiredView(source, R.id.service_dail_iv, "method 'clickServicedail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // clickServicedail runs through the same shared debounce as the other five handlers.
        target.clickServicedail();
      }
    });
  }

  /**
   * unbind only resets the target's fields. The click listeners set in bind stay attached to their
   * views and keep their reference to the target.
   */
  @Override public void unbind(T target) {
    // The base binder's fields are cleared first, which is the reverse of the order used in bind.
    super.unbind(target);

    // Each field assigned in bind is set back to null here. Code that reads these views after
    // unbind therefore needs a null check.
    target.btn_right = null;
    target.btn_confirm = null;
    target.ll_right = null;
    target.tv_send_goods = null;
    target.tv_send_goods_price = null;
    target.ll_send_goods = null;
    target.ll_actual_money = null;
    target.tv_actual_money = null;
    target.ll_remain_time = null;
    target.tv_remain_timetip_tv = null;
    target.ll_new_date = null;
    target.tv_agree_change_date = null;
    target.tv_confirm_new_date = null;
    target.ll_bottom_btn = null;
    target.tv_pay_money_tip = null;
    target.ll_coupons = null;
    target.tv_my_coumpons = null;
    target.tv_disease_name = null;
    target.tvOrderRadarTipTitle = null;
    target.tvOrderRadarTipDetail = null;
    target.tvOrderTip = null;
    target.orderDetailWaittingforLl = null;
    target.orderDetailComplainBtn = null;
    target.orderDoorFee = null;
    target.orderPaymentStatus = null;
    target.orderDetailStatus = null;
    target.tvUserSexAge = null;
    target.tvMakeAppointmentContent = null;
    target.tvUserPzhospital = null;
    target.tvUserPzdepartment = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.tvUserPzidcard = null;
    target.tvUserOrderforwho = null;
    target.btSelectProvider = null;
    target.img_rada_bottom = null;
    target.tvCreateTime = null;
    target.tvOrderId = null;
    target.tv_guahao = null;
    target.tv_feefw = null;
    target.charge_success = null;
    target.rl_doctor_info = null;
    target.tv_zhuyuan = null;
    target.tv_dianhua = null;
    target.img_dails = null;
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.llConfirmInfo = null;
    target.tvConfirmInfo = null;
    target.tv_confirm_tip = null;
    target.tv_beizhu = null;
    target.ll_beizhu = null;
    target.tv_service_price_tip = null;
    target.tv_user_date_content = null;
    target.tv_user_new_date = null;
    // view_user_date_old was stored uncast in bind but is cleared like the others, because
    // clearing does not depend on the field's type.
    target.view_user_date_old = null;
    target.guhaoPriceLl = null;
    target.recherNameTv = null;
    target.recherPlaceTv = null;
    target.ll_gh_liucheng = null;
    target.tv_gh_liucheng = null;
    target.tv_ischangedate = null;
    target.iv_other_service = null;
    target.confirmTip = null;
    target.orderDetailConfirmBtn = null;
    // vGuahaoWorkflow is likewise a plain View field, and it is cleared here.
    target.vGuahaoWorkflow = null;
    target.cloneTimeTv = null;
    target.tv_share = null;
    target.share_title_ll = null;
    target.sharetoolbar = null;
    target.share_bottom_ll = null;
    target.shsre_patient_ll = null;
    // No field line is needed for service_dail_iv, because bind never stored that view on the
    // target.
    target.share_qrcode_ll = null;
  }
}
