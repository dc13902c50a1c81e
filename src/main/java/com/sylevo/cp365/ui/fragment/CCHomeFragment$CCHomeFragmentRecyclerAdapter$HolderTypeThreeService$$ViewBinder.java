/*
 * Binds the centre block of the home list: the scrolling news view, the advantage strip, and four
 * view arrays that the holder's update method indexes in parallel. Finder.arrayOf keeps the listed
 * order, so index 0 is the left slot, 1 the right-top slot and 2 the right-bottom slot in every
 * array. The container and image arrays hold five views each, while the name and description
 * arrays hold three.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.R;

public class CCHomeFragment$CCHomeFragmentRecyclerAdapter$HolderTypeThreeService$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.CCHomeFragment.CCHomeFragmentRecyclerAdapter.HolderTypeThreeService> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.pao_ma_deng, "field 'paoMaDengView'");
    target.paoMaDengView = finder.castView(view, R.id.pao_ma_deng, "field 'paoMaDengView'");
    view = finder.findRequiredView(source, R.id.home_advantage_ll, "field 'home_advantage_ll'");
    target.home_advantage_ll = finder.castView(view, R.id.home_advantage_ll, "field 'home_advantage_ll'");
    // The id order fixes which container index i refers to; update attaches the click for bottom
    // service i to rlService[i] and its picture to ivServiceImage[i], so reordering these ids
    // sends taps and images to a different slot.
    target.rlService = Finder.arrayOf(
        (android.widget.RelativeLayout) finder.findRequiredView(source,
        R.id.left_rl, "field 'rlService'"),
        (android.widget.RelativeLayout) finder.findRequiredView(source,
        R.id.right_top_rl, "field 'rlService'"),
        (android.widget.RelativeLayout) finder.findRequiredView(source,
        R.id.right_bottom_rl, "field 'rlService'"),
        (android.widget.RelativeLayout) finder.findRequiredView(source,
        R.id.pz_service_rl, "field 'rlService'"),
        (android.widget.RelativeLayout) finder.findRequiredView(source,
        R.id.health_plan_rl, "field 'rlService'")
    );
    target.ivServiceImage = Finder.arrayOf(
        (android.widget.ImageView) finder.findRequiredView(source,
        R.id.home_left_iv, "field 'ivServiceImage'"),
        (android.widget.ImageView) finder.findRequiredView(source,
        R.id.home_right_top_iv, "field 'ivServiceImage'"),
        (android.widget.ImageView) finder.findRequiredView(source,
        R.id.home_right_bottom_iv, "field 'ivServiceImage'"),
        (android.widget.ImageView) finder.findRequiredView(source,
        R.id.pz_service_iv, "field 'ivServiceImage'"),
        (android.widget.ImageView) finder.findRequiredView(source,
        R.id.health_plan_iv, "field 'ivServiceImage'")
    );
    // Only three name views exist, and update writes tvServiceName[i] once per bottom service, so
    // it depends on bottomThreeServiceList holding at most three entries.
    target.tvServiceName = Finder.arrayOf(
        (android.widget.TextView) finder.findRequiredView(source,
        R.id.service_name_left_tv, "field 'tvServiceName'"),
        (android.widget.TextView) finder.findRequiredView(source,
        R.id.service_name_right_top_tv, "field 'tvServiceName'"),
        (android.widget.TextView) finder.findRequiredView(source,
        R.id.service_name_right_bottom_tv, "field 'tvServiceName'")
    );
    // Description slots follow the same left, right-top, right-bottom order as the names, so name
    // and description for service i land in the same slot.
    target.tvServiceDesc = Finder.arrayOf(
        (android.widget.TextView) finder.findRequiredView(source,
        R.id.service_desc_left_tv, "field 'tvServiceDesc'"),
        (android.widget.TextView) finder.findRequiredView(source,
        R.id.service_desc_right_top_tv, "field 'tvServiceDesc'"),
        (android.widget.TextView) finder.findRequiredView(source,
        R.id.service_desc_right_bottom_tv, "field 'tvServiceDesc'")
    );
  }

  @Override public void unbind(T target) {
    target.paoMaDengView = null;
    target.home_advantage_ll = null;
    // Dropping the arrays releases all the views they hold at once.
    target.rlService = null;
    target.ivServiceImage = null;
    target.tvServiceName = null;
    target.tvServiceDesc = null;
  }
}
