/*
 * Answer listing recordings, each with a numeric staticId, a monitor date and four status strings.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class DosseierBloodFatHistoryData extends BaseData {
    // one page of a monitor's recordings, with how far each got to a reading
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * staticId is a primitive int, so it reads as 0 rather than null when unset.
         */
        private int staticId;
        private String monitorDate;
        /**
         * readType, isRead, isUpLoad and isHasResult are flag strings, not booleans, so any test
         * must compare text.
         */
        private String readType;
        private String isRead;
        private String isUpLoad;
        private String isHasResult;

        public int getStaticId() {
            return staticId;
        }

        public String getMonitorDate() {
            return monitorDate;
        }

        public String getReadType() {
            return readType;
        }

        public String getIsRead() {
            return isRead;
        }

        public String getIsUpLoad() {
            return isUpLoad;
        }

        public String getIsHasResult() {
            return isHasResult;
        }
    }
}
