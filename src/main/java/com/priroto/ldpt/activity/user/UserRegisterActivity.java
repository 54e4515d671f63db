/*
 * Registers an account with a phone number, a password and a one-time code. Leaving the username
 * field triggers a server check through verifyUser, the code view triggers sendCode, and the
 * register button runs a chain of checks before calling register; the presenter answers through
 * verifyUserResult, sendCodeResult and registerResult. These steps share the typed name kept by a
 * text watcher, the taskId from a successful send that register requires, and two toggles for the
 * agreement icon and password visibility. A successful registration hands off to reLogin.
 */
package com.priroto.ldpt.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.priroto.ldpt.data.model.user.RegisterModel;
import com.priroto.ldpt.data.model.user.SendCodeModel;
import com.priroto.ldpt.data.model.user.VerifyUserModel;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.RegexPattern;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

public class UserRegisterActivity extends BaseMvpActivity implements UserContract.RegisterView {
    @BindView(R.id.iv_ischeck_register)
    ImageView iv_ischeck;
    @BindView(R.id.btn_user_register)
    Button btn_user_register;
    @BindView(R.id.user_code_tv)
    TextView user_code_tv;
    @BindView(R.id.tv_user_login)
    TextView tv_user_login;
    @BindView(R.id.user_register_username_ed)
    EditText username_ed;
    @BindView(R.id.user_code_ed)
    EditText user_code_ed;
    @BindView(R.id.user_register_password_ed)
    EditText user_register_password_ed;
    @BindView(R.id.user_register_password_switch_iv)
    ImageView user_register_password_switch_iv;
    @BindView(R.id.user_registration_terms_tv)
    TextView user_registration_terms_tv;

    private UserContract.Presenter mPresenter;
    /**
     * Mirrors the username field after every edit, so the focus listener sees the current text
     * without reading the view.
     */
    private String phoneNumber;
    /**
     * Set only by a successful sendCodeResult; register is refused with a dialog while it is
     * blank.
     */
    private String taskId;
    /**
     * Starts false, which lets registration go ahead. Each tap on the agreement icon inverts it,
     * and while it is true the register button shows a dialog instead of registering.
     */
    private boolean flag = false;
    /**
     * Index 0 is shown when flag goes from true to false, and index 1 when it goes from false to
     * true.
     */
    private final int[] img_check = new int[]{R.mipmap.icon_check, R.mipmap.icon_uncheck};
    /**
     * True while the next tap should unmask the password. The first tap shows plain text with
     * img_eyes[1], and the next tap masks it again with img_eyes[0].
     */
    private boolean eyes_flag = true;
    private final int[] img_eyes = new int[]{R.mipmap.icon_close_eyes, R.mipmap.icon_open_eyes};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        ButterKnife.bind(this);

