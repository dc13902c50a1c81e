package com.sylevo.cp365.ui.activity;

/**
 * 养老服务 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class HomeEndowmentListActivity extends HealthCheckUpListActivity {
}
