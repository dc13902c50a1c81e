package com.sylevo.cp365.caibodata;

import com.sylevo.cp365.viewModel.MGMedicineDataForDesease;
import java.util.List;

public class MGNetMedicineDataForDesease extends BaseData {
    // one page of the medicines for a disease category
    private List<MGMedicineDataForDesease.MGMedicineData> data;

    public List<MGMedicineDataForDesease.MGMedicineData> getData() {
        return data;
    }
}
