package com.sylevo.cp365.ui.activity;

/**
 * 慢病随访 services of the home item; the list works as in HealthCheckUpListActivity.
 */
public class ChornicDiseaseVisicActivity extends HealthCheckUpListActivity {
}
