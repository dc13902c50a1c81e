/*
 * Shows the home-visit screen by inflating a fixed layout without attaching it to the container,
 * which the fragment manager does itself; no data is loaded.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.cp365.R;

/** Home-visit tab of the old main screen. A plain screen. */
public class VisitDoorFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visit_door, container, false);
    }
}
