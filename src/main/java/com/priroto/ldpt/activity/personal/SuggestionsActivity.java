/*
 * Collects a feedback form (name, phone, email and free text) and sends it through the user
 * presenter. onCreate sets the layout, binds the annotated views, registers this activity as the
 * presenter's suggestion view, and then sets up the toolbar and text watchers. Each of the three
 * single-line fields shows its paired clear icon only while it holds text, and tapping the icon
 * empties the field. The submit button runs suggestion, which checks the fields in a fixed order
 * and reports the first failure in an alert. SuggestionResult closes the screen when the reply
 * code is "9000".
 */
package com.priroto.ldpt.activity.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.priroto.ldpt.data.model.user.SuggestionModel;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.MaxLengthWatcher;
import com.priroto.ldpt.util.RegexPattern;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.view.widget.Toolbar;

public class SuggestionsActivity extends BaseMvpActivity implements UserContract.SuggestionView {

    @BindView(R.id.iv_name)
    ImageView iv_name;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.iv_mail)
    ImageView iv_mail;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_mail)
    EditText et_mail;
    @BindView(R.id.publish_ed_desc)
    EditText comments;
    @BindView(R.id.publish_text_num)
    TextView publish_text_num;
    @BindView(R.id.btn_sumbit_suggestion)
    Button btn_sumbit_suggestion;

    /**
     * Holds the presenter returned by setSuggestion. Only suggestion uses it, to send the form.
     */
    private UserContract.Presenter mSuggestionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suggestions);

        // bind must follow setContentView, because it looks up the @BindView views in the layout
        // just set. initView then relies on those fields being filled.
        ButterKnife.bind(this);

        // setSuggestion is given this activity as the view, so replies come back through
        // SuggestionResult. Its return value is kept as the presenter.
        mSuggestionPresenter = UserPresenter.getPresenter().setSuggestion(this);

        initView();
    }

    private void initView() {
        initToolbar();
        initEditText();
    }

    private void initEditText(){

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon tracks the field's current length. Typing "a" shows iv_name, and
                // deleting that character hides it again.
                if (et_name.length() >0){
                    iv_name.setVisibility(View.VISIBLE);
                }else {
                    iv_name.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same show-or-hide rule as the name field, here for the phone clear icon.
                if (et_phone.length() >0){
                    iv_phone.setVisibility(View.VISIBLE);
                }else {
                    iv_phone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_mail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule again, for the email clear icon.
                if (et_mail.length() >0){
                    iv_mail.setVisibility(View.VISIBLE);
                }else {
                    iv_mail.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The comment box and the publish_text_num view are handed to a MaxLengthWatcher built
        // with the value 400.
        comments.addTextChangedListener(new MaxLengthWatcher(400, comments,publish_text_num));
    }

    @OnClick({R.id.iv_name,R.id.iv_phone,R.id.iv_mail,R.id.btn_sumbit_suggestion})
    public void onClick(View view){
        // Clicks arrive from the three clear icons and the submit button through @OnClick. A clear
        // icon empties its own field and hides itself, and submit runs the form checks.
        switch (view.getId()){
            case R.id.iv_name:
                et_name.setText("");
                iv_name.setVisibility(View.GONE);
                break;
            case R.id.iv_phone:
                et_phone.setText("");
                iv_phone.setVisibility(View.GONE);
                break;
            case R.id.iv_mail:
                et_mail.setText("");
                iv_mail.setVisibility(View.GONE);
                break;
            case R.id.btn_sumbit_suggestion:
                suggestion();
                break;
        }
    }

    private void initToolbar() {
        Toolbar toolbar = getToolbar(this);
        toolbar.getBackButton().setImageResource(R.mipmap.icon_back);
        toolbar.getCenterText().setText("意见反馈");
        toolbar.getCenterText().setTextColor(-1);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
        toolbar.getLeftBackLL().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Checks run in a fixed order: name present, phone present, phone format, email present, email
     * format, then content present. The first failure shows one alert and stops, so a blank name
     * together with a bad phone reports only the name.
     */
    private void suggestion(){
        String name = et_name.getText().toString();
        String phone = et_phone.getText().toString();
        String mail = et_mail.getText().toString();
        String content = comments.getText().toString();

        if (StringUtil.isNotBlank(name)) {
            if (StringUtil.isNotBlank(phone)) {
                if (RegexPattern.isPhone(phone)) {
                    if (StringUtil.isNotBlank(mail)) {
                        if (RegexPattern.isEmail(mail)) {
                            if (StringUtil.isNotBlank(content)) {
                                // The strings go to the presenter exactly as typed, with the fixed
                                // "03" as the last argument. isNotBlank only decides whether the
                                // call happens.
                                mSuggestionPresenter.suggestion(name, phone, mail, content, "03");
                            } else {
                                showAlertDialog("请输入您的意见与反馈");
                            }
                        } else {
                            showAlertDialog("请输入正确的邮箱格式");
                        }
                    } else {
                        showAlertDialog("请输入您的邮箱账号");
                    }
                } else {
                    showAlertDialog("请输入正确的手机格式");
                }
            } else {
                showAlertDialog("请输入您的手机号");
            }
        } else {
            showAlertDialog("请输入您的姓名");
        }
    }

    @Override
    public void SuggestionResult(SuggestionModel suggestionModel) {
        // Only the code "9000" shows the alert and closes the screen. Any other code leaves the
        // form as it is, with no message.
        if (suggestionModel.getCode().equals("9000")) {
            showAlertDialog("提交成功");
            finish();
        }
    }
}
