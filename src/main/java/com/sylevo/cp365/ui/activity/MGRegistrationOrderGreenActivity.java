package com.sylevo.cp365.ui.activity;

/**
 * 绿色通道挂号 order detail.
 */
public class MGRegistrationOrderGreenActivity extends OrderDetailActivity {
}
