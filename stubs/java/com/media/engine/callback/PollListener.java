// Stand-in for the ECG player's poll callback.
package com.media.engine.callback;

public interface PollListener {
    void onPoll();
}
