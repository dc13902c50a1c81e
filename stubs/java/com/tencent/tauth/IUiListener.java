// Stand-in for the Tencent QQ open SDK, which is not served: QQ is not installed, so sign-in and share answer cancelled.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
