package com.sylevo.cp365.caibodata;

public class TabMoreData {
    // one tab in the "more" popup of the health checkup list
    private String tabName;
    private boolean tabCheck;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public boolean isTabCheck() {
        return tabCheck;
    }

    public void setTabCheck(boolean tabCheck) {
        this.tabCheck = tabCheck;
    }
}
