/*
 * Holds one institution's name, picture, address, phone, introduction and coordinates, all strings
 * read through getters.
 */
package com.sylevo.cp365.caibodata;

public class MedicalInstitutionInfoData extends BaseData {
    // answer of the medical institution detail request
    private DataInfo data;

    public DataInfo getData() {
        return data;
    }

    public static class DataInfo {
        private String institutionName;
        private String pic;
        private String address;
        private String phoneNum;
        private String introduction;
        /**
         * The coordinates are strings. Double.parseDouble turns "31.2" into 31.2, throws
         * NumberFormatException on non-numeric text and throws NullPointerException when the field
         * was never set.
         */
        private String latitude;
        private String longitude;

        public String getInstitutionName() {
            return institutionName;
        }

        public String getPic() {
            return pic;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
