/*
 * Links each view field of a MyOrderRecyclerViewAdapter.MyOrderEntityViewHolder to the child view
 * with the matching R.id in a list row, and later clears those fields. ButterKnife.bind, called
 * from the holder's constructor, calls bind with the row view as source. In bind, findRequiredView
 * looks up each id and castView converts the result to the field's declared type. The quoted
 * string in each call names the field in the error raised if a lookup or cast fails. unbind sets
 * the same twenty fields back to null, so the holder keeps no references to the row's views.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * The bound type T can be the holder class or any subclass of it, so one binder serves both.
 */
public class MyOrderRecyclerViewAdapter$MyOrderEntityViewHolder$$ViewBinder<T extends MyOrderRecyclerViewAdapter.MyOrderEntityViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup. Each id is looked up and then cast in two
        // separate steps.
        View view;
        // findRequiredView fails instead of returning null, so every id listed here must exist in
        // orderlistitem_layout. Removing one of these views from the layout without removing its
        // binding makes binding fail when the holder is created.
        view = (View) finder.findRequiredView(source, R.id.orderdate, "field 'orderdate'");
        target.orderdate = finder.castView(view, R.id.orderdate, "field 'orderdate'");
        view = (View) finder.findRequiredView(source, R.id.orderweek, "field 'orderweek'");
        target.orderweek = finder.castView(view, R.id.orderweek, "field 'orderweek'");
        view = (View) finder.findRequiredView(source, R.id.orderinfo_item_ll_title, "field 'orderinfoItemLlTitle'");
        target.orderinfoItemLlTitle = finder.castView(view, R.id.orderinfo_item_ll_title, "field 'orderinfoItemLlTitle'");
        view = (View) finder.findRequiredView(source, R.id.order_childitem_showtimerl, "field 'orderChilditemShowtimerl'");
        target.orderChilditemShowtimerl = finder.castView(view, R.id.order_childitem_showtimerl, "field 'orderChilditemShowtimerl'");
        view = (View) finder.findRequiredView(source, R.id.ordername_tv, "field 'ordernameTv'");
        target.ordernameTv = finder.castView(view, R.id.ordername_tv, "field 'ordernameTv'");
        view = (View) finder.findRequiredView(source, R.id.orderstatustop_tv, "field 'orderstatustopTv'");
        target.orderstatustopTv = finder.castView(view, R.id.orderstatustop_tv, "field 'orderstatustopTv'");
        view = (View) finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
        target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
        view = (View) finder.findRequiredView(source, R.id.itemdata_tv, "field 'itemdataTv'");
        target.itemdataTv = finder.castView(view, R.id.itemdata_tv, "field 'itemdataTv'");
        view = (View) finder.findRequiredView(source, R.id.orderstatusbottom_tv, "field 'orderstatusbottomTv'");
        target.orderstatusbottomTv = finder.castView(view, R.id.orderstatusbottom_tv, "field 'orderstatusbottomTv'");
        view = (View) finder.findRequiredView(source, R.id.doctorinfo_tv, "field 'doctorinfoTv'");
        target.doctorinfoTv = finder.castView(view, R.id.doctorinfo_tv, "field 'doctorinfoTv'");
        // The field name differs from the id here (ordercontent is bound to orderContent_ll), so
        // renaming either side means editing both this call and the holder's @Bind annotation.
        view = (View) finder.findRequiredView(source, R.id.ordercontent, "field 'orderContent_ll'");
        target.orderContent_ll = finder.castView(view, R.id.ordercontent, "field 'orderContent_ll'");
        view = (View) finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
        target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_remakeappoint, "field 'tv_remakeappoint'");
        target.tv_remakeappoint = finder.castView(view, R.id.tv_remakeappoint, "field 'tv_remakeappoint'");
        view = (View) finder.findRequiredView(source, R.id.id_leftprice, "field 'id_leftprice'");
        target.id_leftprice = finder.castView(view, R.id.id_leftprice, "field 'id_leftprice'");
        view = (View) finder.findRequiredView(source, R.id.tv_baojia, "field 'tv_baojia'");
        target.tv_baojia = finder.castView(view, R.id.tv_baojia, "field 'tv_baojia'");
        // The id item_ordernum is bound to the field tv_ordernum; the description string uses the
        // field name.
        view = (View) finder.findRequiredView(source, R.id.item_ordernum, "field 'tv_ordernum'");
        target.tv_ordernum = finder.castView(view, R.id.item_ordernum, "field 'tv_ordernum'");
        view = (View) finder.findRequiredView(source, R.id.order_toubao_iv, "field 'iv_toubao'");
        target.iv_toubao = finder.castView(view, R.id.order_toubao_iv, "field 'iv_toubao'");
        view = (View) finder.findRequiredView(source, R.id.order_jigou_iv, "field 'iv_jigou'");
        target.iv_jigou = finder.castView(view, R.id.order_jigou_iv, "field 'iv_jigou'");
        view = (View) finder.findRequiredView(source, R.id.order_tepai_iv, "field 'iv_tepai'");
        target.iv_tepai = finder.castView(view, R.id.order_tepai_iv, "field 'iv_tepai'");
        // view_line is declared as a plain View, so the found view is assigned without a castView
        // step.
        view = (View) finder.findRequiredView(source, R.id.line_view, "field 'view_line'");
        target.view_line = view;
    }

    /**
     * unbind nulls exactly the fields assigned in bind, one for one. A field added to bind needs a
     * matching line here.
     */
    @Override
    public void unbind(T target) {
        target.orderdate = null;
        target.orderweek = null;
        target.orderinfoItemLlTitle = null;
        target.orderChilditemShowtimerl = null;
        target.ordernameTv = null;
        target.orderstatustopTv = null;
        target.priceTv = null;
        target.itemdataTv = null;
        target.orderstatusbottomTv = null;
        target.doctorinfoTv = null;
        target.orderContent_ll = null;
        target.bottomLayout = null;
        target.tv_remakeappoint = null;
        target.id_leftprice = null;
        target.tv_baojia = null;
        target.tv_ordernum = null;
        target.iv_toubao = null;
        target.iv_jigou = null;
        target.iv_tepai = null;
        target.view_line = null;
    }
}
