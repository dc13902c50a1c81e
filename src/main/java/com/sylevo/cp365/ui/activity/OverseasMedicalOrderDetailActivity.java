package com.sylevo.cp365.ui.activity;

/**
 * 海外医疗 order detail.
 */
public class OverseasMedicalOrderDetailActivity extends OrderDetailActivity {
}
