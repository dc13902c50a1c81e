/*
 * Connects each row holder of the search result list to its views for ButterKnife. bind looks up
 * thirteen views by id inside source, which is the holder's item view, and stores them in the
 * holder's fields; unbind sets those same thirteen fields to null. Each lookup passes the field
 * name as the text of the error raised when the view is absent, so a row layout missing any of
 * these ids fails at bind time rather than later.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class HomeSearchAllNurseActivity$ResultAdapter$ResultViewHolder$$ViewBinder<T extends HomeSearchAllNurseActivity.ResultAdapter.ResultViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view here is required: findRequiredView throws when the id is not inside source, and
     * castView throws when the found view is not the field's declared type, for example when
     * doctordetails_img_head is not a CircleImageView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.doctordetails_view_line, "field 'doctordetailsViewLine'");
        // The divider field is declared as a plain View, so the found view is stored as it is,
        // with no cast.
        target.doctordetailsViewLine = view;
        view = finder.findRequiredView(source, R.id.doctordetails_img_head, "field 'doctordetailsImgHead'");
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

    /**
     * Clears every field set in bind. There is no super call because this binder implements
     * ButterKnife.ViewBinder directly rather than extending another binder.
     */
    @Override
    public void unbind(T target) {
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
