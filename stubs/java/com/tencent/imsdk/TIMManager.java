// Stand-in for the Tencent IM SDK, which is not served: there is no IM server, so log-in reports an error.
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Empty while nobody is logged in, which is always the case here. */
    public String getLoginUser() {
        return "";
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        callBack.onError(6013, "no IM server");
    }
}
