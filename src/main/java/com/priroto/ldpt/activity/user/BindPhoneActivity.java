/*
 * Screen for binding a phone number: the user enters a number, requests a verification code, then
 * submits both the number and the code. Clicks on both controls go to onClick, which validates the
 * input and calls the presenter. The presenter answers through sendCodeResult and bindPhoneResult.
 * sendCodeResult stores taskId, which a later submit requires, and starts a 60-second timer that
 * counts down on the resend label. A successful bind opens MainActivity and finishes this screen.
 */
package com.priroto.ldpt.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.UserContract;
import com.priroto.ldpt.data.model.user.BindPhoneModel;
import com.priroto.ldpt.data.model.user.SendCodeModel;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.RegexPattern;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.widget.Toolbar;

public class BindPhoneActivity extends BaseMvpActivity implements UserContract.bindPhoneView {

    @BindView(R.id.user_bindphone_ed)
    EditText bindphone_ed;
    @BindView(R.id.user_bindphone_vertifycode_ed)
    EditText vertifycode_ed;
    @BindView(R.id.user_bindphone_vertifycode_tv)
    TextView vertifycode_tv;
    @BindView(R.id.btn_user_bindphone_sure)
    Button bindphone_sure;

    /**
     * Obtained in onCreate from the shared presenter, with this activity registered as its
     * bind-phone view.
     */
    private UserContract.Presenter mPresenter;
    /**
     * Stays null until a send succeeds; until then, submitting only shows an alert.
     */
    private String taskId;
    private final boolean eyes_flag = true;
    private final int[] img_eyes = new int[]{R.mipmap.icon_close_eyes, R.mipmap.icon_open_eyes};
    /**
     * Counts 60 s in 1 s ticks. Each tick writes the whole seconds left into the label and makes
     * it unclickable; for example, 42,500 ms left gives 42500 / 1000 = 42. onFinish restores the
     * label text and click.
     */
    private final CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            vertifycode_tv.setText(millisUntilFinished / 1000 + "秒后可重发");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Fills the annotated fields and wires both controls to onClick; this must happen before
        // any click can arrive.
        ButterKnife.bind(this);
        mPresenter = UserPresenter.getPresenter().setBindPhone(this);
        initView();
    }

    private void initView() {
        initToolbar();
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("绑定手机号");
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

    @OnClick({R.id.user_bindphone_vertifycode_tv, R.id.btn_user_bindphone_sure})
    public void onClick(View view) {
        String bind_phonestr = bindphone_ed.getText().toString();
        String vertify_codestr = vertifycode_ed.getText().toString();
        switch (view.getId()) {
            case R.id.user_bindphone_vertifycode_tv:
                // Blank input is ignored without any alert. Otherwise, connectivity is checked
                // before the format.
                if (StringUtil.isNotBlank(bind_phonestr)) {
                    if (Util.isConnectInternet(this)) {
                        // Accepts either a phone number or an email address before requesting a
                        // code.
                        if (RegexPattern.isPhone(bind_phonestr) || RegexPattern.isEmail(bind_phonestr)) {
                            mPresenter.sendCode(bind_phonestr, "0004");
                        } else
                            showAlertDialog("请输入正确的用户名");
                    } else
                        BaseMvpActivity.showAlertDialog("抱歉当前无网络连接");
                }
                break;
            case R.id.btn_user_bindphone_sure:
                if (StringUtil.isNotBlank(bind_phonestr)) {
                    if (StringUtil.isNotBlank(vertify_codestr)) {
                        // taskId comes from an earlier successful sendCodeResult; the first
                        // bindPhone argument is always an empty string here.
                        if (StringUtil.isNotBlank(taskId))
                            mPresenter.bindPhone("", bind_phonestr, taskId, vertify_codestr);
                        else
                            BaseMvpActivity.showAlertDialog("短信验证码获取失败");
                    } else
                        BaseMvpActivity.showAlertDialog("短信验证码不能为空");
                } else
                    BaseMvpActivity.showAlertDialog("请输入绑定的手机号");
                break;
        }
    }

    @Override
    public void bindPhoneResult(BindPhoneModel bindPhoneModel) {
        // Both the response code and the data status must equal "9000" before navigation. The
        // message alert appears for any response whose code is "9000", even after finish has been
        // called; other codes show nothing.
        if (bindPhoneModel.getCode().equals("9000")) {
            if (bindPhoneModel.getData().getStatus().equals("9000")) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            BaseMvpActivity.showAlertDialog(bindPhoneModel.getMsg());
        }
    }

    @Override
    public void sendCodeResult(SendCodeModel sendCodeModel) {
        // Only a "9000" code stores taskId and starts the countdown. Any other code leaves the
        // label clickable and shows no message.
        if (sendCodeModel.getCode().equals("9000")) {
            showAlertDialog("发送成功");
            taskId = sendCodeModel.getData().getTaskId();
            timer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before teardown stops ticks that would otherwise keep writing to the label
        // after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

}
