/*
 * Connects the views of an order detail screen to the fields and click handlers of
 * MGCommonOrderDetailActivity, using ButterKnife. bind first lets BaseActivity$$ViewBinder fill
 * the inherited fields. It then looks up each layout id through the Finder, casts the found view
 * to its field's type and stores it on the target. Where a handler method is tied to a view, it
 * also attaches a debouncing click listener. unbind follows the same base-first order and sets
 * back to null every field that bind assigned. bind must run after the layout that holds these ids
 * is in place, and unbind only after bind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.R;

/**
 * Generic over T, so the same binder serves MGCommonOrderDetailActivity and any subclass of it.
 * Fields are written directly onto target, so every bound field on the activity must be reachable
 * from this package and cannot be private.
 */
public class MGCommonOrderDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGCommonOrderDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * The finder decides how ids are searched under source, for example inside an Activity or a
   * View, and target receives the results. Lookups run one after another. If a required id is
   * missing, the Finder throws, every field after that point stays unset, and the fields and
   * listeners before it are already in place.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound before this screen's own, which mirrors the base-first order that
    // unbind uses when clearing.
    super.bind(finder, target, source);

    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to castView and setOnClickListener, and is overwritten by the next lookup.
    View view;
    // findRequiredView throws an IllegalStateException when source has no view with this id. The
    // quoted text names the field, so the error shows which binding failed.
    view = finder.findRequiredView(source, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
    // castView casts to the declared type of orderDetailWaittingforLl. If the layout puts a
    // different view class under this id, ButterKnife reports the failed cast using the same
    // description, instead of surfacing a bare ClassCastException later.
    target.orderDetailWaittingforLl = finder.castView(view, R.id.order_detail_waittingfor_ll, "field 'orderDetailWaittingforLl'");
    view = finder.findRequiredView(source, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
    target.doctorDetailsTvName = finder.castView(view, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
    view = finder.findRequiredView(source, R.id.id_waittips, "field 'waitTips'");
    target.waitTips = finder.castView(view, R.id.id_waittips, "field 'waitTips'");
    view = finder.findRequiredView(source, R.id.id_reason, "field 'reason'");
    target.reason = finder.castView(view, R.id.id_reason, "field 'reason'");
    view = finder.findRequiredView(source, R.id.ll_pingzheng, "field 'll_pingzheng'");
    target.ll_pingzheng = finder.castView(view, R.id.ll_pingzheng, "field 'll_pingzheng'");
    view = finder.findRequiredView(source, R.id.img_pingzheng, "field 'img_pingzheng'");
    target.img_pingzheng = finder.castView(view, R.id.img_pingzheng, "field 'img_pingzheng'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.doctor_phone, "field 'doctor_phone'");
    target.doctor_phone = finder.castView(view, R.id.doctor_phone, "field 'doctor_phone'");
    // The description names both the field and the clickHotLine handler, because a missing view
    // would leave both unbound.
    view = finder.findRequiredView(source, R.id.img_dail, "field 'img_dail' and method 'clickHotLine'");
    target.img_dail = finder.castView(view, R.id.img_dail, "field 'img_dail'");
    // DebouncingOnClickListener calls doClick only while clicks are enabled. It then disables
    // clicks until a posted runnable re-enables them, so a quick double tap calls clickHotLine
    // once. The enabled flag is shared by all such listeners, so a tap on another bound view in
    // that same short window is dropped too.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is ignored because clickHotLine takes no argument. target is
          // captured from the final parameter, so the listener keeps a reference to the activity
          // for as long as the view holds the listener.
          target.clickHotLine();
        }
      });
    view = finder.findRequiredView(source, R.id.img_nurse_home_page, "field 'img_nurse_home_page' and method 'goNurseHomePage'");
    target.img_nurse_home_page = finder.castView(view, R.id.img_nurse_home_page, "field 'img_nurse_home_page'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goNurseHomePage();
        }
      });
    // The view stored in ll_toubao is also the tap target for clickToBaoxianDesc, so the whole
    // toubao row, not just its text, reacts to clicks.
    view = finder.findRequiredView(source, R.id.toubao_ll, "field 'll_toubao' and method 'clickToBaoxianDesc'");
    target.ll_toubao = finder.castView(view, R.id.toubao_ll, "field 'll_toubao'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickToBaoxianDesc();
        }
      });
    view = finder.findRequiredView(source, R.id.desc_toubao_tv, "field 'tvBaoxianDesc'");
    target.tvBaoxianDesc = finder.castView(view, R.id.desc_toubao_tv, "field 'tvBaoxianDesc'");
    view = finder.findRequiredView(source, R.id.nurse_order_detail_remain_time_ll, "field 'll_remain_time'");
    target.ll_remain_time = finder.castView(view, R.id.nurse_order_detail_remain_time_ll, "field 'll_remain_time'");
    // Each of the left, center and right action buttons gets its own handler. Their containers
    // ll_left, ll_center and ll_right are bound further down as plain fields without listeners,
    // which gives the activity separate handles for a button and the row around it.
    view = finder.findRequiredView(source, R.id.left_btn, "field 'btn_left' and method 'clickLeftBtn'");
    target.btn_left = finder.castView(view, R.id.left_btn, "field 'btn_left'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickLeftBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.center_btn, "field 'btn_center' and method 'clickCenterBtn'");
    target.btn_center = finder.castView(view, R.id.center_btn, "field 'btn_center'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickCenterBtn();
        }
      });
    view = finder.findRequiredView(source, R.id.right_btn, "field 'btn_right' and method 'clickRightBtn'");
    target.btn_right = finder.castView(view, R.id.right_btn, "field 'btn_right'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickRightBtn();
        }
      });
    // Bound as btn_confirm, but taps go to clickConfirmServiceBtn; the field name and the handler
    // name differ, so a search by one will not find the other.
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'btn_confirm' and method 'clickConfirmServiceBtn'");
    target.btn_confirm = finder.castView(view, R.id.confirm_btn, "field 'btn_confirm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickConfirmServiceBtn();
        }
      });
    // Container-only bindings: no listener is attached, so taps on these rows are not routed to
    // any target method from here.
    view = finder.findRequiredView(source, R.id.left_ll, "field 'll_left'");
    target.ll_left = finder.castView(view, R.id.left_ll, "field 'll_left'");
    view = finder.findRequiredView(source, R.id.center_ll, "field 'll_center'");
    target.ll_center = finder.castView(view, R.id.center_ll, "field 'll_center'");
    view = finder.findRequiredView(source, R.id.right_ll, "field 'll_right'");
    target.ll_right = finder.castView(view, R.id.right_ll, "field 'll_right'");
    view = finder.findRequiredView(source, R.id.nurse_info_ll, "field 'll_nurse_info'");
    target.ll_nurse_info = finder.castView(view, R.id.nurse_info_ll, "field 'll_nurse_info'");
    view = finder.findRequiredView(source, R.id.order_detail_alarm_iv, "field 'iv_alarm'");
    target.iv_alarm = finder.castView(view, R.id.order_detail_alarm_iv, "field 'iv_alarm'");
    view = finder.findRequiredView(source, R.id.order_detail_appointname_tv, "field 'tv_appointname'");
    target.tv_appointname = finder.castView(view, R.id.order_detail_appointname_tv, "field 'tv_appointname'");
    view = finder.findRequiredView(source, R.id.include_doctor_name_tv, "field 'tv_doctor_name'");
    target.tv_doctor_name = finder.castView(view, R.id.include_doctor_name_tv, "field 'tv_doctor_name'");
    // The haocai package row is both a field and a click target for goHaoCaiDetails, while the
    // matching text view below is bound as a plain field.
    view = finder.findRequiredView(source, R.id.nurse_haocaibao_ll, "field 'nurse_haocaibao_ll' and method 'goHaoCaiDetails'");
    target.nurse_haocaibao_ll = finder.castView(view, R.id.nurse_haocaibao_ll, "field 'nurse_haocaibao_ll'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goHaoCaiDetails();
        }
      });
    view = finder.findRequiredView(source, R.id.nurse_haocaibao_tv, "field 'nurse_haocaibao_tv'");
    target.nurse_haocaibao_tv = finder.castView(view, R.id.nurse_haocaibao_tv, "field 'nurse_haocaibao_tv'");
    // The fee rows come as a container plus a text pair: haocai_fee_ll with haocai_fee_tv,
    // totalFeeLl with totalFeeTv, and later yejianFeeLl with yejianFeeTv. The activity therefore
    // gets one handle for a whole row and another for its value.
    view = finder.findRequiredView(source, R.id.haocai_fee_ll, "field 'haocai_fee_ll'");
    target.haocai_fee_ll = finder.castView(view, R.id.haocai_fee_ll, "field 'haocai_fee_ll'");
    view = finder.findRequiredView(source, R.id.haocai_fee_tv, "field 'haocai_fee_tv'");
    target.haocai_fee_tv = finder.castView(view, R.id.haocai_fee_tv, "field 'haocai_fee_tv'");
    view = finder.findRequiredView(source, R.id.total_fee_tv, "field 'totalFeeTv'");
    target.totalFeeTv = finder.castView(view, R.id.total_fee_tv, "field 'totalFeeTv'");
    view = finder.findRequiredView(source, R.id.total_fee_ll, "field 'totalFeeLl'");
    target.totalFeeLl = finder.castView(view, R.id.total_fee_ll, "field 'totalFeeLl'");
    view = finder.findRequiredView(source, R.id.ishas_tools_ll, "field 'll_ishas_tools'");
    target.ll_ishas_tools = finder.castView(view, R.id.ishas_tools_ll, "field 'll_ishas_tools'");
    view = finder.findRequiredView(source, R.id.tv_ishas_tool, "field 'tv_ishas_tool'");
    target.tv_ishas_tool = finder.castView(view, R.id.tv_ishas_tool, "field 'tv_ishas_tool'");
    view = finder.findRequiredView(source, R.id.tv_ishas_medicine, "field 'tv_ishas_medicine'");
    target.tv_ishas_medicine = finder.castView(view, R.id.tv_ishas_medicine, "field 'tv_ishas_medicine'");
    view = finder.findRequiredView(source, R.id.ishas_medicine_ll, "field 'll_ishas_medicine'");
    target.ll_ishas_medicine = finder.castView(view, R.id.ishas_medicine_ll, "field 'll_ishas_medicine'");
    view = finder.findRequiredView(source, R.id.order_detail_nurse_liucheng_tv, "field 'tv_nurse_liucheng'");
    target.tv_nurse_liucheng = finder.castView(view, R.id.order_detail_nurse_liucheng_tv, "field 'tv_nurse_liucheng'");
    // The id reward is tied both to the field imgReward and to the method reward(). The field and
    // the method are separate members of the target that happen to share the id's name.
    view = finder.findRequiredView(source, R.id.reward, "field 'imgReward' and method 'reward'");
    target.imgReward = finder.castView(view, R.id.reward, "field 'imgReward'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.reward();
        }
      });
    view = finder.findRequiredView(source, R.id.order_door_fee, "field 'orderDoorFee'");
    target.orderDoorFee = finder.castView(view, R.id.order_door_fee, "field 'orderDoorFee'");
    view = finder.findRequiredView(source, R.id.order_payment_status, "field 'orderPaymentStatus'");
    target.orderPaymentStatus = finder.castView(view, R.id.order_payment_status, "field 'orderPaymentStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_time, "field 'tvUserTime'");
    target.tvUserTime = finder.castView(view, R.id.tv_user_time, "field 'tvUserTime'");
    view = finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
    target.tvUserOrderforwho = finder.castView(view, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
    view = finder.findRequiredView(source, R.id.order_disease_explain_ll, "field 'order_DiseaseExplain_ll'");
    target.order_DiseaseExplain_ll = finder.castView(view, R.id.order_disease_explain_ll, "field 'order_DiseaseExplain_ll'");
    view = finder.findRequiredView(source, R.id.user_orderforwho_ll, "field 'll_user_orderforwho'");
    target.ll_user_orderforwho = finder.castView(view, R.id.user_orderforwho_ll, "field 'll_user_orderforwho'");
    // Coupon, VIP discount and actual amount rows are bound as containers here, and their text
    // views follow, in the same coupon, discount, amount order.
    view = finder.findRequiredView(source, R.id.coupons_ll, "field 'll_coupons'");
    target.ll_coupons = finder.castView(view, R.id.coupons_ll, "field 'll_coupons'");
    view = finder.findRequiredView(source, R.id.vip_discounts_ll, "field 'll_vip_discounts'");
    target.ll_vip_discounts = finder.castView(view, R.id.vip_discounts_ll, "field 'll_vip_discounts'");
    view = finder.findRequiredView(source, R.id.actually_amount_ll, "field 'll_actually_amount'");
    target.ll_actually_amount = finder.castView(view, R.id.actually_amount_ll, "field 'll_actually_amount'");
    view = finder.findRequiredView(source, R.id.service_fee_tv, "field 'tv_service_fee'");
    target.tv_service_fee = finder.castView(view, R.id.service_fee_tv, "field 'tv_service_fee'");
    view = finder.findRequiredView(source, R.id.coupons_tv, "field 'tv_coupons'");
    target.tv_coupons = finder.castView(view, R.id.coupons_tv, "field 'tv_coupons'");
    view = finder.findRequiredView(source, R.id.discount_tv, "field 'tv_discount'");
    target.tv_discount = finder.castView(view, R.id.discount_tv, "field 'tv_discount'");
    view = finder.findRequiredView(source, R.id.actually_amount_tv, "field 'tv_actually_amount'");
    target.tv_actually_amount = finder.castView(view, R.id.actually_amount_tv, "field 'tv_actually_amount'");
    // findOptionalView returns null when the id is absent instead of throwing, and castView passes
    // null through. sixinLl may therefore be null after bind, and activity code that touches it
    // has to check. The null description is never shown, because a missing optional view raises no
    // error.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_ll, null);
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // Unlike sixinLl, this frame is required. Its description mentions only the jumpToSiXin
    // handler, so an error for a missing view names the method, even though the view is also
    // stored in sixinFl.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToSiXin();
        }
      });
    // Optional like sixinLl, so sixinNumTv is null whenever the layout lacks this id. A layout can
    // therefore include the frame without the count text.
    view = finder.findOptionalView(source, R.id.order_detail_sixin_num_tv, null);
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.bottom_ll, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.yejian_fee_ll, "field 'yejianFeeLl'");
    target.yejianFeeLl = finder.castView(view, R.id.yejian_fee_ll, "field 'yejianFeeLl'");
    view = finder.findRequiredView(source, R.id.yejian_name_tv, "field 'yejianNameTv'");
    target.yejianNameTv = finder.castView(view, R.id.yejian_name_tv, "field 'yejianNameTv'");
    view = finder.findRequiredView(source, R.id.yejian_fee_tv, "field 'yejianFeeTv'");
    target.yejianFeeTv = finder.castView(view, R.id.yejian_fee_tv, "field 'yejianFeeTv'");
    view = finder.findRequiredView(source, R.id.order_fee_type, "field 'order_fee_type'");
    target.order_fee_type = finder.castView(view, R.id.order_fee_type, "field 'order_fee_type'");
    view = finder.findRequiredView(source, R.id.voice_content_ll, "field 'll_voicecontent'");
    target.ll_voicecontent = finder.castView(view, R.id.voice_content_ll, "field 'll_voicecontent'");
    view = finder.findRequiredView(source, R.id.order_toubao_iv, "field 'iv_order_toubao'");
    target.iv_order_toubao = finder.castView(view, R.id.order_toubao_iv, "field 'iv_order_toubao'");
    // The service number row opens goToServiceRecord when tapped. The count itself is shown in
    // tv_service_number, which is bound right after as a plain field.
    view = finder.findRequiredView(source, R.id.service_number_rl, "field 'rl_service_number' and method 'goToServiceRecord'");
    target.rl_service_number = finder.castView(view, R.id.service_number_rl, "field 'rl_service_number'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToServiceRecord();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_service_number, "field 'tv_service_number'");
    target.tv_service_number = finder.castView(view, R.id.tv_service_number, "field 'tv_service_number'");
    view = finder.findRequiredView(source, R.id.ll_medical_certificate, "field 'll_medical_certificate'");
    target.ll_medical_certificate = finder.castView(view, R.id.ll_medical_certificate, "field 'll_medical_certificate'");
    // The four certificate images are bound to separate fields, one to four, in a fixed order. A
    // layout missing any one of the four ids makes bind throw at that point.
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_one, "field 'cretificate_pic_one'");
    target.cretificate_pic_one = finder.castView(view, R.id.iv_cretificate_pic_one, "field 'cretificate_pic_one'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_tow, "field 'cretificate_pic_tow'");
    target.cretificate_pic_tow = finder.castView(view, R.id.iv_cretificate_pic_tow, "field 'cretificate_pic_tow'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_three, "field 'cretificate_pic_three'");
    target.cretificate_pic_three = finder.castView(view, R.id.iv_cretificate_pic_three, "field 'cretificate_pic_three'");
    view = finder.findRequiredView(source, R.id.iv_cretificate_pic_four, "field 'cretificate_pic_four'");
    target.cretificate_pic_four = finder.castView(view, R.id.iv_cretificate_pic_four, "field 'cretificate_pic_four'");
    view = finder.findRequiredView(source, R.id.desc_tv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.desc_tv, "field 'descTv'");
    view = finder.findRequiredView(source, R.id.disease_ll, "field 'll_disease'");
    target.ll_disease = finder.castView(view, R.id.disease_ll, "field 'll_disease'");
    view = finder.findRequiredView(source, R.id.disease_tip_tv, "field 'tv_disease_tip'");
    target.tv_disease_tip = finder.castView(view, R.id.disease_tip_tv, "field 'tv_disease_tip'");
    view = finder.findRequiredView(source, R.id.disease_tv, "field 'tv_disease'");
    target.tv_disease = finder.castView(view, R.id.disease_tv, "field 'tv_disease'");
    // Only the icon iv_disease is clickable for clickToShowDisease. The surrounding ll_disease row
    // and its text views carry no listener.
    view = finder.findRequiredView(source, R.id.disease_iv, "field 'iv_disease' and method 'clickToShowDisease'");
    target.iv_disease = finder.castView(view, R.id.disease_iv, "field 'iv_disease'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickToShowDisease();
        }
      });
    view = finder.findRequiredView(source, R.id.nursing_health_ll, "field 'llNursingHealth'");
    target.llNursingHealth = finder.castView(view, R.id.nursing_health_ll, "field 'llNursingHealth'");
    view = finder.findRequiredView(source, R.id.nursing_health_view, "field 'viewNursingHealth'");
    // Stored without castView, so the field holds whatever view class the layout uses for this id,
    // and no type check is made here.
    target.viewNursingHealth = view;
    view = finder.findRequiredView(source, R.id.order_detail_rl, "field 'rl_order_detail'");
    target.rl_order_detail = finder.castView(view, R.id.order_detail_rl, "field 'rl_order_detail'");
    // tv_share is the only view in the share group with a handler. The title, toolbar, bottom and
    // QR code containers that follow are plain fields.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'clickShare'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickShare();
        }
      });
    view = finder.findRequiredView(source, R.id.share_top_ll, "field 'share_title_ll'");
    target.share_title_ll = finder.castView(view, R.id.share_top_ll, "field 'share_title_ll'");
    // The view under the id toolbar_actionbar is kept as sharetoolbar. The field name does not
    // follow the id, so searches by id and by field lead to different names.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'sharetoolbar'");
    target.sharetoolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'sharetoolbar'");
    view = finder.findRequiredView(source, R.id.share_bottom_ll, "field 'share_bottom_ll'");
    target.share_bottom_ll = finder.castView(view, R.id.share_bottom_ll, "field 'share_bottom_ll'");
    view = finder.findRequiredView(source, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
    target.share_qrcode_ll = finder.castView(view, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
    view = finder.findRequiredView(source, R.id.remain_time_tv, "field 'tv_remaint_time'");
    target.tv_remaint_time = finder.castView(view, R.id.remain_time_tv, "field 'tv_remaint_time'");
    // Click-only binding: the view gets a listener but no field, so the activity cannot reach this
    // view through a field, and unbind has nothing to clear for it. The description names only the
    // method, which is what an error would report.
    view = finder.findRequiredView(source, R.id.nursing_report_ll, "method 'goToNursingReport'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToNursingReport();
        }
      });
    // Same click-only pattern as the nursing report row. Taps on health_records_ll reach
    // goToHealthRecords, and no field keeps the view.
    view = finder.findRequiredView(source, R.id.health_records_ll, "method 'goToHealthRecords'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToHealthRecords();
        }
      });
    // Last binding. If every required id above was found, bind returns with all fields set apart
    // from the two optional ones, which may be null.
    view = finder.findRequiredView(source, R.id.service_dail_iv, "method 'clickServicedail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickServicedail();
        }
      });
  }

  /**
   * Clears references in the same base-first order as bind. Only fields are reset. Listeners set
   * in bind stay attached to their views and still call the target's methods if those views are
   * tapped after unbind.
   */
  @Override public void unbind(T target) {
    // Fields from BaseActivity$$ViewBinder are cleared before this screen's own.
    super.unbind(target);

    // Every field that bind assigned is set to null here, in the same order, including the
    // optional sixinLl and sixinNumTv and the uncast viewNursingHealth. A field added to bind
    // needs a matching line here, or the target keeps holding that view after unbind.
    target.orderDetailWaittingforLl = null;
    target.doctorDetailsTvName = null;
    target.waitTips = null;
    target.reason = null;
    target.ll_pingzheng = null;
    target.img_pingzheng = null;
    target.tvCreateTime = null;
    target.tvOrderId = null;
    target.doctor_phone = null;
    target.img_dail = null;
    target.img_nurse_home_page = null;
    target.ll_toubao = null;
    target.tvBaoxianDesc = null;
    target.ll_remain_time = null;
    target.btn_left = null;
    target.btn_center = null;
    target.btn_right = null;
    target.btn_confirm = null;
    target.ll_left = null;
    target.ll_center = null;
    target.ll_right = null;
    target.ll_nurse_info = null;
    target.iv_alarm = null;
    target.tv_appointname = null;
    target.tv_doctor_name = null;
    target.nurse_haocaibao_ll = null;
    target.nurse_haocaibao_tv = null;
    target.haocai_fee_ll = null;
    target.haocai_fee_tv = null;
    target.totalFeeTv = null;
    target.totalFeeLl = null;
    target.ll_ishas_tools = null;
    target.tv_ishas_tool = null;
    target.tv_ishas_medicine = null;
    target.ll_ishas_medicine = null;
    target.tv_nurse_liucheng = null;
    target.imgReward = null;
    target.orderDoorFee = null;
    target.orderPaymentStatus = null;
    target.orderDetailStatus = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvUserTime = null;
    target.tvUserOrderforwho = null;
    target.order_DiseaseExplain_ll = null;
    target.ll_user_orderforwho = null;
    target.ll_coupons = null;
    target.ll_vip_discounts = null;
    target.ll_actually_amount = null;
    target.tv_service_fee = null;
    target.tv_coupons = null;
    target.tv_discount = null;
    target.tv_actually_amount = null;
    // These two optional fields may already be null if the layout lacked their ids, and assigning
    // null again changes nothing. sixinFl, between them, was required.
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.ll_bottom = null;
    target.yejianFeeLl = null;
    target.yejianNameTv = null;
    target.yejianFeeTv = null;
    target.order_fee_type = null;
    target.ll_voicecontent = null;
    target.iv_order_toubao = null;
    target.rl_service_number = null;
    target.tv_service_number = null;
    target.ll_medical_certificate = null;
    target.cretificate_pic_one = null;
    target.cretificate_pic_tow = null;
    target.cretificate_pic_three = null;
    target.cretificate_pic_four = null;
    target.descTv = null;
    target.ll_disease = null;
    target.tv_disease_tip = null;
    target.tv_disease = null;
    target.iv_disease = null;
    target.llNursingHealth = null;
    // Cleared like the cast fields, even though bind stored this view without a type check.
    target.viewNursingHealth = null;
    target.rl_order_detail = null;
    target.tv_share = null;
    target.share_title_ll = null;
    target.sharetoolbar = null;
    target.share_bottom_ll = null;
    target.share_qrcode_ll = null;
    // Last cleared field. The nursing report, health records and service dial views have no
    // entries because no field held them.
    target.tv_remaint_time = null;
  }
}
