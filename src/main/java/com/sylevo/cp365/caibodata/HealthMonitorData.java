package com.sylevo.cp365.caibodata;

public class HealthMonitorData extends BaseData {
}
