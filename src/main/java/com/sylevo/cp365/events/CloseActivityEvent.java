package com.sylevo.cp365.events;

/** Asks the open screens to close (see BaseActivity). */
public class CloseActivityEvent {
}
