// Stand-in for the ECG vendor's record archiver; it packs the files under the record's folder, which must exist.
package com.calnenex.archive;

import com.calnenex.cache.CacheItem;
import com.ecg.med.error.InvalidFileException;

import java.io.File;
import java.io.IOException;

public final class ItemArchiver {
    private ItemArchiver() {
    }

    public static void archive(CacheItem item, String basePath) throws IOException {
        if (!new File(basePath + item.name).isDirectory()) {
            throw new InvalidFileException(basePath + item.name);
        }
    }
}
