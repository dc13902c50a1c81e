/*
 * Binds the nine view fields of a DiscoveryAdapter row holder to views in its item layout, and
 * clears them again. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and assigns it to the target. unbind sets the same fields to null so the
 * holder drops its view references. Every lookup goes through findRequiredView, so a layout
 * missing any of these ids fails at bind time.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class DiscoveryAdapter$DiscoveryViewHolder$$ViewBinder<T extends DiscoveryAdapter.DiscoveryViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {

        View view;
        // The quoted field name is used only to label the error raised when the lookup or the cast
        // fails.
        view = (View) finder.findRequiredView(source, R.id.doctordetails_img_head, "field 'img_item_head'");
        target.img_item_head = (CircleImageView) finder.castView(view, R.id.doctordetails_img_head, "field 'img_item_head'");
        view = (View) finder.findRequiredView(source, R.id.doctordetails_tv_headzan, "field 'tv_item_love'");
        target.tv_item_love = (TextView) finder.castView(view, R.id.doctordetails_tv_headzan, "field 'tv_item_love'");
        view = (View) finder.findRequiredView(source, R.id.doctordetails_tv_name, "field 'tv_item_name'");
        target.tv_item_name = (TextView) finder.castView(view, R.id.doctordetails_tv_name, "field 'tv_item_name'");
        view = (View) finder.findRequiredView(source, R.id.doctordetails_tv_type, "field 'tv_item_type'");
        target.tv_item_type = (TextView) finder.castView(view, R.id.doctordetails_tv_type, "field 'tv_item_type'");
        view = (View) finder.findRequiredView(source, R.id.doctordetails_tv_distance, "field 'tv_item_distance'");
        target.tv_item_distance = (TextView) finder.castView(view, R.id.doctordetails_tv_distance, "field 'tv_item_distance'");
        view = (View) finder.findRequiredView(source, R.id.doctordetails_tv_greed, "field 'tv_item_greed'");
        target.tv_item_greed = (TextView) finder.castView(view, R.id.doctordetails_tv_greed, "field 'tv_item_greed'");
        view = (View) finder.findRequiredView(source, R.id.doctordetails_tv_desc, "field 'tv_item_desc'");
        target.tv_item_desc = (TextView) finder.castView(view, R.id.doctordetails_tv_desc, "field 'tv_item_desc'");
        // view_item_line is declared as a plain View, so no castView step is needed.
        view = (View) finder.findRequiredView(source, R.id.doctordetails_view_line, "field 'view_item_line'");
        target.view_item_line = view;
        view = (View) finder.findRequiredView(source, R.id.doctordetails_img_appoint, "field 'appointImg'");
        target.appointImg = (ImageView) finder.castView(view, R.id.doctordetails_img_appoint, "field 'appointImg'");
    }

    @Override
    public void unbind(T target) {
        // The fields cleared here must match the ones assigned in bind, or a released holder would
        // still keep references to views.
        target.img_item_head = null;
        target.tv_item_love = null;
        target.tv_item_name = null;
        target.tv_item_type = null;
        target.tv_item_distance = null;
        target.tv_item_greed = null;
        target.tv_item_desc = null;
        target.view_item_line = null;
        target.appointImg = null;
    }
}
