// Stand-in for the Baidu map SDK, which is not served: a plain view and a geocoder that reports no result.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static class BitmapDescriptor {
        final int resourceId;

        BitmapDescriptor(int resourceId) {
            this.resourceId = resourceId;
        }
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
