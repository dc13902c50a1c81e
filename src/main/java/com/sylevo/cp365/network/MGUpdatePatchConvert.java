/*
 * Turns a download response into a file on disk. fromBody streams the body into a fixed file in
 * the app's files directory. It reports the total length, each new whole percentage and any I/O
 * error through callbacks posted to the main thread. It returns the file, or null after deleting
 * the partial file. toBody returns null, so the converter serves responses only.
 */
package com.sylevo.cp365.network;

import android.os.Handler;
import android.os.Looper;

import com.sylevo.cp365.CaiboApp;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import rx.functions.Action1;

/**
 * 把下载的补丁写到 files/patch.apatch，并在主线程回报总长度、进度（百分比）和错误。
 */
public class MGUpdatePatchConvert implements Converter {

    private final Action1<Long> onGetTotalLength;
    private final Action1<Integer> onStep;
    private final ErrorAction onError;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MGUpdatePatchConvert(Action1<Long> onGetTotalLength, Action1<Integer> onStep, ErrorAction onError) {
        this.onGetTotalLength = onGetTotalLength;
        this.onStep = onStep;
        this.onError = onError;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) {
        // When this length is 0 or negative, the percentage updates below are skipped but the file
        // is still written.
        final long total = body.length();
        post(onGetTotalLength, total);
        File file = new File(CaiboApp.getInstance().getFilesDir(), "patch.apatch");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = body.in();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastStep = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // Multiplying before dividing keeps integer precision: 512000 of 2048000 bytes
                    // gives 25. Only a changed value is posted, so many small reads don't flood
                    // the main thread.
                    int step = (int) (done * 100 / total);
                    if (step != lastStep) {
                        lastStep = step;
                        post(onStep, step);
                    }
                }
            }
            return file;
        } catch (IOException e) {
            // Removes the partial patch so no truncated file is left at the fixed path; the
            // finally block still closes both streams.
            file.delete();
            post(onError, e);
            return null;
        } finally {
            close(in);
            close(out);
        }
    }

    // 只用于下载，不发送请求体
    @Override
    public TypedOutput toBody(Object object) {
        return null;
    }

    private static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Each callback runs on the main looper in posting order, some time after this thread posts
     * it, so the value is captured as a final.
     */
    private <T> void post(final Action1<? super T> action, final T value) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                action.call(value);
            }
        });
    }
}
