/*
 * Binds the certificate picture screen's tip label and four image slots to their layout views for
 * ButterKnife, after the base binder has bound the inherited views. Each image slot gets a
 * debouncing click listener that forwards to the matching select method on the activity. unbind
 * clears the same five fields after the base unbind has run.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SelectMedicalCertificatePicActivity$$ViewBinder<T extends SelectMedicalCertificatePicActivity> extends BaseActivity$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is missing from the inflated
    // layout, so every view listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.top_tv, "field 'tv_top_tips'");
    target.tv_top_tips = finder.castView(view, R.id.top_tv, "field 'tv_top_tips'");
    view = finder.findRequiredView(source, R.id.chufang_iv, "field 'iv_chufang' and method 'selectChuFang'");
    target.iv_chufang = finder.castView(view, R.id.chufang_iv, "field 'iv_chufang'");
    // The debouncing listener ignores a click that follows another one too quickly, so a fast
    // double tap does not call selectChuFang twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectChuFang();
      }
    });
    view = finder.findRequiredView(source, R.id.yaopin_iv, "field 'iv_yaopin' and method 'selectYaoPin'");
    target.iv_yaopin = finder.castView(view, R.id.yaopin_iv, "field 'iv_yaopin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectYaoPin();
      }
    });
    view = finder.findRequiredView(source, R.id.bingli_iv, "field 'iv_bingli' and method 'selectBingLi'");
    target.iv_bingli = finder.castView(view, R.id.bingli_iv, "field 'iv_bingli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBingLi();
      }
    });
    view = finder.findRequiredView(source, R.id.huanjing_iv, "field 'iv_huanjing' and method 'selectHuanJing'");
    target.iv_huanjing = finder.castView(view, R.id.huanjing_iv, "field 'iv_huanjing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHuanJing();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing these fields means the activity no longer holds references to the views once it is
    // unbound.
    target.tv_top_tips = null;
    target.iv_chufang = null;
    target.iv_yaopin = null;
    target.iv_bingli = null;
    target.iv_huanjing = null;
  }
}
