/*
 * Binds the views of one row in the attention list to the sixteen view fields of its row holder,
 * and later clears them. bind looks up each view by resource id inside the given source, casts it
 * to the field's type and stores it on the target. unbind sets the same sixteen fields back to
 * null. The holder's fields hold views only between a bind call and the next unbind call.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The type bound lets this binder fill the fields of the holder class or any subclass of it.
 */
public class MyAttentionListActivity$DotorListViewHolder$$ViewBinder<T extends MyAttentionListActivity.DotorListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view until the next line casts it, and the same local is
        // reused for every field.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from the source,
        // so a layout without any one of these ids fails here.
        view = finder.findRequiredView(source, R.id.doctor_details_img_head, "field 'headImg'");
        // castView converts the view to the field's declared type. A view of the wrong class fails
        // here with the field name rather than later at use.
        target.headImg = finder.castView(view, R.id.doctor_details_img_head, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_name, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.doctor_details_tv_name, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_type, "field 'typeTv'");
        target.typeTv = finder.castView(view, R.id.doctor_details_tv_type, "field 'typeTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_greed, "field 'greedTv'");
        target.greedTv = finder.castView(view, R.id.doctor_details_tv_greed, "field 'greedTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_headzan, "field 'loveTv'");
        target.loveTv = finder.castView(view, R.id.doctor_details_tv_headzan, "field 'loveTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_distance, "field 'distanceTv'");
        target.distanceTv = finder.castView(view, R.id.doctor_details_tv_distance, "field 'distanceTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_local, "field 'nativeplaceTv'");
        target.nativeplaceTv = finder.castView(view, R.id.doctor_details_tv_local, "field 'nativeplaceTv'");
        view = finder.findRequiredView(source, R.id.doctor_tv_greed_two, "field 'greedTv_Two'");
        target.greedTv_Two = finder.castView(view, R.id.doctor_tv_greed_two, "field 'greedTv_Two'");
        view = finder.findRequiredView(source, R.id.search_item_appointed_iv, "field 'iv_appointed'");
        target.iv_appointed = finder.castView(view, R.id.search_item_appointed_iv, "field 'iv_appointed'");
        view = finder.findRequiredView(source, R.id.search_item_attentioned_iv, "field 'iv_attentioned'");
        target.iv_attentioned = finder.castView(view, R.id.search_item_attentioned_iv, "field 'iv_attentioned'");
        view = finder.findRequiredView(source, R.id.doctor_details_tv_num, "field 'doctorNumTv'");
        target.doctorNumTv = finder.castView(view, R.id.doctor_details_tv_num, "field 'doctorNumTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_chat_ll, "field 'doctorChatLl'");
        target.doctorChatLl = finder.castView(view, R.id.doctor_details_chat_ll, "field 'doctorChatLl'");
        view = finder.findRequiredView(source, R.id.doctor_details_chat_btn, "field 'doctorChatBtn'");
        target.doctorChatBtn = finder.castView(view, R.id.doctor_details_chat_btn, "field 'doctorChatBtn'");
        view = finder.findRequiredView(source, R.id.doctor_details_chat_tv, "field 'doctorChatTv'");
        target.doctorChatTv = finder.castView(view, R.id.doctor_details_chat_tv, "field 'doctorChatTv'");
        view = finder.findRequiredView(source, R.id.doctor_details_mynurse_ll, "field 'doctorMyNurseLl'");
        target.doctorMyNurseLl = finder.castView(view, R.id.doctor_details_mynurse_ll, "field 'doctorMyNurseLl'");
        // topLl is bound last. All fields before it are already set if this lookup fails.
        view = finder.findRequiredView(source, R.id.attention_top_ll, "field 'topLl'");
        target.topLl = finder.castView(view, R.id.attention_top_ll, "field 'topLl'");
    }

    @Override
    public void unbind(T target) {
        target.headImg = null;
        target.nameTv = null;
        target.typeTv = null;
        target.greedTv = null;
        target.loveTv = null;
        target.distanceTv = null;
        target.nativeplaceTv = null;
        target.greedTv_Two = null;
        target.iv_appointed = null;
        target.iv_attentioned = null;
        target.doctorNumTv = null;
        target.doctorChatLl = null;
        target.doctorChatBtn = null;
        target.doctorChatTv = null;
        target.doctorMyNurseLl = null;
        target.topLl = null;
    }
}
