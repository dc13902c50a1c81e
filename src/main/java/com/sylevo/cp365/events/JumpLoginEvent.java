package com.sylevo.cp365.events;

/** The session ended (e.g. logged in elsewhere): log out and open the login screen with this message. */
public class JumpLoginEvent {
    private final String message;

    public JumpLoginEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
