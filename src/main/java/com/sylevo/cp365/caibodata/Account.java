package com.sylevo.cp365.caibodata;

/** The signed-in user as the app keeps it (AccountManager), filled from UserInfo after login. */
public class Account {
    public String userId;
    public String userMobile;
    public String userName;
    public String nickName;
    public String trueName;
    public String userType;
    public String userStatus;
    public String userAccountStatus;
    public String userHeadPicUrl;
    public String userSex;
    public String userIdCardNo;
    public String height;
    public String weight;
    public String passwordStatus;
    public String equipmentFlag;
}
