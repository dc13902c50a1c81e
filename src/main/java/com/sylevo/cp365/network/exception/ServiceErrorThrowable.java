/*
 * Checked exception that pairs a message with a code string, which getCode returns unchanged.
 */
package com.sylevo.cp365.network.exception;

// 业务错误：接口返回的错误码和提示文字
public class ServiceErrorThrowable extends Exception {

    private final String code;

    public ServiceErrorThrowable(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
