package com.sylevo.cp365.ui.activity;

/**
 * 挂号 order detail.
 */
public class TzRegistrationOrderInfoActivity extends OrderDetailActivity {
}
