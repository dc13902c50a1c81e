package com.sylevo.cp365.ui.activity;

/**
 * 陪诊 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class TzPzHomeActivity extends HealthCheckUpListActivity {
}
