package com.sylevo.cp365.caibodata;

public class BlueBloodHistoryData extends BaseData {
}
