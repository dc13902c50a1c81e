/*
 * Parses the institutions near an order's address into a count as text plus listDate rows of
 * institution details. Only defaultSelect has a setter, so a screen moves the selection by
 * rewriting that flag on the rows it holds.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchMatchCertificateData extends BaseData {
    // medical institutions near the order address
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * institutionCount is a string and is not derived from listDate. The two can differ, and
         * nothing here rules out an empty list with a non-zero count.
         */
        private String institutionCount;
        private List<ListDateBean> listDate;

        public String getInstitutionCount() {
            return institutionCount;
        }

        public List<ListDateBean> getListDate() {
            return listDate;
        }

        public static class ListDateBean {
            private String institutionId;
            private String institutionName;
            private String pic;
            private String address;
            private String distance;
            private String isMedicare;
            private String isSubcribe;
            private String defaultSelect;

            public String getInstitutionId() {
                return institutionId;
            }

            public String getInstitutionName() {
                return institutionName;
            }

            public String getPic() {
                return pic;
            }

            public String getAddress() {
                return address;
            }

            public String getDistance() {
                return distance;
            }

            public String getIsMedicare() {
                return isMedicare;
            }

            public String getIsSubcribe() {
                return isSubcribe;
            }

            public String getDefaultSelect() {
                return defaultSelect;
            }

            /**
             * Overwrites the parsed value for this row only and leaves the other rows untouched,
             * so keeping a single selection is up to the caller.
             */
            public void setDefaultSelect(String defaultSelect) {
                this.defaultSelect = defaultSelect;
            }
        }
    }
}
