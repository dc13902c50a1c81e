package com.sylevo.cp365.host;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Device stand-in: this host's camera. A picture it takes is the JPEG file that the run names in
 * the system property {@code cp365.camera.picture}; with none named it is empty, as Robolectric's
 * own camera gives. Registered in robolectric.properties.
 */
@Implements(Camera.class)
public class ShadowPictureCamera extends ShadowCamera {
    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        String file = System.getProperty("cp365.camera.picture");
        byte[] picture = new byte[0];
        try {
            picture = file == null ? picture : Files.readAllBytes(Paths.get(file));
        } catch (IOException e) {
            throw new IllegalStateException("no picture at " + file, e);
        }
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(new byte[0], camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(picture, camera);
        }
    }
}
