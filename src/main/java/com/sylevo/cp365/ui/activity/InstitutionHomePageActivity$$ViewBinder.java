/*
 * Binds the views and click handlers of InstitutionHomePageActivity through ButterKnife. bind
 * first lets the base binder fill its inherited fields. It then looks up each required view by id,
 * casts it into the matching activity field, and hooks the address and telephone rows to goToMap
 * and dialPhone. unbind lets the base clear its fields, then nulls the six fields set here. bind
 * must therefore run before these fields are read, and unbind only once the views are no longer
 * needed.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class InstitutionHomePageActivity$$ViewBinder<T extends InstitutionHomePageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, naming the given field, if the layout has no view with this id. A
    // renamed id therefore fails at bind time instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.community_hospital_pic, "field 'communityHospPic'");
    target.communityHospPic = finder.castView(view, R.id.community_hospital_pic, "field 'communityHospPic'");
    view = finder.findRequiredView(source, R.id.ll_community_hospital_address, "field 'llCommunityAddress' and method 'goToMap'");
    target.llCommunityAddress = finder.castView(view, R.id.ll_community_hospital_address, "field 'llCommunityAddress'");
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a quick double tap
    // on the address row opens the map once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.goToMap();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_community_hospital_address, "field 'tvCommunityAddress'");
    target.tvCommunityAddress = finder.castView(view, R.id.tv_community_hospital_address, "field 'tvCommunityAddress'");
    // This view gets both a field and a click listener, so its description names the field and
    // dialPhone.
    view = finder.findRequiredView(source, R.id.ll_community_hospital_telephone, "field 'llCommunityTelephone' and method 'dialPhone'");
    target.llCommunityTelephone = finder.castView(view, R.id.ll_community_hospital_telephone, "field 'llCommunityTelephone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.dialPhone();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_community_hospital_telephone, "field 'tvCommunityTelephone'");
    target.tvCommunityTelephone = finder.castView(view, R.id.tv_community_hospital_telephone, "field 'tvCommunityTelephone'");
    view = finder.findRequiredView(source, R.id.tv_community_hospital_introduce, "field 'getTvCommunityIntroduce'");
    target.getTvCommunityIntroduce = finder.castView(view, R.id.tv_community_hospital_introduce, "field 'getTvCommunityIntroduce'");
  }

  @Override public void unbind(T target) {
    // The base binder's fields are cleared first, then the six set in bind. Any use of these view
    // fields after unbind meets null.
    super.unbind(target);

    target.communityHospPic = null;
    target.llCommunityAddress = null;
    target.tvCommunityAddress = null;
    target.llCommunityTelephone = null;
    target.tvCommunityTelephone = null;
    target.getTvCommunityIntroduce = null;
  }
}
