package com.sylevo.cp365.ui.activity;

/**
 * 居家养老预约: its callers open it with the same extras as HugongAppointNewActivity, choosing
 * between the two by role, so it is that form (address, start time, days, person cared for,
 * description) saved with its own role and service codes.
 */
public class HomeETWriteInfoActivity extends HugongAppointNewActivity {
}
