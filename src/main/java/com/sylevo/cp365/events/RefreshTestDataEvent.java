package com.sylevo.cp365.events;

/** Asks subscribers to reload psychology test data. */
public class RefreshTestDataEvent {
}
