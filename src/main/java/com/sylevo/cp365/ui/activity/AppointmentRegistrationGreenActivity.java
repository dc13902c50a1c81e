package com.sylevo.cp365.ui.activity;

/**
 * 绿色通道挂号预约: the registration form of AppointmentRegistrationActivity for the green-channel
 * service code.
 */
public class AppointmentRegistrationGreenActivity extends AppointmentRegistrationActivity {

    public AppointmentRegistrationGreenActivity() {
        service_code = MGMakeAppoimentActivityFactory.PEI_ZHEN_GREEN_GUA_HAO;
    }
}
