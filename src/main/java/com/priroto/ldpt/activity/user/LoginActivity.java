/*
 * Signs a user in with a phone number or email and a password, and links to the code-login,
 * password-reset and registration screens. The login button checks the input and calls the
 * presenter. The reply arrives in loginResult, which stores the token, the name and the
 * phone-binding status. It then either closes the screen, first bringing MainActivity forward when
 * the relogin extra was set, or shows a dialog that leads to BindPhoneActivity. The submitted name
 * is kept in a field between the request and the reply so loginResult can store it.
 */
package com.priroto.ldpt.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.UserContract;
import com.priroto.ldpt.data.model.user.UserModel;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.RegexPattern;
import com.priroto.ldpt.util.SpUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

public class LoginActivity extends BaseMvpActivity implements UserContract.LoginView{

    @BindView(R.id.btn_user_login)
    Button btn_user_login;//登录按钮
    @BindView(R.id.user_login_username_ed)
    EditText username_ed;
    @BindView(R.id.user_login_password_ed)
    EditText password_ed;
    @BindView(R.id.user_login_password_switch_iv)
    ImageView password_switch_iv;//密码可见切换
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;//忘记密码
    @BindView(R.id.tv_code_login)
    TextView tv_code_login;//验证码快速登录
    @BindView(R.id.tv_user_register)
    TextView tv_user_register;//用户注册
    @BindView(R.id.iv_checck)
    ImageView iv_ischecck;//是否勾选
    /**
     * Tracks which check image is shown: false means index 0 of img_check, true means index 1.
     */
    private boolean flag = false ;//默认无勾选
    private final int[] img_check= new int[]{R.mipmap.icon_uncheck,R.mipmap.icon_check};

    /**
     * True while the password is masked; it flips each time the eye icon is tapped.
     */
    private boolean eyes_flag = true;//密码输入框可见样式 闭眼
    private final int[] img_eyes= new int[]{R.mipmap.icon_close_eyes,R.mipmap.icon_open_eyes};

