/*
 * Checked exception that only passes its message to Exception.
 */
package com.sylevo.cp365.network.exception;

// 响应体无法按约定转换（Retrofit CONVERSION 错误）
public class ConversionThrowable extends Exception {

    public ConversionThrowable(String message) {
        super(message);
    }
}
