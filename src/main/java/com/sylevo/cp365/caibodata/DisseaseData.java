/*
 * Answer listing rows under retList rather than data, each row an oid and a name.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class DisseaseData extends BaseData {
    private List<RetListBean> retList;

    public List<RetListBean> getRetList() {
        return retList;
    }

    /**
     * Read-only row of two strings.
     */
    public static class RetListBean {
        private String oid;
        private String name;

        public String getOid() {
            return oid;
        }

        public String getName() {
            return name;
        }
    }
}
