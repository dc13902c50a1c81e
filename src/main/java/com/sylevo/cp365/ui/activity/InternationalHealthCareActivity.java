package com.sylevo.cp365.ui.activity;

/**
 * 国际医疗 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class InternationalHealthCareActivity extends HealthCheckUpListActivity {
}
