// Stand-in for the Tencent IM SDK, which is not served: there is no IM server, so log-in reports an error.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
