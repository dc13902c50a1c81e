package com.sylevo.cp365.callback;

/** Reports a result code back to the caller. */
public interface ICallBack {
    void callback(int callCode);
}
