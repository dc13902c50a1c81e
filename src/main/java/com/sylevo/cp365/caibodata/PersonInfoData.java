package com.sylevo.cp365.caibodata;

/** The user's own profile (selectPatientPersonalInfo), in the fields UserInfo names. */
public class PersonInfoData extends BaseData {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
