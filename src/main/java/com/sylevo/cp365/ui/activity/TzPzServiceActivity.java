package com.sylevo.cp365.ui.activity;

/**
 * 陪诊服务 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class TzPzServiceActivity extends HealthCheckUpListActivity {
}
