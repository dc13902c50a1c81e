// Stand-in for the ECG vendor's MED file error.
package com.ecg.med.error;

import java.io.IOException;

public class UnsupportedVersionException extends IOException {
    public UnsupportedVersionException(String message) {
        super(message);
    }
}
