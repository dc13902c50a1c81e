package com.sylevo.cp365.file;

/** A recorded ECG file waiting for upload; the upload service refers to recordings by path. */
public class EcgFile {
}
