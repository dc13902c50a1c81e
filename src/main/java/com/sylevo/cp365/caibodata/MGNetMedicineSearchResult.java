package com.sylevo.cp365.caibodata;

import com.sylevo.cp365.viewModel.MGMedicineDataForDesease;

import java.util.List;

public class MGNetMedicineSearchResult extends BaseData {
    // the medicines whose name matches the keyword, one page
    private List<MGMedicineDataForDesease.MGMedicineData> data;

    public List<MGMedicineDataForDesease.MGMedicineData> getData() {
        return data;
    }
}
