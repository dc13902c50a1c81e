// Stand-in for the Baidu map SDK, which is not served: a plain view and a geocoder that reports no result.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    public static class MapStatusUpdate {
        final float zoom;
        final LatLng target;

        MapStatusUpdate(float zoom, LatLng target) {
            this.zoom = zoom;
            this.target = target;
        }
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(zoom, null);
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return new MapStatusUpdate(0, target);
    }
}
