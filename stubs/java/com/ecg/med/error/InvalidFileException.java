// Stand-in for the ECG vendor's MED file error.
package com.ecg.med.error;

import java.io.IOException;

public class InvalidFileException extends IOException {
    public InvalidFileException(String message) {
        super(message);
    }
}
