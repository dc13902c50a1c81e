package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchMatchDoctorData extends BaseData {
    // nurses shown on the discovery page
    private List<RetListEntity> retList;

    public List<RetListEntity> getRetList() {
        return retList;
    }

    public static class RetListEntity {
    }
}
