/*
 * Holds the getUserInfo answer: a nested UserEntity with the profile and account fields, plus four
 * strings for the equipment flag, bonus page, recommendation count and bonus. Every value is
 * exposed through getters only and stays text, including height, weight and the counts, so callers
 * parse what they need as numbers.
 */
package com.sylevo.cp365.caibodata;

public class UserData extends BaseData {
    // answer of getUserInfo
    private UserEntity user;
    private String equipmentFlag;
    private String bonusUrl;
    private String recommedCount;
    private String myBonus;

    public UserEntity getUser() {
        return user;
    }

    public String getEquipmentFlag() {
        return equipmentFlag;
    }

    public String getBonusUrl() {
        return bonusUrl;
    }

    public String getRecommedCount() {
        return recommedCount;
    }

    public String getMyBonus() {
        return myBonus;
    }

    /**
     * Profile of the signed-in user, made of fifteen strings, so type and status codes are
     * compared as text.
     */
    public static class UserEntity {
        private String userId;
        private String userName;
        private String userMobile;
        private String nickName;
        private String userRealName;
        private String userType;
        private String userStatus;
        private String userAccountStatus;
        private String userHeadPicUrl;
        private String userSex;
        /**
         * Kept as a String, so leading zeros or a trailing letter in the number are preserved.
         */
        private String userIdCardNo;
        /**
         * Height and weight are text; an empty or absent value must be checked before parsing it
         * to a number.
         */
        private String height;
        private String weight;
        private String passwordStatus;
        // spendable balance, a decimal number as text
        private String ableUseFee;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getUserType() {
            return userType;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public String getUserAccountStatus() {
            return userAccountStatus;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getUserIdCardNo() {
            return userIdCardNo;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getPasswordStatus() {
            return passwordStatus;
        }

        /**
         * Returns the balance as text. Parse it as a decimal: Integer.parseInt("12.50") throws
         * NumberFormatException, while new BigDecimal("12.50") gives 12.50.
         */
        public String getAbleUseFee() {
            return ableUseFee;
        }
    }
}
