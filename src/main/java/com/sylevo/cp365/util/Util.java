package com.sylevo.cp365.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public class Util {

    /**
     * Shows a list dialog whose first item is a phone number; choosing it opens the dialer with
     * that number. The other items just close the dialog.
     */
    public static void showDailDialog(final Context context, String title, final String[] items) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + items[0]));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /** True when a network connection is up. */
    public static boolean getNetStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 0 for a valid password (6 to 16 letters or digits), 1 for a wrong length, 2 for other characters. */
    public static int doValidPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            return 1;
        }
        return password.matches("[A-Za-z0-9]+") ? 0 : 2;
    }

    /** A photo for upload: upright, at most 1280 px on its long side, JPEG. */
    public static ByteArrayOutputStream resizeUploadFile(String path, int degree) {
        return resize(path, degree, 1280, 80);
    }

    /** A urine-strip photo for analysis: upright, at most 1600 px, higher quality. */
    public static ByteArrayOutputStream resizeUploadFileForNdf(String path, int degree) {
        return resize(path, degree, 1600, 90);
    }

    private static ByteArrayOutputStream resize(String path, int degree, int maxSide, int quality) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap == null) {
            return out;
        }
        float scale = Math.min(1f, maxSide / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (degree != 0 || scale < 1f) {
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            m.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out;
    }

    /** The first non-empty string extra of {@code intent} under the given keys, else "". */
    public static String firstStringExtra(Intent intent, String... keys) {
        for (String key : keys) {
            String value = intent.getStringExtra(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
