/*
 * Connects the time-selection activity to its layout for ButterKnife. bind finds each view by id
 * in the source and stores it, cast, in the matching field of the target. It also attaches
 * debounced click listeners that call the activity's clickAtNow and clickYesTv. unbind later
 * clears the six view fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.PickerUI.PickerUI;

import pickaddress.wheel.widget.views.WheelView;

public class AppointmentNurseTimeSelectActivity$$ViewBinder<T extends AppointmentNurseTimeSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so a layout without one of these ids makes binding fail with a
        // message naming the quoted field, instead of leaving that field null.
        view = finder.findRequiredView(source, R.id.ll_transparent, "field 'llTransparent'");
        target.llTransparent = finder.castView(view, R.id.ll_transparent, "field 'llTransparent'");
        view = finder.findRequiredView(source, R.id.time_tv_default, "field 'timeTvDefault'");
        target.timeTvDefault = finder.castView(view, R.id.time_tv_default, "field 'timeTvDefault'");
        view = finder.findRequiredView(source, R.id.wv_time_selector, "field 'wvTimeSelector'");
        target.wvTimeSelector = finder.castView(view, R.id.wv_time_selector, "field 'wvTimeSelector'");
        view = finder.findRequiredView(source, R.id.picker_ui_view, "field 'mPickerUI'");
        target.mPickerUI = finder.castView(view, R.id.picker_ui_view, "field 'mPickerUI'");
        view = finder.findRequiredView(source, R.id.title, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottomLl'");
        target.bottomLl = finder.castView(view, R.id.bottom_ll, "field 'bottomLl'");
        view = finder.findRequiredView(source, R.id.time_ll_default, "method 'clickAtNow'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not set the result and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAtNow();
            }
        });
        view = finder.findRequiredView(source, R.id.yes_tv, "method 'clickYesTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYesTv();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared here; the click listeners set in bind stay attached to
        // their views.
        target.llTransparent = null;
        target.timeTvDefault = null;
        target.wvTimeSelector = null;
        target.mPickerUI = null;
        target.title_tv = null;
        target.bottomLl = null;
    }
}
