// Stand-in for the Baidu map SDK, which is not served: a plain view and a geocoder that reports no result.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final List<MarkerOptions> overlays = new ArrayList<>();
    private MapStatusUpdateFactory.MapStatusUpdate status;

    public void setMapStatus(MapStatusUpdateFactory.MapStatusUpdate update) {
        status = update;
    }

    public void addOverlay(MarkerOptions options) {
        overlays.add(options);
    }
}
