package com.sylevo.cp365.ui.activity;

/**
 * 体检 booking; it takes the same extras (intent, serviceItem, healthPlanOrderId) as HealthCheckupWriteInfoActivity.
 */
public class TzMedicallyExamineWriteInfoActivity extends HealthCheckupWriteInfoActivity {
}
