package com.sylevo.cp365.ui.activity;

/**
 * 陪诊 order detail.
 */
public class TzPzServiceOrderInfoActivity extends OrderDetailActivity {
}
