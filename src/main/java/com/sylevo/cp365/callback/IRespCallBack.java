package com.sylevo.cp365.callback;

/** Reports a result code with optional values; returns whether it was handled. */
public interface IRespCallBack {
    boolean callback(int callCode, Object... param);
}
