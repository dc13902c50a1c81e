/*
 * Wraps a list of online inquiry entries. Each DataBean gives a picture address and a jump address
 * as strings, in the order received.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class TzOnlineInqData extends BaseData {
    // online inquiry services
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pic;
        private String jumpUrl;

        public String getPic() {
            return pic;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
