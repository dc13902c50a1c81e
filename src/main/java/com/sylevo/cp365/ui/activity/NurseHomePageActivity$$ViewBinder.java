/*
 * Binds and unbinds the fourteen view fields of the nurse profile screen. bind lets the
 * BaseActivity binder fill the inherited fields first. It then looks up each id in source and
 * casts the view to the type of its field. unbind clears the base fields the same way and then
 * sets every one of these fields to null, so the activity keeps no references to its views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class NurseHomePageActivity$$ViewBinder<T extends NurseHomePageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields from BaseActivity are set before any field
    // declared here.
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with the quoted field description when the id is absent, and castView
    // fails when the view does not match the field's declared type.
    view = finder.findRequiredView(source, R.id.header_image_iv, "field 'header_image_iv'");
    target.header_image_iv = finder.castView(view, R.id.header_image_iv, "field 'header_image_iv'");
    view = finder.findRequiredView(source, R.id.username_tv, "field 'username_tv'");
    target.username_tv = finder.castView(view, R.id.username_tv, "field 'username_tv'");
    view = finder.findRequiredView(source, R.id.nurse_sex_iv, "field 'nurse_sex_iv'");
    target.nurse_sex_iv = finder.castView(view, R.id.nurse_sex_iv, "field 'nurse_sex_iv'");
    view = finder.findRequiredView(source, R.id.nurse_zhicheng_tv, "field 'nurse_zhicheng_tv'");
    target.nurse_zhicheng_tv = finder.castView(view, R.id.nurse_zhicheng_tv, "field 'nurse_zhicheng_tv'");
    view = finder.findRequiredView(source, R.id.nurse_location_tv, "field 'nurse_location_tv'");
    target.nurse_location_tv = finder.castView(view, R.id.nurse_location_tv, "field 'nurse_location_tv'");
    view = finder.findRequiredView(source, R.id.nurse_zhiwu_tv, "field 'nurse_zhiwu_tv'");
    target.nurse_zhiwu_tv = finder.castView(view, R.id.nurse_zhiwu_tv, "field 'nurse_zhiwu_tv'");
    view = finder.findRequiredView(source, R.id.nurse_age_tv, "field 'nurse_age_tv'");
    target.nurse_age_tv = finder.castView(view, R.id.nurse_age_tv, "field 'nurse_age_tv'");
    view = finder.findRequiredView(source, R.id.nurse_can_services, "field 'nurse_can_services'");
    target.nurse_can_services = finder.castView(view, R.id.nurse_can_services, "field 'nurse_can_services'");
    view = finder.findRequiredView(source, R.id.nurse_introduce_tv, "field 'nurse_introduce_tv'");
    target.nurse_introduce_tv = finder.castView(view, R.id.nurse_introduce_tv, "field 'nurse_introduce_tv'");
    // The certificate container and each of its four images are bound on their own, so the
    // activity can show or hide each image separately.
    view = finder.findRequiredView(source, R.id.nurse_certifications_ll, "field 'nurse_certifications_ll'");
    target.nurse_certifications_ll = finder.castView(view, R.id.nurse_certifications_ll, "field 'nurse_certifications_ll'");
    // The certificate images are bound in order from 1 to 4, matching the four certificate photo
    // URLs that the activity reads from the nurse record.
    view = finder.findRequiredView(source, R.id.certificatePhoto1, "field 'certificatePhoto1'");
    target.certificatePhoto1 = finder.castView(view, R.id.certificatePhoto1, "field 'certificatePhoto1'");
    view = finder.findRequiredView(source, R.id.certificatePhoto2, "field 'certificatePhoto2'");
    target.certificatePhoto2 = finder.castView(view, R.id.certificatePhoto2, "field 'certificatePhoto2'");
    view = finder.findRequiredView(source, R.id.certificatePhoto3, "field 'certificatePhoto3'");
    target.certificatePhoto3 = finder.castView(view, R.id.certificatePhoto3, "field 'certificatePhoto3'");
    view = finder.findRequiredView(source, R.id.certificatePhoto4, "field 'certificatePhoto4'");
    target.certificatePhoto4 = finder.castView(view, R.id.certificatePhoto4, "field 'certificatePhoto4'");
  }

  @Override public void unbind(T target) {
    // unbind mirrors bind: the parent's fields are released first, then the same fourteen fields
    // bound above.
    super.unbind(target);

    // Nulling these lets the views be collected even if the activity object is still referenced
    // after unbind.
    target.header_image_iv = null;
    target.username_tv = null;
    target.nurse_sex_iv = null;
    target.nurse_zhicheng_tv = null;
    target.nurse_location_tv = null;
    target.nurse_zhiwu_tv = null;
    target.nurse_age_tv = null;
    target.nurse_can_services = null;
    target.nurse_introduce_tv = null;
    target.nurse_certifications_ll = null;
    target.certificatePhoto1 = null;
    target.certificatePhoto2 = null;
    target.certificatePhoto3 = null;
    target.certificatePhoto4 = null;
  }
}
