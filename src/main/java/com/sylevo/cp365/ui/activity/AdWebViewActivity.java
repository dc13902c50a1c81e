package com.sylevo.cp365.ui.activity;

/**
 * Shows an ad page (h5_url) in a web view that goes back through its history.
 */
public class AdWebViewActivity extends WebviewCanGoBackActivity {
}
