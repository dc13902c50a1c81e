package com.sylevo.cp365.file;

import android.os.Environment;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/** Files of an ECG recording upload. */
public class EcgFile {
    private static final String DIR = Environment.getExternalStorageDirectory().getPath() + "/cp365/ecg";

    /**
     * Writes the uploaded .ecg file urls, one per line, to a new .txt file that goes up last and
     * ties the recording's parts together. Returns the file's path.
     */
    public static String writeTxt(ArrayList<String> urls) throws IOException {
        File file = new File(DIR, "ecg_" + System.currentTimeMillis() + ".txt");
        FileUtils.writeLines(file, "UTF-8", urls);
        return file.getAbsolutePath();
    }
}
