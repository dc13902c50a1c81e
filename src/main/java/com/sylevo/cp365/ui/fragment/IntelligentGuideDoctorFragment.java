/*
 * Lists one row per doctor instead of one per department. It reuses the hospital page's arguments,
 * title and row handling, and changes only the subject word and addRows.
 */
package com.sylevo.cp365.ui.fragment;

import android.widget.LinearLayout;

import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.IntelligentGuideHospitalData.DataBean.HospitalDepartBean;

import java.util.List;

/** "权威医生" page of the smart guide search: the hospital page, listing the departments' doctors. */
public class IntelligentGuideDoctorFragment extends IntelligentGuideHospitalFragment {

    /**
     * Builds the doctor variant with the same argument bundle as the hospital page, so the
     * inherited onCreate reads it back unchanged.
     */
    public static IntelligentGuideDoctorFragment newInstance(List<HospitalDepartBean> departs, String searchStr, String dissId, HomePageListData.PageItem item,
                                                         String h5Introduction, String serviceTitle) {
        return withArguments(new IntelligentGuideDoctorFragment(), departs, searchStr, dissId, item, h5Introduction, serviceTitle);
    }

    /**
     * Replaces the subject word in the inherited title.
     */
    @Override
    String subject() {
        return "医生";
    }

    /** One row per doctor of the department: name, title, hospital and department. */
    @Override
    void addRows(LinearLayout list, HospitalDepartBean depart) {
        // A department with no doctor list adds no rows, though the title still counts it.
        if (depart.getDoctorList() == null) {
            return;
        }
        for (HospitalDepartBean.DoctorBean doctor : depart.getDoctorList()) {
            // Each row passes the doctor's id and name, so registration opens with that doctor
            // chosen; the department fields come from the enclosing depart.
            addRow(list, doctor.getDoctor() + "  " + doctor.getTitle() + "  " + depart.getHospitalName() + "  " + depart.getSubDepartName(),
                    depart, doctor.getDoctorId(), doctor.getDoctor());
        }
    }
}
