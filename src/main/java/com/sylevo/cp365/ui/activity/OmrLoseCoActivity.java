/*
 * Shows a fixed layout under a set title, with one button that finishes this screen and then asks
 * the app instance to close an activity.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;

public class OmrLoseCoActivity extends BaseActivity{

    @OnClick(R.id.omr_lose_btn)
    void closeOmrLoseActivity(){
        // finish runs first, and then the application-level closeActivity is called.
        finish();
        CaiboApp.getInstance().closeActivity();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omrlose_layout);
        setTitle("欧姆龙HEM-9200T");
    }
}
