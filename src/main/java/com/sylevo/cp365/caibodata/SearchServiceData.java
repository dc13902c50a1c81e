/*
 * Parses keyword service search results into up to five lists grouped by kind. All five row types
 * are empty subclasses of ServiceBean, so every list has the same fields and getters, and the
 * separate names only give each list its own element type. A list whose key is absent from the
 * answer stays null, so callers must check each one before use.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchServiceData extends BaseData {
    // services found by keyword, grouped by kind (defaultList when one kind is asked for)
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NurseListBean> nurseList;
        private List<ProlactinListBean> prolactinList;
        private List<ExaminationListBean> examinationList;
        private List<DoctorListBean> doctorList;
        private List<DefaultListBean> defaultList;

        public List<NurseListBean> getNurseList() {
            return nurseList;
        }

        public List<ProlactinListBean> getProlactinList() {
            return prolactinList;
        }

        public List<ExaminationListBean> getExaminationList() {
            return examinationList;
        }

        public List<DoctorListBean> getDoctorList() {
            return doctorList;
        }

        public List<DefaultListBean> getDefaultList() {
            return defaultList;
        }

        /** One service found; every kind of list carries these fields (some leave a few out). */
        public static class ServiceBean {
            /**
             * All of these names except typeCode also appear as fields of
             * ServiceItemData.ServiceItem.
             */
            private String typeCode;
            private String roleCode;
            private String firSvCode;
            private String scdSvCode;
            private String name;
            private String pic;
            private String shortDiscrip;
            private String descrip;
            private String h5_introduction;
            private String scope;
            /**
             * singlePrice is text, not a number, so formatting or summing it needs a parse that
             * handles null and bad input.
             */
            private String singlePrice;
            private String serviceTime;

            public String getTypeCode() {
                return typeCode;
            }

            public String getRoleCode() {
                return roleCode;
            }

            public String getFirSvCode() {
                return firSvCode;
            }

            public String getScdSvCode() {
                return scdSvCode;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getShortDiscrip() {
                return shortDiscrip;
            }

            public String getDescrip() {
                return descrip;
            }

            public String getH5_introduction() {
                return h5_introduction;
            }

            public String getScope() {
                return scope;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public String getServiceTime() {
                return serviceTime;
            }
        }

        /**
         * A field added here would appear only on nurseList rows, so shared fields belong in
         * ServiceBean.
         */
        public static class NurseListBean extends ServiceBean {
        }

        public static class ProlactinListBean extends ServiceBean {
        }

        public static class ExaminationListBean extends ServiceBean {
        }

        public static class DoctorListBean extends ServiceBean {
        }

        /**
         * These are the rows of defaultList. Since all five subclasses are empty, a method taking
         * List<? extends ServiceBean> can handle any of the five lists.
         */
        public static class DefaultListBean extends ServiceBean {
        }
    }
}
