/*
 * Answer with one nested object: a count string and a list of vouchers, each with id, price,
 * defSel, remark and end time.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class CouponsData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * count is a separate string and is not derived from the list here, so the two can
         * disagree.
         */
        private String count;
        /**
         * Null rather than empty when absent; check before iterating.
         */
        private List<ListEntity> list;

        public String getCount() {
            return count;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String voucherId;
            private String price;
            private String defSel;
            private String remark;
            private String endTime;

            public String getVoucherId() {
                return voucherId;
            }

            public String getPrice() {
                return price;
            }

            public String getDefSel() {
                return defSel;
            }

            public String getRemark() {
                return remark;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
