/*
 * Splits the raw string at each semicolon and keeps only the braced value after resultStatus=.
 * Other parts are ignored, and a null or empty input leaves the status null.
 */
package com.sylevo.cp365.alipay;

import android.text.TextUtils;

/**
 * The Alipay SDK's pay result, read from its string form: resultStatus={9000};memo={...};result={...}
 */
public class Result {
    private String resultStatus;

    public Result(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus")) {
                resultStatus = getValue(param, "resultStatus");
            }
        }
    }

    /**
     * Returns the text between key={ and the last } in the part, or an empty string if the prefix
     * is missing or no } follows it. Example: resultStatus={9000} gives 9000.
     */
    private static String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
