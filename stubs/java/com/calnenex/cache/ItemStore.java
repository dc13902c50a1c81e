// Stand-in for the ECG vendor's record cache database, kept in memory.
package com.calnenex.cache;

import android.content.Context;

import java.util.ArrayList;

public class ItemStore {
    private final ArrayList<CacheItem> items = new ArrayList<>();
    private long nextId = 1;

    public ItemStore(Context context) {
    }

    public ItemStore(Context context, String dirPath) {
    }

    public synchronized CacheItem insert(CacheItem item) {
        item.id = String.valueOf(nextId++);
        items.add(item);
        return item;
    }

    public synchronized void update(CacheItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id.equals(item.id)) {
                items.set(i, item);
            }
        }
    }

    public synchronized void delete(String id) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).id.equals(id)) {
                items.remove(i);
            }
        }
    }

    public synchronized ArrayList<CacheItem> getAll() {
        return new ArrayList<>(items);
    }

    public ArrayList<CacheItem> loadAll() {
        return getAll();
    }

    public synchronized ArrayList<CacheItem> getItemsByUser(String userId) {
        ArrayList<CacheItem> list = new ArrayList<>();
        for (CacheItem item : items) {
            if (userId != null && userId.equals(item.userId)) {
                list.add(item);
            }
        }
        return list;
    }

    public ArrayList<CacheItem> query(String userId) {
        return getItemsByUser(userId);
    }
}
