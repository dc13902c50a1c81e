package com.sylevo.cp365.util;

import android.os.Environment;

/** Shared constants. */
public class CommonContract {
    /** Folder for photos taken for upload. */
    public static final String KEY_FILEPATH = Environment.getExternalStorageDirectory().getPath() + "/cp365/photo";
}
