// Stand-in for the ECG vendor's logged-in user record info.
package com.calnenex.cache;

public class EcgRecordInfo extends com.calnenex.storage.EcgRecordInfo {
    public String userId = "";
}
