/*
 * Chooses the web page URL prefix matching the current API host, and returns an empty string for
 * any other host.
 */
package com.sylevo.cp365.network;

import android.text.TextUtils;

public class H5Contract {
    public static String getOlineWenZhenUrl(){
        String OLINEWENZHENURL = "";
        if (TextUtils.equals(NetContract.CAIBO_HOST,  "http://api-prod.example")) {
            // The prefix ends in an empty query parameter whose value is appended by callers.
            OLINEWENZHENURL = "http://open-prod.example/thirdInterface/intoShouerPage.action?userPhone=";
        }
        if (TextUtils.equals(NetContract.CAIBO_HOST,  "http://api-test.example")) {
            OLINEWENZHENURL = "http://open-test.example/thirdInterface/intoShouerPage.action?userPhone=";
        }
        return OLINEWENZHENURL;
    }
}
