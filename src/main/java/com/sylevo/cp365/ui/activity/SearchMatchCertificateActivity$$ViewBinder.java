/*
 * Finds the four views this screen needs in the layout source and stores them in the activity's
 * fields, after the base binder has bound its own fields. It also attaches a debounced click
 * listener to the commit button that calls doSaveSubscribe. unbind clears the same four fields
 * after the base binder clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SearchMatchCertificateActivity$$ViewBinder<T extends SearchMatchCertificateActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the inherited bound fields are set before this screen's
        // fields and listener are added.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted description
        // names the field in that error message.
        view = finder.findRequiredView(source, R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'");
        target.nearbyRecyclerView = finder.castView(view, R.id.matchdoctor_nearby_recyclerview, "field 'nearbyRecyclerView'");
        view = finder.findRequiredView(source, R.id.commit_order_btn, "field 'commit_order_btn' and method 'doSaveSubscribe'");
        target.commit_order_btn = finder.castView(view, R.id.commit_order_btn, "field 'commit_order_btn'");
        // Rapid repeat taps within one dispatch are dropped, so a quick double tap does not submit
        // the order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.doSaveSubscribe();
            }
        });
        view = finder.findRequiredView(source, R.id.commit_order_ll, "field 'll_commit_order'");
        target.ll_commit_order = finder.castView(view, R.id.commit_order_ll, "field 'll_commit_order'");
        view = finder.findRequiredView(source, R.id.tv_medical_certificate_number, "field 'tvMedicalCertificateNumber'");
        target.tvMedicalCertificateNumber = finder.castView(view, R.id.tv_medical_certificate_number, "field 'tvMedicalCertificateNumber'");
    }

    @Override
    public void unbind(T target) {
        // The base binder clears its fields first; the four lines after it clear only the fields
        // this binder set.
        super.unbind(target);
        // Nulling the references lets the destroyed activity release its views.
        target.nearbyRecyclerView = null;
        target.commit_order_btn = null;
        target.ll_commit_order = null;
        target.tvMedicalCertificateNumber = null;
    }
}
