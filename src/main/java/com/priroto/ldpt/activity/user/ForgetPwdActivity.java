/*
 * Lets a user reset a forgotten password by phone number. A tap on the code text asks the
 * presenter to send an SMS code. A successful reply stores its taskId and starts a 60-second
 * countdown. A tap on the confirm button checks every input in a fixed order, then sends the new
 * password together with the mobile number, taskId and code. Replies arrive through the two
 * contract callbacks, which show dialogs, and a successful change closes the screen.
 */
package com.priroto.ldpt.activity.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.UserContract;
import com.priroto.ldpt.data.model.user.ChangePasswordModel;
import com.priroto.ldpt.data.model.user.SendCodeModel;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.RegexPattern;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

public class ForgetPwdActivity extends BaseMvpActivity implements UserContract.changePasswordNoView {

    /**
     * Filled only by a successful sendCodeResult, and the confirm step sends nothing while it is
     * blank, so a code must have been sent from this screen first.
     */
    private  String taskId;
    @BindView(R.id.user_forgetphone_ed)
    EditText user_forgetphone_ed;//用户手机号
    @BindView(R.id.user_code_ed)
    EditText user_code_ed;//验证码
    @BindView(R.id.user_code_tv)
    TextView user_code_tv;//获取验证码 60s倒计时
    @BindView(R.id.user_login_password_ed)//新密码
    EditText user_login_password_ed;
    @BindView(R.id.user_login_password_switch_iv)
    ImageView user_login_password_switch_iv;
    /**
     * True while the password field masks its text; each tap on the eye icon flips it.
     */
    private boolean eyes_flag = true;//密码输入框可见样式 闭眼
    /**
     * Index 0 is shown while the text is masked, index 1 while it is readable.
     */
    private final int img_eyes[] = new int[]{R.mipmap.icon_close_eyes,R.mipmap.icon_open_eyes};
    @BindView(R.id.btn_user_complete)
    Button btn_user_complete;//确定按钮

    /**
     * Obtained in onCreate with this activity registered as the view, so the presenter's replies
     * arrive in changePasswordNoResult and sendCodeResult.
     */
    private UserContract.Presenter mPresenter;

    //计时器
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // The timer runs 60 s in 1 s steps and is started only from sendCodeResult; each tick
        // keeps the code text unclickable, so no new code can be requested until onFinish.
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59,400 ms left shows as "59秒后可重发".
            user_code_tv.setText(millisUntilFinished / 1000 + "秒后可重发");
            user_code_tv.setClickable(false);
        }
        @Override
        public void onFinish() {
            // Restores the original text and clickability so the next tap can request a fresh
            // code.
            user_code_tv.setEnabled(true);
            user_code_tv.setClickable(true);//重新获得点击
            user_code_tv.setText("获取验证码");
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Must follow setContentView so the bound views exist before any click handler reads them.
        ButterKnife.bind(this);
        mPresenter = UserPresenter.getPresenter().setChangePasswordNo(this);
        initView();
    }
    private void initView(){ initToolbar(); }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the code text after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    private void initToolbar(){
        Toolbar mToolbar = BaseMvpActivity.getToolbar(this);
        mToolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        mToolbar.getCenterText().setText("找回密码");
        mToolbar.getCenterText().setTextColor(Color.WHITE);
        mToolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        mToolbar.hideLine();
        mToolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) { finish(); }});
    }

    @OnClick({R.id.user_code_tv,R.id.user_login_password_switch_iv,R.id.btn_user_complete})
    public void onClick(View view){
        // All three fields are read on every click, even for the eye toggle, which uses none of
        // them.
        String mobile = user_forgetphone_ed.getText().toString();//获取用户手机号
        String password = user_login_password_ed.getText().toString();//获取密码
        String messageCode = user_code_ed.getText().toString();//获取验证码

        switch (view.getId()){
            case R.id.user_code_tv://获取验证码
                // Only a non-blank number is required here; the phone format is checked only at
                // confirm time.
                if (StringUtil.isNotBlank(mobile)){
                    if (Util.isConnectInternet(this)){
                        mPresenter.sendCode(mobile,"0002");//0002 忘记密码类型
                    }else{
                        showAlertDialog("抱歉当前无网络连接");
                    }
                }else{
                    showAlertDialog("请输入手机号");
                    return;
                }
                break;

            case R.id.user_login_password_switch_iv://更该密码可视
                // Example: on the first tap eyes_flag is true, so the text becomes readable, the
                // open-eye icon (index 1) shows, and the flag turns false.
                if (eyes_flag){
                    user_login_password_ed.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    user_login_password_switch_iv.setImageResource(img_eyes[1]);
                }else{
                    user_login_password_ed.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    user_login_password_switch_iv.setImageResource(img_eyes[0]);
                }
                eyes_flag=!eyes_flag;
                break;

            case R.id.btn_user_complete://完成
                // Checks run in this order, and the first failure shows its message: blank mobile,
                // bad phone format, blank password, bad password format, blank code. If all of
                // them pass but taskId is blank, nothing happens.
                if (StringUtil.isNotBlank(mobile)){
                    if (RegexPattern.isPhone(mobile)){
                        if (StringUtil.isNotBlank(password)){
                            if (RegexPattern.isUserPwd(password)){//检查密码格式
                                if (StringUtil.isNotBlank(messageCode)){
                                    if (StringUtil.isNotBlank(taskId)){//验证码要和taskId要不为空
                                        mPresenter.changePassWordNo(password,mobile,taskId,messageCode);
                                    }
                                }else{
                                    showAlertDialog("短信验证码不能为空");
                                    return;
                                }
                            }else{
                                showAlertDialog("输入新的密码格式不正确");
                                return;
                            }
                        }else{
                            showAlertDialog("请输入新的密码");
                            return;
                        }
                    }else{
                        showAlertDialog("请输入正确的手机号格式");
                        return;
                    }
                }else{
                    showAlertDialog("请输入手机号");
                    return;
                }
                break;
        }
    }

    /**
     * 忘记密码结果回调方法
     * @param changePasswordModel
     */
    @Override
    public void changePasswordNoResult(ChangePasswordModel changePasswordModel) {
        // Only the code "9000" counts as success; any other code shows the failure message and
        // keeps the screen open so the user can retry.
        if (changePasswordModel.getCode().equals("9000")){
            showAlertDialog("修改密码成功");
            finish();
        }else{
            showAlertDialog("修改密码失败");
        }
    }

    /**获取验证码按钮
     * 发送短信结果回调
     * @param sendCodeModel
     */
    @Override
    public void sendCodeResult(SendCodeModel sendCodeModel) {
        // Any code other than "9000" leaves taskId unchanged and the timer idle, and shows no
        // message.
        if (sendCodeModel.getCode().equals("9000")){
            showAlertDialog("发送成功");
            // Overwrites any earlier taskId, so confirm uses the one from the latest successful
            // send.
            taskId = sendCodeModel.getData().getTaskId();
            timer.start();
        }
    }
}
