package com.sylevo.cp365.events;

/** Posted when the network connection comes or goes. */
public class ChangeNetStatusEvent {
    private final boolean connented;

    public ChangeNetStatusEvent(boolean connented) {
        this.connented = connented;
    }

    public boolean isConnented() {
        return connented;
    }
}
