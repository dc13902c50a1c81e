package com.sylevo.cp365.caibodata;

public class DoctorWordData extends BaseData {
}
