/*
 * Connects an address row's view holder to its layout. bind looks up each of eleven views by id
 * inside source, casts it to the holder field's type and stores it. unbind sets the same eleven
 * fields back to null. findRequiredView throws, naming the quoted field, when an id is missing
 * from the row layout. The layout and the holder fields therefore have to change together.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * ButterKnife binder for MyAddressListActivity.MyAddressAdapter.AddressViewHolder.
 */
public class MyAddressListActivity$MyAddressAdapter$AddressViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MyAddressListActivity.MyAddressAdapter.AddressViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The binder implements ViewBinder directly, so there is no superclass binding to run before
   * these lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_address_layout, "field 'itemLayout'");
    // castView converts the found view to the field's declared type; the quoted description only
    // appears in the error raised when a lookup or cast fails.
    target.itemLayout = finder.castView(view, R.id.item_address_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.edit_iv, "field 'editIv'");
    target.editIv = finder.castView(view, R.id.edit_iv, "field 'editIv'");
    view = finder.findRequiredView(source, R.id.checked_iv, "field 'iv_checked'");
    target.iv_checked = finder.castView(view, R.id.checked_iv, "field 'iv_checked'");
    view = finder.findRequiredView(source, R.id.sex_tv, "field 'sexTv'");
    target.sexTv = finder.castView(view, R.id.sex_tv, "field 'sexTv'");
    view = finder.findRequiredView(source, R.id.age_tv, "field 'ageTv'");
    target.ageTv = finder.castView(view, R.id.age_tv, "field 'ageTv'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.name_tv, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.relation_tv, "field 'tv_relation'");
    target.tv_relation = finder.castView(view, R.id.relation_tv, "field 'tv_relation'");
    view = finder.findRequiredView(source, R.id.checked_view, "field 'view_checked'");
    target.view_checked = finder.castView(view, R.id.checked_view, "field 'view_checked'");
    view = finder.findRequiredView(source, R.id.content_rl, "field 'rl_content'");
    target.rl_content = finder.castView(view, R.id.content_rl, "field 'rl_content'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
  }

  /**
   * Clears every reference that bind set, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.addressTv = null;
    target.editIv = null;
    target.iv_checked = null;
    target.sexTv = null;
    target.ageTv = null;
    target.tv_name = null;
    target.tv_relation = null;
    target.view_checked = null;
    target.rl_content = null;
    target.tvDelete = null;
  }
}
