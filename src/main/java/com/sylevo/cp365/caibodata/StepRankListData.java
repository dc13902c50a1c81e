package com.sylevo.cp365.caibodata;

public class StepRankListData extends BaseData {
}
