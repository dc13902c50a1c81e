package com.sylevo.cp365.ui.activity;

/** The logged-in user changed: the home list must be loaded again. */
public class FreshHomeListEvent {
}
