package com.sylevo.cp365.ui.activity;

/**
 * Focus state for the urine-strip camera: while focus is locked no new focus is started.
 * The camera screen resets it when it sets up the camera.
 */
public class SensorControler {
    private static SensorControler instance;
    private boolean focusLocked;

    public static synchronized SensorControler getInstance() {
        if (instance == null) {
            instance = new SensorControler();
        }
        return instance;
    }

    /** Releases the focus lock so the camera may focus again. */
    public void restFoucs() {
        focusLocked = false;
    }
}
