package com.sylevo.cp365.network.exception;

// 第三方登录失败；message 为返回的 JSON（如 code 0205 表示未绑定手机号）
public class ThirdLoginErrorThrowable extends Exception {

    public ThirdLoginErrorThrowable(String message) {
        super(message);
    }
}
