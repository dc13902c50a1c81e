/*
 * Answer with one nested object holding a string xdt and a list of XyjBean rows, each pairing a
 * device name with a bdaCode.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class BlueToothOmrData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String xdt;
        private List<XyjBean> xyj;

        public String getXdt() {
            return xdt;
        }

        public List<XyjBean> getXyj() {
            return xyj;
        }

        /**
         * Read-only row; both values stay null unless something fills the private fields.
         */
        public static class XyjBean {
            private String deviceName;
            private String bdaCode;

            public String getDeviceName() {
                return deviceName;
            }

            public String getBdaCode() {
                return bdaCode;
            }
        }
    }
}
