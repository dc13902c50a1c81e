/*
 * Holds one guide answer: a recommended department, a list of hospital departments each with its
 * doctors, and a list of items with H5 introductions. The department name sits at data, then
 * recommendDepart, then depart, then departName, so reading it needs a null check at each level
 * that may be absent. Only HospitalDepartBean and DoctorBean are Serializable; DataBean,
 * RecommendDepartBean and ItemListBean are not.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

public class IntelligentGuideHospitalData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A single department, wrapped one level deeper in depart.
         */
        private RecommendDepartBean recommendDepart;
        /**
         * Null or empty when there are no matches; the getter returns the list itself.
         */
        private List<HospitalDepartBean> hospitalDepart;
        private List<ItemListBean> itemList;

        public RecommendDepartBean getRecommendDepart() {
            return recommendDepart;
        }

        public List<HospitalDepartBean> getHospitalDepart() {
            return hospitalDepart;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        /**
         * Only wraps one DepartBean, whose only field is the department name.
         */
        public static class RecommendDepartBean {
            private DepartBean depart;

            public DepartBean getDepart() {
                return depart;
            }

            public static class DepartBean {
                private String departName;

                public String getDepartName() {
                    return departName;
                }
            }
        }

        // a matching department of one hospital, with its doctors; both guide tabs list these
        public static class HospitalDepartBean implements Serializable {
            /**
             * Hospital, city and picture come first. The department follows in two levels,
             * departId/departName and then subDepartId/subDepartName.
             */
            private String hospitalId;
            private String hospitalName;
            private String hospitalPic;
            private String cityCode;
            private String departId;
            private String departName;
            private String subDepartId;
            private String subDepartName;
            /**
             * Serializing a HospitalDepartBean also writes this list. The list object and every
             * DoctorBean in it must therefore be serializable, or writeObject throws
             * NotSerializableException.
             */
            private List<DoctorBean> doctorList;

            public String getHospitalId() {
                return hospitalId;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public String getHospitalPic() {
                return hospitalPic;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getDepartId() {
                return departId;
            }

            public String getDepartName() {
                return departName;
            }

            public String getSubDepartId() {
                return subDepartId;
            }

            public String getSubDepartName() {
                return subDepartName;
            }

            public List<DoctorBean> getDoctorList() {
                return doctorList;
            }

            /**
             * Serializable so it can be written along with its department; each doctor is an id, a
             * name and a title as strings.
             */
            public static class DoctorBean implements Serializable {
                private String doctorId;
                private String doctor;
                private String title;

                public String getDoctorId() {
                    return doctorId;
                }

                public String getDoctor() {
                    return doctor;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        /**
         * Not Serializable, unlike the department beans, so it cannot go through Java
         * serialization.
         */
        public static class ItemListBean {
            private String code;
            private String name;
            /**
             * h5_introduction keeps its underscore, and so does the getter.
             */
            private String h5_introduction;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getH5_introduction() {
                return h5_introduction;
            }
        }
    }
}
