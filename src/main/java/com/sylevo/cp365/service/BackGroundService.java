package com.sylevo.cp365.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.cp365.util.LogUtils;

/** Started after log-in and kept running (sticky) while the user is logged in; stopped on log-out. */
public class BackGroundService extends Service {
    private static final String TAG = LogUtils.makeLogTag(BackGroundService.class);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.LOGD(TAG, "started");
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
