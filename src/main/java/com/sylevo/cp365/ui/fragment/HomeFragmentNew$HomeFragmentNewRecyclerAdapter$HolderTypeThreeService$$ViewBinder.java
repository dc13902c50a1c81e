/*
 * Binds the three-service row holder. It sets single views for the service-type pager, its
 * container, its dots row and the advantage block, and builds five view arrays with
 * Finder.arrayOf. The arrays share indexes, so element i of each array belongs to the same tile.
 * For i from 0 to 2 the order is left, right top, right bottom. unbind drops every field, arrays
 * included.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.sylevo.cp365.R;

public class HomeFragmentNew$HomeFragmentNewRecyclerAdapter$HolderTypeThreeService$$ViewBinder<T extends HomeFragmentNew.HomeFragmentNewRecyclerAdapter.HolderTypeThreeService>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.item_tz_home_midviewpager, "field 'mServiceTypeViewPager'");
    target.mServiceTypeViewPager = finder.castView(view, R.id.item_tz_home_midviewpager, "field 'mServiceTypeViewPager'");
    view = finder.findRequiredView(source, R.id.item_tz_home_midrl, "field 'mServiceTypeRl'");
    target.mServiceTypeRl = finder.castView(view, R.id.item_tz_home_midrl, "field 'mServiceTypeRl'");
    view = finder.findRequiredView(source, R.id.item_tz_home_middotll, "field 'mServiceTypeDotLl'");
    target.mServiceTypeDotLl = finder.castView(view, R.id.item_tz_home_middotll, "field 'mServiceTypeDotLl'");
    view = finder.findRequiredView(source, R.id.home_advantage_ll, "field 'home_advantage_ll'");
    target.home_advantage_ll = finder.castView(view, R.id.home_advantage_ll, "field 'home_advantage_ll'");
    view = finder.findRequiredView(source, R.id.home_advantage_img, "field 'home_advantage_img'");
    target.home_advantage_img = finder.castView(view, R.id.home_advantage_img, "field 'home_advantage_img'");
    // rlService and ivServiceImage have five entries, and the last two are the pz_service and
    // health_plan tiles. The text and small-image arrays below have only three entries, so indexes
    // 3 and 4 exist only in these two arrays. For example, rlService[3] is the pz_service layout,
    // while tvServiceName[3] is out of bounds.
    target.rlService = Finder.arrayOf(
        (RelativeLayout) finder.findRequiredView(source, R.id.left_rl, "field 'rlService'"),
        (RelativeLayout) finder.findRequiredView(source, R.id.right_top_rl, "field 'rlService'"),
        (RelativeLayout) finder.findRequiredView(source, R.id.right_bottom_rl, "field 'rlService'"),
        (RelativeLayout) finder.findRequiredView(source, R.id.pz_service_rl, "field 'rlService'"),
        (RelativeLayout) finder.findRequiredView(source, R.id.health_plan_rl, "field 'rlService'")
    );
    // The casts fix each array's element type to match the field. A view of another class
    // therefore fails here with a ClassCastException, not through castView's labelled error.
    target.ivServiceImage = Finder.arrayOf(
        (ImageView) finder.findRequiredView(source, R.id.home_left_iv, "field 'ivServiceImage'"),
        (ImageView) finder.findRequiredView(source, R.id.home_right_top_iv, "field 'ivServiceImage'"),
        (ImageView) finder.findRequiredView(source, R.id.home_right_bottom_iv, "field 'ivServiceImage'"),
        (ImageView) finder.findRequiredView(source, R.id.pz_service_iv, "field 'ivServiceImage'"),
        (ImageView) finder.findRequiredView(source, R.id.health_plan_iv, "field 'ivServiceImage'")
    );
    // Three entries in left, right-top, right-bottom order, matching the first three elements of
    // rlService and ivServiceImage.
    target.tvServiceName = Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.service_name_left_tv, "field 'tvServiceName'"),
        (TextView) finder.findRequiredView(source, R.id.service_name_right_top_tv, "field 'tvServiceName'"),
        (TextView) finder.findRequiredView(source, R.id.service_name_right_bottom_tv, "field 'tvServiceName'")
    );
    target.tvServiceDesc = Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.service_desc_left_tv, "field 'tvServiceDesc'"),
        (TextView) finder.findRequiredView(source, R.id.service_desc_right_top_tv, "field 'tvServiceDesc'"),
        (TextView) finder.findRequiredView(source, R.id.service_desc_right_bottom_tv, "field 'tvServiceDesc'")
    );
    target.imgService = Finder.arrayOf(
        (ImageView) finder.findRequiredView(source, R.id.service_name_left_img, "field 'imgService'"),
        (ImageView) finder.findRequiredView(source, R.id.service_name_right_top_img, "field 'imgService'"),
        (ImageView) finder.findRequiredView(source, R.id.service_name_right_bottom_img, "field 'imgService'")
    );
  }

  /**
   * Nulling an array field releases the whole array at once; its elements are not cleared one by
   * one.
   */
  @Override public void unbind(T target) {
    target.mServiceTypeViewPager = null;
    target.mServiceTypeRl = null;
    target.mServiceTypeDotLl = null;
    target.home_advantage_ll = null;
    target.home_advantage_img = null;
    target.rlService = null;
    target.ivServiceImage = null;
    target.tvServiceName = null;
    target.tvServiceDesc = null;
    target.imgService = null;
  }
}
