/*
 * Looks up the search screen's views in the given source, stores them in the target activity's
 * fields, and connects three tap targets to its removeKeyword method. The base activity binder
 * runs first so it can do its own binding. unbind reverses only the field part: after the base
 * class, it sets each of the ten fields back to null. The target must declare these fields and
 * removeKeyword with view types that match the layout, or castView fails while binding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class HomeSearchServiceActivity$$ViewBinder<T extends HomeSearchServiceActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base views are bound first, so the parent's fields are set before any of this screen's
        // fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws an error carrying this description if the id is absent, so a
        // layout missing any of these views fails right away instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.search_order_et, "field 'EtSearchOrder'");
        target.EtSearchOrder = finder.castView(view, R.id.search_order_et, "field 'EtSearchOrder'");
        view = finder.findRequiredView(source, R.id.search_order_etdelete_img, "field 'IvSearchOrderDelete' and method 'removeKeyword'");
        target.IvSearchOrderDelete = finder.castView(view, R.id.search_order_etdelete_img, "field 'IvSearchOrderDelete'");
        // The debouncing listener drops a repeat tap that arrives before the main thread
        // re-enables clicks, so a quick double tap calls removeKeyword once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The same removeKeyword handles the delete icon, the delete-all-history text and
                // the cancel text, so the view passed here is its only way to tell them apart.
                target.removeKeyword(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_order_rcyclerview, "field 'RvSearchOrder'");
        target.RvSearchOrder = finder.castView(view, R.id.search_order_rcyclerview, "field 'RvSearchOrder'");
        view = finder.findRequiredView(source, R.id.fl_support, "field 'fl_support'");
        target.fl_support = finder.castView(view, R.id.fl_support, "field 'fl_support'");
        view = finder.findRequiredView(source, R.id.search_result_rl, "field 'search_result_rl'");
        target.search_result_rl = finder.castView(view, R.id.search_result_rl, "field 'search_result_rl'");
        view = finder.findRequiredView(source, R.id.search_result_iv, "field 'search_result_iv'");
        target.search_result_iv = finder.castView(view, R.id.search_result_iv, "field 'search_result_iv'");
        view = finder.findRequiredView(source, R.id.search_result_tips, "field 'searchResultTips'");
        target.searchResultTips = finder.castView(view, R.id.search_result_tips, "field 'searchResultTips'");
        view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
        target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
        view = finder.findRequiredView(source, R.id.ll_history_content, "field 'll_history_content'");
        target.ll_history_content = finder.castView(view, R.id.ll_history_content, "field 'll_history_content'");
        view = finder.findRequiredView(source, R.id.tv_delete_all_his, "field 'tv_delete_all_his' and method 'removeKeyword'");
        target.tv_delete_all_his = finder.castView(view, R.id.tv_delete_all_his, "field 'tv_delete_all_his'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeKeyword(p0);
            }
        });
        // This view is wired for clicks but never stored in a field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.search_order_top_title_cancletv, "method 'removeKeyword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.removeKeyword(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.EtSearchOrder = null;
        target.IvSearchOrderDelete = null;
        target.RvSearchOrder = null;
        target.fl_support = null;
        target.search_result_rl = null;
        target.search_result_iv = null;
        target.searchResultTips = null;
        target.ll_history = null;
        target.ll_history_content = null;
        target.tv_delete_all_his = null;
    }
}
