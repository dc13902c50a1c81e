package com.sylevo.cp365.caibodata;

public class HospitalGHSjData extends BaseData {
}
