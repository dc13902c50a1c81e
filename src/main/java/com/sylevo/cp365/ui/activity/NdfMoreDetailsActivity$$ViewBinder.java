/*
 * Wires NdfMoreDetailsActivity's two text views: once the base binder has run, each view is looked
 * up by id in the source and cast into its field. Unbind clears both fields after the base unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NdfMoreDetailsActivity$$ViewBinder<T extends NdfMoreDetailsActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description when the layout lacks this id, so a
        // renamed view breaks at bind time.
        view = finder.findRequiredView(source, R.id.ndf_moredetail_desc_tv, "field 'ndfMoredetailDescTv'");
        target.ndfMoredetailDescTv = finder.castView(view, R.id.ndf_moredetail_desc_tv, "field 'ndfMoredetailDescTv'");
        view = finder.findRequiredView(source, R.id.ndf_moredetail_suggest_tv, "field 'ndfMoredetailSuggestTv'");
        target.ndfMoredetailSuggestTv = finder.castView(view, R.id.ndf_moredetail_suggest_tv, "field 'ndfMoredetailSuggestTv'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.ndfMoredetailDescTv = null;
        target.ndfMoredetailSuggestTv = null;
    }
}
