package com.sylevo.cp365.caibodata;

public class SaveCallData extends BaseData {
    // answer of saveCallInfo: the number to dial
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String serverNum;

        public String getServerNum() {
            return serverNum;
        }
    }
}
