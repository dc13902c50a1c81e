package com.sylevo.cp365.caibodata;

public class UploadPicData extends BaseData {
    // answer of an upload: {"code","url","message"}
    private String url;

    public String getUrl() {
        return url;
    }
}
