package com.sylevo.cp365.caibodata;

public class BloodPresureHistoryData extends BaseData {
}
