/*
 * Lets a user change their password. onCreate binds the three password fields and registers this
 * screen with the presenter. The click handler checks the fields and passes the old and new
 * password to the presenter, which reports back through changePasswordResult. Three eye icons each
 * switch one field between masked and plain text, and each has its own flag. The
 * forgotten-password link leaves this screen for the reset flow.
 */
package com.priroto.ldpt.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.priroto.ldpt.activity.user.ForgetPwdActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.UserContract;
import com.priroto.ldpt.data.model.user.ChangePasswordModel;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.RegexPattern;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.widget.Toolbar;

/**
 * 修改密码页面
 */

public class ChangePassWordActivity extends BaseMvpActivity implements UserContract.changePasswordView {

    /**
     * Current-password field. onclick reads it on every handled click, including eye-toggle taps,
     * together with the other two fields.
     */
    @BindView(R.id.user_changepassword_ed)
    EditText changepassword_ed;

    @BindView(R.id.btn_user_changepassword_comfirm)
    Button btn_user_changepassword_comfirm;
    @BindView(R.id.user_changepassword_switch_iv)
    ImageView changepassword_switch_iv;
    @BindView(R.id.user_changepassword_new_ed)
    EditText changepassword_new_ed;
    @BindView(R.id.user_changepassword_new_switch_iv)
    ImageView changepassword_new_switch_iv;
    @BindView(R.id.user_changepassword_again_ed)
    EditText changepassword_again_ed;
    @BindView(R.id.user_changepassword_switch_again_iv)
    ImageView changepassword_switch_again_iv;
    @BindView(R.id.tv_user_changepassword_sms_code)
    TextView tv_changepassword_sms_code;

    private UserContract.Presenter mPresenter;
    /**
     * Each of the three flags is true while its field is masked. The matching switch case flips
     * the flag after changing the field, so the next tap reverses the change.
     */
    private boolean eyes_flag = true;//明文密码标识符，默认隐藏密码
    private boolean new_eyes_flag = true;
    private boolean again_eyes_flag = true;
    /**
     * Eye icon pair indexed by visibility: index 0 is shown while a field is masked, and index 1
     * while its text is readable.
     */
    private final int[] img_eyes = {R.mipmap.icon_close_eyes,
            R.mipmap.icon_open_eyes};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass_word);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. The annotated fields stay null until this call.
        ButterKnife.bind(this);
        // Registers this activity as the change-password view so that the presenter can deliver
        // the outcome through changePasswordResult.
        mPresenter = UserPresenter.getPresenter().setChangePassword(this);
        initView();
    }

    private void initView() {
        initToolbar();
    }

    /**
     * Styles the toolbar with the back icon, a white centered title, the bg_00BCD4 background
     * color and no bottom line.
     */
    private void initToolbar() {
        Toolbar toolbar = BaseMvpActivity.getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("修改密码");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        // The back area only closes this screen; nothing entered is kept.
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.btn_user_changepassword_comfirm,
            R.id.user_changepassword_switch_iv,
            R.id.user_changepassword_new_switch_iv,
            R.id.user_changepassword_switch_again_iv,
            R.id.tv_user_changepassword_sms_code
    })
    public void onclick(View view) {
        // All three values are read before the switch, but only the confirm case uses them.
        String oldPwd = changepassword_ed.getText().toString();
        String newPwd = changepassword_new_ed.getText().toString();
        String againPwd = changepassword_again_ed.getText().toString();
        // Each of the five bound ids routes to exactly one case.
        switch (view.getId()) {
            case R.id.btn_user_changepassword_comfirm:
                // Checks run in a fixed order and stop at the first failure, each showing one
                // dialog: blank old, blank new, blank confirmation, then the format check on old,
                // new and confirmation, then equality. For example, if both new entries pass the
                // format check but differ by one character, only the mismatch dialog appears.
                if (StringUtil.isNotBlank(oldPwd)) {
                    if (StringUtil.isNotBlank(newPwd)) {
                        if (StringUtil.isNotBlank(againPwd)) {
                            if (RegexPattern.isUserPwd(oldPwd)) {
                                if (RegexPattern.isUserPwd(newPwd)) {
                                    if (RegexPattern.isUserPwd(againPwd)) {
                                        if (newPwd.equals(againPwd)) {
                                            // Only the old and new values are sent, since the
                                            // confirmation serves just the local equality check.
                                            // The screen then waits for changePasswordResult.
                                            mPresenter.changePassWord(oldPwd, newPwd);
                                        } else {
                                            showAlertDialog("两次密码设置不一致");
                                        }
                                    } else {
                                        showAlertDialog("确认密码请设置8-20位字母，数字组成的密码格式");
                                    }
                                } else {
                                    showAlertDialog("新密码请设置8-20位字母，数字组成的密码格式");
                                }
                            } else {
                                showAlertDialog("请设置8-20位字母，数字组成的密码格式");
                            }
                        } else {
                            showAlertDialog("请输入再次确认密码");
                        }
                    } else {
                        showAlertDialog("请输入新密码");
                    }
                } else {
                    showAlertDialog("请输入密码");
                }
                break;
            case R.id.user_changepassword_new_switch_iv:
                // First tap (flag true) swaps the mask for plain text and shows img_eyes[1]. The
                // second tap restores the mask and img_eyes[0]. The other two cases follow the
                // same pattern for their own field and flag.
                if (new_eyes_flag) {
                    changepassword_new_ed.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    changepassword_new_switch_iv.setImageResource(img_eyes[1]);
                } else {
                    changepassword_new_ed.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    changepassword_new_switch_iv.setImageResource(img_eyes[0]);
                }
                new_eyes_flag = !new_eyes_flag;
                break;
            case R.id.user_changepassword_switch_again_iv:
                if (again_eyes_flag) {
                    changepassword_again_ed.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    changepassword_switch_again_iv.setImageResource(img_eyes[1]);
                } else {
                    changepassword_again_ed.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    changepassword_switch_again_iv.setImageResource(img_eyes[0]);
                }
                again_eyes_flag = !again_eyes_flag;
                break;
            case R.id.user_changepassword_switch_iv:
                if (eyes_flag) {
                    changepassword_ed.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());//显示密码
                    changepassword_switch_iv.setImageResource(img_eyes[1]);
                } else {
                    changepassword_ed.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());//隐藏密码
                    changepassword_switch_iv.setImageResource(img_eyes[0]);
                }
                eyes_flag = !eyes_flag;
                break;
            case R.id.tv_user_changepassword_sms_code:
                // Opens the reset screen and finishes this one, so pressing back there does not
                // return to this form.
                startActivity(new Intent(this, ForgetPwdActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void changePasswordResult(ChangePasswordModel changePasswordModel) {
        // Only the code "9000" closes the screen. Any other code leaves the form open with its
        // entered values so the user can retry. The returned message is shown in both cases.
        if (changePasswordModel.getCode().equals("9000")) {
            finish();
        }
        showAlertDialog(changePasswordModel.getMsg());
    }
}
