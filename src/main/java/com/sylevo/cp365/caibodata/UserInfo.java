/*
 * Holds one user's account and profile data as a plain mutable bean. It covers identity and login
 * fields, status strings, money-like doubles, integral values, body measurements and personal
 * profile details. All methods are getters or setters that store or return their field unchanged,
 * with no validation or conversion. Whatever one caller sets is exactly what any other holder of
 * the same object reads back.
 */
package com.sylevo.cp365.caibodata;

/**
 * There is no explicit constructor, so a new instance starts with every String field null, every
 * double at 0.0 and every int at 0 until a setter fills it.
 */
public class UserInfo {
    private String userId;
    private String userName;
    private String userMobile;
    /**
     * Kept as a plain String exactly as passed to setUserPwd and returned unchanged by getUserPwd.
     */
    private String userPwd;
    private String userStatus;
    private String userType;
    private String createDate;
    private String operateDate;
    private String sid;
    /**
     * The amounts are held as double, so sums built from these getters carry binary floating-point
     * rounding; for example 0.1 + 0.2 gives 0.30000000000000004 rather than 0.3.
     */
    private double userValidFee;
    private double userNoChangeFee;
    private double virtualChangeIntegral;
    private double virtualIntegral;
    /**
     * Defaults to 0 when never set, like recommendId and waistline, so an unset value cannot be
     * told apart from a real 0.
     */
    private int virtualIntegralStatus;
    /**
     * These two fields are public as well as exposed through getters and setters, so other code
     * can write them directly without going through setEmployeeFlag or setEmployeeName.
     */
    public String employeeFlag;
    public String employeeName;

    private double freezeFee;
    private int recommendId;
    /**
     * Height and weight are Strings while waistline is an int, so numeric work on the first two
     * needs parsing by the caller, and an unset waistline reads 0 rather than null.
     */
    private String height;
    private String weight;
    private int waistline;
    private String userAccountStatus;//用户状态

    private String nickName;//用户昵称
    private String userRealName;//用户姓名
    private String userBirthday;//用户出生日期
    private String userSex;//用户性别
    /**
     * Age is stored as its own String, separate from userBirthday; nothing here derives one from
     * the other, so both must be set for them to agree.
     */
    private String userAge;//年龄
    private String userHeadPicUrl;//用户头像url
    private String userIdCardNo;//身份证号
    private String userIdCardPic;//身份证图片地址

    public String getEmployeeFlag() {
        return employeeFlag;
    }

    public void setEmployeeFlag(String employeeFlag) {
        this.employeeFlag = employeeFlag;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserIdCardNo() {
        return userIdCardNo;
    }

    public void setUserIdCardNo(String userIdCardNo) {
        this.userIdCardNo = userIdCardNo;
    }

    public String getUserIdCardPic() {
        return userIdCardPic;
    }

    public void setUserIdCardPic(String userIdCardPic) {
        this.userIdCardPic = userIdCardPic;
    }

    public String getUserBirthday() {
        return userBirthday;
    }

    public void setUserBirthday(String userBirthday) {
        this.userBirthday = userBirthday;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserAge() {
        return userAge;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public String getUserHeadPicUrl() {
        return userHeadPicUrl;
    }

    public void setUserHeadPicUrl(String userHeadPicUrl) {
        this.userHeadPicUrl = userHeadPicUrl;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    //密码状态
    private String passwordStatus;

    /**
     * This field is declared after the profile accessors rather than with the other fields; it
     * stays null until setPasswordStatus runs.
     */
    public String getPasswordStatus() {
        return passwordStatus;
    }

    public void setPasswordStatus(String passwordStatus) {
        this.passwordStatus = passwordStatus;
    }

    /**
     * The setters for the account fields start here and each assigns its argument without checks;
     * the matching getters follow from getUserId onward.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUserValidFee(double userValidFee) {
        this.userValidFee = userValidFee;
    }

    public void setUserNoChangeFee(double userNoChangeFee) {
        this.userNoChangeFee = userNoChangeFee;
    }

    public void setVirtualChangeIntegral(double virtualChangeIntegral) {
        this.virtualChangeIntegral = virtualChangeIntegral;
    }

    public void setVirtualIntegral(double virtualIntegral) {
        this.virtualIntegral = virtualIntegral;
    }

    public void setVirtualIntegralStatus(int virtualIntegralStatus) {
        this.virtualIntegralStatus = virtualIntegralStatus;
    }

    public void setFreezeFee(double freezeFee) {
        this.freezeFee = freezeFee;
    }

    public void setRecommendId(int recommendId) {
        this.recommendId = recommendId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWaistline(int waistline) {
        this.waistline = waistline;
    }

    public void setUserAccountStatus(String userAccountStatus) {
        this.userAccountStatus = userAccountStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getUserType() {
        return userType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOperateDate() {
        return operateDate;
    }

    public String getSid() {
        return sid;
    }

    public double getUserValidFee() {
        return userValidFee;
    }

    public double getUserNoChangeFee() {
        return userNoChangeFee;
    }

    public double getVirtualChangeIntegral() {
        return virtualChangeIntegral;
    }

    public double getVirtualIntegral() {
        return virtualIntegral;
    }

    public int getVirtualIntegralStatus() {
        return virtualIntegralStatus;
    }

    public double getFreezeFee() {
        return freezeFee;
    }

    public int getRecommendId() {
        return recommendId;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public int getWaistline() {
        return waistline;
    }

    public String getUserAccountStatus() {
        return userAccountStatus;
    }
}
