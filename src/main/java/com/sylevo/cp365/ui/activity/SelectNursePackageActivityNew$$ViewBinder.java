/*
 * Binds the package activity's views for ButterKnife. After the base activity's bindings, bind
 * stores the grid RecyclerView in the target's field and puts a debounced click listener on the
 * dial icon, which calls clickServicedail. unbind clears the base bindings and then the list
 * field.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SelectNursePackageActivityNew$$ViewBinder<T extends SelectNursePackageActivityNew> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The quoted text only names the member in the exception that findRequiredView throws when
        // the layout lacks this id.
        view = finder.findRequiredView(source, R.id.nurse_package_list, "field 'nursePackageList'");
        target.nursePackageList = finder.castView(view, R.id.nurse_package_list, "field 'nursePackageList'");
        view = finder.findRequiredView(source, R.id.service_dail_iv, "method 'clickServicedail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickServicedail();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.nursePackageList = null;
    }
}
