package com.sylevo.cp365.caibodata;

public class TlsData extends BaseData {
    // the IM login signature of the user
    private String data;

    public String getData() {
        return data;
    }
}
