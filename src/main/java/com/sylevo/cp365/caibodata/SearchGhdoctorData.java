/*
 * Parses the keyword search for registration doctors. Each row names the doctor and carries the
 * hospital, department and sub-department, each both as an id and as a name.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchGhdoctorData extends BaseData {
    // registration doctors found by keyword
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * doctorId holds the id and doctor the display name. The name field has no Name suffix,
         * unlike hospitalName and departName.
         */
        private String doctorId;
        private String doctor;
        private String headPic;
        private String title;
        private String position;
        private String intro;
        private String hospitalId;
        private String hospitalName;
        private String hospitalPic;
        /**
         * Ids and names come in pairs: hospitalId/hospitalName, departId/departName and
         * subDepartId/subDepartName. Nothing here checks that a pair agrees, and either half may
         * be null if its key is absent.
         */
        private String cityCode;
        private String departId;
        private String departName;
        private String subDepartId;
        private String subDepartName;

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctor() {
            return doctor;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getTitle() {
            return title;
        }

        public String getPosition() {
            return position;
        }

        public String getIntro() {
            return intro;
        }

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
    }
}
