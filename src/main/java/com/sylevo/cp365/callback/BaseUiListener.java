package com.sylevo.cp365.callback;

import com.sylevo.cp365.util.LogUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** QQ share result listener: the screens only need the result handed back, nothing is shown. */
public class BaseUiListener implements IUiListener {
    private static final String TAG = LogUtils.makeLogTag(BaseUiListener.class);

    @Override
    public void onComplete(Object response) {
        LogUtils.LOGD(TAG, "QQ complete: " + response);
    }

    @Override
    public void onError(UiError e) {
        LogUtils.LOGD(TAG, "QQ error");
    }

    @Override
    public void onCancel() {
        LogUtils.LOGD(TAG, "QQ cancel");
    }
}
