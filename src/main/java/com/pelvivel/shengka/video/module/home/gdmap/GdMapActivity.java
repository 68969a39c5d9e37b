/*
 * Lets the user pick a place on a map and returns its name and coordinates to the calling screen.
 * A location fix places a marker and centers the camera there. Whenever the camera stops on a
 * point, the marker follows the new center, that point becomes the search center, and a nearby POI
 * search runs within 5000 m of it. Typing text switches to a keyword search around the same center
 * and hides the map. Non-empty search results replace the adapter's list and preselect the first
 * entry, and the done button puts the adapter's selected entry into the result intent.
 */
package com.pelvivel.shengka.video.module.home.gdmap;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.agile.frame.di.component.AppComponent;
import com.agile.frame.utils.LogUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.pelvivel.shengka.video.R;
import com.pelvivel.shengka.video.base.AppBaseActivity;
import com.pelvivel.shengka.video.utils.CollectionUtils;
import com.pelvivel.webpage.utils.StatusBarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

public class GdMapActivity extends AppBaseActivity implements AMapLocationListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {
    private static final String TAG = GdMapActivity.class.getSimpleName();

    @BindView(R.id.remind_map)
    MapView mapView;
    @BindView(R.id.gaode_map_return_btn)
    ImageView backBtn;
    @BindView(R.id.gaode_map_location_btn)
    ImageView locationBtn;
    @BindView(R.id.gaode_map_selected_down)
    TextView doneBtn;
    @BindView(R.id.gaode_map_search_result_list)
    RecyclerView resultList;
    @BindView(R.id.remind_map_search_edit)
    EditText searchEdit;

    @BindView(R.id.daode_load_progress)
    ProgressBar loadingProgress;

    @BindView(R.id.map_content)
    RelativeLayout mapContent;


    private AMap aMap;
    private Marker locationMarker;
    /**
     * Marker that tracks the chosen point; it is created on the first successful fix and only
     * moved afterwards, so null means no fix has arrived yet.
     */
    private Marker selectedMarker;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * 当前用户可选择的最终定位点
     */
    private LatLng mFinalChoosePosition;
    /**
     * 地址解析服务
     */
    private GeocodeSearch geocodeSearch;

    /**
     * Most recent query sent; onPoiSearched ignores any response whose query does not equal it, so
     * only the latest search fills the list.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private PoiResult mPoiResult;
    private int currentPage;// 当前页面，从0开始计数
    private ArrayList<PoiItem> poiItems;// poi数据

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * sees new results without being recreated.
     */
    private ArrayList<LocationEntity> locationEntities;
    private GMapLocationResultAdapter gMapLocationResultAdapter;
    /**
     * City from the last successful fix, passed as the search region of both searches; it stays
     * null until a fix arrives.
     */
    private String currentCity;

    private RxPermissions rxPermissions;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        StatusBarUtils.setStatusBarState(this,R.id.status_bar_view,true,R.color.transparent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_gd_map;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        rxPermissions = new RxPermissions(this);
        // Permissions are only requested here; the outcome is just logged, and map setup below
        // runs without waiting for it.
        if(!rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        || !rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {
                        if(granted) {
                            LogUtils.d(TAG,"permission granted");
                        } else {
                            LogUtils.d(TAG,"permission denied");
                        }
                    });
        }

        setUpMap();

