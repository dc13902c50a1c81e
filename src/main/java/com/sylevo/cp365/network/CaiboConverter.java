/*
 * Reads the whole response stream into memory and wraps it in a TypedString, leaving parsing to
 * later code. For request bodies it sends String.valueOf of the argument.
 */
package com.sylevo.cp365.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;
import retrofit.mime.TypedString;

/**
 * 把响应体原样读成 TypedString（UTF-8），由 BaseCaiboObservable 再解析。
 */
public class CaiboConverter implements Converter {

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        try {
            InputStream in = body.in();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // Bytes are decoded only after all have been read, so a multi-byte UTF-8 character
                // split across two 4096-byte reads still decodes correctly.
                return new TypedString(out.toString("UTF-8"));
            } finally {
                // The stream is closed even when reading fails. An IOException from reading or
                // closing is rethrown as a ConversionException.
                in.close();
            }
        } catch (IOException e) {
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        // A null argument is sent as the text "null".
        return new TypedString(String.valueOf(object));
    }
}
