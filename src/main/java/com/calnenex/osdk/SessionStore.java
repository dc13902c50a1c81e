/*
 * Keeps the last session id and the last record info in memory, mirrored to LocalStorage.
 * LocalStorage also holds the removed user's openId, the notch filter and a stored value, all of
 * which are read straight from storage. The constructor loads the session id and the record.
 * Setters update memory and storage together. Every public method is synchronized on the instance,
 * so updates to the in-memory copy and their storage writes are serialized.
 */
package com.calnenex.osdk;

import android.content.Context;

import com.calnenex.cache.EcgRecordInfo;
import com.calnenex.storage.LocalStorage;

import test.com.TestCallEcgActivity;

/**
 * 上一次用户登录信息
 *
 */
public final class SessionStore {

    public static final String KEY_SESSION_ID = "";
    public static final String KEY_STORED_VALUE = "";
    public static final String KEY_RECORD = "";
    public static final String KEY_FILTER = "";
    public static final String KEY_OPEN_ID = "";
    public static final String KEY_DEVICE_SN = "";
    public static final String KEY_FILE_PATH = "";


    /**
     * Created in the constructor, then used by every accessor.
     */
    LocalStorage storage = null;
    String sessionId;


    /**
     * A single instance that is updated in place through copyFrom. getRecordInfo hands out this
     * same object, so callers holding it see later updates.
     */
    private final EcgRecordInfo recordInfo 		= new  EcgRecordInfo();

    /**
     * Clears the session only for a non-null answer that equals the current, non-empty id.
     */
    private synchronized void clearIfMatches(String answer) {
        if (answer != null) {
            String id= getSessionId();
            if (!id.equals("") && id.equals(answer)) {
                setSessionId("");
            }
        }
    }

    /**
     * load local storage
     */
    private void reloadFromStorage() {
        this.sessionId = storage.getSessionId();

        EcgRecordInfo storageRecord = storage.getRecordInfo();
        // The stored fields are copied into the existing instance instead of replacing it, so the
        // field stays the same object.
        recordInfo.copyFrom(storageRecord);

    }


    public SessionStore(Context context) {
        storage = new LocalStorage(context);
        reloadFromStorage();
    }

    /**
     * @return session id
     */
    public final synchronized String getSessionId() {
        return this.sessionId;
    }

    /**
     * @param id
     */
    public final synchronized void setSessionId(String id) {
        // Memory is updated first, then storage, both under the instance lock.
        this.sessionId = id;
        storage.saveSessionId(id);
    }

    /**
     * @param recordId
     * @param openId
     * @param device
     * @param hexFile
     * @param fileName
     * @param sec
     * @param stamp
     * @param name
     */
    public final synchronized void saveRecord(String recordId, String openId, String device, String hexFile, String fileName, String sec, String stamp, String name) {
        EcgRecordInfo item = new EcgRecordInfo();
        item.name = name;
        item.filePath = hexFile;
        item.recordId = recordId;
        item.fileName = fileName;
        item.deviceSerial = device;
        item.openId = openId;
        item.stamp = stamp;
        item.seconds = sec;
        // A fresh item is filled and then copied in, so fields that are not passed cannot linger
        // from the previous record.
        recordInfo.copyFrom(item);
        storage.saveRecord(recordId,  openId,  device,  hexFile ,fileName,  sec, stamp, name);
    }


    /**
     * 登录成功：token 即会话 id，登录时间 stamp 即用户记录的 userId（EcgSdkManager 以它建记录）
     */
    public final synchronized void saveLogin(String openId, String token, String stamp, String tm1, String tm2, String tm3, String tm4, String privateKey) {
        // The token becomes the session id. The record keeps only openId and stamp, with the other
        // fields set to empty strings. tm1 to tm4 and privateKey are not stored by this method.
        setSessionId(token);
        saveRecord("", openId, "", "", "", "", stamp, "");
    }

    /**
     * 被移除用户的 openId
     */
    public final synchronized String getRemovedOpenId() {
        return storage.getRemovedOpenId();
    }

    public final synchronized void setRemovedOpenId(String openId) {
        storage.saveRemovedOpenId(openId);
    }

    public final synchronized void setFilter(TestCallEcgActivity.NotchFilter newFreq) {
        storage.saveFilter(newFreq);
    }

    /**
     * 清除所有的本地存储数据
     */
    public final synchronized void clearAll() {
        // Storage is wiped first, then the in-memory session id and record are reset to match.
        storage.clearAll();
        sessionId = "";
        recordInfo.clear();
    }

    /**
     * set other value
     */
    public final synchronized void setStoredValue(String value){
        storage.setStoredValue(value);
    }

    /**
     * 获取最后一次测量的record
     * @return
     */
    public final synchronized EcgRecordInfo getRecordInfo() {
        return recordInfo;
    }

    /**
     * get other value
     */
    public final synchronized String getStoredValue(){
        return storage.getStoredValue(KEY_STORED_VALUE);
    }

    public final synchronized TestCallEcgActivity.NotchFilter getFilter() {
        return storage.getFilter();
    }
}
