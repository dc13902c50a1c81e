// Stand-in for the ECG vendor's cached record as the uploader sees it.
package com.calnenex.storage;

public class CacheItem {
    public int state;
    public String openId = "";
}
