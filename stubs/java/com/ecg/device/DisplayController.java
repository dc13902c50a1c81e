// Stand-in for the ECG device driver's waveform display controller; it has no view.
package com.ecg.device;

import com.ecg.device.data.DisplayListener;
import com.media.core.buffer.DisplayReadMainBuffer;

public class DisplayController {
    public interface View {
        void setDisplayListener(DisplayListener listener);
    }

    public DisplayListener displayListener;
    public View view;
    public final DisplayReadMainBuffer buffer = new DisplayReadMainBuffer();
    public final MainBuffer mainBuffer = new MainBuffer();

    public static class MainBuffer {
        public int readPosition;
    }
}
