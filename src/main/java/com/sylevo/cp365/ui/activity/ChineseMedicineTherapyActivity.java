package com.sylevo.cp365.ui.activity;

/**
 * 中医理疗 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class ChineseMedicineTherapyActivity extends HealthCheckUpListActivity {
}
