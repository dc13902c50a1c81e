package com.sylevo.cp365.caibodata;

import java.util.List;

public class IntelligentGuideHospitalData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private RecommendDepartBean recommendDepart;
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

        public static class HospitalDepartBean {
        }

        public static class ItemListBean {
            private String code;
            private String name;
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
