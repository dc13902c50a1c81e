package com.sylevo.cp365.service.step;

/** Step counters of the current day, shared by the screens that sync steps with the server. */
public class StepDetector {
    /** Steps counted today. */
    public static int CURRENT_SETP = 0;
    /** Amount the server reported with today's steps. */
    public static int AMOUNT = 0;
    /** Step count at the last sync. */
    public static int temtStep = 0;
}
