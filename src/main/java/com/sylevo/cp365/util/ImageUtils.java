/*
 * Reads a photo's EXIF orientation tag and returns the clockwise turn it records, so callers can
 * rotate the picture upright.
 */
package com.sylevo.cp365.util;

import android.media.ExifInterface;

import java.io.IOException;

public class ImageUtils {
    /** Rotation of a photo as its EXIF data records it: 0, 90, 180 or 270. */
    public static int getBitmapDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped, transposed, normal and missing orientations all count as 0.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF data cannot be read also gives 0, treating the photo as upright.
            return 0;
        }
    }
}
