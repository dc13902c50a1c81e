package com.sylevo.cp365.caibodata;

public class PedometerListData extends BaseData {
}
