/*
 * Logs a user in with a phone number or email plus a one-time code. onclick validates the input
 * fields and calls the presenter's sendCode or phoneLogin, and the presenter answers through
 * sendCodeResult and phoneLoginResult. A successful send stores the returned taskId, which the
 * later login call passes on, and starts a 60-second countdown that keeps the send view
 * unclickable. The agreement toggle in flag must be switched before login is attempted. On a
 * successful login the token and name are written to SpUtil and the screen closes, first bringing
 * MainActivity forward when it was opened for a relogin with a different account.
 */
package com.priroto.ldpt.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.activity.personal.PolicyActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.UserContract;
import com.priroto.ldpt.data.model.user.PhoneLoginModel;
import com.priroto.ldpt.data.model.user.SendCodeModel;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.RegexPattern;
import com.priroto.ldpt.util.SpUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

public class MobileCodeActivity extends BaseMvpActivity implements UserContract.phoneLoginView {
    @BindView(R.id.btn_user_mobile_login)
    Button btn_user_mobile_login;
    @BindView(R.id.iv_ischeck_agreement)
    ImageView iv_ischeck_agreement;
    @BindView(R.id.user_mobile_code_tv)
    TextView user_mobile_code_tv;
    @BindView(R.id.user_mobile_code_ed)
    EditText user_mobile_code_ed;
    @BindView(R.id.user_mobile_username_ed)
    EditText user_mobile_username_ed;
    @BindView(R.id.user_registration_terms_tv)
    TextView user_registration_terms_tv;
    @BindView(R.id.policy_terms_tv)
    TextView policy_terms_tv;
    @BindView(R.id.tv_user_mobile_register)
    TextView tv_user_mobile_register;

    private UserContract.Presenter mPresenter;
    /**
     * Task id from the last successful sendCodeResult; it is null until a code has been sent, and
     * phoneLogin receives it as it stands.
     */
    private String taskId;
    /**
     * Refreshed from the username field on every click that reaches onclick, so phoneLoginResult
     * stores the value from the most recent click, which need not be the click that started the
     * login.
     */
    private String loginName;
    /**
     * True only when the launching intent carried the relogin extra; only then can a successful
     * login bring MainActivity forward.
     */
    private boolean relogin;

