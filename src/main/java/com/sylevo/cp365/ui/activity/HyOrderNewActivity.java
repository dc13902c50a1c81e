package com.sylevo.cp365.ui.activity;

/**
 * 护工/月嫂 order detail.
 */
public class HyOrderNewActivity extends OrderDetailActivity {
}
