package com.sylevo.cp365.events;

/** Result message of the recharge flow. */
public class CloseChargeActivityEvent {
    private final String msgs;

    public CloseChargeActivityEvent(String msgs) {
        this.msgs = msgs;
    }

    public String getMsgs() {
        return msgs;
    }
}
