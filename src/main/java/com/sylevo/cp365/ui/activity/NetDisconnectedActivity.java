/*
 * Shows the disconnected-network layout as a plain activity and lets ButterKnife fill its one
 * bound field.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class NetDisconnectedActivity extends Activity {

    @Bind(R.id.include_ll_network_error_new)
    LinearLayout include_ll_network_error_new;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_net_disconnected);
        // Binding has to follow setContentView, because the view is looked up in the layout that
        // was just set.
        ButterKnife.bind(this);
    }
}
