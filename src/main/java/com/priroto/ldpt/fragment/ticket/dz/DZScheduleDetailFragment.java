/*
 * Shows the details of one scheduled run in a fragment and marks its stops on an AMap map.
 * Argument ids are read from the Bundle and sent through the auth presenter. The returned
 * Scheduling fills the text views, is kept for later clicks, and places a bouncing boarding-point
 * marker. Taps switch the marker between the boarding and arrival points, and the buy button opens
 * TicketActivity with the scheduling attached. The fragment is also the map's LocationSource: the
 * map calls activate, a one-shot location client reports to onLocationChanged, and the first good
 * fix centres the camera. The map and location client follow the fragment lifecycle.
 */
package com.priroto.ldpt.fragment.ticket.dz;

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
import android.widget.Button;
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
import com.priroto.ldpt.activity.ticket.TicketActivity;
import com.priroto.ldpt.activity.user.MobileCodeActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.ClassifyContract;
import com.priroto.ldpt.data.model.dz.SelectSchedulingDetailModel;
import com.priroto.ldpt.presenter.ClassifyPresenter;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

/**
 * Both contract result callbacks are implemented, so either presenter can deliver a detail model.
 * The fragment is also the map's location source, info-window adapter and marker-click listener.
 */
public class DZScheduleDetailFragment extends BaseMvpFragment implements ClassifyContract.selectSchedulingDetailView, ClassifyContract.authselectSchedulingDetailView,

        LocationSource, AMapLocationListener, AMap.InfoWindowAdapter,
        AMap.OnMarkerClickListener {
    /**
     * Both come from the same ClassifyPresenter.getPresenter() call chain, each registering this
     * fragment as a different view; getData sends its request through mAuthPresenter.
     */
    private ClassifyContract.Presenter mPresenter, mAuthPresenter;
    private Activity activity;
    private View mView;
    /**
     * The three ids are copied from the arguments in getFrom; each stays null if its key was never
     * supplied.
     */
    private String schedulingId;
    private String actionId;
    private String lineStationId;
    /**
     * The last detail delivered with code "9000"; until then it is null, and onClick ignores map
     * taps and diverts the buy button while it is.
     */
    private SelectSchedulingDetailModel.Scheduling schedulingDetailModel;

    @BindView(R.id.btn_dz_schedule_detail_buy_ticket)
    Button btn_buy_ticket;
    @BindView(R.id.detail_img_on)
    ImageView detail_img_on;
    @BindView(R.id.detail_img_current)
    ImageView detail_img_current;
    @BindView(R.id.detail_img_up)
    ImageView detail_img_up;
    @BindView(R.id.dz_detail_start_time_tv)
    TextView start_time_TV;
    @BindView(R.id.dz_detail_carType)
    TextView carType;
    @BindView(R.id.dz_detail_seatsNo)
    TextView seatsNo;
    @BindView(R.id.tv_all_ticket_price)
    TextView all_ticket_price_TV;
    @BindView(R.id.tv_dz_depart_time)
    TextView tv_dz_depart_time;

    @BindView(R.id.tv_standby_ticket_num)
    TextView tv_standby_ticket_num;
    @BindView(R.id.dz_schedule_detail_boarding_point)
    TextView dz_schedule_detail_boarding_point;
    @BindView(R.id.dz_schedule_detail_destination)
    TextView dz_schedule_detail_destination;
    @BindView(R.id.dz_start_station)
    TextView dz_start_station;
    @BindView(R.id.dz_arrive_station)
    TextView dz_arrive_station;
    /**
     * Its onCreate, onResume, onPause, onSaveInstanceState and onDestroy must be forwarded from
     * this fragment for the map to render and release resources.
     */
    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;//定义一个UiSettings对象
    private MyLocationStyle myLocationStyle;
    /**
     * Inflated once in initData and returned for every marker by both adapter methods, so the
     * popup shows whatever text was last put into mInfoTitle.
     */
    private View infoWindow;
    private TextView mInfoTitle;
    /**
     * The only marker placed by this fragment; initBoardingMap and initArriveMap clear the map and
     * replace it each time.
     */
    private Marker screenMarker;
    private final boolean animated = true;

    public DZScheduleDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so binding, presenter registration and mapView.onCreate run
        // only for the first view creation; later calls return the same view.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzschedule_detail, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            mPresenter = ClassifyPresenter.getPresenter().setselectSchedulingDetail(this);
            mAuthPresenter = ClassifyPresenter.getPresenter().authsetselectSchedulingDetail(this);
            // Must run before initView, because initLocation calls mapView.getMap().
            mapView.onCreate(savedInstanceState);
            initView();
        }
        return mView;
    }

    /**
     * getFrom must fill the ids before getData sends them. initData must create mInfoTitle before
     * a detail result or location fix writes to it. Because onStart and onHiddenChanged call this
     * again, each call re-reads the arguments, re-requests the detail and re-applies the map
     * settings.
     */
    private void initView() {
        getFrom();
        initToolbar();
        getData();
        initData();
        initLocation();
    }

    private void initData() {
        // The guard keeps repeated initView calls from replacing the view the map already uses as
        // its info window.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(activity).inflate(R.layout.custom_info_window, null);
            mInfoTitle = infoWindow.findViewById(R.id.infoText);
        }
    }

    private void initLocation() {
        //初始化地图控制器对象
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        }
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        // A fresh style is built on each call, with a 2000 ms interval between location updates.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        // Zoom is reset to 12 on every call, which includes taps on the current-location icon.
        int currentMapZoom = 12;
        aMap.moveCamera(CameraUpdateFactory.zoomTo(currentMapZoom));
        mUiSettings.setZoomControlsEnabled(false);//不显示缩放按钮
        aMap.setLocationSource(this);//对定位监听的回调对象
        mUiSettings.setMyLocationButtonEnabled(false);//不显示默认的定位按钮
        // Enabling the location layer makes the map call activate on this LocationSource, which
        // starts the location client.
        aMap.setMyLocationEnabled(true);//是否可触发定位并显示定位层

        // 设置模式为跟随模式
        myLocationStyle.myLocationType(2);
        // Once the map has loaded, the current marker gets one bounce; if no detail has arrived
        // yet, startJumpAnimation only logs.
        aMap.setOnMapLoadedListener(() -> startJumpAnimation());
    }

    /**
     * 开始设置帧动画
     */
    private void startJumpAnimation() {
        // The marker is null when the map finishes loading before any detail result has placed
        // one.
        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            LatLng latLng = screenMarker.getPosition();
            // The target is found in screen pixels and converted back to a coordinate, so the jump
            // height stays 125 dp on screen at any zoom. At density 3 this is 375 px above the
            // marker.
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(activity, 125);
            LatLng target = aMap
                    .getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // The output rises from 0 to 0.5 over the first half and falls back to 0 at the end,
            // so the marker climbs half the 125 dp and lands where it started. Traced: input 0.25
            // gives 0.375, 0.5 gives 0.5, 0.6 gives 0.2, 1.0 gives 0.
            animation.setInterpolator(input -> {
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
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
     * Scales by screen density and adds 0.5 before truncating, which rounds to the nearest pixel.
     * Example: 125 dp at density 2.75 gives 343.75 + 0.5 = 344.25, so 344.
     */
    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume (),实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause (),实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The location client is destroyed here too, unless onDestroyView or deactivate has already
     * cleared it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * A key missing from the arguments leaves that field's previous value, so the ids persist
     * across repeated initView calls.
     */
    private void getFrom() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("schedulingId")) {
                schedulingId = bundle.getString("schedulingId");
            }
            if (bundle.containsKey("lineStationId")) {
                lineStationId = bundle.getString("lineStationId");
            }
            if (bundle.containsKey("actionId")) {
                actionId = bundle.getString("actionId");
            }
        }
    }

    private void initToolbar() {
        // The toolbar is looked up inside this fragment's view; tapping its back area calls back()
        // rather than popping the fragment.
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("班线详情");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();

        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * A blank actionId is sent as an empty string rather than null; the other two ids are passed
     * as read, even if null.
     */
    private void getData() {
        if (StringUtil.isNotBlank(actionId)) {
            mAuthPresenter.authselectSchedulingDetail(schedulingId, lineStationId, actionId);
        } else {
            mAuthPresenter.authselectSchedulingDetail(schedulingId, lineStationId, "");
        }
    }

    /**
     * The boarding icon and label show the boarding point, and the destination icon and label show
     * the arrival point. The current-location icon re-runs initLocation, and the buy button starts
     * the ticket flow.
     */
    @OnClick({R.id.btn_dz_schedule_detail_buy_ticket, R.id.detail_img_current
            , R.id.detail_img_on
            , R.id.detail_img_up
            , R.id.dz_schedule_detail_boarding_point
            , R.id.dz_schedule_detail_destination
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_img_on:
            case R.id.dz_schedule_detail_boarding_point:
                // Taps before a successful result are ignored, since the coordinates come from the
                // model.
                if (schedulingDetailModel == null) return;
                initBoardingMap(schedulingDetailModel);
                break;
            case R.id.detail_img_up:
            case R.id.dz_schedule_detail_destination:
                if (schedulingDetailModel == null) return;
                initArriveMap(schedulingDetailModel);
                break;
            case R.id.detail_img_current:
                initLocation();
                break;
            case R.id.btn_dz_schedule_detail_buy_ticket:
                // With no detail loaded, the button opens MobileCodeActivity instead of the ticket
                // screen.
                if (schedulingDetailModel == null) {
                    startActivity(new Intent(BaseMvpActivity.myActivity, MobileCodeActivity.class));
                    return;
                }
                final String isRealName = schedulingDetailModel.getIsRealName();
                Intent intent = new Intent(activity, TicketActivity.class);
                if (StringUtil.isNotBlank(actionId)) {
                    intent.putExtra("actionId", actionId);
                }
                // isRealName "0" adds the dz_real_name flag and "1" adds dz_buy_ticket_info; any
                // other value adds neither flag, and the scheduling is still attached.
                if (isRealName.equals("0")) {
                    intent.putExtra("dz_real_name", true);

                } else if (isRealName.equals("1")) {
                    intent.putExtra("dz_buy_ticket_info", true);
                }
                intent.putExtra("schedulingDetail", schedulingDetailModel);
                startActivity(intent);
                break;
        }
    }


    /**
     * Updates the view only when the code is "9000" and the detail is non-null; any other response
     * leaves the screen and the stored model unchanged. The body matches
     * authselectSchedulingDetailResult.
     */
    @Override
    public void selectSchedulingDetailResult(SelectSchedulingDetailModel selectSchedulingDetailModel) {
        if (selectSchedulingDetailModel.getCode().equals("9000")) {
            final SelectSchedulingDetailModel.Scheduling schedulingDetail = selectSchedulingDetailModel.getData().getSchedulingDetail();
            if (schedulingDetail != null) {
                this.schedulingDetailModel = schedulingDetail;
                // Shows the departure date with the weekday in parentheses.
                start_time_TV.setText(schedulingDetail.getDepartDate() + "(" + schedulingDetail.getWeekSeveral() + ")");
                carType.setText(schedulingDetail.getCarType());
                seatsNo.setText(schedulingDetail.getSeating() + "座");
                dz_start_station.setText(schedulingDetail.getDepartStation());
                dz_arrive_station.setText(schedulingDetail.getArriveStation());
                tv_dz_depart_time.setText(schedulingDetail.getDepartTime());

                // A blank price or exactly "0" or "0.00" shows the no-price text. A value such as
                // "35" shows as 全价票  ¥35, and any other zero spelling such as "0.0" still shows as
                // a price.
                if (StringUtil.isNotBlank(schedulingDetail.getFullTicketPrice()) && (!"0".equals(schedulingDetail.getFullTicketPrice()) && !"0.00".equals(schedulingDetail.getFullTicketPrice()))) {
                    all_ticket_price_TV.setText("全价票  ¥" + schedulingDetail.getFullTicketPrice());
                } else all_ticket_price_TV.setText("全价票（无）");

                // A blank or "0" count shows the no-tickets text; "5" shows as 余票  5张.
                if (StringUtil.isNotBlank(schedulingDetail.getStandbyTicket()) && !"0".equals(schedulingDetail.getStandbyTicket())) {
                    tv_standby_ticket_num.setText("余票  " + schedulingDetail.getStandbyTicket() + "张");
                } else tv_standby_ticket_num.setText("余票张数（无）");

                // After the text is filled, the map moves to the boarding point, which also
                // replaces any earlier marker.
                initBoardingMap(schedulingDetail);
            }
        }
    }

    /**
     * This is the callback that getData's request through mAuthPresenter leads to; it applies the
     * same "9000" and null checks as the other result method.
     */
    @Override
    public void authselectSchedulingDetailResult(SelectSchedulingDetailModel selectSchedulingDetailModel) {
        if (selectSchedulingDetailModel.getCode().equals("9000")) {
            final SelectSchedulingDetailModel.Scheduling schedulingDetail = selectSchedulingDetailModel.getData().getSchedulingDetail();
            if (schedulingDetail != null) {
                this.schedulingDetailModel = schedulingDetail;
                start_time_TV.setText(schedulingDetail.getDepartDate() + "(" + schedulingDetail.getWeekSeveral() + ")");
                carType.setText(schedulingDetail.getCarType());
                seatsNo.setText(schedulingDetail.getSeating() + "座");
                dz_start_station.setText(schedulingDetail.getDepartStation());
                dz_arrive_station.setText(schedulingDetail.getArriveStation());
                tv_dz_depart_time.setText(schedulingDetail.getDepartTime());

                if (StringUtil.isNotBlank(schedulingDetail.getFullTicketPrice()) && (!"0".equals(schedulingDetail.getFullTicketPrice()) && !"0.00".equals(schedulingDetail.getFullTicketPrice()))) {
                    all_ticket_price_TV.setText("全价票  ¥" + schedulingDetail.getFullTicketPrice());
                } else all_ticket_price_TV.setText("全价票（无）");

                if (StringUtil.isNotBlank(schedulingDetail.getStandbyTicket()) && !"0".equals(schedulingDetail.getStandbyTicket())) {
                    tv_standby_ticket_num.setText("余票  " + schedulingDetail.getStandbyTicket() + "张");
                } else tv_standby_ticket_num.setText("余票张数（无）");

                initBoardingMap(schedulingDetail);
            }
        }
    }

    private void initArriveMap(SelectSchedulingDetailModel.Scheduling schedulingDetail) {
        // The Y field is used as latitude and the X field as longitude. A null coordinate throws
        // NullPointerException and a non-numeric one throws NumberFormatException from
        // Double.parseDouble.
        LatLng latLng = new LatLng(Double.parseDouble(schedulingDetail.getArriveBoardingY()), Double.parseDouble(schedulingDetail.getArriveBoardingX()));
        // The arguments are target, zoom 18, tilt 0 and bearing 30 degrees.
        final CameraPosition position = new CameraPosition(latLng, 18, 0, 30);
        changeCamera(CameraUpdateFactory.newCameraPosition(position), null);
        // Clearing removes the previous marker, so the map holds only the new arrival marker.
        aMap.clear();
        screenMarker = aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_end))
                .setInfoWindowOffset(-10, -10)
                .title(schedulingDetail.getArriveAddress()));
        // The title alone is not displayed, because the info window is the shared custom view, so
        // its text is set directly.
        mInfoTitle.setText(schedulingDetail.getArriveAddress());
        screenMarker.showInfoWindow();
        startJumpAnimation();
    }

    /**
     * Same steps as initArriveMap, but using the departure coordinates, the start icon and the
     * boarding address.
     */
    private void initBoardingMap(SelectSchedulingDetailModel.Scheduling schedulingDetail) {
        LatLng latLng = new LatLng(Double.parseDouble(schedulingDetail.getDepartBoardingY()), Double.parseDouble(schedulingDetail.getDepartBoardingX()));
        final CameraPosition position = new CameraPosition(latLng, 18, 0, 30);
        changeCamera(CameraUpdateFactory.newCameraPosition(position), null);
        aMap.clear();
        screenMarker = aMap.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start))
                .setInfoWindowOffset(-10, -10)
                .title(schedulingDetail.getBoardingAddress()));
        mInfoTitle.setText(schedulingDetail.getBoardingAddress());
        screenMarker.showInfoWindow();
        startJumpAnimation();
    }

    /**
     * Animates over 1000 ms; callers pass a null callback, so nothing runs when the animation
     * ends.
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        aMap.animateCamera(update, 1000, callback);
    }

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
        screenMarker.showInfoWindow();
        return false;
    }

    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(activity);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
        }

    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Only the first successful fix moves the camera and sets the address text; nothing here sets
     * it back to true.
     */
    private boolean isFirstLoc = true;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored while the map has no active listener, i.e. after deactivate.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                if (isFirstLoc) {
                    // Zooms to 12 and then centres on the fix; handing the fix to mListener draws
                    // the my-location layer.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(
                            new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    mListener.onLocationChanged(aMapLocation);
                    // Joins country, province, city, district, street and number with no
                    // separators.
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(aMapLocation.getCountry() + aMapLocation.getProvince() + aMapLocation.getCity()
                            + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                    // The address only becomes the popup text when no detail marker exists yet, so
                    // a boarding or arrival address is not overwritten.
                    if (screenMarker == null) mInfoTitle.setText(stringBuffer.toString());
                    isFirstLoc = false;
                }

            } else {
                // A non-zero error code is only logged; isFirstLoc stays true, so a later
                // successful fix can still centre the map.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * Hides the keyboard first. When isNeed is set it navigates through back() and reports the
     * press as handled; otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        if (isNeed) {
            back();
            return true;
        } else return super.onBackPressed();
    }

    /**
     * Goes back by starting TicketActivity with the dz_schedule_list flag rather than popping this
     * fragment.
     */
    @Override
    public void back() {
        Intent intent = new Intent(activity, TicketActivity.class);
        intent.putExtra("dz_schedule_list", true);
        startActivity(intent);
    }

    /**
     * Becoming visible again re-runs initView, which re-reads the arguments and requests the
     * detail again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }

    /**
     * Restarts updates on an existing client. When a token is present initView runs again, so on
     * first display both onCreateView and this method send a detail request.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
        if (StringUtil.isNotBlank(BaseMvpActivity.getToken())) {
            initView();
        }
    }

    /**
     * Only stops updates; the client is kept so onStart can restart it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    /**
     * The client is destroyed and nulled here, so the later check in onDestroy finds nothing to
     * release.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
