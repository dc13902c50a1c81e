/*
 * Answer wrapping one Nurse object as its data payload.
 */
package com.sylevo.cp365.caibodata;

public class DoctorHomePageData extends BaseData {
    private Nurse data;

    public Nurse getData() {
        return data;
    }
}
