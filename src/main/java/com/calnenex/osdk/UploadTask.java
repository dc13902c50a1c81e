/*
 * Runs the upload loop for an UploadManager until its running flag turns false. Each pass
 * snapshots the manager's current record and rebuilds the pending list for that record's openId.
 * If items are pending and the network is up, it renews authorization when needed, then uploads
 * and deletes the eligible items. Each pass ends with a one-second sleep.
 */
package com.calnenex.osdk;

import com.calnenex.cache.CacheItem;
import com.calnenex.cache.EcgRecordInfo;

/**
 * 上传数据到服务器
 *
 */
final class UploadTask implements Runnable {
    final UploadManager manager;

    UploadTask(UploadManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Reused across passes. When currentRecord is null, temp keeps the values from the last
        // copy rather than being cleared.
        EcgRecordInfo temp = new EcgRecordInfo();
        while (this.manager.running.get()) {
            // The copy is taken while holding manager.lock, and the rest of the pass reads only
            // the copy.
            synchronized (this.manager.lock) {
                if (manager.currentRecord != null) {
                    temp.copyFrom(manager.currentRecord);
                }
            }
            if (!temp.isEmpty()) {
                // The pending list is rebuilt under its own monitor, so a reader never sees it
                // half-filled.
                synchronized (this.manager.pendingItems) {
                    this.manager.pendingItems.clear();
                    for (CacheItem item : this.manager.getItems(temp.openId)) {
                        this.manager.pendingItems.add(item);
                    }
                }
            }
            // running is re-checked here, so a stop during the list refresh skips both the upload
            // and the sleep.
            if (this.manager.running.get()) {
                boolean empty;
                synchronized (this.manager.pendingItems) {
                    empty = this.manager.pendingItems.isEmpty();
                }
                if (!empty && EcgOpenApiHelper.getInstance().isNetConnect()) {
                    if (!temp.isEmpty()) {
                        // lastRefreshTime starts at 0 and is first set on a pass with pending
                        // items and a record. The 30-minute window (1800000 ms) counts from that
                        // moment.
                        if (this.manager.lastRefreshTime == 0L) {
                            this.manager.lastRefreshTime = System.currentTimeMillis();
                        }
                        // 未授权或距上次刷新已超过30分钟时重新获取授权
                        if (!this.manager.authorized.get()
                                || System.currentTimeMillis() - this.manager.lastRefreshTime >= 1800000L) {
                            // authorized is cleared before the refresh runs and then set to its
                            // result. For example, after a refresh at time t, the next one happens
                            // on the first qualifying pass at or after t + 1800000 ms.
                            this.manager.authorized.set(false);
                            boolean authorized = this.manager.refreshToken(temp);
                            this.manager.authorized.set(authorized);
                            this.manager.lastRefreshTime = System.currentTimeMillis();
                        }
                    }
                    if (!temp.isEmpty() && this.manager.authorized.get()) {
                        for (CacheItem item : this.manager.getUploadableItems(temp)) {
                            // Only non-null items with status at least 22 and the snapshot's
                            // openId are handled. deleteItem follows uploadItem with no check of
                            // its result.
                            if (item != null && item.status >= 22 && item.openId.equals(temp.openId)) {
                                this.manager.prepareItem(item);
                                this.manager.uploadItem(item, temp);
                                this.manager.deleteItem(item);
                            }
                        }
                    }
                }
                try {
                    // The one-second pause also applies to passes with nothing to do. An interrupt
                    // only prints a trace, and the loop continues.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

    }
}
