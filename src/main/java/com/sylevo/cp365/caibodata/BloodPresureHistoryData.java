package com.sylevo.cp365.caibodata;

import java.util.List;

/** Blood-pressure measurements bound to a health record (getHealthBindBloodPressureData), in HealthMonitorData's fields. */
public class BloodPresureHistoryData extends BaseData {
    private List<HealthMonitorData.DataBean> data;

    public List<HealthMonitorData.DataBean> getData() {
        return data;
    }
}
