package com.sylevo.cp365.caibodata;

public class GHSjDepartmentsData extends BaseData {
}
