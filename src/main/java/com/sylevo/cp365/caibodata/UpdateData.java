/*
 * Carries the update check's result at top level: the decision, version, title, apk address and a
 * list of UpdateInfo text lines kept in order. isUpdate is a String, so callers compare it with
 * "1" or "2" as text rather than as a number.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class UpdateData extends BaseData {
    // answer of checkUpdate: isUpdate "0" none, "1" optional, "2" forced; add is the apk address
    private String isUpdate;
    private String version;
    private String title;
    private String add;
    private List<UpdateInfo> info;

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getAdd() {
        return add;
    }

    public List<UpdateInfo> getInfo() {
        return info;
    }

    public static class UpdateInfo {
        private String line;

        public String getLine() {
            return line;
        }
    }
}
