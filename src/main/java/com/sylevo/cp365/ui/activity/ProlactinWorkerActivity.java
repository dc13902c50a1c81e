package com.sylevo.cp365.ui.activity;

/**
 * 催乳 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class ProlactinWorkerActivity extends HealthCheckUpListActivity {
}
