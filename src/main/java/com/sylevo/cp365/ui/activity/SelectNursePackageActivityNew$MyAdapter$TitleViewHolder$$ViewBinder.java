/*
 * Binds the section header holder. bind finds the title text, the description text, the
 * qualification icon and the divider in the header row and stores each in its field, and unbind
 * sets all four to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SelectNursePackageActivityNew$MyAdapter$TitleViewHolder$$ViewBinder<T extends SelectNursePackageActivityNew.MyAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.title_type, "field 'title_type'");
        target.title_type = finder.castView(view, R.id.title_type, "field 'title_type'");
        view = finder.findRequiredView(source, R.id.title_desc, "field 'title_desc'");
        target.title_desc = finder.castView(view, R.id.title_desc, "field 'title_desc'");
        view = finder.findRequiredView(source, R.id.medical_certificate_tips, "field 'medical_certificate_tips'");
        target.medical_certificate_tips = finder.castView(view, R.id.medical_certificate_tips, "field 'medical_certificate_tips'");
        // The divider is cast to TextView to match the holder's field type, so the layout must
        // give this id a TextView or bind fails when it casts.
        view = finder.findRequiredView(source, R.id.divide_margin, "field 'divide_margin'");
        target.divide_margin = finder.castView(view, R.id.divide_margin, "field 'divide_margin'");
    }

    @Override
    public void unbind(T target) {

        target.title_type = null;
        target.title_desc = null;
        target.medical_certificate_tips = null;
        target.divide_margin = null;
    }
}
