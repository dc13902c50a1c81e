/*
 * Looks up the views of one order list row by resource id and stores them in the row holder's
 * fields, then sets those fields back to null on unbind. ButterKnife.bind in the holder's
 * constructor runs bind, so every id listed here must exist in the inflated row layout.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Typed on any subclass of the row holder, so the same field assignments also serve a subclass.
 */
public class MyOrderRecyclerViewAdapterNew$MyOrderEntityViewHolder$$ViewBinder<T extends MyOrderRecyclerViewAdapterNew.MyOrderEntityViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair first calls findRequiredView, which fails naming the quoted field if the id is
     * absent under source, then castView to turn the found view into the field's widget type; the
     * quoted names are used only in those failure messages.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.orderdate, "field 'orderdate'");
        target.orderdate = (TextView) finder.castView(view, R.id.orderdate, "field 'orderdate'");
        view = (View) finder.findRequiredView(source, R.id.orderweek, "field 'orderweek'");
        target.orderweek = (TextView) finder.castView(view, R.id.orderweek, "field 'orderweek'");
        view = (View) finder.findRequiredView(source, R.id.orderinfo_item_ll_title, "field 'orderinfoItemLlTitle'");
        target.orderinfoItemLlTitle=(LinearLayout)finder.castView(view,R.id.orderinfo_item_ll_title,"field 'orderinfoItemLlTitle'");
        view = (View) finder.findRequiredView(source, R.id.order_childitem_showtimerl, "field 'orderChilditemShowtimerl'");
        target.orderChilditemShowtimerl = (LinearLayout) finder.castView(view, R.id.order_childitem_showtimerl, "field 'orderChilditemShowtimerl'");
        view = (View) finder.findRequiredView(source, R.id.ordername_tv, "field 'ordernameTv'");
        target.ordernameTv = (TextView) finder.castView(view, R.id.ordername_tv, "field 'ordernameTv'");
        view = (View) finder.findRequiredView(source, R.id.orderstatustop_tv, "field 'orderstatustopTv'");
        target.orderstatustopTv = (TextView) finder.castView(view, R.id.orderstatustop_tv, "field 'orderstatustopTv'");
        view = (View) finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
        target.priceTv=(TextView) finder.castView(view, R.id.price_tv, "field 'priceTv'");
        view = (View) finder.findRequiredView(source, R.id.ordercontent, "field 'orderContent_ll'");
        // The content block here and the divider further down are kept as plain View fields, so
        // they are stored without a castView step.
        target.orderContent_ll=view;
        view = (View) finder.findRequiredView(source, R.id.item_ordernum, "field 'tv_ordernum'");
        target.tv_ordernum=(TextView) finder.castView(view, R.id.item_ordernum, "field 'tv_ordernum'");


        view = (View) finder.findRequiredView(source, R.id.order_toubao_iv, "field 'iv_toubao'");
        target.iv_toubao=(ImageView) finder.castView(view, R.id.order_toubao_iv, "field 'iv_toubao'");
        view = (View) finder.findRequiredView(source, R.id.line_view, "field 'view_line'");
        target.view_line=view;

        // The two action buttons are cast to Button so the adapter can change their text and click
        // handlers for each row.
        view = (View) finder.findRequiredView(source, R.id.bt_ping_jia, "field 'btPingJian'");
        target.btPingJian=(Button) finder.castView(view, R.id.bt_ping_jia, "field 'btPingJian'");
        view = (View) finder.findRequiredView(source, R.id.bt_remake_appoitment, "field 'btRemakeAppointment'");
        target.btRemakeAppointment=(Button) finder.castView(view, R.id.bt_remake_appoitment, "field 'btRemakeAppointment'");
    }

    /**
     * Clears the same thirteen fields that bind sets, so the holder keeps no view references; a
     * field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.orderdate = null;
        target.orderweek = null;
        target.orderinfoItemLlTitle = null;
        target.orderChilditemShowtimerl = null;
        target.ordernameTv = null;
        target.orderstatustopTv =null;
        target.priceTv =null;
        target.orderContent_ll =null;
        target.tv_ordernum = null;
        target.iv_toubao = null;
        target.view_line = null;
        target.btPingJian = null;
        target.btRemakeAppointment = null;

    }
}
