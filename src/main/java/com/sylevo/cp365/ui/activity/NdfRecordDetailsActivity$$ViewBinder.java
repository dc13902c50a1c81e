/*
 * Binds NdfRecordDetailsActivity's two lists, their frame and the flip icon after the base binder
 * runs, and hooks the icon's click to the activity's flip method. Unbind drops all four view
 * references after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NdfRecordDetailsActivity$$ViewBinder<T extends NdfRecordDetailsActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.ndfrecord_pic_recyclerview, "field 'ndfrecordPicRecyclerview'");
        target.ndfrecordPicRecyclerview = finder.castView(view, R.id.ndfrecord_pic_recyclerview, "field 'ndfrecordPicRecyclerview'");
        view = finder.findRequiredView(source, R.id.ndfrecord_num_recyclerview, "field 'ndfrecordNumRecyclerview'");
        target.ndfrecordNumRecyclerview = finder.castView(view, R.id.ndfrecord_num_recyclerview, "field 'ndfrecordNumRecyclerview'");
        view = finder.findRequiredView(source, R.id.ndfrecord_fl, "field 'ndfrecordFl'");
        target.ndfrecordFl = finder.castView(view, R.id.ndfrecord_fl, "field 'ndfrecordFl'");
        // The description names both the field and the click method, since this one lookup serves
        // both bindings.
        view = finder.findRequiredView(source, R.id.ndfrecord_flip_img, "field 'ndfrecordFlipImg' and method 'filpPicAndNumView'");
        target.ndfrecordFlipImg = finder.castView(view, R.id.ndfrecord_flip_img, "field 'ndfrecordFlipImg'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.filpPicAndNumView();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Clearing the fields means the activity no longer holds these views once unbound.
        target.ndfrecordPicRecyclerview = null;
        target.ndfrecordNumRecyclerview = null;
        target.ndfrecordFl = null;
        target.ndfrecordFlipImg = null;
    }
}
