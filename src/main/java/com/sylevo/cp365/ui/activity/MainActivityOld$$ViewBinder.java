package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MainActivityOld$$ViewBinder<T extends MainActivityOld> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.maintab_rgroup, "field 'mGroup'");
        target.mGroup = finder.castView(view, R.id.maintab_rgroup, "field 'mGroup'");
        view = finder.findRequiredView(source, R.id.maintab_rbtn_home, "field 'rbtn_home'");
        target.rbtn_home = finder.castView(view, R.id.maintab_rbtn_home, "field 'rbtn_home'");
        view = finder.findRequiredView(source, R.id.maintab_rbtn_todoor, "field 'rbtn_todoor'");
        target.rbtn_todoor = finder.castView(view, R.id.maintab_rbtn_todoor, "field 'rbtn_todoor'");
        view = finder.findRequiredView(source, R.id.maintab_rbtn_inquiry, "field 'btn_inquiry'");
        target.btn_inquiry = finder.castView(view, R.id.maintab_rbtn_inquiry, "field 'btn_inquiry'");
        view = finder.findRequiredView(source, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
        target.rbtn_mine = finder.castView(view, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
        view = finder.findRequiredView(source, R.id.iv_message, "field 'iv_message'");
        target.iv_message = finder.castView(view, R.id.iv_message, "field 'iv_message'");
        view = finder.findRequiredView(source, R.id.iv_message_new, "field 'iv_message_new'");
        target.iv_message_new = finder.castView(view, R.id.iv_message_new, "field 'iv_message_new'");
        view = finder.findRequiredView(source, R.id.tv_message_number, "field 'tv_message_number'");
        target.tv_message_number = finder.castView(view, R.id.tv_message_number, "field 'tv_message_number'");
        view = finder.findRequiredView(source, R.id.rl_message, "field 'rl_message'");
        target.rl_message = finder.castView(view, R.id.rl_message, "field 'rl_message'");
        view = finder.findRequiredView(source, R.id.rl_message_number, "field 'rl_message_number'");
        target.rl_message_number = finder.castView(view, R.id.rl_message_number, "field 'rl_message_number'");
        view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message' and method 'onMessageClick'");
        target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onMessageClick();
          }
        });
        view = finder.findRequiredView(source, R.id.message_info, "field 'tvMessageInfo'");
        target.tvMessageInfo = finder.castView(view, R.id.message_info, "field 'tvMessageInfo'");
        view = finder.findRequiredView(source, R.id.main_location_tv, "field 'locationTv' and method 'jumpToChangeCity'");
        target.locationTv = finder.castView(view, R.id.main_location_tv, "field 'locationTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.jumpToChangeCity();
          }
        });
        view = finder.findRequiredView(source, R.id.main_title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.main_title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.update_img, "field 'updateImg'");
        target.updateImg = finder.castView(view, R.id.update_img, "field 'updateImg'");
        view = finder.findRequiredView(source, R.id.close, "method 'onMessageClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onMessageClose();
          }
        });
      }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mGroup = null;
    target.rbtn_home = null;
    target.rbtn_todoor = null;
    target.btn_inquiry = null;
    target.rbtn_mine = null;
    target.iv_message = null;
    target.iv_message_new = null;
    target.tv_message_number = null;
    target.rl_message = null;
    target.rl_message_number = null;
    target.ll_message = null;
    target.tvMessageInfo = null;
    target.locationTv = null;
    target.titleTv = null;
    target.updateImg = null;
  }
}
