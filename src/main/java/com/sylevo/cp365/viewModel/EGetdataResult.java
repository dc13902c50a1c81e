package com.sylevo.cp365.viewModel;

/** Outcome of a view-model data request. */
public enum EGetdataResult {
    RS_NOERROR,
    RS_ERROR
}
