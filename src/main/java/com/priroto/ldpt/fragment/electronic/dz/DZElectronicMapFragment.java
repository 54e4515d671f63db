/*
 * Shows a ticket's boarding point on an AMap map and the user's own position. On first inflation
 * it starts the MapView, sets itself as the map's LocationSource and enables the location layer;
 * AMap then calls activate, which starts a one-shot high-accuracy location client whose fix
 * arrives in onLocationChanged. The ticket detail comes through EventBus into Updata. Once the map
 * has loaded, initMap reads the boarding coordinates, animates the camera, redraws a single marker
 * with a shared info-window view, and plays a jump animation on it. The fragment's lifecycle calls
 * are passed on to the MapView, and the EventBus subscription follows onCreateView and
 * onDestroyView.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.data.model.dz.ElectronicTicketDetailModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * remark     :定制电子票详情-地图定位
 */
public class DZElectronicMapFragment extends BaseMvpFragment implements LocationSource,
        AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {
    /**
     * The cached view means the map and location setup happen only on first inflation.
     */
    private View mView;
    private Activity activity;
    /**
     * Set by activate and cleared by deactivate. onLocationChanged acts only while it is non-null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so each activation after
     * a deactivate builds a new client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private MyLocationStyle myLocationStyle;

    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Null until initMap adds the boarding marker. startJumpAnimation and onLocationChanged test
     * for null to tell whether a boarding point is shown.
     */
    private Marker screenMarker; //中心点Marker
    private ElectronicTicketDetailModel.ElectronTicketDetail electronTicketDetail;
    private final boolean animated = true;  //绘制动画
    /**
     * Set by whichever map-loaded listener is installed. Updata reads it to choose between drawing
     * now and waiting for the load.
     */
    private boolean mapLoaded;


    @BindView(R.id.img_on)
    ImageView img_on; //定位到上车点
    @BindView(R.id.img_current)
    ImageView img_current; //定位到当前位置
    @BindView(R.id.img_up)
    ImageView img_up; //标记

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzelectronic_map, container, false);
            ButterKnife.bind(this, mView);

            activity = getActivity();

            // The MapView must get onCreate before getMap is called in initLocation.
            mapView.onCreate(savedInstanceState);// 必须要写

            initLocation();
        }
        // Checked on every onCreateView, because onDestroyView unregisters while the cached view
        // is reused when the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册EventBus
            EventBus.getDefault().register(this);
        }

        return mView;
    }


    private void initLocation() {
        // The map and its UI settings are fetched once; a later call from the current-position
        // button reuses them.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }

        // A new style object is built on each call, so pressing the current-position button
        // reapplies the style, the zoom of 12 and the location layer.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle); // 设置定位蓝点的Style
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));  //移动地图到设定的缩放级别
        mUiSettings.setZoomControlsEnabled(false); //隐藏缩放图标(+ -)
        aMap.setLocationSource(this);//设置定位监听
        mUiSettings.setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        // Enabling the layer with this fragment as the location source is what leads AMap to call
        // activate.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型为定位模式 ，可以由定位、跟随或地图根据面向方向旋转几种
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);


        // Updata may later replace this loaded listener with one that calls initMap.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // This first listener only animates the marker, which is still null at start-up,
                // so it logs instead.
                mapLoaded = true;
                startJumpAnimation();
            }
        });
    }

    private void startJumpAnimation() {

        // Lifts the marker 125dp up the screen and back. For example, a marker at screen y 800 on
        // a density 3.0 screen gets a target of y 800 - 375 = 425, converted back to map
        // coordinates.
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(activity, 125);
            LatLng target = aMap.getProjection().fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The curve gives 0 at input 0, 0.5 at input 0.5, about 0.067 at input 0.75 and 0 at
            // input 1. The marker rises quickly toward the target and then falls back to where it
            // started.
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
     * Rounds to the nearest pixel. For example, 125dp at density 3.0 gives 375.0 + 0.5, which
     * truncates to 375.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //生命周期方法
    @Override
    public void onResume() {
        // This and the following lifecycle overrides pass each call to the MapView, which needs
        // them to render and save its state.
        super.onResume();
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
        // Unregistering here matches the registration in onCreateView, so events stop while no
        // view exists.
        if (EventBus.getDefault().isRegistered(this)) {
            //取消注册EventBus
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client may already be null if deactivate ran earlier.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        //取消注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and needs aMap, so the event must arrive after onCreateView. initMap
     * runs once the map has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Updata(ElectronicTicketDetailModel.ElectronTicketDetail electronTicketDetail) {
        // Kept so the boarding-point button can redraw the same detail later.
        this.electronTicketDetail = electronTicketDetail;
        // Replaces the jump-only listener, so a map that loads after this event draws the detail
        // at load time.
        aMap.setOnMapLoadedListener(() -> { mapLoaded = true; initMap(electronTicketDetail); });
        // 自定义InfoWindow
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(this);
        // The info-window view is inflated once and reused for every later detail and marker.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(activity).inflate(R.layout.custom_info_window, null);
            mInfoTitle = (TextView) infoWindow.findViewById(R.id.infoText);
        }
        // When the map has already loaded, no load callback will come, so the detail is drawn
        // immediately.
        if (mapLoaded) {
            initMap(electronTicketDetail);
        }
    }

    //初始化地图
    private void initMap(ElectronicTicketDetailModel.ElectronTicketDetail electronTicketDetail) {
        // BoardingY is read as latitude and BoardingX as longitude. A null or non-numeric string
        // makes parsing throw.
        LatLng latLng = new LatLng(Double.parseDouble(electronTicketDetail.getBoardingY()),
                Double.parseDouble(electronTicketDetail.getBoardingX()));
        // The camera position has zoom 18, tilt 0 and bearing 30, and the move is animated over
        // 1000 ms by changeCamera.
        changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 18, 0, 30)), null);
        // Clearing first means repeated calls from the boarding-point button replace the marker
        // instead of stacking copies.
        aMap.clear();

        //bitmap
        screenMarker = aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.purple_pin))
                .setInfoWindowOffset(-10, -10)
                .title(electronTicketDetail.getBoardStationAddress()));

        // The adapter returns the shared infoWindow view, so the address must be written into its
        // text view; the marker title alone does not fill it.
        mInfoTitle.setText(electronTicketDetail.getBoardStationAddress());

        screenMarker.showInfoWindow();

        // Runs the jump animation on the new marker right after it is drawn.
        startJumpAnimation();
    }


    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        aMap.animateCamera(update, 1000, callback);
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is handled only while the location source is active. Error code 0 means success;
        // any other code is logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Zooms to 12 and centres on the fix with no animation, then hands the fix to AMap
                // for the location dot.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(12));  //移动地图到设定的缩放级别
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                StringBuffer buffer = new StringBuffer();
                // Country, province, city, district, street and number are joined with no
                // separators.
                buffer.append(amapLocation.getCountry() + amapLocation.getProvince() + amapLocation.getCity()
                        + amapLocation.getDistrict()
                        + amapLocation.getStreet()
                        + amapLocation.getStreetNum()
                );
                // mInfoTitle is the same view shown for the boarding marker, so a fix sets the
                // current address only while no marker is shown.
                if (mInfoTitle != null && screenMarker == null) {
                    mInfoTitle.setText(buffer.toString());
                }
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Shared text view inside infoWindow. It holds the boarding address after initMap, or the
     * current address while no marker exists.
     */
    private TextView mInfoTitle;
    /**
     * Single view returned for every marker; it stays null until Updata inflates it.
     */
    private View infoWindow;

    @Override
    public View getInfoWindow(Marker marker) {
        // Both adapter methods return the same full view.
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return infoWindow;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The only markers added are the one made in initMap, so a click re-shows its window.
        // Returning false leaves AMap's default click handling in place.
        screenMarker.showInfoWindow();
        return false;
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The client is built only when none exists. Because it is set to locate once, each
        // activation gives at most one fix.
        mListener = listener;
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(activity);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //是否返回地址信息（默认返回地址信息）
            mLocationOption.setNeedAddress(true);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        }

    }


    @Override
    public void deactivate() {
        // Stops and destroys the client and drops it, so the next activate starts from scratch.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }

    @OnClick({R.id.img_current, R.id.img_on})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_current:  //当前位置
                // Re-running initLocation also puts back the jump-only map-loaded listener in
                // place of the one set by Updata.
                initLocation();
                break;
            case R.id.img_on: //上车点
                // Does nothing until Updata has delivered a detail.
                if (electronTicketDetail != null) {
                    initMap(electronTicketDetail);
                }
                break;
        }
    }
}
