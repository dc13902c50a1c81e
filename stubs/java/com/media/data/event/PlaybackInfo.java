// Stand-in for the ECG player's playback info event data.
package com.media.data.event;

public class PlaybackInfo {
    public int position;
    public int volume;
    public boolean stateChanged;
}
