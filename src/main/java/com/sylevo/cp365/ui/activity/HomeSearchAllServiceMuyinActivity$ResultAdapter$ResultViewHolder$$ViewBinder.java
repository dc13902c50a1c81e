/*
 * Fills the nine view fields of a search result row holder from the row's view, and clears them
 * again on unbind. bind looks up each id in turn with findRequiredView, which reports the quoted
 * field description when the id is missing. It then casts the view to the field's declared type.
 * unbind sets every field back to null, so the holder no longer refers to the row's views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeSearchAllServiceMuyinActivity$ResultAdapter$ResultViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.HomeSearchAllServiceMuyinActivity.ResultAdapter.ResultViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Fields are bound in declaration order, so a missing or mistyped view stops binding at that
     * field and leaves the later fields unset.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, because each found view is needed only until the
        // cast on the next line.
        View view;
        view = finder.findRequiredView(source, R.id.service_project_iv, "field 'serviceProjectIv'");
        target.serviceProjectIv = (ImageView) finder.castView(view, R.id.service_project_iv, "field 'serviceProjectIv'");
        view = finder.findRequiredView(source, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
        target.serviceProjectTvName = (TextView) finder.castView(view, R.id.service_project_tv_name, "field 'serviceProjectTvName'");
        view = finder.findRequiredView(source, R.id.service_project_tv_times, "field 'serviceProjectTvTimes'");
        target.serviceProjectTvTimes = (TextView) finder.castView(view, R.id.service_project_tv_times, "field 'serviceProjectTvTimes'");
        view = finder.findRequiredView(source, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
        target.serviceProjectTvDescription = (TextView) finder.castView(view, R.id.service_project_tv_description, "field 'serviceProjectTvDescription'");
        view = finder.findRequiredView(source, R.id.service_project_tv_price, "field 'serviceProjectTvPrice'");
        target.serviceProjectTvPrice = (TextView) finder.castView(view, R.id.service_project_tv_price, "field 'serviceProjectTvPrice'");
        view = finder.findRequiredView(source, R.id.service_project_tv_price_old, "field 'serviceProjectTvPriceOld'");
        target.serviceProjectTvPriceOld = (TextView) finder.castView(view, R.id.service_project_tv_price_old, "field 'serviceProjectTvPriceOld'");
        view = finder.findRequiredView(source, R.id.right_img, "field 'rightImg'");
        target.rightImg = (ImageView) finder.castView(view, R.id.right_img, "field 'rightImg'");
        view = finder.findRequiredView(source, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
        target.serviceProjectItemRl = (RelativeLayout) finder.castView(view, R.id.service_project_item_rl, "field 'serviceProjectItemRl'");
        view = finder.findRequiredView(source, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
        target.serviceProjectItemLl = (LinearLayout) finder.castView(view, R.id.service_project_item_ll, "field 'serviceProjectItemLl'");
    }

    /**
     * Nothing extends a parent binder here, so only these nine fields are cleared and no super
     * call is needed.
     */
    @Override
    public void unbind(T target) {
        target.serviceProjectIv = null;
        target.serviceProjectTvName = null;
        target.serviceProjectTvTimes = null;
        target.serviceProjectTvDescription = null;
        target.serviceProjectTvPrice = null;
        target.serviceProjectTvPriceOld = null;
        target.rightImg = null;
        target.serviceProjectItemRl = null;
        target.serviceProjectItemLl = null;
    }
}
