/*
 * Sends the app's version name and the stored bugVersion setting to the server's patch check, then
 * logs the reply code or the error. The request is subscribed on RxJava's io scheduler with no
 * observeOn, so both callbacks also run off the main thread.
 */
package com.sylevo.cp365.util;

import android.content.Context;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.network.AppClient;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Asks the server whether a fix patch exists for this version. This build has no patch loader,
 * so the answer is only logged.
 */
public class MGPatchDownloadUtil {
    private static final String TAG = LogUtils.makeLogTag(MGPatchDownloadUtil.class);
    private final Context context;

    public MGPatchDownloadUtil(Context context) {
        this.context = context;
    }

    public void checkPatch() {
        // A bugVersion that was never saved is sent as "0".
        String bugVersion = CaiboSetting.getStringAttr(context, "bugVersion", "0");
        AppClient.getInstance().checkPatch(CaiboApp.getInstance().getVersionName(), bugVersion)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UpdateData>() {
                    @Override
                    public void call(UpdateData data) {
                        LogUtils.LOGD(TAG, "patch check: " + data.getCode());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.LOGE(TAG, "patch check failed: " + throwable);
                    }
                });
    }
}
