/*
 * Checked exception that only passes its message to Exception.
 */
package com.sylevo.cp365.network.exception;

// 接口返回无法解析为目标类型；message 为返回的原文
public class ParseThrowable extends Exception {

    public ParseThrowable(String message) {
        super(message);
    }
}
