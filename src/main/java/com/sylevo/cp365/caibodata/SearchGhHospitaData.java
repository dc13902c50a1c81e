/*
 * Parses the keyword search for registration hospitals into rows of descriptive strings, one per
 * hospital.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class SearchGhHospitaData extends BaseData {
    // registration hospitals found by keyword
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * SearchGhdoctorData rows carry a field of the same name next to hospitalName.
         */
        private String hospitalId;
        private String name;
        private String hospitalPic;
        private String city;
        private String cityCode;
        /**
         * grade and hospitalNum are text as sent. Nothing here checks or converts them, so a
         * caller showing or sorting them must handle null and non-numeric values.
         */
        private String grade;
        private String hospitalNum;
        private String introduction;

        public String getHospitalId() {
            return hospitalId;
        }

        public String getName() {
            return name;
        }

        public String getHospitalPic() {
            return hospitalPic;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getGrade() {
            return grade;
        }

        public String getHospitalNum() {
            return hospitalNum;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
