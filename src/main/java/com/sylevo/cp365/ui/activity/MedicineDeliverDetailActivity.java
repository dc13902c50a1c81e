package com.sylevo.cp365.ui.activity;

/**
 * 送药上门 order detail.
 */
public class MedicineDeliverDetailActivity extends OrderDetailActivity {
}
