/*
 * Binds TzOrderPaymentActivity's annotated views to its fields and attaches its two click
 * handlers. bind first runs the base activity binding, then looks up each view by id in the
 * source, casts it into the matching field, and attaches debounced listeners that call
 * jumpToChooseCoupons and doPayOrder. unbind reverses this by running the base unbind and then
 * nulling the same fields, so the activity stops holding its views.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is bounded by the activity type, so one binder serves any subclass that keeps these fields.
 */
public class TzOrderPaymentActivity$$ViewBinder<T extends TzOrderPaymentActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binding runs before this layout's own lookups, so the fields the base class
        // owns are filled first.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so every view listed here must exist. castView reports the same description when
        // the view's type does not match the field.
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_needpay_tv, "field 'tzOrderpayNeedpayTv'");
        target.tzOrderpayNeedpayTv = (TextView) finder.castView(view, R.id.tz_orderpay_needpay_tv, "field 'tzOrderpayNeedpayTv'");
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_couponsnum_tv, "field 'tzOrderpayCouponsnumTv' and method 'jumpToChooseCoupons'");
        target.tzOrderpayCouponsnumTv = (TextView) finder.castView(view, R.id.tz_orderpay_couponsnum_tv, "field 'tzOrderpayCouponsnumTv'");
        // The debouncing listener drops taps that arrive before the current one has been handled,
        // so a quick double tap does not open the coupon picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToChooseCoupons();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_remainmoney_tv, "field 'tzOrderpayRemainmoneyTv'");
        target.tzOrderpayRemainmoneyTv = (TextView) finder.castView(view, R.id.tz_orderpay_remainmoney_tv, "field 'tzOrderpayRemainmoneyTv'");
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_remain_rl, "field 'tzOrderpayRemainRl'");
        target.tzOrderpayRemainRl = (RelativeLayout) finder.castView(view, R.id.tz_orderpay_remain_rl, "field 'tzOrderpayRemainRl'");
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_remain_view, "field 'tzOrderpayRemainView'");
        // This field is a plain View, so it is assigned without a cast.
        target.tzOrderpayRemainView = view;
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_actualmoney_tv, "field 'tzOrderpayActualmoneyTv'");
        target.tzOrderpayActualmoneyTv = (TextView) finder.castView(view, R.id.tz_orderpay_actualmoney_tv, "field 'tzOrderpayActualmoneyTv'");
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_recyclerview_ll, "field 'tzOrderpayRecyclerviewLl'");
        target.tzOrderpayRecyclerviewLl = (LinearLayout) finder.castView(view, R.id.tz_orderpay_recyclerview_ll, "field 'tzOrderpayRecyclerviewLl'");
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_recyclerview, "field 'tzOrderpayRecyclerview'");
        target.tzOrderpayRecyclerview = (RecyclerView) finder.castView(view, R.id.tz_orderpay_recyclerview, "field 'tzOrderpayRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_bottom_btn, "field 'tzOrderpayBottomBtn' and method 'doPayOrder'");
        target.tzOrderpayBottomBtn = (Button) finder.castView(view, R.id.tz_orderpay_bottom_btn, "field 'tzOrderpayBottomBtn'");
        // The same debouncing guards the pay button, so one double tap cannot start two payment
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPayOrder();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tz_orderpay_bottom_rl, "field 'tzOrderpayBottomRl'");
        target.tzOrderpayBottomRl = (RelativeLayout) finder.castView(view, R.id.tz_orderpay_bottom_rl, "field 'tzOrderpayBottomRl'");
        view = (View) finder.findRequiredView(source, R.id.network_error_refresh, "field 'networkErrorRefresh'");
        target.networkErrorRefresh = (TextView) finder.castView(view, R.id.network_error_refresh, "field 'networkErrorRefresh'");
        // Here the field names differ from the ids; the quoted text names the field, so error
        // messages point at the field rather than at the id.
        view = (View) finder.findRequiredView(source, R.id.orderpay_nurse_top_ll, "field 'titleTopLl'");
        target.titleTopLl = (LinearLayout) finder.castView(view, R.id.orderpay_nurse_top_ll, "field 'titleTopLl'");
        view = (View) finder.findRequiredView(source, R.id.orderpay_top_gif, "field 'titleImg'");
        target.titleImg = (ImageView) finder.castView(view, R.id.orderpay_top_gif, "field 'titleImg'");
        view = (View) finder.findRequiredView(source, R.id.orderpay_nurse_one_tv, "field 'topOneTv'");
        target.topOneTv = (TextView) finder.castView(view, R.id.orderpay_nurse_one_tv, "field 'topOneTv'");
        view = (View) finder.findRequiredView(source, R.id.orderpay_nurse_two_tv, "field 'topTwoTv'");
        target.topTwoTv = (TextView) finder.castView(view, R.id.orderpay_nurse_two_tv, "field 'topTwoTv'");
        view = (View) finder.findRequiredView(source, R.id.orderpay_nurse_three_tv, "field 'topThreeTv'");
        target.topThreeTv = (TextView) finder.castView(view, R.id.orderpay_nurse_three_tv, "field 'topThreeTv'");
        view = (View) finder.findRequiredView(source, R.id.orderpay_nurse_tip_tv, "field 'topNurseTipTv'");
        target.topNurseTipTv = (TextView) finder.castView(view, R.id.orderpay_nurse_tip_tv, "field 'topNurseTipTv'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are released first, then every view field set in bind is nulled.
        super.unbind(target);
        target.tzOrderpayNeedpayTv = null;
        target.tzOrderpayCouponsnumTv = null;
        target.tzOrderpayRemainmoneyTv = null;
        target.tzOrderpayRemainRl = null;
        target.tzOrderpayRemainView = null;
        target.tzOrderpayActualmoneyTv = null;
        target.tzOrderpayRecyclerviewLl = null;
        target.tzOrderpayRecyclerview = null;
        target.tzOrderpayBottomBtn = null;
        target.tzOrderpayBottomRl = null;
        target.networkErrorRefresh = null;
        target.titleTopLl = null;
        target.titleImg = null;
        target.topOneTv = null;
        target.topTwoTv = null;
        target.topThreeTv = null;
        target.topNurseTipTv = null;
    }
}
