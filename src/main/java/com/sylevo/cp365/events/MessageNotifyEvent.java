package com.sylevo.cp365.events;

/** Tells the main screen whether pushed messages should open a dialog. */
public class MessageNotifyEvent {
    private final boolean needShowDialog;

    public MessageNotifyEvent(boolean needShowDialog) {
        this.needShowDialog = needShowDialog;
    }

    public boolean isNeedShowDialog() {
        return needShowDialog;
    }
}
