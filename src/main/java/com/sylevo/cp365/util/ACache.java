package com.sylevo.cp365.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.commons.io.FileUtils;

/** Small file cache for the last server answers (one file per key in the app's cache folder). */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new ACache(dir);
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        try {
            FileUtils.writeStringToFile(file(key), value, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The cached text, or null when nothing is cached under the key. */
    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try {
            return FileUtils.readFileToString(f, UTF8);
        } catch (IOException e) {
            return null;
        }
    }

    private File file(String key) {
        return new File(dir, key.replace(File.separatorChar, '_'));
    }
}
