// Stand-in for the ECG device driver's collect parameters (scale, sample rate, mode).
package com.ecg.core;

public class CollectParams {
    private static CollectParams current = new CollectParams();

    public float bitUv = 1f;
    public int sampleRate = 500;
    public int collectMode;

    public static CollectParams getCurrent() {
        return current;
    }

    public static void setCurrent(CollectParams params) {
        current = params;
    }
}
