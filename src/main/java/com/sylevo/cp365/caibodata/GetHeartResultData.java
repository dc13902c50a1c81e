/*
 * Answer with one nested object holding an int resultState and a result string.
 */
package com.sylevo.cp365.caibodata;

public class GetHeartResultData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive int, so it reads as 0 when unset.
         */
        private int resultState;
        private String result;

        public int getResultState() {
            return resultState;
        }

        public String getResult() {
            return result;
        }
    }
}
