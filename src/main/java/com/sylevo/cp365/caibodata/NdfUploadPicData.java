package com.sylevo.cp365.caibodata;

import com.google.gson.JsonObject;

public class NdfUploadPicData {
    // answer of the urine-strip upload: {"error":"0","error_msg":...,"data":{"record_id":...}}
    private String error;
    private String error_msg;
    // kept as JSON; callers read it again into DataBean
    private JsonObject data;

    public String getError() {
        return error;
    }

    public String getError_msg() {
        return error_msg;
    }

    public JsonObject getData() {
        return data;
    }

    public static class DataBean {
        private String record_id;

        public String getRecord_id() {
            return record_id;
        }
    }
}
