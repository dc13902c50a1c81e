/*
 * Builds a camera intent that makes the camera app write its picture to one fixed file in the
 * photo folder, whose path getRealFilePath returns so the caller can read the photo afterwards;
 * each capture replaces the last.
 */
package com.sylevo.cp365.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/** Camera capture into one fixed file, read back after the camera returns. */
public class CameraUtil {
    private static final String PHOTO_NAME = "camera_photo.jpg";

    public static String getRealFilePath() {
        return CommonContract.KEY_FILEPATH + File.separator + PHOTO_NAME;
    }

    public static Intent getCameraIntent() {
        File file = new File(getRealFilePath());
        // Creates the photo folder first so the output file has a place to go.
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }
}
