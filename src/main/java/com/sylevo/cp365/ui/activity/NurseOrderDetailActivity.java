package com.sylevo.cp365.ui.activity;

/**
 * 护士上门 order detail.
 */
public class NurseOrderDetailActivity extends OrderDetailActivity {
}
