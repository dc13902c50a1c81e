package com.calnenex.osdk;

import com.calnenex.cache.ItemStore;

/**
 * 缓存记录的整理（解析、打包、清理失败记录），由 {@link RepairManager} 完成
 */
final class RecordCache {
    final RepairManager repairManager;

    RecordCache(String rootDir, ItemStore store, SessionStore sessionStore) {
        repairManager = new RepairManager(rootDir, store, sessionStore);
    }
}
