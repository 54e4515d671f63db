/*
 * Shows the custom bus-line e-ticket detail for the order code passed in the arguments.
 * onCreateView inflates and binds the layout once, registers this fragment as the view for two
 * presenter queries, and then runs initView. initView reads the order code, sets up the toolbar,
 * sends the ticket detail query and embeds a DZElectronicFragment in fl_electronic_detail. The
 * detail result fills the text views and is posted on EventBus. The search-info button sends a
 * service query, and its result opens a dialog whose call rows go through the CALL_PHONE
 * permission flow. The phone numbers are kept in fields so they can be dialled after the
 * permission callback.
 */
package com.priroto.ldpt.fragment.electronic.dz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.electronic.ElectronicActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.contract.DZOrderContract;
import com.priroto.ldpt.data.model.dz.ElectronTicketServiceDetailQueryModel;
import com.priroto.ldpt.data.model.dz.ElectronicTicketDetailModel;
import com.priroto.ldpt.presenter.DZOrderPresenter;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * 定制班线电子票详情
 */

public class DZElectronicDetailFragment extends BaseMvpFragment implements DZOrderContract.electronTicketDetailQueryView ,DZOrderContract.electronTicketServiceDetailQueryView{

    /**
     * Cached root view, so that onCreateView inflates, binds and starts the queries only on the
     * first call and returns the same tree on later calls.
     */
    private View mView;
    private Activity activity;
    public FragmentManager mManager;
    /**
     * Used only for the ticket detail query. mServicePresenter is used only for the service detail
     * query, and each was returned after registering this fragment as the matching view.
     */
    private DZOrderContract.Presenter mPresenter;
    private DZOrderContract.Presenter mServicePresenter;
    private DZElectronicFragment dzElectronicFragment;
    /**
     * Stays null when the arguments carry no "orderCode", and that null is still passed to both
     * queries.
     */
    private String orderCode;
    public ElectronicTicketDetailModel.ElectronTicketDetail electronTicketDetail;
    @BindView(R.id.fl_electronic_detail)
    FrameLayout fl_electronic_detail;
    @BindView(R.id.dz_electronic_date)
    TextView dz_electronic_date;
    @BindView(R.id.dz_electronic_seatnumber)
    TextView dz_electronic_seatnumber;
    @BindView(R.id.dz_electronic_time)
    TextView dz_electronic_time;
    @BindView(R.id.dz_electronic_address)
    TextView dz_electronic_address;
    @BindView(R.id.dz_electronic_startstation)
    TextView dz_electronic_startstation;
    @BindView(R.id.dz_electronic_arrivestation)
    TextView dz_electronic_arrivestation;
    @BindView(R.id.dz_activity_electronic_detail_search_info)
    Button dz_activity_electronic_detail_search_info;
    @BindView(R.id.dz_electronic_detail_supplierName)
    TextView dz_electronic_detail_supplierName;
    /**
     * DriverPhone and PhoneCall are set by showInfoDialog and read later by calldriver and call,
     * including after a permission grant, so they hold the numbers from the most recent dialog.
     */
    public String DriverPhone;
    public String PhoneCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_dzelectronic_detail, container, false);
            ButterKnife.bind(this, mView);
            activity = getActivity();
            // Registration has to happen before initView, because getData sends the query through
            // mPresenter straight away.
            mPresenter = DZOrderPresenter.getPresenter().setelectronTicketDetailQuery(this);
            mServicePresenter = DZOrderPresenter.getPresenter().setelectronTicketServiceDetailQuery(this);

            initView();
        }
        return mView;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Order matters: getFrom must run before getData so the query carries orderCode, and
        // mManager must be set before initElectronic uses it.
        getFrom();
        initToolbar();
        getData();
        mManager = getChildFragmentManager();
        initElectronic();
    }

    private void initElectronic() {
        dzElectronicFragment = new DZElectronicFragment();
        // replace swaps in a fresh child when initView runs again, so children do not stack up.
        // The commit runs synchronously and does not throw if the state has already been saved.
        mManager.beginTransaction().replace(R.id.fl_electronic_detail, dzElectronicFragment).commitNowAllowingStateLoss();
    }

    private void getFrom() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the key, orderCode keeps its previous value, which is null on the first run.
            if (bundle.containsKey("orderCode")) {
                orderCode =  bundle.getString("orderCode");
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(activity, mView);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("定制班线电子票");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        // The back arrow goes through the same back() that onBackPressed uses.
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /**
     * 请求数据
     */
    private void getData() {
        // The answer arrives asynchronously in electronTicketDetailQueryResult.
        mPresenter.electronTicketDetailQuery(orderCode);
    }

    @OnClick({R.id.dz_activity_electronic_detail_search_info})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dz_activity_electronic_detail_search_info:
                // The answer arrives in electronTicketServiceDetailQueryResult, which opens the
                // info dialog only when the code is "9000" and the data is present.
                mServicePresenter.electronTicketServiceDetailQuery(orderCode);
                break;
        }
    }
    /**
     * Builds a bottom_dialog-styled dialog with supplier, car, driver and customer-service
     * details. Each call row dials only when CALL_PHONE is granted; otherwise it requests the
     * permission with code 2 for the driver and code 1 for customer service.
     */
    public void showInfoDialog(ElectronTicketServiceDetailQueryModel data) {

        // A new dialog is built on every call, so each successful query shows its own dialog.
        final Dialog dialog = new Dialog(activity,R.style.bottom_dialog);
        //填充对话框的布局
        View inflate = View.inflate(activity, R.layout.dialog_electronic_detail_info, null);
        Button btn_close =  inflate.findViewById(R.id.btn_colse);
        //初始化控件
        TextView tv_service_unit = (TextView)inflate.findViewById(R.id.tv_service_unit);
        TextView tv_cartype = (TextView)inflate.findViewById(R.id.tv_cartype);
        TextView tv_carnumber = (TextView)inflate.findViewById(R.id.tv_carnumber);
        TextView tv_name = (TextView)inflate.findViewById(R.id.tv_name);
        TextView tv_sex = (TextView)inflate.findViewById(R.id.tv_sex);
        TextView tv_phonenumber = (TextView)inflate.findViewById(R.id.tv_phonenumber);
        TextView tv_call = (TextView)inflate.findViewById(R.id.tv_call);

        LinearLayout ll_person_call = (LinearLayout)inflate.findViewById(R.id.ll_person_call);

        LinearLayout ll_call_phone = (LinearLayout)inflate.findViewById(R.id.ll_call_phone);
        tv_service_unit.setText(data.getSupplierName());
        tv_cartype.setText(data.getCarTypeName());
        tv_carnumber.setText(data.getCarNumber());
        tv_name.setText(data.getDriverName());
        String driverSex = data.getDriverSex();
        // "0" shows 女士 and "1" shows 先生. Any other value leaves tv_sex with the text from its
        // layout.
        if(driverSex.equals("0")){

            tv_sex.setText("女士");
        }else if(driverSex.equals("1")){
            tv_sex.setText("先生");
        }
        DriverPhone = data.getDriverPhone();


        tv_phonenumber.setText(DriverPhone);
        ll_person_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 2 is the value onRequestPermissionsResult matches on for the driver.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 2);
                } else {
                    calldriver();
                }
            }
        });
        ll_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is matched in onRequestPermissionsResult to dial customer
                    // service.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    call();
                }

            }
        });

        PhoneCall = data.getCustomerTel();
        tv_call.setText(PhoneCall);

        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // 40px of padding on each side, together with the MATCH_PARENT width set below, keeps the
        // centred dialog inset from the screen edges.
        window.getDecorView().setPadding(40, 0, 40, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width=WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置窗口高度为包裹内容
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        // A touch outside the dialog does not close it; btn_close dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void calldriver() {
        try{
            Intent intent=new Intent(Intent.ACTION_CALL);
            // ACTION_CALL dials without a confirmation screen and needs CALL_PHONE. A
            // SecurityException, for example after the permission is revoked, is only logged.
            intent.setData(Uri.parse("tel:"+DriverPhone));

            startActivity(intent);
        }catch (SecurityException e){
            e.printStackTrace();
        }
    }
    private void call() {
        try{
            Intent intent=new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:"+PhoneCall));
            startActivity(intent);
        }catch (SecurityException e){
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant for request code 1 dials through call(), and for code 2 through calldriver(). An
        // empty or denied result shows a toast instead.
        switch (requestCode) {
            // Both codes share one check of the grant result and then split on requestCode, so the
            // callback reaches the same call row that asked for the permission.
            case 1:
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (requestCode == 2) {
                        calldriver();
                    } else {
                        call();
                    }
                } else {
                    Toast.makeText(activity, "You denied the permission", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void electronTicketDetailQueryResult(ElectronicTicketDetailModel electronicTicketDetailModel) {
  // Only code "9000" is handled. Any other code leaves the views unchanged without a message.
  if(electronicTicketDetailModel.getCode().equals("9000")){
      ElectronicTicketDetailModel.ElectronTicketDetail electronTicketDetail= electronicTicketDetailModel.getData().getElectronTicketDetail();
      // Posted on the default EventBus before the null check, for any subscriber that needs the
      // detail.
      EventBus.getDefault().post(electronTicketDetail);
            if(electronTicketDetail!=null){

                // The date and weekday are joined as "date(week)".
                dz_electronic_date.setText(electronTicketDetail.getDepartDate()+"("+electronTicketDetail.getWeek()+")");
                dz_electronic_time.setText(electronTicketDetail.getDepartTime());
                // The seat-number view is filled with the car number from the detail.
                dz_electronic_seatnumber.setText(electronTicketDetail.getCarNumber());
                dz_electronic_address.setText(electronTicketDetail.getBoardStationAddress());
                dz_electronic_startstation.setText(electronTicketDetail.getBoardStationName());
                dz_electronic_arrivestation.setText(electronTicketDetail.getArriveStationName());
                dz_electronic_detail_supplierName.setText(electronTicketDetail.getSupplierName());
            }
        }
    }


    @Override
    public void electronTicketServiceDetailQueryResult(ElectronTicketServiceDetailQueryModel electronTicketServiceDetailQueryModel) {
        // Results with any other code, or with no data, open no dialog.
        if (electronTicketServiceDetailQueryModel.getCode().equals("9000")) {
            ElectronTicketServiceDetailQueryModel  data = electronTicketServiceDetailQueryModel.getData();
            if(data!=null){
                showInfoDialog(data);

            }
        }
    }

    @Override
    public boolean onBackPressed() {
        //设置取消软键盘
        Util.hidKeyboard(BaseMvpActivity.myActivity);
        // When isNeed is set, the back press is handled here and true stops further handling;
        // otherwise the base class decides.
        if (isNeed) {
            back();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void back() {
        // Opens ElectronicActivity with the "dz_electronic_list" extra set to true. This fragment
        // does not finish or pop itself here.
        Intent intent = new Intent(activity, ElectronicActivity.class);
        intent.putExtra("dz_electronic_list", true);
        startActivity(intent);
    }

    @Override
    public void onHiddenChanged(boolean isSupportHidden) {
        super.onHiddenChanged(isSupportHidden);
        // Each time the fragment becomes visible, initView runs again. It re-reads the arguments,
        // re-sends the detail query and replaces the DZElectronicFragment in fl_electronic_detail.
        if (!isSupportHidden) {
            initView();
        }
    }

}