        // initResultView creates locationEntities and the adapter, and onPoiSearched writes into
        // both of them.
        initResultView();

    }

    private void showLoadingProgress(boolean isShow) {
        loadingProgress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void initResultView(){
        locationEntities = new ArrayList<>();
        resultList.setLayoutManager(new LinearLayoutManager(this));
        gMapLocationResultAdapter = new GMapLocationResultAdapter(locationEntities);
        resultList.setAdapter(gMapLocationResultAdapter);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.d(TAG,"onTextChanged:"+s);
                // Any non-empty text starts a new keyword search on every keystroke and hides the
                // map; clearing the text only shows the map again and leaves the last results in
                // the list.
                if(s.length() > 0 && !TextUtils.isEmpty(s.toString())) {
                    doSearchQueryWithKeyWord(s.toString(),currentCity);
                    mapContent.setVisibility(View.GONE);
                } else {
                    mapContent.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The spinner stays until the first POI search callback, which hides it whatever the
        // result code.
        showLoadingProgress(true);
    }

    /**
     * Copies the POI's title, snippet and coordinates into a new entity appended to the shared
     * list; the checked flag is not set here.
     */
    private void addLocationToList(PoiItem poiItem){
        LocationEntity locationEntity = new LocationEntity();
        locationEntity.setName(poiItem.getTitle());
        locationEntity.setAddress(poiItem.getSnippet());
        locationEntity.setLatitude(poiItem.getLatLonPoint().getLatitude());
        locationEntity.setLongitude(poiItem.getLatLonPoint().getLongitude());
        locationEntities.add(locationEntity);
    }

    /**
     * Converts a map coordinate to the services type used by geocoding and POI search, copying
     * latitude and longitude.
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latlon) {
        return new LatLonPoint(latlon.latitude,latlon.longitude);
    }

    private void setUpMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(false);

        aMap.setMapLanguage("zh_cn"); // 设置语言环境
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);// 设置地图模式
        // This activity is its own location source, so the map calls activate and deactivate
        // below.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置缩放按钮
        // Camera callbacks drive the nearby search in onCameraChangeFinish.
        aMap.setOnCameraChangeListener(this);// 地图监听
        // Created here, before any camera callback can reach getAddress.
        geocodeSearch = new GeocodeSearch(this);

    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        deactivate();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 选择点定位,不对地图移动
     *
     * @param latLng 定位点的坐标
     */
    private void startChangeLocation(LatLng latLng) {

        // Only the marker moves; the camera stays where it is. The position is written only when
        // it differs from the current one, and nothing happens before the first fix has created
        // the marker.
        if (selectedMarker != null) {
            LatLng curLatlng = selectedMarker.getPosition();
            if (curLatlng == null || !curLatlng.equals(latLng)) {
                selectedMarker.setPosition(latLng);
            }
        }
    }

    /**
     * 选择和restore请求定位，地图和定位图标都移动
     *
     * @param latLng 定位点的坐标
     */
    private void startMoveLocationAndMap(LatLng latLng) {

        // Pins the marker to its current screen pixel before the camera animates, so it keeps that
        // spot on screen while the map moves to latLng over 1000 ms.
        if (selectedMarker != null) {
            LatLng markerLocation = selectedMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            selectedMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, null);// 移动地图
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is the only value handled as a fix; any other code is logged and leaves
            // the marker and camera untouched.
            if (amapLocation.getErrorCode() == 0) {
                LogUtils.d(TAG,"map location success:"+amapLocation.toStr());
                currentCity = amapLocation.getCity();
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // The fix becomes the search center that both POI searches use.
                mFinalChoosePosition = latLng;
                // 《首次》定位
                if (selectedMarker == null) {
                    LogUtils.d(TAG,"------首次定位--------");
                    selectedMarker = aMap.addMarker(new MarkerOptions().position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gaode_map_location_mark_icon))
                            .anchor(0.5f, 0.5f));
                    // The first fix centers the camera at zoom 18 without animation; later fixes
                    // go through startMoveLocationAndMap instead.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                } else {
                    startMoveLocationAndMap(latLng);
                }
                if (mlocationClient != null) {
                  // Positioning stops after each good fix even though a 2000 ms interval is set,
                  // so the location button has to restart it to get another fix.
                  mlocationClient.stopLocation();
                }
            } else {
                LogUtils.e(TAG, "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The client is built only once; activate does nothing while the client exists, and after
        // deactivate has set it to null, a later activate builds a new one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client, then drops the reference so the location button and
        // onDestroy find null.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @OnClick({R.id.gaode_map_return_btn, R.id.gaode_map_location_btn, R.id.gaode_map_selected_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gaode_map_return_btn:
                finish();
                break;
            case R.id.gaode_map_location_btn:
                // Restarts positioning only while the client exists; the next fix re-centers the
                // marker and the map through startMoveLocationAndMap.
                if (mlocationClient != null) {
                    mlocationClient.startLocation();
                }
                break;
            case R.id.gaode_map_selected_down:
                Intent addressIntent = new Intent();
                // With no results the intent goes back without extras but still with RESULT_OK;
                // otherwise it carries the selected entry, or the first one if no selection was
                // made.
                if(gMapLocationResultAdapter.getSelectedLocation() != null) {
                    LogUtils.d(TAG,"selected address:"+gMapLocationResultAdapter.getSelectedLocation().getName());
                    addressIntent.putExtra("address",gMapLocationResultAdapter.getSelectedLocation().getName());
                    addressIntent.putExtra("longitude",gMapLocationResultAdapter.getSelectedLocation().getLongitude());
                    addressIntent.putExtra("latitude",gMapLocationResultAdapter.getSelectedLocation().getLatitude());
                }
                setResult(RESULT_OK,addressIntent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLng latLonPoint) {

        // Requests reverse geocoding within 200 m of the point; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(convertToLatLonPoint(latLonPoint), 200,GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // The formatted address is only logged; nothing on screen or in the result intent uses it.
        if (resultCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                LogUtils.d(TAG,"逆地理编码回调  得到的地址："+addressName);
            }
        }
    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
    }

    /**
     * 搜索返回信息的回调
     * @param poiResult
     * @param rcode
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {
        LogUtils.d(TAG,"----onPoiSearched:"+rcode);
        if (rcode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // A stale response is dropped here: for example, an older keystroke's search that
                // returns after a newer query was sent fails this equals check.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    mPoiResult = poiResult;
                    poiItems = poiResult.getPois();// 取得第一页的poiItem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiItem数据时，会返回含有搜索关键字的城市信息

                    // An empty result keeps the previous list unchanged.
                    if (!CollectionUtils.isEmpty(poiItems)) {
                        locationEntities.clear();
                        for(PoiItem poiItem : poiItems) {
                            LogUtils.d(TAG,"---searched poiItem "+poiItem.getSnippet()+" title:"+poiItem.getTitle());
                            addLocationToList(poiItem);
                        }
                        gMapLocationResultAdapter.notifyDataSetChanged();
                        // Preselects the first result, so the done button returns it unless
                        // another row is tapped.
                        gMapLocationResultAdapter.selectedPosition(locationEntities.get(0));

                    }
                }
            }
        } else {
            LogUtils.e(TAG,"附近数据返回失败");
        }
        showLoadingProgress(false);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    /**
     * 把LatLonPoint对象转化为LatLon对象
     */
    public LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // Inverse of convertToLatLonPoint.
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }


    /**
     * 每次拖动地图之后 需要返回的结果：拖动终点的   Logo  周围的  地理位置信息
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (mFinalChoosePosition != null) {
            LogUtils.d(TAG,"拖动地图 Finish changeCenterMarker 经度"+mFinalChoosePosition.longitude+
                    "   纬度："+mFinalChoosePosition.latitude);
        }

        // The marker moves to the new camera center, and that center replaces the search center,
        // so the next keyword search also runs around it.
        startChangeLocation(cameraPosition.target);
        mFinalChoosePosition = cameraPosition.target;
        // A null target stops here, after the marker and the search center have already been
        // updated.
        if (cameraPosition.target == null) {
            return;
        }
        getAddress(cameraPosition.target);
        // Each camera stop sends a reverse geocode request and a nearby search, and the search
        // replaces the list when it returns.
        doSearchQuery(currentCity);


    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String city) {
        // Same as the keyword search but with an empty keyword; each call builds a new query
        // object, which then becomes the only one onPoiSearched accepts.
        currentPage = 0;
        query = new PoiSearch.Query("", "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        LatLonPoint lpTemp = convertToLatLonPoint(mFinalChoosePosition);
        if (lpTemp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            //设置搜索区域为以lp点为圆心，其周围5000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lpTemp, 5000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 开始进行poi关键字搜索
     */
    protected void doSearchQueryWithKeyWord(String key,String city) {
        currentPage = 0;
        query = new PoiSearch.Query(key, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查询页码
        // 尚未定位时没有搜索中心点
        LatLonPoint lpTemp = mFinalChoosePosition == null ? null : convertToLatLonPoint(mFinalChoosePosition);
        if (lpTemp != null) {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            //设置搜索区域为以lp点为圆心，其周围5000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(lpTemp, 5000, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void finish() {

        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the map view's window token before the activity closes, for
        // both the back button and the done button.
        boolean isOpen = imm.isActive();
        if (isOpen) {
            imm.hideSoftInputFromWindow(mapView.getWindowToken(), 0);
        }

        super.finish();
    }
}
