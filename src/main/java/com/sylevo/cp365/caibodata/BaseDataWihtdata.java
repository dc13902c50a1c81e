/*
 * Answer whose payload is a single plain string beside code and message.
 */
package com.sylevo.cp365.caibodata;

public class BaseDataWihtdata extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