        // The presenter must exist before the focus handler set up by onEditListener, or any
        // click, can call it.
        mPresenter = UserPresenter.getPresenter().setRegister(this);
        initView();
    }

    private void initView() {
        initToolbar();
        onEditListener();
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("注册");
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

    private void onEditListener() {
        username_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = s.toString();
            }
        });
        username_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus triggers the check, so moving on to another field validates
                // the name; gaining focus does nothing.
                if (!hasFocus) {
                    if (StringUtil.isNotBlank(phoneNumber)) {
                        if (Util.isConnectInternet(UserRegisterActivity.this)) {
                            // This check accepts isLoginName or email, while sending a code
                            // accepts phone or email and register accepts phone only. A name can
                            // therefore pass here and still be refused later.
                            if (RegexPattern.isLoginName(phoneNumber) || RegexPattern.isEmail(phoneNumber)) {
                                // UserPresenter.type is static, so this value is set for the whole
                                // class before verifyUser runs, not just for this presenter.
                                UserPresenter.type = "register";
                                mPresenter.verifyUser(phoneNumber);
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

    /**
     * A 60-second countdown with one-second ticks, started only by a successful send. It keeps
     * user_code_tv unclickable and shows whole seconds left, so 12800 ms remaining shows 12, until
     * onFinish restores the view and its label.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            user_code_tv.setText(l / 1000 + "秒后可重发");
            user_code_tv.setClickable(false);
        }

        @Override
        public void onFinish() {
            user_code_tv.setEnabled(true);
            user_code_tv.setClickable(true);
            user_code_tv.setText("获取验证码");
        }
    };

    @OnClick({R.id.user_code_tv, R.id.tv_user_login, R.id.btn_user_register, R.id.iv_ischeck_register, R.id.user_register_password_switch_iv, R.id.user_registration_terms_tv})
    public void onclick(View view) {
        // All three fields are read on every click, even when the clicked view uses none of them.
        String username = username_ed.getText().toString();
        String password = user_register_password_ed.getText().toString();
        String code = user_code_ed.getText().toString();
        switch (view.getId()) {
            case R.id.iv_ischeck_register:
                if (flag) {
                    iv_ischeck.setImageResource(img_check[0]);
                } else {
                    iv_ischeck.setImageResource(img_check[1]);
                }
                flag = !flag;
                break;
            case R.id.user_register_password_switch_iv:
                if (eyes_flag) {
                    // HideReturnsTransformationMethod shows the password as plain text, and the
                    // icon switches to img_eyes[1] at the same time.
                    user_register_password_ed.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    user_register_password_switch_iv.setImageResource(img_eyes[1]);
                } else {
                    user_register_password_ed.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    user_register_password_switch_iv.setImageResource(img_eyes[0]);
                }
                eyes_flag = !eyes_flag;
                break;
            case R.id.tv_user_login://已有账号?点此登录
                // Finishing after starting the login screen keeps back navigation from returning
                // to this form.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.user_code_tv://获取验证码
                // Sending needs a non-blank name, a connection and a phone or email format,
                // checked in that order; the task id from a successful send is what register later
                // requires.
                if (StringUtil.isNotBlank(username)) {
                    if (Util.isConnectInternet(this)) {
                        if (RegexPattern.isPhone(username) || RegexPattern.isEmail(username)) {
                            mPresenter.sendCode(username, "0001");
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
            case R.id.user_registration_terms_tv:
                startActivity(new Intent(this, UserRegistrationTermsActivity.class));
                break;
            case R.id.btn_user_register://注册
                // Checks run in a fixed order: the agreement flag, then blank username, password
                // and code, then the connection, phone format, password format via isUserPwd, and
                // finally a taskId from a sent code. The first failure shows its dialog and stops
                // the chain.
                if (flag) {
                    showAlertDialog("请阅读并同意用户注册条款");
                } else {
                    if (StringUtil.isNotBlank(username)) {
                        if (StringUtil.isNotBlank(password)) {
                            if (StringUtil.isNotBlank(code)) {
                                if (Util.isConnectInternet(UserRegisterActivity.this)) {
                                    if (RegexPattern.isPhone(username)) {
                                        if (RegexPattern.isUserPwd(password)) {
                                            if (StringUtil.isNotBlank(taskId)) {
                                                mPresenter.register(password, username, taskId, code);
                                            } else {
                                                showAlertDialog("短信验证码发送失败");
                                            }
                                        } else {
                                            showAlertDialog("请输入正确的密码格式");
                                        }
                                    } else {
                                        showAlertDialog("请输入正确的手机号");
                                    }
                                } else {
                                    showAlertDialog("抱歉当前无网络连接");
                                }
                            } else {
                                showAlertDialog("请输入短信验证码");
                            }
                        } else {
                            showAlertDialog("请输入密码");
                        }
                    } else {
                        showAlertDialog("请输入注册手机号");
                    }
                }
                break;
        }
    }

    @Override
    public void registerResult(RegisterModel registerModel) {
        // Only code 9000 leads to reLogin; any other response is ignored here with no dialog.
        if (registerModel.getCode().equals("9000")) {
            reLogin();
        }
    }

    @Override
    public void sendCodeResult(SendCodeModel sendCodeModel) {
        // On code 9000 the task id is kept for register and the countdown starts; other codes
        // leave taskId blank or unchanged and the code view clickable.
        if (sendCodeModel.getCode().equals("9000")) {
            showAlertDialog("发送成功");
            taskId = sendCodeModel.getData().getTaskId();
            timer.start();
        }
    }

    @Override
    public void verifyUserResult(VerifyUserModel verifyUserModel) {
        // Only a non-9000 reply is shown, using the model's own message; a successful check is
        // silent.
        if (!verifyUserModel.getCode().equals("9000")) {
            showAlertDialog(verifyUserModel.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick or finish callback touches user_code_tv after the
        // activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
