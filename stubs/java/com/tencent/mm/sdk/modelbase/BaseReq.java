// Stand-in for the WeChat open SDK, which is not served: WeChat is not installed, so requests are not sent.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
