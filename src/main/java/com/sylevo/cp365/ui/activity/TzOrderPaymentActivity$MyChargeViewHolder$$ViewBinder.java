/*
 * Binds the four views of a top-up channel row into a MyChargeViewHolder, failing when the row
 * layout lacks any of them, and nulls the same fields on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Implements ViewBinder directly, with no base binder to call first, unlike the activity's binder.
 */
public class TzOrderPaymentActivity$MyChargeViewHolder$$ViewBinder<T extends TzOrderPaymentActivity.MyChargeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.item_tzorderlist_head_img, "field 'itemTzorderlistHeadImg'");
        target.itemTzorderlistHeadImg = (ImageView) finder.castView(view, R.id.item_tzorderlist_head_img, "field 'itemTzorderlistHeadImg'");
        view = (View) finder.findRequiredView(source, R.id.item_tzorderlist_name_tv, "field 'itemTzorderlistNameTv'");
        target.itemTzorderlistNameTv = (TextView) finder.castView(view, R.id.item_tzorderlist_name_tv, "field 'itemTzorderlistNameTv'");
        view = (View) finder.findRequiredView(source, R.id.item_tzorderlist_status_img, "field 'itemTzorderlistStatusImg'");
        target.itemTzorderlistStatusImg = (ImageView) finder.castView(view, R.id.item_tzorderlist_status_img, "field 'itemTzorderlistStatusImg'");
        view = (View) finder.findRequiredView(source, R.id.item_tzorderlist_bottom_view, "field 'itemTzorderlistBottomView'");
        // The divider field is a plain View, so it needs no cast.
        target.itemTzorderlistBottomView = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets a discarded holder stop referencing its row views.
        target.itemTzorderlistHeadImg = null;
        target.itemTzorderlistNameTv = null;
        target.itemTzorderlistStatusImg = null;
        target.itemTzorderlistBottomView = null;
    }
}
