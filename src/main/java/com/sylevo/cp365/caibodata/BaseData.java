package com.sylevo.cp365.caibodata;

/** Common part of every backend answer: code "0000" means success, message is the text to show. */
public class BaseData {
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