    /**
     * Set when a login request is sent and read later in loginResult. It holds the name used for
     * the most recent login request.
     */
    private String loginName;//用户登录名
    /**
     * Set in onCreate with this activity registered as the login view, so replies arrive in
     * loginResult.
     */
    private UserContract.Presenter mPresenter;
    /**
     * Read from the "relogin" intent extra and false when the extra is absent; it decides whether
     * a successful login brings MainActivity forward before closing.
     */
    private boolean relogin;//是否为重新登录
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mPresenter = UserPresenter.getPresenter().setLogin(this);
        relogin = getIntent().getBooleanExtra("relogin",false); //重新登录
        initView();
    }
    // 初始化布局
    private void initView(){
        initToolbar();
        // A name saved under "login_user" is filled into the username field; if it is blank or
        // missing, the field stays empty.
        String login_user = SpUtil.getString("login_user","");
        if (StringUtil.isNotBlank(login_user)) {//有保存的用户名则填入
            username_ed.setText(login_user);
        }
    }
    // 初始化标题
    private void initToolbar(){
        Toolbar mToolbar = BaseMvpActivity.getToolbar(this);
        mToolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        mToolbar.getCenterText().setText("登录");
        mToolbar.getCenterText().setTextColor(Color.WHITE);
        mToolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        mToolbar.hideLine();
        mToolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) { finish(); }});
    }

    @OnClick({R.id.btn_user_login,R.id.iv_checck,R.id.tv_forget_password,R.id.user_login_password_switch_iv,R.id.tv_user_register,R.id.tv_code_login})
    public void onClick(View view){
        // This local shadows the field of the same name; the field is updated only once every
        // check passes, just before the request.
        String loginName = username_ed.getText().toString();//获取用户登录名
        String password = password_ed.getText().toString();//获取密码
        switch (view.getId()){
            case R.id.btn_user_login://登录
                // Checks run in order (blank name, blank password, no network, then a name that is
                // neither a phone number nor an email), and the first failure shows its message
                // without sending anything.
                if (StringUtil.isNotBlank(loginName)){//用户名不为空
                    if (StringUtil.isNotBlank(password)) {//密码不为空
                        if (Util.isConnectInternet(this)) {// 网络连接状态
                            if (RegexPattern.isPhone(loginName) || RegexPattern.isEmail(loginName)){//手机号或者邮箱
                                // Stored before calling login so loginResult saves the name that
                                // was actually submitted, not whatever is in the box when the
                                // reply arrives.
                                this.loginName = loginName;
                                mPresenter.login(loginName,password);
                            }else{
                                showAlertDialog("请输入正确的用户名");
                                return;
                            }
                        }else{
                            showAlertDialog("抱歉当前无网络连接");
                        }
                    }else{
                        showAlertDialog("请输入密码");
                        return;
                    }
                }else{
                    showAlertDialog("请输入用户名");
                    return;
                }
                break;
            case R.id.iv_checck://切换勾选状态
                // Example: with flag false, the checked image (index 1) is set and flag becomes
                // true; the next tap reverses both.
                if (flag) {
                    iv_ischecck.setImageResource(img_check[0]);
                }else {
                    iv_ischecck.setImageResource(img_check[1]);
                }
                flag=!flag;
                break;
            case R.id.tv_code_login: //验证码快速登录
                Intent codeLogin = new Intent(this, MobileCodeActivity.class);
                startActivity(codeLogin);
                break;
            case R.id.tv_forget_password: //忘记密码
                Intent forgetPwd = new Intent(this, ForgetPwdActivity.class);
                startActivity(forgetPwd);
                break;
            case R.id.user_login_password_switch_iv: //密码是否可见
                // eyes_flag true means the text is masked, so this reveals it and shows the
                // open-eye icon.
                if (eyes_flag){
                    password_ed.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    password_switch_iv.setImageResource(img_eyes[1]);
                }else{
                    password_ed.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    password_switch_iv.setImageResource(img_eyes[0]);
                }
                eyes_flag=!eyes_flag;
                break;
            case R.id.tv_user_register:
                Intent register = new Intent(this, UserRegisterActivity.class);
                startActivity(register);
                break;
        }
    }

    @Override
    public void loginResult(UserModel userModel) {
        // Only "9000" is handled; any other code leaves the screen as it is and shows no message.
        if (userModel.getCode().equals("9000")){//保存token、登录名和绑定状态
            // Token, name and binding status are saved before branching, so they are kept even
            // when phone binding is still required.
            SpUtil.putString("login_token",userModel.getData().getToken());
            BaseMvpActivity.setUser(loginName);//存放登录名
            SpUtil.putString("blindPhoneStatus",userModel.getData().getBlindPhoneStatus());//保存手机号绑定状态
            // A status other than "0000" or "0001" still saves the data, but neither closes the
            // screen nor shows a dialog.
            if (userModel.getData().getBlindPhoneStatus().equals("0000")){//0000 无需绑定
                if (relogin){
                    Intent intent = new Intent(myActivity, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    startActivity(intent);
                }
                // Closes the login screen in both cases; with relogin set, MainActivity is started
                // first so the user returns to it.
                finish();
            }else if (userModel.getData().getBlindPhoneStatus().equals("0001")){//0001 需要绑定手机号
                showbindPhoneDialog();
            }
        }
    }
    /**
     * 提示绑定手机号
     */
    public void showbindPhoneDialog(){
            // The dialog is built on each call, so every status "0001" reply shows a new one.
            final Dialog dialog = new Dialog(this,R.style.bottom_dialog);
            View view = View.inflate(this, R.layout.dialog_bindphone, null);
            final Button btn_bindphone = (Button) view.findViewById(R.id.btn_bindphone);

            dialog.setContentView(view);
            Window window = dialog.getWindow();
            //设置弹出框的大小
            window.getDecorView().setPadding(40,0,40,0);//左右间距40
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);//设置大小
            window.setGravity(Gravity.CENTER);//居中
            // A touch outside the dialog does not close it, so the user has to act on the bind
            // button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The bind tap dismisses the dialog before starting BindPhoneActivity and finishing,
            // so the dialog is not left attached to a finished activity.
            btn_bindphone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent(LoginActivity.this,BindPhoneActivity.class);
                    startActivity(intent);
                    finish();//关闭页面
                }
            });
    }
}
