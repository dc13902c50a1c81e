package com.sylevo.cp365.ui.activity;

/**
 * 护工 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class NurseWorkerActivity extends HealthCheckUpListActivity {
}
