// Stand-in for the Baidu map SDK, which is not served: a plain view and a geocoder that reports no result.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

/** Holds no offline city data, so a search finds no city. */
public class MKOfflineMap {
    public boolean init(MKOfflineMapListener listener) {
        return true;
    }

    public ArrayList<MKOLSearchRecord> searchCity(String city) {
        return new ArrayList<>();
    }

    public void destroy() {
    }
}
