/*
 * Answer holding one object for an evaluation screen: a list of evaluation content strings, a role
 * name, four gh nurse fields, voucher fields, a picture, institution name and address, and an
 * isMedicare flag.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class EvaluationContentData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null when absent rather than empty; check before iterating.
         */
        private List<String> evaluation_content;
        private String role_name;
        private String ghNurseName;
        private String ghNursePic;
        private String ghNurseRealName;
        private String ghNurseRoleName;
        /**
         * voucher_flag, need_voucher_price, voucher_price and voucher_end_date are all strings, so
         * comparing need_voucher_price with an order total needs parsing first.
         */
        private String voucher_flag;
        private String need_voucher_price;
        private String voucher_price;
        private String voucher_end_date;
        private String pic;
        private String institutionName;
        private String institutionAddress;
        /**
         * isMedicare is a flag kept as a string, not a boolean, so checks must compare text.
         */
        private String isMedicare;

        public List<String> getEvaluation_content() {
            return evaluation_content;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getGhNurseName() {
            return ghNurseName;
        }

        public String getGhNursePic() {
            return ghNursePic;
        }

        public String getGhNurseRealName() {
            return ghNurseRealName;
        }

        public String getGhNurseRoleName() {
            return ghNurseRoleName;
        }

        public String getVoucher_flag() {
            return voucher_flag;
        }

        public String getNeed_voucher_price() {
            return need_voucher_price;
        }

        public String getVoucher_price() {
            return voucher_price;
        }

        public String getVoucher_end_date() {
            return voucher_end_date;
        }

        public String getPic() {
            return pic;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public String getInstitutionAddress() {
            return institutionAddress;
        }

        public String getIsMedicare() {
            return isMedicare;
        }
    }
}
