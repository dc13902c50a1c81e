/*
 * Keeps measurement records cached on disk until the server has them. The worker is an UploadTask
 * that is given this manager, and the methods here are the steps it can call. prepareItem archives
 * a record, refreshToken logs in again to store a session token, and uploadItem sends the file
 * with that token, marking it SENT on success. deleteItem then removes the file, the store entry
 * and the pending entry of a sent item. pendingItems is guarded by its own monitor, while the
 * atomic flags are shared with the worker thread.
 */
package com.calnenex.osdk;

import com.calnenex.archive.ItemArchiver;
import com.calnenex.cache.CacheItem;
import com.calnenex.cache.EcgRecordInfo;
import com.calnenex.cache.ItemStore;
import com.calnenex.osdk.net.http.RecordCallbackAdapter;
import com.calnenex.osdk.net.request.LoginRequest;
import com.calnenex.osdk.net.response.LoginResponse;
import com.calnenex.osdk.net.response.ResponseParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 把缓存的测量记录上传到服务器；工作在 "upload" 线程上的 {@link UploadTask} 里
 */
final class UploadManager {
    /** 上传结果回调 */
    interface Callback {
    }

    /** 已标记移除的记录 */
    private static final int REMOVED = 42;
    /** 上传完成 */
    private static final int SENT = 30;

    final AtomicBoolean running = new AtomicBoolean(false);
    /** 是否持有有效的上传授权 */
    final AtomicBoolean authorized = new AtomicBoolean(false);
    final Object lock = new Object();
    /**
     * Every access to this list in this class synchronizes on the list itself, not on lock.
     */
    final ArrayList<CacheItem> pendingItems = new ArrayList<>();
    final Runnable worker = new UploadTask(this);
    Thread thread;
    long lastRefreshTime;
    /** 当前会话的记录信息（含 openId） */
    EcgRecordInfo currentRecord;
    /** 登录用户 */
    EcgRecordInfo userInfo;

    private final String basePath;
    private final ItemStore store;
    private final RecordCallbackAdapter httpClient;
    private final SessionStore sessionStore;
    final Callback callback;

    UploadManager(String basePath, ItemStore store, RecordCallbackAdapter httpClient, SessionStore sessionStore,
                  Callback callback) {
        this.basePath = basePath;
        this.store = store;
        this.httpClient = httpClient;
        this.sessionStore = sessionStore;
        this.callback = callback;
        // The manager starts with the record info last saved in the session store.
        this.currentRecord = sessionStore.getRecordInfo();
    }

    /**
     * Only clears the flag and drops the thread reference. It neither interrupts nor joins the
     * thread.
     */
    void stop() {
        running.set(false);
        thread = null;
    }

    /** 该用户未移除的缓存记录 */
    ArrayList<CacheItem> getItems(String openId) {
        ArrayList<CacheItem> list = new ArrayList<>();
        for (CacheItem item : store.getAll()) {
            // openId must be non-null. Items whose errorCode equals REMOVED are left out, and
            // items with a null openId simply don't match.
            if (openId.equals(item.openId) && item.errorCode != REMOVED) {
                list.add(item);
            }
        }
        return list;
    }

    ArrayList<CacheItem> getUploadableItems(EcgRecordInfo record) {
        synchronized (pendingItems) {
            // Returns a snapshot copy, so the caller can iterate while other threads change the
            // list.
            return new ArrayList<>(pendingItems);
        }
    }

    /** 重新向授权服务器登录，取得上传用的 token */
    boolean refreshToken(EcgRecordInfo record) {
        EcgSdkManager sdk = EcgSdkManager.getInstance();
        LoginRequest request = new LoginRequest();
        // The client credentials come from the manager singleton, and the openId comes from the
        // given record.
        request.setParams(record.openId, sdk.clientKey, sdk.appId, sdk.packageName);
        LoginResponse response = new LoginResponse(new ResponseParser());
        try {
            httpClient.execute(request, response);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // Only an HTTP 200 answer with success true counts. In that case the returned token
        // becomes the stored session id.
        if (response.getStatusCode() == 200 && response.isSuccess()) {
            sessionStore.setSessionId(response.token);
            return true;
        }
        return false;
    }

    /** 上传前打包记录文件 */
    void prepareItem(CacheItem item) {
        try {
            // An archive failure is only logged, and the item is left unchanged.
            ItemArchiver.archive(item, basePath + "/");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void uploadItem(CacheItem item, EcgRecordInfo record) {
        // The status becomes SENT only when the server accepts the file. Otherwise it stays as it
        // was.
        if (httpClient.upload(item.filePath(basePath), record.openId, sessionStore.getSessionId())) {
            item.status = SENT;
        }
    }

    /** 上传完成的记录从缓存删除 */
    void deleteItem(CacheItem item) {
        // Unsent items are left alone, so this can be called for every item, and only sent ones
        // are removed.
        if (item.status == SENT) {
            // The file is deleted first, then the store entry, then the pending entry. The result
            // of File.delete is not checked.
            new File(item.filePath(basePath)).delete();
            store.delete(item.id);
            synchronized (pendingItems) {
                pendingItems.remove(item);
            }
        }
    }
}
