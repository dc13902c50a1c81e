/*
 * Fills the three views of one row holder in the other-service list from the row's view, and
 * clears them on unbind. It implements ViewBinder directly, with no base binder to call first.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class AppointmentRegistrationActivity$OtherServiceListViewHolder$$ViewBinder<T extends AppointmentRegistrationActivity.OtherServiceListViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row's view; each id must exist in the row layout, or bind throws an error
     * naming the field.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.tv_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        target.cb_check = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_check, "field 'cb_check'"), R.id.cb_check, "field 'cb_check'");
    }

    public void unbind(T target) {
        target.tv_content = null;
        target.tv_price = null;
        target.cb_check = null;
    }
}
