/*
 * Holds a list of entries whose class declares no fields, so the entries carry no data.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HomeOrderInfoData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
    }
}