    private final String userSource = "03";
    /**
     * True means the agreement has not been accepted: it starts true, login is blocked while it is
     * true, and each tap on the agreement icon inverts it.
     */
    private boolean flag = true;
    /**
     * Index 0 is the checked icon, shown after accepting, and index 1 is the unchecked icon.
     */
    private final int[] img_check = new int[]{R.mipmap.icon_check, R.mipmap.icon_uncheck};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_code);
        ButterKnife.bind(this);

        // The presenter is fetched before initView so later clicks can call it; results come back
        // to this activity through the phoneLoginView callbacks.
        mPresenter = UserPresenter.getPresenter().setPhoneLogin(this);
        relogin = getIntent().getBooleanExtra("relogin", false);
        initView();
    }

    private void initView() {
        initToolbar();
        // Prefills the username only when the stored value is a phone number; a stored email,
        // which phoneLoginResult can also save under this key, is not shown.
        String loginName = SpUtil.getString("mobile_phone", "");
        if (StringUtil.isNotBlank(loginName)&& RegexPattern.isPhone(loginName)) {
            user_mobile_username_ed.setText(loginName);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("登录");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Counts down 60 seconds in one-second ticks once a code has been sent. Each tick shows whole
     * seconds left by integer division, so 45300 ms remaining shows 45, and keeps the send view
     * unclickable until onFinish restores it and its label.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            user_mobile_code_tv.setText(l / 1000 + "秒后可重发");
            user_mobile_code_tv.setClickable(false);
        }

        @Override
        public void onFinish() {
            user_mobile_code_tv.setEnabled(true);
            user_mobile_code_tv.setClickable(true);
            user_mobile_code_tv.setText("获取验证码");
        }
    };

    /**
     * Every click reads both fields first. Sending a code needs a non-blank name, a connection and
     * a phone or email format, checked in that order, and each failed check shows its own dialog
     * instead of calling the presenter.
     */
    @OnClick({R.id.user_mobile_code_tv, R.id.btn_user_mobile_login, R.id.user_registration_terms_tv, R.id.iv_ischeck_agreement, R.id.policy_terms_tv, R.id.tv_user_mobile_register})
    public void onclick(View view) {
        loginName = user_mobile_username_ed.getText().toString();
        String code = user_mobile_code_ed.getText().toString();
        switch (view.getId()) {
            case R.id.tv_user_mobile_register:
                startActivity(new Intent(this, UserRegisterActivity.class));
                break;
            case R.id.user_mobile_code_tv:

                if (StringUtil.isNotBlank(loginName)) {
                    if (Util.isConnectInternet(this)) {
                        if (RegexPattern.isPhone(loginName) || RegexPattern.isEmail(loginName)) {
                            mPresenter.sendCode(loginName, "0007");
                        } else {
                            showAlertDialog("请输入正确的用户名");
                        }
                    } else {
                        showAlertDialog("抱歉当前无网络连接");
                    }
                } else {
                    showAlertDialog("请输入注册手机号");
                }
                break;
            case R.id.btn_user_mobile_login:
                // Login is refused while flag is still true, before any field is checked.
                if (flag) {
                    showAlertDialog("请阅读并同意用户注册协议和隐私政策");
                } else {

                    if (StringUtil.isNotBlank(loginName)) {
                        if (StringUtil.isNotBlank(code)) {
                            if (Util.isConnectInternet(this)) {
                                if (RegexPattern.isPhone(loginName) || RegexPattern.isEmail(loginName)) {
                                    // Checks run name, code, connection, then format. loginName is
                                    // passed both as the login name and as the last argument,
                                    // along with taskId and the fixed userSource.
                                    mPresenter.phoneLogin(loginName, code, taskId, userSource, loginName);
                                } else {
                                    showAlertDialog("请输入正确的用户名");
                                }
                            } else {
                                showAlertDialog("抱歉当前无网络连接");
                            }
                        } else {
                            showAlertDialog("请输入验证码");
                        }
                    } else {
                        showAlertDialog("请输入用户名");
                    }
                }
                break;
            case R.id.iv_ischeck_agreement:
                // Shows the checked icon when moving from not accepted to accepted, and the
                // unchecked one when going back.
                if (flag) {
                    iv_ischeck_agreement.setImageResource(img_check[0]);
                } else {
                    iv_ischeck_agreement.setImageResource(img_check[1]);
                }
                flag = !flag;
                break;
            case R.id.user_registration_terms_tv:
                // When isClickable returns false, the click is dropped without opening the terms
                // page.
                if (!isClickable()) {
                    return;
                }
                startActivity(new Intent(this, UserRegistrationTermsActivity.class));
                break;
            case R.id.policy_terms_tv:
                if (!isClickable()) {
                    return;
                }
                startActivity(new Intent(this, PolicyActivity.class));
                break;

        }
    }

    @Override
    public void phoneLoginResult(PhoneLoginModel phoneLoginModel) {
        // Only code 9000 is acted on; any other response leaves the screen open and this method
        // shows no message.
        if (phoneLoginModel.getCode().equals("9000")) {
            SpUtil.putString("login_token", phoneLoginModel.getData().getToken());
            BaseMvpActivity.setUser(loginName);
            SpUtil.putString("mobile_phone", loginName);
            // Because of the short-circuit, getNewUser is consulted only for a relogin.
            // MainActivity is brought forward and new_phone saved only when the account differs;
            // otherwise the screen just closes.
            if (relogin && !getNewUser().equals(loginName)) {
                Intent mainIntent = new Intent(MobileCodeActivity.this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                startActivity(mainIntent);
                SpUtil.putString("new_phone", loginName);
            }
            finish();
        }
    }

    @Override
    public void sendCodeResult(SendCodeModel sendCodeModel) {
        // On code 9000 the task id is kept for phoneLogin and the countdown starts; other codes
        // leave taskId and the send view unchanged.
        if (sendCodeModel.getCode().equals("9000")) {
            showAlertDialog("发送成功");
            taskId = sendCodeModel.getData().getTaskId();
            timer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick or finish callback updates views after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

}
