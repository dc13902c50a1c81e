// Stand-in for the ECG vendor's MED file error.
package com.ecg.med.error;

import java.io.IOException;

public class CorruptDataException extends IOException {
    public CorruptDataException(String message) {
        super(message);
    }
}
