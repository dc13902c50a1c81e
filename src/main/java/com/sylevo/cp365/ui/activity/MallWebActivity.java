package com.sylevo.cp365.ui.activity;

/**
 * A mall page (h5_url). Opened from the mall tab, each link has its own screen, so Back closes it;
 * with "closeSelf" false (mall pages opened from elsewhere) Back goes through the page history
 * first.
 */
public class MallWebActivity extends WebviewCanGoBackActivity {

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("closeSelf", true)) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
