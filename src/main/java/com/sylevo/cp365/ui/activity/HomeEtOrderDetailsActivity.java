package com.sylevo.cp365.ui.activity;

/**
 * 居家养老 order detail.
 */
public class HomeEtOrderDetailsActivity extends OrderDetailActivity {
}
