/*
 * Shows one location on a Baidu map and can start driving directions to it. onCreate calls
 * initBundle to read a coordinate string and an address from the launching intent. It then centres
 * the map on that point and places a marker there. initBundle also starts a reverse geocode of the
 * same point; if that succeeds, onGetReverseGeoCodeResult replaces address and sets region.
 * jumpToMap puts both values into a directions link for the Baidu Map app and opens the web
 * directions page if that launch throws. The map view and geocoder receive their lifecycle calls
 * in onPause, onResume and onDestroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.CaiboSetting;

public class NewMapViewActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    double latitude;
    double longitude;
    /**
     * Holds the raw intent extra, e.g. "39.9_116.4", which initBundle splits at the underscore
     * into latitude 39.9 and longitude 116.4.
     */
    String latLng = "";
    String address;
    /**
     * Stays null until a reverse geocode succeeds.
     */
    String region;
    @Bind(R.id.bdmapView)
    MapView mapView;
    private BaiduMap mBaiduMap = null;
    private BMapManager mBMapManager = null;
    GeoCoder mSearch = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapview);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(30.0f));

        // Must run before the marker and centring steps below, because it fills latitude,
        // longitude and address.
        initBundle();

        mBaiduMap.addOverlay(new MarkerOptions().position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.position_icon_onmap)).flat(true).title(address));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.bendimap_btn)
    Button bendiBtn;

    /**
     * A missing coordinate extra, or one with no underscore, makes the parse throw and ends
     * onCreate.
     */
    private void initBundle() {
        mSearch = GeoCoder.newInstance();
        // The listener is set before the lookup starts so that the result comes back to this
        // activity.
        mSearch.setOnGetGeoCodeResultListener(this);
        latLng = getIntent().getStringExtra("p_latitude_longitude");
        latitude = Double.parseDouble(latLng.split("_")[0]);
        longitude = Double.parseDouble(latLng.split("_")[1]);
        address = getIntent().getStringExtra("address");
        addressTv.setText(getIntent().getStringExtra("address"));
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(new LatLng(latitude, longitude));
        // The result arrives later in onGetReverseGeoCodeResult, not in this call.
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    protected void onPause() {
        // The map view receives pause and resume together with the activity so it can stop and
        // restart its rendering.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();

    }

    @OnClick(R.id.bt_back)
    void back() {
        finish();
    }

    /**
     * The origin comes from coordinates stored under the keys "LATITUDE" and "LONGTITUDE". The
     * destination is the trimmed, URI-encoded address, and region is appended as it stands, so
     * before a successful reverse geocode it is written as null.
     */
    @OnClick(R.id.bendimap_btn)
    void jumpToMap() {
        String myLatitude = CaiboSetting.getStringAttr(this, "LATITUDE");
        String myLongitude = CaiboSetting.getStringAttr(this, "LONGTITUDE");
        try {
            // getIntentOld parses the intent: URI for the Baidu Map app; a parse failure, or
            // startActivity when no app handles it, throws into the fallback below.
            Intent intent = Intent.getIntentOld("intent://map/direction?" +
                    "origin=latlng:" + myLatitude +
                    ","+myLongitude+"|name:我的位置" +
                    "&destination=" + Uri.encode(address.trim()) +
                    "&region=" + region +
                    "&mode=driving" +
                    "&src=yourCompanyName|yourAppName#Intent;" +
                    "scheme=bdapp;package=com.baidu.BaiduMap;end");
            startActivity(intent);
        } catch (Exception e) {
            // The fallback asks for the same route as an HTML page and opens it with ACTION_VIEW
            // in whatever app handles the link.
            Uri muri = Uri.parse("http://api.map.baidu.com/direction?" +
                    "origin=latlng:" + myLatitude +
                    ","+myLongitude+"|name:我的位置" +
                    "&destination=" + Uri.encode(address.trim()) +
                    "&region=" + region +
                    "&mode=driving" +
                    "&output=html" +
                    "&src=yourCompanyName|yourAppName");
            Intent intent = new Intent(Intent.ACTION_VIEW, muri);
            startActivity(intent);

        }

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On an error result or an empty POI list, the intent's address is kept and region stays
        // unset.
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR || reverseGeoCodeResult.getPoiList() == null) {
            return;
        }
        address = reverseGeoCodeResult.getAddress();
        region = reverseGeoCodeResult.getAddressDetail().district;

    }

    /**
     * Each resource is released once and then nulled, so a repeated destroy skips it.
     */
    @Override
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroy();
    }
}
