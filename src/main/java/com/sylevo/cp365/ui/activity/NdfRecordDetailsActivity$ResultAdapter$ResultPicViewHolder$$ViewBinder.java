/*
 * Binds the button-styled text and the caption text of one picture-grid item to a
 * ResultPicViewHolder, looking each up by id in the item view. A lookup fails with its quoted
 * description if the item layout lacks the id, and unbind nulls both fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NdfRecordDetailsActivity$ResultAdapter$ResultPicViewHolder$$ViewBinder<T extends NdfRecordDetailsActivity.ResultAdapter.ResultPicViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_pic_btn, "field 'itemPicBtn'");
        target.itemPicBtn = finder.castView(view, R.id.item_pic_btn, "field 'itemPicBtn'");
        view = finder.findRequiredView(source, R.id.item_pic_tv, "field 'itemPicTv'");
        target.itemPicTv = finder.castView(view, R.id.item_pic_tv, "field 'itemPicTv'");
    }

    @Override public void unbind(T target) {
        target.itemPicBtn = null;
        target.itemPicTv = null;
    }
}
