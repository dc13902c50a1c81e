/*
 * Holds a list of OnlineItem entries; OnlineItem declares no fields, so the entries carry nothing.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class HomePageOnlineNumData extends BaseData {
    private List<OnlineItem> data;

    public List<OnlineItem> getData() {
        return data;
    }

    public static class OnlineItem {
    }
}
