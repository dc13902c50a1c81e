package com.sylevo.cp365.ui.activity;

/**
 * 挂号 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class RegisterWithDiagnosisActivity extends HealthCheckUpListActivity {
}
