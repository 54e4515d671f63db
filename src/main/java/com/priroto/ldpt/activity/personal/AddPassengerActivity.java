/*
 * Shows a form for a traveller's name, ID type, ID number and phone, used both to add a traveller
 * and to edit one, depending on the "type" extra of the launching intent. onCreate binds the
 * views, then init reads the intent extras before it sets up the presenter, toolbar, listeners and
 * prefill, so businessType and passengerModel are ready before anything reads them. Pressing the
 * button validates the fields on the device and passes them to the presenter. The presenter
 * replies through PassengerAddResult or PassengerUpdateResult, which on code "9000" clear
 * PassengerListActivity.flag_type, set result 100 and close the screen.
 */
package com.priroto.ldpt.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.PassengerContract;
import com.priroto.ldpt.data.base.BaseModel;
import com.priroto.ldpt.data.model.passenger.AddPassengerModel;
import com.priroto.ldpt.data.model.passenger.PassengerModel;
import com.priroto.ldpt.presenter.PassengerPresenter;
import com.priroto.ldpt.util.IDTypeUtil;
import com.priroto.ldpt.util.RegexPattern;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.dialog.IDTypeDialog;
import com.priroto.ldpt.view.widget.Toolbar;

public class AddPassengerActivity extends BaseMvpActivity implements PassengerContract.PassengerAddView, View.OnClickListener {

    @BindView(R.id.activity_add_passenger_name_et)
    EditText name_ET;
    @BindView(R.id.activity_add_passenger_id_ll)
    LinearLayout id_LL;
    @BindView(R.id.activity_add_passenger_id_tv)
    TextView id_TV;
    @BindView(R.id.activity_add_passenger_id_et)
    EditText id_ET;
    @BindView(R.id.activity_add_passenger_phone_et)
    EditText phone_ET;
    @BindView(R.id.activity_add_passenger_add_btn)
    Button add_BTN;
    private PassengerContract.Presenter presenter;
    /**
     * Holds "add" or "update" from the intent; any other value, or none, keeps the layout's
     * default title and button text, and the button then sends nothing after validation.
     */
    private String businessType;
    /**
     * Passenger being edited, read from the "bean" extra; its id is the one passed to
     * PassengerUpdate.
     */
    private PassengerModel passengerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_passenger);
        ButterKnife.bind(this);
        init();
    }

    // 初始化数据
    private void init() {
        // Must run first, because the toolbar text and the fillData branch both test businessType.
        getFrom();
        presenter = PassengerPresenter.getPresenter().setPassengerAdd(this);
        initToolbar(); // 初始化标题
        initView(); // 初始化控件
        fillData();
    }

    //获取跳转的数据
    private void getFrom() {
        Intent i = getIntent();
        businessType = i.getStringExtra("type");
        passengerModel = (PassengerModel) i.getSerializableExtra("bean");
    }

    //标题初始化
    private void initToolbar() {
        Toolbar toolbar = getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        if ("add".equals(businessType)) {
            toolbar.getCenterText().setText("添加出行人");
            add_BTN.setText("添加");
        }
        if ("update".equals(businessType)) {
            toolbar.getCenterText().setText("修改出行人");
            add_BTN.setText("修改");
        }
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static flag on the list screen is set false here on back, and also after an
                // add or update returns "9000".
                PassengerListActivity.flag_type = false;
                finish();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        id_LL.setOnClickListener(this);
        add_BTN.setOnClickListener(this);
    }

    //如果是修改就填充数据
    private void fillData() {
        if ("update".equals(businessType)) { // 修改出行人的数据经行填充
            // An update launch without a bean leaves the form empty instead of prefilling it.
            if (passengerModel == null) return;
            name_ET.setText(passengerModel.getName());
            // The stored cert type is a code, and IDTypeUtil turns it into the display name.
            // getSavePassenger later maps that name back with getIDTypeNum.
            id_TV.setText(IDTypeUtil.getIDTypeName(passengerModel.getCertType()));
            id_ET.setText(passengerModel.getCertCode());
            phone_ET.setText(passengerModel.getPhone());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_add_passenger_id_ll: // 选择证件的类型
                showIDType();
                break;
            case R.id.activity_add_passenger_add_btn: // 添加信息的按钮
                // Both base-class checks must pass before any field is validated.
                if (isClickable() && checkNetWork(myActivity)) { // 判断当前的网络的状态
                    getSavePassenger();
                }
                break;
        }
    }

    //获取当前填入的数据点击按钮
    private void getSavePassenger() {
        String name = name_ET.getText().toString();
        // Checks run in the order name, ID number, blank phone, phone format, and the first
        // failure shows its dialog and returns. For example, with an empty name and a bad phone,
        // only the name message appears.
        if (StringUtil.isBlank(name)) {
            showAlertDialog("证件姓名不能为空");
            return;
        }
        String idCode = id_ET.getText().toString();
        if (StringUtil.isBlank(idCode)) {
            showAlertDialog("乘客证件号码不能为空");
            return;
        }
        String phone = phone_ET.getText().toString();
        if (StringUtil.isBlank(phone)) {
            showAlertDialog("乘客联系电话不能为空");
            return;
        }
        boolean telephone = RegexPattern.isMobile(phone);
        if (!telephone) {
            showAlertDialog("请输入正确的乘客联系电话");
            return;
        }
        // The type comes from the label text, not from a field, so whatever the dialog or the
        // prefill last wrote decides the code that is sent.
        String idType = IDTypeUtil.getIDTypeNum(id_TV.getText().toString());

        if ("add".equals(businessType)) // 添加出行人
            presenter.PassengerAdd(name, phone, idType, idCode);

        if ("update".equals(businessType)) // 修改出行人
            presenter.PassengerUpdate(passengerModel.getId(),name, phone, idType, idCode);

    }

    //弹出证件类型选择的框
    private void showIDType() {
        IDTypeDialog dialog = new IDTypeDialog(this);
        dialog.setIDTypeCallBack(new IDTypeDialog.IDTypeCallBack() {
            @Override
            public void select(String type) {
                // The dialog hands back a display name, which goes straight into the label that
                // getSavePassenger converts.
                id_TV.setText(type);
            }
        });
        dialog.show();
    }

    //添加出行人成功后返回列表
    @Override
    public void PassengerAddResult(AddPassengerModel model) {
        // Any other code leaves the screen open, and this method shows no message.
        if (model.getCode().equals("9000")) {
            PassengerListActivity.flag_type = false;
            // Returns result code 100 to the activity that started this one.
            setResult(100);
            finish();
        }
    }

    // 修改出行人成功后返回列表
    @Override
    public void PassengerUpdateResult(BaseModel model) {
        if (model.getCode().equals("9000")) {
            PassengerListActivity.flag_type = false;
            setResult(100);
            finish();
        }
    }

}
