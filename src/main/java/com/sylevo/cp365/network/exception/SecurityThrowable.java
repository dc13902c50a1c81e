/*
 * Checked exception that only passes its message to Exception.
 */
package com.sylevo.cp365.network.exception;

// 未登录或登录已失效；message 为提示文字
public class SecurityThrowable extends Exception {

    public SecurityThrowable(String message) {
        super(message);
    }
}
