package com.sylevo.cp365.caibodata;

public class DoctorPatientChatHistoryData extends BaseData {
}
