package com.sylevo.cp365.events;

/** Asks the message screens to reload; may carry the unread count. */
public class UpdateMessageEvent {
    private int count;

    public UpdateMessageEvent() {
    }

    public UpdateMessageEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
