/*
 * Holds a user profile for registration. SEX and HEART_DISEASE carry string codes. checkParams
 * validates the fields in a fixed order and returns the error for the first field that fails, or
 * UserInfoError_No. A null sex or haveHeartDisease is replaced with a default as a side effect of
 * the check.
 */
package com.calnenex.osdk;

import com.calnenex.util.validation.ValidationUtils;

/**
 * User profile
 *
 */
public class UserInfo {

    /**
     * Required by checkParams: must be non-empty, with 45 passed as the length limit.
     */
    public String openId;
    public String realName;
    public String phone;
    public String cid;
    public String email;
    public String appeal;
    public String addr;

    public static enum SEX {
        /**
         * 保密
         */
        SECRET("0"),
        /**
         * 男
         */
        MALE("1"),
        /**
         * 女
         */
        FAMALE("2");

        /**
         * Holds the code passed to the constructor: "0", "1" or "2".
         */
        String string = "";

        SEX(String value) {
            this.string = value;
        }
    }

    public static enum HEART_DISEASE {
        /**
         * 未知
         */
        UNKNOW("0"),
        /**
         * 无
         */
        NO("1"),
        /**
         * 有
         */
        YES("2");

        String string = "";

        HEART_DISEASE(String value) {
            this.string = value;
        }
    }

    /**
     * 用户性别
     */
    public SEX sex = SEX.SECRET;
    /**
     * 用户年龄
     */
    public int age = 0;
    /**
     * 身高
     */
    public int height = 0;
    /**
     * 体重
     */
    public int weight = 0;
    /**
     * 病史
     */
    public String medicalHistory;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 是否有心脏病
     */
    public HEART_DISEASE haveHeartDisease = HEART_DISEASE.UNKNOW;

    /**
     * One value per checked field. UserInfoError_No means every check passed.
     */
    public static enum UserInfoError {
        /**
         * 用户OpenId
         */
        UserInfoError_OpenId,
        /**
         * 用户真实姓名
         */
        UserInfoError_RealName,
        /**
         * 用户手机号码
         */
        UserInfoError_Phone,
        /**
         * 用户Cid
         */
        UserInfoError_Cid,
        /**
         * 用户Email
         */
        UserInfoError_Email,
        /**
         * 用户联系地址
         */
        UserInfoError_Addr,
        /**
         * 用户年龄
         */
        UserInfoError_Age,
        /**
         * 用户病史
         */
        UserInfoError_MedicalHistory,
        /**
         * 用户申诉
         */
        UserInfoError_Appeal,
        /**
         * 用户身高
         */
        UserInfoError_Height,
        /**
         * 用户体重
         */
        UserInfoError_Weight,
        /**
         * 用户名
         */
        UserInfoError_UserName,

        UserInfoError_No
    }

    /**
     * Checks stop at the first failure, so their order decides which error is reported. For
     * example, an empty openId together with a bad phone returns UserInfoError_OpenId. openId,
     * realName and userName are required (limits 45, 20 and 50). The other text fields are checked
     * only when non-empty.
     */
    public UserInfoError checkParams() {
        // 用户OpenId参数校验
        if (ValidationUtils.isEmpty(this.openId)
                || ValidationUtils.isTooLong(this.openId, 45, false)) {
            return UserInfoError.UserInfoError_OpenId;
        }
        // 用户真实姓名参数校验
        if (ValidationUtils.isEmpty(this.realName)
                || ValidationUtils.isTooLong(this.realName, 20, false)) {
            return UserInfoError.UserInfoError_RealName;
        }
        // 用户名参数校验
        if (ValidationUtils.isEmpty(this.userName)
                || ValidationUtils.isTooLong(this.userName, 50, false)) {
            return UserInfoError.UserInfoError_UserName;
        }
        // 用户性别参数校验
        if (this.sex == null) {
            // Mutates the object: after the check, a null sex reads as SECRET.
            this.sex = SEX.SECRET;
        }
        // 用户手机号码参数校验
        if (!ValidationUtils.isEmpty(this.phone)
                && !ValidationUtils.isValidPhone(this.phone)) {
            return UserInfoError.UserInfoError_Phone;
        }
        // 用户Cid参数校验
        if (!ValidationUtils.isEmpty(this.cid)
                && ValidationUtils.isTooLong(this.cid, 19, false)) {
            return UserInfoError.UserInfoError_Cid;
        }
        // 用户Email参数校验
        if (!ValidationUtils.isEmpty(this.email)) {
            // A non-empty email must both pass the 50 limit and satisfy isValidEmail.
            if (ValidationUtils.isTooLong(this.email, 50, false)
                    || !ValidationUtils.isValidEmail(this.email)) {
                return UserInfoError.UserInfoError_Email;
            }
        }
        // 用户地址参数校验
        if (!ValidationUtils.isEmpty(this.addr)
                && ValidationUtils.isTooLong(this.addr, 30, false)) {
            return UserInfoError.UserInfoError_Addr;
        }
        // 用户年龄参数校验
        if (this.age < 0) {
            return UserInfoError.UserInfoError_Age;
        }
        // 用户病史参数校验
        if (!ValidationUtils.isEmpty(this.medicalHistory)
                && ValidationUtils.isTooLong(this.medicalHistory, 10, false)) {
            return UserInfoError.UserInfoError_MedicalHistory;
        }
        // 用户申诉参数校验
        if (!ValidationUtils.isEmpty(this.appeal)
                && ValidationUtils.isTooLong(this.appeal, 50, false)) {
            return UserInfoError.UserInfoError_Appeal;
        }


        if (this.height < 0) {
            return UserInfoError.UserInfoError_Height;
        }
        if (this.weight < 0) {
            return UserInfoError.UserInfoError_Weight;
        }

        // 用户是否有心脏病参数校验
        if (this.haveHeartDisease == null) {
            // Like sex, a null value is replaced with a default rather than reported as an error.
            this.haveHeartDisease = HEART_DISEASE.UNKNOW;
        }
        return UserInfoError.UserInfoError_No;
    }

    private static final boolean debugEnabled = false;
}
