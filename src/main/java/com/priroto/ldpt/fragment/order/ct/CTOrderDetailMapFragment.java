/*
 * Shows the boarding station of a long-distance order on an AMap map and makes its pin jump.
 * onCreateView inflates and binds the view once, sets up the map and its location layer, then
 * registers for the sticky CTOrderDetailModel event. updtateMap stores the model, and once the map
 * has loaded, initMap turns the boarding address into coordinates with MapGaoDe. It then animates
 * the camera there, replaces the markers with one pin whose shared info window shows the address,
 * and starts the jump. The fragment is also the map's LocationSource: activate creates a one-shot
 * location client, deactivate destroys it, and a successful fix recenters the map.
 */
package com.priroto.ldpt.fragment.order.ct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.order.OrderActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.data.model.ct.CTOrderDetailModel;
import com.priroto.ldpt.util.MapGaoDe;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  站点地地图信息
 */
public class CTOrderDetailMapFragment extends BaseMvpFragment implements LocationSource,
        AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {
    /**
     * Bound by ButterKnife in onCreateView; the fragment forwards its own lifecycle calls to it
     * below.
     */
    @BindView(R.id.map)
    MapView mapView;
    private Activity activity;
    private View mView;
    /**
     * Fetched from mapView once in initLocation; every later map call assumes it is set.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Supplied by the map in activate and cleared in deactivate; onLocationChanged acts only while
     * it is non-null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private MyLocationStyle myLocationStyle;
    private CTOrderDetailModel orderDetailModel;

    /**
     * Station pin, null until initMap runs; while null, startJumpAnimation only logs and
     * onLocationChanged may write the current address into the info title.
     */
    private Marker screenMarker = null;
    /**
     * Inflated once in updtateMap and returned by both info window callbacks; mInfoTitle is its
     * text view.
     */
    private View infoWindow;
    private TextView mInfoTitle;
    private final boolean animated = true;
    /**
     * Set by whichever map-loaded listener fires, so updtateMap can call initMap at once when the
     * model arrives after loading.
     */
    private boolean mapLoaded;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached, so a later onCreateView returns it without rebinding,
        // reinitialising the map or registering again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_ct_order_detail_map, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            //获取地图控件引用
            mapView.onCreate(savedInstanceState);
            // mapView.onCreate has to come first, because initLocation reads the map from mapView.
            initView();
            // Registered once aMap and activity are set: the sticky model is delivered during register().
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    private void initView() {
        initToolbar();
        initLocation();
    }

    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("乘车地址");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        // The toolbar's back area calls back(), which starts OrderActivity.
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    private void initLocation() {
        if (aMap == null) {
            // Only the first call fetches the map and its UI settings; the style and listeners
            // below are applied on every call.
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        //设置定位蓝点
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));// 设置定位的缩放级别

        //设置地图缩放控件
        mUiSettings.setZoomControlsEnabled(false);  //设置缩放按钮是否显示
        aMap.setLocationSource(this); // 设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        myLocationStyle.myLocationType(2); // 定位类型

        // Until updtateMap replaces this listener, loading only sets mapLoaded, and the jump finds
        // no marker and logs.
        aMap.setOnMapLoadedListener(() -> {
            mapLoaded = true;
            startJumpAnimation();
        });
    }

    /**
     * 开始移动动画
     */
    private void startJumpAnimation() {

        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            // Worked example: at density 3, dip2px(125) is 375 px, so the target is the point 375
            // px above the pin on screen, turned back into a LatLng.
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(activity, 125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation
            Animation animation = new TranslateAnimation(target);
            // Maps input 0 to 0, 0.5 to 0.5 and 1 back to 0 (0.5 - sqrt(0.5 * 0.5)). The pin
            // therefore rises to half of the 125 dp offset and falls back to where it started. At
            // 0.25 it is 0.5 - 2 * 0.0625 = 0.375.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();

        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    /**
     * Rounds to the nearest pixel: 125 dp at density 2.75 is 343.75, plus 0.5, truncated to 344.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded from the fragment to draw and to release
        // its resources.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters as the view is torn down, so no model is delivered to a fragment that has no
        // view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The location client exists only between activate and deactivate, hence the null check.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void updtateMap(CTOrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;

        // initMap is deferred until the map has loaded, or runs at once if it already has. This
        // replaces the jump-only listener set in initLocation.
        aMap.setOnMapLoadedListener(() -> {
            mapLoaded = true;
            initMap(orderDetailModel);
        });
        // Both hooks route marker taps and info window views through this fragment.
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(this);
        // Inflated once with no parent; later models reuse the view and only change its text.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(activity).inflate(R.layout.custom_info_window, null);
            mInfoTitle = infoWindow.findViewById(R.id.infoText);
        }
        // If the map has not loaded yet, the listener set above runs initMap when loading
        // finishes.
        if (mapLoaded) {
            initMap(orderDetailModel);
        }
    }

    private void initMap(CTOrderDetailModel orderDetailModel) {

        // The returned array is read as longitude then latitude; Double.parseDouble throws
        // NumberFormatException if either is not a number.
        String[] latlon = new MapGaoDe().getCoordinate(orderDetailModel.getData().getBoardStationAddress());
        String lon = latlon[0];
        String lat = latlon[1];
        LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        // Animates over 1000 ms to zoom 18, tilt 0 and bearing 30, centred on the station.
        changeCamera(
                CameraUpdateFactory
                        .newCameraPosition(new CameraPosition(latLng, 18,
                                0, 30)),
                null);

        // Removes earlier markers, so a repeated model call leaves one station pin.
        aMap.clear();
        screenMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.purple_pin))
                .setInfoWindowOffset(-10, -10)
                .title(orderDetailModel.getData().getBoardStationAddress()));


        // The info window view is shared, so its text is set here directly rather than taken from
        // the marker title.
        mInfoTitle.setText(orderDetailModel.getData().getBoardStationAddress());
        screenMarker.showInfoWindow();

        //开始jump动画
        startJumpAnimation();

    }

    /**
     * 改变地图视野到指定区域
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // A null callback means nothing runs when the animation ends or is cancelled.
        aMap.animateCamera(update, 1000, callback);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Ignores fixes that arrive after deactivate, when the map no longer listens.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(12));// 设置定位的缩放级别
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                        new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));  // 将地图视野移动到此定位坐标
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点

                // Joins country down to street number with no separators.
                StringBuffer sb = new StringBuffer();
                sb.append(
                        aMapLocation.getCountry() + aMapLocation.getProvince()
                                + aMapLocation.getCity()
                                + aMapLocation.getDistrict() + aMapLocation.getStreet()
                                + aMapLocation.getStreetNum());
                // mInfoTitle is the same view shown for the station marker, so a fix replaces its
                // text with the current address only while no station marker is shown.
                if (screenMarker == null) mInfoTitle.setText(sb.toString());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapErr", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * A non-null view here is used as the whole window, so what getInfoContents returns does not
     * shape the display.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return infoWindow;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //当单击Marker时候，调用Marker的showInfoWindow()方法。
        screenMarker.showInfoWindow();
        // Shows the station pin's window whichever marker was tapped; returning false lets the
        // map's default click handling run as well.
        return false;
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is built only when none exists; with setOnceLocation(true) it reports a single
        // fix and then stops.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(activity);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听  
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式  
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
            mLocationOption.setOnceLocation(true);//设置是否只定位一次,默认为false
            //设置定位参数  
            mlocationClient.setLocationOption(mLocationOption);

            //启动定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Destroying and nulling the client lets the next activate build and start a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // isNeed, inherited from the base class, decides whether back() handles the press and
        // consumes it.
        if (isNeed) {
            back();
            return true;
        } else {
            return super.onBackPressed();  //这里的默认处理，就像是点击返回键一样
        }
    }

    @Override
    public void back() {
        // Returns to OrderActivity with ct_order_detail set to true and ct_type set to "other".
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("ct_order_detail", true);
        intent.putExtra("ct_type", "other");
        startActivity(intent);
    }
}
