/*
 * Fills the ten child views of one nurse list row into the view holder's fields. Unlike the
 * activity binder, it implements ViewBinder directly and has no base binder to call. bind finds
 * each id under the row view passed as source, requires it to be present and casts it to the
 * field's type. unbind sets all ten fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class MyNurseActivity$MyNurseRecycleViewAdapter$MyNurseRecycleViewHolder$$ViewBinder<T extends MyNurseActivity.MyNurseRecycleViewAdapter.MyNurseRecycleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each lookup fails if the id is missing, so doctordetails_item must hold all ten ids.
        view = finder.findRequiredView(source, R.id.doctordetails_img_head, "field 'img_item_head'");
        target.img_item_head = finder.castView(view, R.id.doctordetails_img_head, "field 'img_item_head'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_headzan, "field 'tv_item_love'");
        target.tv_item_love = finder.castView(view, R.id.doctordetails_tv_headzan, "field 'tv_item_love'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_name, "field 'tv_item_name'");
        target.tv_item_name = finder.castView(view, R.id.doctordetails_tv_name, "field 'tv_item_name'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_type, "field 'tv_item_type'");
        target.tv_item_type = finder.castView(view, R.id.doctordetails_tv_type, "field 'tv_item_type'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_distance, "field 'tv_item_distance'");
        target.tv_item_distance = finder.castView(view, R.id.doctordetails_tv_distance, "field 'tv_item_distance'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_greed, "field 'tv_item_greed'");
        target.tv_item_greed = finder.castView(view, R.id.doctordetails_tv_greed, "field 'tv_item_greed'");
        view = finder.findRequiredView(source, R.id.doctordetails_tv_desc, "field 'tv_item_desc'");
        target.tv_item_desc = finder.castView(view, R.id.doctordetails_tv_desc, "field 'tv_item_desc'");
        view = finder.findRequiredView(source, R.id.doctordetails_view_line, "field 'view_item_line'");
        // The divider field is a plain View, so the found view is stored without a cast.
        target.view_item_line = view;
        view = finder.findRequiredView(source, R.id.doctordetails_img_attention, "field 'attentionImg'");
        target.attentionImg = finder.castView(view, R.id.doctordetails_img_attention, "field 'attentionImg'");
        view = finder.findRequiredView(source, R.id.doctordetails_img_appoint, "field 'appointImg'");
        target.appointImg = finder.castView(view, R.id.doctordetails_img_appoint, "field 'appointImg'");
    }

    /**
     * With no superclass binder, only these ten fields are cleared.
     */
    @Override public void unbind(T target) {
        target.img_item_head = null;
        target.tv_item_love = null;
        target.tv_item_name = null;
        target.tv_item_type = null;
        target.tv_item_distance = null;
        target.tv_item_greed = null;
        target.tv_item_desc = null;
        target.view_item_line = null;
        target.attentionImg = null;
        target.appointImg = null;
    }
}
