/*
 * Binds eleven views of the upload activity by id after the superclass binding. It routes clicks
 * on the start/pause and delete images to the activity's single onClick, and sets the same eleven
 * fields back to null on unbind. Every lookup is required, so bind must run after the layout
 * holding all these ids has been set, or ButterKnife throws.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DossierHertRateUploadFileActivity$$ViewBinder<T extends DossierHertRateUploadFileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs first, so the fields that BaseActivity's binder owns are filled
    // before this class fills its own.
    super.bind(finder, target, source);
    // The description string only appears in the error raised when the id is missing; castView
    // then checks the found view against the field's declared type.
    View view = (View) finder.findRequiredView(source, R.id.tv_top_text, "field 'tvTopText'");
    target.tvTopText = finder.castView(view, R.id.tv_top_text, "field 'tvTopText'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = (View) finder.findRequiredView(source, R.id.tv_load_progress, "field 'tvLoadProgress'");
    target.tvLoadProgress = finder.castView(view, R.id.tv_load_progress, "field 'tvLoadProgress'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_progress, "field 'tvTotalProgress'");
    target.tvTotalProgress = finder.castView(view, R.id.tv_total_progress, "field 'tvTotalProgress'");
    view = (View) finder.findRequiredView(source, R.id.img_start_pause, "field 'imgStartPause' and method 'onClick'");
    target.imgStartPause = finder.castView(view, R.id.img_start_pause, "field 'imgStartPause'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a fast double tap on start/pause does not toggle it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Delete uses the same onClick method as start/pause; the activity tells the two apart by view
    // id.
    view = (View) finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_progress, "field 'llProgress'");
    target.llProgress = finder.castView(view, R.id.ll_progress, "field 'llProgress'");
    view = (View) finder.findRequiredView(source, R.id.ll_reading, "field 'llReading'");
    target.llReading = finder.castView(view, R.id.ll_reading, "field 'llReading'");
    view = (View) finder.findRequiredView(source, R.id.tv_heart_rate_result, "field 'tvHeartRateResult'");
    target.tvHeartRateResult = finder.castView(view, R.id.tv_heart_rate_result, "field 'tvHeartRateResult'");
    view = (View) finder.findRequiredView(source, R.id.ll_readed, "field 'llReaded'");
    target.llReaded = finder.castView(view, R.id.ll_readed, "field 'llReaded'");
  }

  @Override public void unbind(T target) {
    // The superclass clears its own fields; this method nulls the eleven it set, so the target no
    // longer points at its views once it is unbound.
    super.unbind(target);
    target.tvTopText = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.tvLoadProgress = null;
    target.tvTotalProgress = null;
    target.imgStartPause = null;
    target.imgDelete = null;
    target.llProgress = null;
    target.llReading = null;
    target.tvHeartRateResult = null;
    target.llReaded = null;
  }
}
