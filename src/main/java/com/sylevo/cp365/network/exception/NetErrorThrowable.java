/*
 * Checked exception that only passes its message to Exception.
 */
package com.sylevo.cp365.network.exception;

// 网络不可用或连接失败（Retrofit NETWORK 错误）
public class NetErrorThrowable extends Exception {

    public NetErrorThrowable(String message) {
        super(message);
    }
}
