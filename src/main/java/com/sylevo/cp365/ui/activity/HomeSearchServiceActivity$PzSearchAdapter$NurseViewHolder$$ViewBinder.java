/*
 * Binds thirteen views of a NurseViewHolder row into the holder's fields and nulls every one of
 * them in unbind. No click listeners are attached here, so any tap handling for these views is set
 * up elsewhere. bind and unbind list the same fields in the same order, so a new field must be
 * added to both. If it is left out of unbind, the holder keeps a reference to its view.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchServiceActivity$PzSearchAdapter$NurseViewHolder$$ViewBinder<T extends HomeSearchServiceActivity.PzSearchAdapter.NurseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id raises an error that names the field from the description string, so the
        // row layout must contain every one of these ids.
        view = finder.findRequiredView(source, R.id.doctordetails_view_line, "field 'doctordetailsViewLine'");
        // The field is a plain View, so it is assigned directly with no castView step. Changing
        // its declared type to a subclass would need a cast here.
        target.doctordetailsViewLine = view;
        view = finder.findRequiredView(source, R.id.doctordetails_img_head, "field 'doctordetailsImgHead'");
        // castView checks the found view against the field's declared type and fails with this
        // description on a mismatch, for example when the layout element's class differs from the
        // field's type.
        target.doctordetailsImgHead = finder.castView(view, R.id.doctordetails_img_head, "field 'doctordetailsImgHead'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_headzan, "field 'doctordetailsTvHeadzan'");
        target.doctordetailsTvHeadzan = finder.castView(view, R.id.doctordetails_tv_headzan, "field 'doctordetailsTvHeadzan'");
        view = finder.findRequiredView(source, R.id.doctordetails_ll_left, "field 'doctordetailsLlLeft'");
        target.doctordetailsLlLeft = finder.castView(view, R.id.doctordetails_ll_left, "field 'doctordetailsLlLeft'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_name, "field 'doctordetailsTvName'");
        target.doctordetailsTvName = finder.castView(view, R.id.doctordetails_tv_name, "field 'doctordetailsTvName'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_type, "field 'doctordetailsTvType'");
        target.doctordetailsTvType = finder.castView(view, R.id.doctordetails_tv_type, "field 'doctordetailsTvType'");
        view = finder.findRequiredView(source, R.id.doctordetails_img_attention, "field 'doctordetailsImgAttention'");
        target.doctordetailsImgAttention = finder.castView(view, R.id.doctordetails_img_attention, "field 'doctordetailsImgAttention'");
        view = finder.findRequiredView(source, R.id.doctordetails_img_appoint, "field 'doctordetailsImgAppoint'");
        target.doctordetailsImgAppoint = finder.castView(view, R.id.doctordetails_img_appoint, "field 'doctordetailsImgAppoint'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_distance, "field 'doctordetailsTvDistance'");
        target.doctordetailsTvDistance = finder.castView(view, R.id.doctordetails_tv_distance, "field 'doctordetailsTvDistance'");
        view = finder.findRequiredView(source, R.id.doctordetails_ll_middle_top, "field 'doctordetailsLlMiddleTop'");
        target.doctordetailsLlMiddleTop = finder.castView(view, R.id.doctordetails_ll_middle_top, "field 'doctordetailsLlMiddleTop'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_greed, "field 'doctordetailsTvGreed'");
        target.doctordetailsTvGreed = finder.castView(view, R.id.doctordetails_tv_greed, "field 'doctordetailsTvGreed'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_desc, "field 'doctordetailsTvDesc'");
        target.doctordetailsTvDesc = finder.castView(view, R.id.doctordetails_tv_desc, "field 'doctordetailsTvDesc'");
        view = finder.findRequiredView(source, R.id.doctordetails_ll_middle_bottom, "field 'doctordetailsLlMiddleBottom'");
        target.doctordetailsLlMiddleBottom = finder.castView(view, R.id.doctordetails_ll_middle_bottom, "field 'doctordetailsLlMiddleBottom'");
    }

    @Override
    public void unbind(T target) {
        // This releases the references to the row's views. The fields stay null until bind runs
        // again, so code that reads them after unbind gets a NullPointerException.
        target.doctordetailsViewLine = null;
        target.doctordetailsImgHead = null;
        target.doctordetailsTvHeadzan = null;
        target.doctordetailsLlLeft = null;
        target.doctordetailsTvName = null;
        target.doctordetailsTvType = null;
        target.doctordetailsImgAttention = null;
        target.doctordetailsImgAppoint = null;
        target.doctordetailsTvDistance = null;
        target.doctordetailsLlMiddleTop = null;
        target.doctordetailsTvGreed = null;
        target.doctordetailsTvDesc = null;
        target.doctordetailsLlMiddleBottom = null;
    }
}
