// Stand-in for the ECG vendor's MED record file checks.
package com.ecg.med;

import com.ecg.med.error.InvalidFileException;

import java.io.File;
import java.io.IOException;

public final class MedFiles {
    private MedFiles() {
    }

    public static void check(String path) throws IOException {
        if (!new File(path).isFile()) {
            throw new InvalidFileException(path);
        }
    }
}
