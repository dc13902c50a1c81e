package com.sylevo.cp365.ui.activity;

/**
 * 中医调理预约 (role 001, service 003): the home-service booking form of MGBaseSubscribeActivity
 * (address, time, package, patient, description), saved with the service's codes, then payment.
 */
public class AppointmentChineseMedicineTherapy extends MGBaseSubscribeActivity {
}
