/*
 * Holds the public callback interfaces that SDK users implement for device state, login,
 * registration and recording, together with the enums that name each kind of failure. Nothing
 * creates this class; it only encloses the nested types.
 */
package com.calnenex.osdk;

/**
 * SDK 回调接口与失败原因
 */
public final class EcgOpenApiCallback {

    /**
     * Private, so the class serves purely as a namespace for the nested types.
     */
    private EcgOpenApiCallback() {
    }

    /** 登录失败原因 */
    public enum LOGIN_FAIL_MSG {
        LOGIN_FAIL_OSDK_INIT_ERROR,
        LOGIN_FAIL_NO_OPENID,
        LOGIN_FAIL_NO_NET,
        LOGIN_FAIL_NO_RESPOND,
        LOGIN_FAIL_NO_USER,
        LOGIN_FAIL_UNAUTHORIZED,
        LOGIN_FAIL_ACCOUNT_FROZEN,
        LOGIN_FAIL_PACKAGE_NAME_MISMATCH,
        /**
         * The SYS_ entries have the same names in the login and registration enums, but each
         * belongs to its own enum type and cannot be passed to the other callback.
         */
        SYS_LOW_VERSION,
        SYS_APP_ID_ERROR,
        SYS_0
    }

    /** 注册失败原因 */
    public enum REGISTER_FAIL_MSG {
        REGISTER_FAIL_OSDK_INIT_ERROR,
        REGISTER_FAIL_NO_NET,
        REGISTER_FAIL_NO_RESPOND,
        REGISTER_FAIL_USER_INFO_EMPTY,
        REGISTER_FAIL_USER_INFO_ERROR,
        REGISTER_FAIL_USER_EXIST,
        REGISTER_FAIL_UNAUTHORIZED,
        REGISTER_FAIL_ACCOUNT_FROZEN,
        REGISTER_FAIL_PACKAGE_NAME_MISMATCH,
        SYS_LOW_VERSION,
        SYS_APP_ID_ERROR,
        SYS_0
    }

    /** 开始测量失败原因 */
    public enum RECORD_FAIL_MSG {
        RECORD_FAIL_OSDK_INIT_ERROR,
        RECORD_FAIL_NOT_LOGIN,
        RECORD_FAIL_DEVICE_NOT_READY,
        RECORD_FAIL_A_RECORD_RUNNING,
        RECORD_FAIL_PARAMETER,
        RECORD_FAIL_LOW_VERSION,
        /**
         * The VALIDATE_SDK_FAILED variants separate the general check failure from a network,
         * frozen account or package name cause.
         */
        RECORD_FAIL_VALIDATE_SDK_FAILED,
        RECORD_FAIL_VALIDATE_SDK_FAILED_NETWORK_UNAVAILABLE,
        RECORD_FAIL_VALIDATE_SDK_FAILED_ACCOUNT_FROZEN,
        RECORD_FAIL_VALIDATE_SDK_FAILED_PACKAGE_NAME_MISMATCH
    }

    /** SDK 与设备状态 */
    public interface OsdkCallback {
        /** 设备准备好，可以开始测量 */
        void deviceReady(int sample);

        /**
         * The counterpart of deviceReady. It receives a device type instead of a sample rate.
         */
        void deviceNotReady(int deviceType);

        void devicePlugIn();

        void devicePlugOut();

        /**
         * Socket connect and socket lost describe the data connection, which is reported
         * separately from plug-in and plug-out.
         */
        void deviceSocketConnect();

        void deviceSocketLost();
    }

    public interface LoginCallback {
        void loginOk();

        void loginFailed(LOGIN_FAIL_MSG msg);
    }

    public interface RegisterCallback {
        void registerOk();

        void registerFailed(REGISTER_FAIL_MSG msg);
    }

    public interface RecordCallback {
        /**
         * Reports why a start request was refused, as one of the RECORD_FAIL_MSG values.
         */
        void startFailed(RECORD_FAIL_MSG msg);

        /** 已测量秒数 */
        void recordTime(int second);

        /** 测量结束后的记录；没有记录时 recordId 为 null、status 为 -1 */
        void recordStatistics(String recordId, int seconds, String fileName, String uuid, int status);
    }

    /** 蓝牙状态与扫描 */
    public interface BluetoothCallback {
    }
}
