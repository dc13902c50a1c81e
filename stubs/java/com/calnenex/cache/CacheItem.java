// Stand-in for the ECG vendor's cached record row.
package com.calnenex.cache;

import java.util.ArrayList;

public class CacheItem {
    public String id;
    public String name;
    public String fileName;
    public String userId;
    public String openId = "";
    public String uuid;
    public String length;
    public String seconds;
    public String deviceCode;
    public String serialNumber;
    public String sampleRate;
    public String dataLength;
    public int status;
    public int errorCode;
    public final ArrayList<ItemPart> parts = new ArrayList<>();

    public String directoryPath(String basePath) {
        return basePath + "/" + name;
    }

    public String filePath(String basePath) {
        return basePath + "/" + fileName;
    }

    public String itemPath(String basePath) {
        return directoryPath(basePath) + "/" + uuid;
    }
}
