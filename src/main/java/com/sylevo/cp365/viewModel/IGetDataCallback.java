package com.sylevo.cp365.viewModel;

/** Called on the main thread when a view-model request ends; error is null on success. */
public interface IGetDataCallback {
    void onGetData(EGetdataResult result, Throwable error);
}
