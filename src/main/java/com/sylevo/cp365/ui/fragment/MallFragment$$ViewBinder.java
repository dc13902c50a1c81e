/*
 * Binds MallFragment's views for ButterKnife. After the base class binds its own views, it looks
 * up five views in the source and casts each into the matching fragment field. It wires the back
 * image to jumpToBack through a debouncing click listener. unbind clears the same five fields
 * after the base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**自动生成 Bind*/
public class MallFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.MallFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T>  {
    @Override
    public void bind(final ButterKnife.Finder finder,final T target, Object source) {

        super.bind(finder,target, source);
        View viewR1;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field in that error.
        viewR1 = (View) finder.findRequiredView(source, R.id.mall_webview, "field 'mallWebview'");
        target.mallWebview = (WebView) finder.castView(viewR1, R.id.mall_webview, "field 'mallWebview'");
        viewR1 = (View) finder.findRequiredView(source, R.id.mall_title_img, "field 'backImg' and method 'jumpToBack'");
        target.backImg = (ImageView) finder.castView(viewR1, R.id.mall_title_img, "field 'backImg'");
        // The debouncing listener drops repeat clicks that arrive before the previous click has
        // been handled, so jumpToBack runs once per tap.
        viewR1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToBack();
            }
        });
        viewR1 = (View) finder.findRequiredView(source, R.id.mall_title_tv, "field 'mallTitleTv'");
        target.mallTitleTv = (TextView) finder.castView(viewR1, R.id.mall_title_tv, "field 'mallTitleTv'");
        // Optional lookups return null when the layout lacks the id, and the cast passes that null
        // through. This matches the @Nullable fields.
        viewR1 = (View) finder.findOptionalView(source, R.id.include_ll_network_error_webview, null);
        target.ll_network_error = (LinearLayout) finder.castView(viewR1, R.id.include_ll_network_error_webview, "field 'll_network_error'");
        viewR1 = (View) finder.findOptionalView(source, R.id.network_error_refresh, null);
        target.tvRefresh = (TextView) finder.castView(viewR1, R.id.network_error_refresh, "field 'tvRefresh'");

    }

    @Override
    public void unbind(T target) {

        super.unbind(target);
        // Clearing the fields stops the fragment from holding onto views after its view is
        // destroyed.
        target.mallWebview= null;
        target.backImg= null;
        target.mallTitleTv= null;
        target.ll_network_error= null;
        target.tvRefresh= null;

    }
}
