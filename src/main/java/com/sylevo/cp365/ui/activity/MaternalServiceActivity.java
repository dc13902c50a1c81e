package com.sylevo.cp365.ui.activity;

/**
 * 孕产服务 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class MaternalServiceActivity extends HealthCheckUpListActivity {
}
