/*
 * Holds constants shared by the network layer: API, upload and image hosts, the client identity
 * and version sent to the server, key strings for encryption and signing, and role and service
 * codes exchanged with the server.
 */
package com.sylevo.cp365.network;

public class NetContract {

    public static final String CAIBO_HOST = "http://api-main.example";
    public static final String IDENTITY_ANDROID = "103";
    //当前更新版本
    public static final String NEW_VERSION = "222";
    /**
     * Evaluates to "android_users_103", since IDENTITY_ANDROID is "103".
     */
    public static final String SOURCE = "android_users_" + IDENTITY_ANDROID;
    public static final String aesKey = "YOUR_AES_KEY"; //密钥
    public static final String md5Key = "YOUR_MD5_KEY"; //秘钥
    /**
     * AllParameter key
     */
    public static final String ALLPARA_SECRET_KEY = "YOUR_ALLPARA_SECRET_KEY";
    /**
     * 融云Token加密key
     */
    public static final String TokenAesKey = "YOUR_TOKEN_AES_KEY";
    public static final String ENCODING = "utf-8";

    /* ===================域名===========================*/

    public static final String NETHOST = "http://api-main.example";
    public static final String RONGYUN_HOST = "https://api.cn.ronghub.com/user";
    public static final String UPLOAD_HOST = "http://upload.example/";
    public static final String PATCH_HOST = "";

    public static final String NDFPIC_HOST = "https://open.niaodaifu.cn/sdk";

    public static final String MAPP_KEY = "YOUR_MAPP_KEY";

    /**
     * Unlike the other members, this field is not final, so it can be reassigned at run time.
     */
    public static String CALLBACK_URL = "androidusers103";


    /**
     * Codes are three-digit strings compared as text, so leading zeros matter; "005" has no entry.
     */
    public final class RoleCode {
        public final static String Diagnosis = "000";//诊断专家
        public final static String Doctor = "001";//出诊医生
        public final static String Nurse = "002";//护士
        public final static String Worker = "003";//护工
        public final static String Maternity = "004";//月嫂
        public final static String ProlactinDivision = "006";//催乳
        public final static String PeiZhenService = "019";//陪诊
    }

    public final class ServiceCode {
        public final static String VisitBack = "002";//回访
        public final static String ChineseMedicineTherapy = "003";//中医理疗
    }

}
