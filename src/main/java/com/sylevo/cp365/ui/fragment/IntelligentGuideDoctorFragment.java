package com.sylevo.cp365.ui.fragment;

import com.sylevo.cp365.caibodata.HomePageListData;

import java.util.List;

/** "权威医生" page of the smart guide search: the hospital page, listing doctors. */
public class IntelligentGuideDoctorFragment extends IntelligentGuideHospitalFragment {

    public static IntelligentGuideDoctorFragment newInstance(List<?> departs, String searchStr, String dissId, HomePageListData.PageItem item,
                                                         String h5Introduction, String serviceTitle) {
        return withArguments(new IntelligentGuideDoctorFragment(), departs, searchStr, dissId, item, h5Introduction, serviceTitle);
    }

    @Override
    String subject() {
        return "医生";
    }
}
