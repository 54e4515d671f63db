/*
 * Lets a signed-in user switch the account phone number. It shows the current number masked, sends
 * a verification code to the new number, then submits the old number, the new number, the code and
 * the task id from the code request. Leaving the new-number field triggers verifyUser, the code
 * label calls sendCode and the confirm button calls changePhone, and each reply comes back through
 * its view callback. sendCodeResult stores taskId and starts a 60-second countdown, and confirm
 * refuses to submit until taskId is set. A "9000" change reply clears the stored login token,
 * saves the new number and opens MobileCodeActivity.
 */
package com.priroto.ldpt.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.user.MobileCodeActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.UserContract;
import com.priroto.ldpt.data.model.user.ChangePhoneModel;
import com.priroto.ldpt.data.model.user.SendCodeModel;
import com.priroto.ldpt.data.model.user.VerifyUserModel;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.RegexPattern;
import com.priroto.ldpt.util.SpUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

/**
 * 更换手机号
 */

public class ChangeMobileNumberActivity extends BaseMvpActivity implements UserContract.changePhoneView{

    @BindView(R.id.user_mobile_number_tv)
    TextView mobile_number_tv;
    @BindView(R.id.user_changephone_newphone_ed)
    EditText newphone_ed;
    @BindView(R.id.user_changephone_vertifycode_ed)
    EditText vertifycode_ed;
    @BindView(R.id.user_changephone_vertifycode_tv)
    TextView vertifycode_tv;
    @BindView(R.id.btn_user_changephone_sure)
    Button btn_sure;
    /**
     * oldphone is loaded from preferences in getData. newPhone mirrors the edit text through the
     * text watcher and is read only by the focus listener.
     */
    private String oldphone,newPhone;
    /**
     * Empty until a sendCode reply with "9000" arrives. While it is blank, confirm shows a dialog
     * instead of submitting.
     */
    private String taskId;
    private UserContract.Presenter mPresenter;
    private final boolean eyes_flag = true;
    private final int[] img_eyes = {R.mipmap.icon_close_eyes, R.mipmap.icon_open_eyes};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);
        ButterKnife.bind(this);
        // Fetched before initView, so the focus listener already has a presenter to call.
        mPresenter = UserPresenter.getPresenter().setChangePhone(this);
        initView();
    }

    private void initView() {
        initToolbar(); // 初始化标题
        onEditListener();//初始化edittext
        getData();
    }

    //监听edittext
    private void onEditListener() {
        newphone_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies every edit, so the focus listener sees the current text.
                newPhone = s.toString();
            }
        });
        newphone_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks run only when focus leaves the field, and an empty field at that moment
                // also shows the prompt dialog.
                if (!hasFocus) {
                    if (StringUtil.isNotBlank(newPhone)) {
                        if (Util.isConnectInternet(ChangeMobileNumberActivity.this)) {
                            // Accepts the login-name pattern or the email pattern here, while the
                            // code label accepts isPhone or isEmail.
                            boolean maobile_number = RegexPattern.isLoginName(newPhone);
                            boolean email_number = RegexPattern.isEmail(newPhone);
                            if (maobile_number || email_number) {
                                // Sets the static UserPresenter.type, shared outside this screen,
                                // just before verifyUser.
                                UserPresenter.type = "changephone";
                                mPresenter.verifyUser(newPhone);
                            } else {
                                showAlertDialog("请输入正确的用户名");
                            }
                        } else {
                            showAlertDialog("抱歉当前无网络连接");
                        }
                    } else {
                        showAlertDialog("请输入用户名");
                    }
                }
            }
        });
    }

    private void getData() {
        oldphone = SpUtil.getString("login_user", "");
        // The length check keeps substring(0, 3) and substring(7) in range; for example
        // "12345678901" shows as "123****8901". A 7-character number leaves the tail empty.
        if (StringUtil.isNotBlank(oldphone) && oldphone.length() >= 7){
            // 隐藏第4到7位
            mobile_number_tv.setText("当前手机号："+oldphone.substring(0, 3)+"****"+oldphone.substring(7));
        }
    }

    // 初始化标题
    private void initToolbar() {
        Toolbar toolbar = getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("更换手机号");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.user_changephone_vertifycode_tv, R.id.btn_user_changephone_sure})
    public void onClick(View view) {
        // Both fields are read on every click, though only confirm uses the code.
        String newphone = newphone_ed.getText().toString();
        String Code = vertifycode_ed.getText().toString();
        switch (view.getId()){
            case R.id.user_changephone_vertifycode_tv: // 获取验证码
                if (StringUtil.isNotBlank(newphone)){
                    // The raw text is compared with the stored number, so an identical number is
                    // rejected before the network check.
                    if (newphone.equals(oldphone)){
                        showAlertDialog("输入的新手机号不能与老手机号一致");
                    }else {
                        if (Util.isConnectInternet(ChangeMobileNumberActivity.this)) {
                            if (RegexPattern.isPhone(newphone)||RegexPattern.isEmail(newphone)){
                                // The reply arrives in sendCodeResult, which stores taskId and
                                // starts the countdown.
                                mPresenter.sendCode(newphone, "0005");

                            }else {
                                showAlertDialog("请输入新手机号");
                            }
                        }else {
                            showAlertDialog("抱歉当前无网络连接");
                        }
                    }
                }else {
                    showAlertDialog("请输入新手机号");
                }
                break;
            case R.id.btn_user_changephone_sure: // 确认更换手机号
                // With no stored old number, confirm does nothing and shows no message.
                if (StringUtil.isNotBlank(oldphone)){
                    if (StringUtil.isNotBlank(newphone)){
                        if (!newphone.equals(oldphone)){
                            if (StringUtil.isNotBlank(Code)){
                                if (StringUtil.isNotBlank(taskId)){
                                    // Arguments go in the order new number, old number, taskId,
                                    // code.
                                    mPresenter.changePhone(newphone,oldphone,taskId,Code,"");
                                }else {
                                    showAlertDialog("短信验证码获取失败");
                                }
                            }else {
                                showAlertDialog("短信验证码不能为空");
                            }
                        }else {
                            showAlertDialog("输入的新手机号不能与老手机号一致");
                        }

                    }else {
                        showAlertDialog("请输入新手机号");
                    }
                }
                break;
        }
    }

    // 更换手机号接口
    @Override
    public void changePhoneResult(ChangePhoneModel changePhoneModel) {
        if (changePhoneModel.getCode().equals("9000")){
            // The token is cleared and the new number is stored through setUser and "mobile_phone"
            // before MobileCodeActivity opens. The dialog below then shows the server message for
            // every code.
            SpUtil.putString("login_token","");
            String newphone = newphone_ed.getText().toString();
            setUser(newphone);
            SpUtil.putString("mobile_phone",newphone);
            startActivity(new Intent(this, MobileCodeActivity.class));
            finish();
        }
        showAlertDialog(changePhoneModel.getMsg());
    }

    @Override
    public void verifyUserResult(VerifyUserModel verifyUserModel) {
        // Only a code other than "9000" gives feedback, and a match shows nothing.
        if (!verifyUserModel.getCode().equals("9000")){
            showAlertDialog(verifyUserModel.getMsg());
        }
    }

    @Override
    public void sendCodeResult(SendCodeModel sendCodeModel) {
        // Other codes show nothing and leave taskId as it was, so any earlier taskId stays in use.
        if (sendCodeModel.getCode().equals("9000")){
            showAlertDialog("发送成功");
            taskId = sendCodeModel.getData().getTaskId();
            timer.start();
        }
    }

    //验证码倒计时
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            vertifycode_tv.setText((millisUntilFinished / 1000) + "秒后可重发");
            vertifycode_tv.setClickable(false);
        }

        @Override
        public void onFinish() {
            vertifycode_tv.setEnabled(true);
            vertifycode_tv.setClickable(true);
            vertifycode_tv.setText("获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to views after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

}
