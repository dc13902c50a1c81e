/*
 * Binds the four text cells of one table row to a ResultNumViewHolder, looking each one up by id
 * inside the row view passed as source and casting it to its field. Unbind nulls all four. There
 * is no base binder, so these are the only fields touched.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NdfRecordDetailsActivity$ResultAdapter$ResultNumViewHolder$$ViewBinder<T extends NdfRecordDetailsActivity.ResultAdapter.ResultNumViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the row layout lacks the id, so the
        // item layout must keep all four cells.
        view = finder.findRequiredView(source, R.id.ndfresult_num_one_tv, "field 'ndfresultNumOneTv'");
        target.ndfresultNumOneTv = finder.castView(view, R.id.ndfresult_num_one_tv, "field 'ndfresultNumOneTv'");
        view = finder.findRequiredView(source, R.id.ndfresult_num_two_tv, "field 'ndfresultNumTwoTv'");
        target.ndfresultNumTwoTv = finder.castView(view, R.id.ndfresult_num_two_tv, "field 'ndfresultNumTwoTv'");
        view = finder.findRequiredView(source, R.id.ndfresult_num_three_tv, "field 'ndfresultNumThreeTv'");
        target.ndfresultNumThreeTv = finder.castView(view, R.id.ndfresult_num_three_tv, "field 'ndfresultNumThreeTv'");
        view = finder.findRequiredView(source, R.id.ndfresult_num_four_tv, "field 'ndfresultNumFourTv'");
        target.ndfresultNumFourTv = finder.castView(view, R.id.ndfresult_num_four_tv, "field 'ndfresultNumFourTv'");
    }

    @Override public void unbind(T target) {
        // Nulling the cells drops this holder's references to its row's views.
        target.ndfresultNumOneTv = null;
        target.ndfresultNumTwoTv = null;
        target.ndfresultNumThreeTv = null;
        target.ndfresultNumFourTv = null;
    }
}
