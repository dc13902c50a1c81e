package com.sylevo.cp365.caibodata;

public class MGMedicineFeeData extends BaseData {
}
