// Stand-in for the ECG vendor's MED record file reader; it reads no device format, so any file is unsupported.
package com.ecg.med;

import com.ecg.med.error.InvalidFileException;
import com.ecg.med.error.UnsupportedVersionException;

import java.io.File;
import java.io.IOException;

public class MedReader {
    public short sampleRate;
    private String path;

    public void open(String path) throws IOException {
        if (!new File(path).isFile()) {
            throw new InvalidFileException(path);
        }
        this.path = path;
    }

    public MedHeader readHeader() throws IOException {
        throw new UnsupportedVersionException(path);
    }

    public long getDataLength() {
        return 0L;
    }

    public void close() {
        path = null;
    }
}
