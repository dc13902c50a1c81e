package com.sylevo.cp365.ui.activity;

/**
 * 护士上门 order detail (role 002): the nurse-visit detail screen, MGCommonOrderDetailActivity.
 */
public class NurseOrderDetailActivity extends MGCommonOrderDetailActivity {
}
