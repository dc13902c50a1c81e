package com.sylevo.cp365.ui.activity;

/**
 * 上门输液 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class InjectionInfusionActivity extends HealthCheckUpListActivity {
}
