/*
 * Binds the eight child views of one institution row, a logo, a check box, name, address, two
 * badge icons, a distance label and a clickable area, into the row's view holder fields. The
 * holder's constructor calls it once through ButterKnife for each inflated row. Each castView
 * converts the found view to the field's declared widget type. No click listeners are set here
 * because the adapter attaches them each time it binds a row. unbind only clears these eight
 * fields, and there is no base binder to call.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SearchMatchCertificateActivity$SearchMatchCertificateAdapter$MatchCertificateViewHolder$$ViewBinder<T extends SearchMatchCertificateActivity.SearchMatchCertificateAdapter.MatchCertificateViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the row layout lacks the id, so every one of the eight views must
        // exist in the row layout.
        view = finder.findRequiredView(source, R.id.img_institution, "field 'img_institution'");
        target.img_institution = finder.castView(view, R.id.img_institution, "field 'img_institution'");
        view = finder.findRequiredView(source, R.id.doctor_details_checktv, "field 'doctor_details_checktv'");
        target.doctor_details_checktv = finder.castView(view, R.id.doctor_details_checktv, "field 'doctor_details_checktv'");
        view = finder.findRequiredView(source, R.id.name_institution, "field 'name_institution'");
        target.name_institution = finder.castView(view, R.id.name_institution, "field 'name_institution'");
        view = finder.findRequiredView(source, R.id.address_institution, "field 'address_institution'");
        target.address_institution = finder.castView(view, R.id.address_institution, "field 'address_institution'");
        view = finder.findRequiredView(source, R.id.icon_tip_one, "field 'icon_tip_one'");
        target.icon_tip_one = finder.castView(view, R.id.icon_tip_one, "field 'icon_tip_one'");
        view = finder.findRequiredView(source, R.id.icon_tip_tow, "field 'icon_tip_tow'");
        target.icon_tip_tow = finder.castView(view, R.id.icon_tip_tow, "field 'icon_tip_tow'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
        target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
        view = finder.findRequiredView(source, R.id.rl_go_home, "field 'rlGoHome'");
        target.rlGoHome = finder.castView(view, R.id.rl_go_home, "field 'rlGoHome'");
    }

    @Override
    public void unbind(T target) {
        // Clears the eight references in the same order they were bound, so the holder no longer
        // holds the row's views.
        target.img_institution = null;
        target.doctor_details_checktv = null;
        target.name_institution = null;
        target.address_institution = null;
        target.icon_tip_one = null;
        target.icon_tip_tow = null;
        target.tv_distance = null;
        target.rlGoHome = null;
    }
}
