/*
 * Connects PersonalCenterFragment's layout to its fields and click handlers, in the form
 * ButterKnife's Finder expects. bind runs once per view creation. For each id it looks the view up
 * in source, casts it to the field's type and stores it on target. For clickable ids it also
 * attaches a listener that calls the matching fragment method, and some ids get only a listener
 * and are never stored. unbind undoes the field half by nulling each stored reference, while the
 * listeners stay attached to the views. Both methods call the base binder first, so BaseFragment's
 * own bindings are handled in the same pass.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The type parameter lets this binder also serve subclasses of the fragment, since every
 * assignment goes through target's fields and methods.
 */
public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * target and finder are final because the anonymous listeners below capture them, so each click
   * calls back into the same fragment instance that was bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs BaseFragment's bindings before this fragment's, so fields declared there are set before
    // anything here.
    super.bind(finder, target, source);

    // One local is reused for every lookup and each block overwrites it; no listener reads it,
    // since doClick receives its own view argument.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text naming the
    // field and method goes into that error. A layout missing this id therefore fails at bind time
    // rather than on first use.
    view = finder.findRequiredView(source, R.id.personal_message_rl, "field 'rl_personal_message' and method 'jumpToMessageCenter'");
    // castView checks the found view against the declared widget class and reports a mismatch with
    // the same description, instead of a bare ClassCastException later.
    target.rl_personal_message = finder.<RelativeLayout>castView(view, R.id.personal_message_rl, "field 'rl_personal_message'");
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main thread
    // has run, so a double tap opens the message screen once. The flag is shared by all such
    // listeners, so taps on two different rows in the same frame also yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToMessageCenter();
      }
    });
    // Count labels like this one are stored but get no listener; the fragment only changes their
    // text and visibility.
    view = finder.findRequiredView(source, R.id.message_num_tv, "field 'tv_message_num'");
    target.tv_message_num = finder.<TextView>castView(view, R.id.message_num_tv, "field 'tv_message_num'");
    // No castView here because the field is a plain View, so the found view is assigned as is.
    view = finder.findRequiredView(source, R.id.mycoupons_red_dot, "field 'mycouponsRedDot'");
    target.mycouponsRedDot = view;
    view = finder.findRequiredView(source, R.id.wd_attention_num_tv, "field 'attentionNumTv'");
    target.attentionNumTv = finder.<TextView>castView(view, R.id.wd_attention_num_tv, "field 'attentionNumTv'");
    // The id is cast to LinearLayout because that is the field's declared type; its click goes to
    // clickTrueName.
    view = finder.findRequiredView(source, R.id.gototruename_tv, "field 'gotoTrueNameTv' and method 'clickTrueName'");
    target.gotoTrueNameTv = finder.<LinearLayout>castView(view, R.id.gototruename_tv, "field 'gotoTrueNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTrueName();
      }
    });
    // The avatar is both a field, which the fragment fills with the user's picture, and a click
    // target leading to clickHeaderIv.
    view = finder.findRequiredView(source, R.id.myheader_civ, "field 'headerIv' and method 'clickHeaderIv'");
    target.headerIv = finder.<CircleImageView>castView(view, R.id.myheader_civ, "field 'headerIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickHeaderIv();
      }
    });
    view = finder.findRequiredView(source, R.id.true_name_tv, "field 'tv_true_name'");
    target.tv_true_name = finder.<TextView>castView(view, R.id.true_name_tv, "field 'tv_true_name'");
    view = finder.findRequiredView(source, R.id.istruename_tv, "field 'trueNameTv'");
    target.trueNameTv = finder.<TextView>castView(view, R.id.istruename_tv, "field 'trueNameTv'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv' and method 'goToTrueName'");
    target.usernameTv = finder.<TextView>castView(view, R.id.username_tv, "field 'usernameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToTrueName();
      }
    });
    view = finder.findRequiredView(source, R.id.no_login_tip, "field 'nologintv'");
    target.nologintv = finder.<TextView>castView(view, R.id.no_login_tip, "field 'nologintv'");
    view = finder.findRequiredView(source, R.id.noloin_ll, "field 'nologin_rl' and method 'whennologin'");
    target.nologin_rl = finder.<RelativeLayout>castView(view, R.id.noloin_ll, "field 'nologin_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.whennologin();
      }
    });
    // The pull-to-refresh container is bound here so the fragment can attach its refresh handler
    // in onViewCreated, which runs after the bind done in onCreateView.
    view = finder.findRequiredView(source, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.<PtrFrameLayout>castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.tv_perfect_information, "field 'tvPerfectInformation' and method 'perfectInformation'");
    target.tvPerfectInformation = finder.<TextView>castView(view, R.id.tv_perfect_information, "field 'tvPerfectInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.perfectInformation();
      }
    });
    view = finder.findRequiredView(source, R.id.img_vip_grade, "field 'imgVipGrade'");
    target.imgVipGrade = finder.<ImageView>castView(view, R.id.img_vip_grade, "field 'imgVipGrade'");
    view = finder.findRequiredView(source, R.id.tv_vip_grade, "field 'tvVipGrade'");
    target.tvVipGrade = finder.<TextView>castView(view, R.id.tv_vip_grade, "field 'tvVipGrade'");
    view = finder.findRequiredView(source, R.id.ll_vip_member, "field 'llVipMember' and method 'vipMemberRights'");
    target.llVipMember = finder.<LinearLayout>castView(view, R.id.ll_vip_member, "field 'llVipMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.vipMemberRights();
      }
    });
    // Another plain View field; the fragment shows or hides it together with personalReorderLl as
    // the recommendation card.
    view = finder.findRequiredView(source, R.id.personal_reorder_view, "field 'personalRecorderView'");
    target.personalRecorderView = view;
    view = finder.findRequiredView(source, R.id.personal_reorder_ll, "field 'personalReorderLl'");
    target.personalReorderLl = finder.<LinearLayout>castView(view, R.id.personal_reorder_ll, "field 'personalReorderLl'");
    view = finder.findRequiredView(source, R.id.personal_reorder_img, "field 'personalReorderImg'");
    target.personalReorderImg = finder.<ImageView>castView(view, R.id.personal_reorder_img, "field 'personalReorderImg'");
    view = finder.findRequiredView(source, R.id.personal_reorder_name_tv, "field 'personalReorderNameTv'");
    target.personalReorderNameTv = finder.<TextView>castView(view, R.id.personal_reorder_name_tv, "field 'personalReorderNameTv'");
    view = finder.findRequiredView(source, R.id.personal_reorder_proce_tv, "field 'personalReorderPriceTv'");
    target.personalReorderPriceTv = finder.<TextView>castView(view, R.id.personal_reorder_proce_tv, "field 'personalReorderPriceTv'");
    view = finder.findRequiredView(source, R.id.personal_reorder_priceold_tv, "field 'personalReorderPriceOldTv'");
    target.personalReorderPriceOldTv = finder.<TextView>castView(view, R.id.personal_reorder_priceold_tv, "field 'personalReorderPriceOldTv'");
    view = finder.findRequiredView(source, R.id.wd_dfk_num_tv, "field 'wdDfkNumTv'");
    target.wdDfkNumTv = finder.<TextView>castView(view, R.id.wd_dfk_num_tv, "field 'wdDfkNumTv'");
    view = finder.findRequiredView(source, R.id.wd_dfw_num_tv, "field 'wdDfwNumTv'");
    target.wdDfwNumTv = finder.<TextView>castView(view, R.id.wd_dfw_num_tv, "field 'wdDfwNumTv'");
    view = finder.findRequiredView(source, R.id.wd_dpj_num_tv, "field 'wdDpjNumTv'");
    target.wdDpjNumTv = finder.<TextView>castView(view, R.id.wd_dpj_num_tv, "field 'wdDpjNumTv'");
    // From here on every id is bound for its click only. The view is still looked up, so a missing
    // id still fails, but no field keeps it and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.personal_health_records_rl, "method 'jumpToDangAn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDangAn();
      }
    });
    view = finder.findRequiredView(source, R.id.myattention_rl, "method 'clickMyattention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMyattention();
      }
    });
    view = finder.findRequiredView(source, R.id.myhealthy_rl, "method 'clickMyHealthy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMyHealthy();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_setting_iv, "method 'clickSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.myaccount_rl, "method 'clickMyAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMyAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.mycoupons_rl, "method 'clickMyCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMyCoupons();
      }
    });
    view = finder.findRequiredView(source, R.id.myorder_rl, "method 'clickMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMyOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_feedback_info, "method 'clickFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFeedBack();
      }
    });
    view = finder.findRequiredView(source, R.id.customerservice_rl, "method 'clickHotLine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickHotLine();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_qrcode_rl, "method 'jumpToQrActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToQrActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_bonuses_rl, "method 'jumpToMyBonuses'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToMyBonuses();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_health_plan_rl, "method 'goHelathPlanList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goHelathPlanList();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_mallgoodlist_rl, "method 'jumpToGoodList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToGoodList();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_bluetooth_device, "method 'goBlueToothDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goBlueToothDevice();
      }
    });
    // This button calls jumpToReOrder, which hands the fragment's held recommendation to the
    // booking screen factory.
    view = finder.findRequiredView(source, R.id.personal_reorder_btn, "method 'jumpToReOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToReOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.wd_dfk_rl, "method 'jumpToDfkOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDfkOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.wd_dfw_rl, "method 'jumpToDfwOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDfwOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.wd_dpj_rl, "method 'jumpToDpjOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDpjOrder();
      }
    });
    // The last binding; because each lookup throws on a missing id, reaching the end means every
    // listed id was found.
    view = finder.findRequiredView(source, R.id.wd_more_rl, "method 'jumpToMoreOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToMoreOrder();
      }
    });
  }

  /**
   * Called from the fragment's onDestroyView through ButterKnife.unbind; afterwards these fields
   * read null until the next bind.
   */
  @Override public void unbind(T target) {
    // The base binder clears its own fields first, mirroring the order used in bind.
    super.unbind(target);

    // Exactly the fields assigned in bind are nulled; ids that only received listeners were never
    // stored, so they have no entry here.
    target.rl_personal_message = null;
    target.tv_message_num = null;
    target.mycouponsRedDot = null;
    target.attentionNumTv = null;
    target.gotoTrueNameTv = null;
    target.headerIv = null;
    target.tv_true_name = null;
    target.trueNameTv = null;
    target.usernameTv = null;
    target.nologintv = null;
    target.nologin_rl = null;
    target.mPtrFrameLayout = null;
    target.tvPerfectInformation = null;
    target.imgVipGrade = null;
    target.tvVipGrade = null;
    target.llVipMember = null;
    target.personalRecorderView = null;
    target.personalReorderLl = null;
    target.personalReorderImg = null;
    target.personalReorderNameTv = null;
    target.personalReorderPriceTv = null;
    target.personalReorderPriceOldTv = null;
    target.wdDfkNumTv = null;
    target.wdDfwNumTv = null;
    target.wdDpjNumTv = null;
  }
}
