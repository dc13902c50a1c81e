package com.sylevo.cp365.network.exception;

// 服务器返回 HTTP 错误（Retrofit HTTP 错误）
public class ServerErrorThrowable extends Exception {

    public ServerErrorThrowable(String message) {
        super(message);
    }
}
