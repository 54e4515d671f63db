/*
 * Shows the personal-centre screen: login state, cache size and version label, plus rows that open
 * other activities, dial a number, clear the cache, check for updates or log out. onCreateView
 * inflates and binds the layout only when mView is null and returns the same mView on later calls.
 * initView then refreshes the toolbar, login panels, version text and cache size, and it runs
 * again on every onResume and whenever the fragment is shown after being hidden. The update check
 * goes through UserPresenter, which reports back through appVersionSearchResult. Login state comes
 * from the "login_user" string read through SpUtil.
 */
package com.priroto.ldpt.fragment.main;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.activity.main.MainActivity;
import com.priroto.ldpt.activity.personal.AskedQuestionActivity;
import com.priroto.ldpt.activity.personal.ChangeMobileNumberActivity;
import com.priroto.ldpt.activity.personal.ChangePassWordActivity;
import com.priroto.ldpt.activity.personal.PassengerListActivity;
import com.priroto.ldpt.activity.personal.PolicyActivity;
import com.priroto.ldpt.activity.personal.SuggestionsActivity;
import com.priroto.ldpt.activity.user.MobileCodeActivity;
import com.priroto.ldpt.activity.user.UserRegisterActivity;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.base.BaseMvpFragment;
import com.priroto.ldpt.base.Protocol;
import com.priroto.ldpt.contract.UserContract;
import com.priroto.ldpt.data.model.user.VersionSearchModel;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.CleanMessageUtil;
import com.priroto.ldpt.util.SpUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.ToastUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.dialog.MaterialDialog;
import com.priroto.ldpt.view.widget.Toolbar;

public class PersonalFragment extends BaseMvpFragment implements UserContract.appVersionSearchView{
    @BindView(R.id.rl_passenger)
    RelativeLayout rl_passenger;
    @BindView(R.id.rl_asked_question)
    RelativeLayout rl_asked_question;
    @BindView(R.id.rl_suggestions)
    RelativeLayout rl_suggestions;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rl_change_pwd;
    @BindView(R.id.rl_change_mobile)
    RelativeLayout rl_change_mobile;
    @BindView(R.id.rl_callphone)
    RelativeLayout rl_callphone;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;
    @BindView(R.id.ll_versioncode)
    LinearLayout ll_versioncode;
    @BindView(R.id.rl_policy)
    RelativeLayout rl_policy;
    @BindView(R.id.tv_versioncode)
    TextView tv_versioncode;
    @BindView(R.id.personal_username)
    TextView personal_username;
    @BindView(R.id.personal_iv_user)
    ImageView personal_iv_user;
    @BindView(R.id.personal_tv_login)
    TextView tv_login;
    @BindView(R.id.personal_tv_register)
    TextView tv_register;
    @BindView(R.id.ll_Not_logged)
    LinearLayout ll_Not_logged;
    @BindView(R.id.ll_login)
    LinearLayout ll_login;
    @BindView(R.id.personal_tv_memory)
    TextView tv_memory;
    @BindView(R.id.btn_user_login_out)
    Button btn_user_login_out;
    @BindView(R.id.ll_personal_all)
    LinearLayout ll_personal_all;
    /**
     * Set from getActivity() in onCreateView and used for every intent, toast and dialog; the cast
     * throws ClassCastException if the host is not a MainActivity.
     */
    private MainActivity activity;
    private View mView;
    /**
     * Number handed to the dialer by the rl_callphone row.
     */
    private static final String telphone = "021-555123";
    /**
     * Set once in onCreateView, which also registers this fragment as the version-search view;
     * only the ll_versioncode click uses it.
     */
    private UserContract.Presenter mPresenter;

    public PersonalFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when mView is null means ButterKnife.bind, the activity lookup and
        // presenter setup each run once, and later calls reuse the same bound views.
        if(mView == null){
            mView = inflater.inflate(R.layout.fragment_personal,container,false);
            ButterKnife.bind(this,mView);
            activity = (MainActivity) getActivity();
            mPresenter = UserPresenter.getPresenter().setappVersionSearch(this);
            initView();
        }
        return mView;
    }

    /**
     * Runs after activity and mView are set in onCreateView, because the toolbar lookup, the
     * version text and the cache size all depend on them.
     */
    private void initView() {
        initToolbar();
        getData();
        getVersionCode();
        getTotalCacheSize();
    }

    private void getVersionCode() {
        // Protocol.typeUrl chooses the suffix. For version name 1.2, true gives "(V1.2)" and false
        // gives "(V1.2_UAT)" after the fixed prefix.
        if (Protocol.typeUrl){
            tv_versioncode.setText("检查更新(V"+ Util.getVersionName(BaseMvpActivity.myActivity)+")");
        }else {
            tv_versioncode.setText("检查更新(V"+ Util.getVersionName(BaseMvpActivity.myActivity)+ "_UAT)");
        }
    }

    private void getData() {
        // The empty default means a missing entry counts as logged out. isNotBlank then picks
        // which panels are visible.
        String loginUser = SpUtil.getString("login_user","");
            if (StringUtil.isNotBlank(loginUser)) {
                personal_username.setText(loginUser);
                personal_iv_user.setImageResource(R.mipmap.icon_user);
                ll_login.setVisibility(View.VISIBLE);
                ll_personal_all.setVisibility(View.VISIBLE);
                btn_user_login_out.setVisibility(View.VISIBLE);
                ll_Not_logged.setVisibility(View.GONE);
            } else {
                // Logged-out state: only the not-logged panel, with its login and register links,
                // stays visible.
                ll_Not_logged.setVisibility(View.VISIBLE);
                btn_user_login_out.setVisibility(View.GONE);
                ll_personal_all.setVisibility(View.GONE);
                ll_login.setVisibility(View.GONE);
            }

    }

    private void initToolbar() {
        // Gets the toolbar from mView, hides its left back area, sets a white title on the
        // bg_00BCD4 colour and hides the divider line.
        Toolbar toolbar =  BaseMvpActivity.getToolbar(activity,mView);
        toolbar.getLeftBackLL().setVisibility(View.GONE);
        toolbar.getCenterText().setText("个人中心");
        toolbar.getCenterText().setTextColor(Color.WHITE);
        toolbar.getView().setBackgroundColor(getResources().getColor(R.color.bg_00BCD4));
        toolbar.hideLine();
    }

    @OnClick({R.id.rl_passenger,
            R.id.rl_asked_question,
            R.id.rl_suggestions,
            R.id.rl_change_pwd,
            R.id.rl_change_mobile,
            R.id.rl_callphone,
            R.id.rl_clear_cache,
            R.id.ll_versioncode,
            R.id.rl_policy,
            R.id.personal_tv_login,
            R.id.personal_tv_register,
            R.id.btn_user_login_out})
    public void onclick(View view){
        // Read before the switch on every click, but only the ll_versioncode branch uses it.
        String versionName = Util.getVersionName(BaseMvpActivity.myActivity);
        switch (view.getId()) {
            case R.id.rl_passenger:
            // The passenger row is the only one gated by BaseMvpActivity.checkUser, and it passes
            // "from_type" = "my" to PassengerListActivity.
            if (BaseMvpActivity.checkUser()) {
                Intent intent = new Intent(activity, PassengerListActivity.class);
                intent.putExtra("from_type", "my");
                startActivity(intent);
            }
            break;
            case R.id.rl_asked_question:
                startActivity(new Intent(activity, AskedQuestionActivity.class));
                break;
            case R.id.rl_suggestions:
                startActivity(new Intent(activity, SuggestionsActivity.class));
                break;
            case R.id.rl_change_pwd:
                startActivity(new Intent(activity, ChangePassWordActivity.class));
                break;
            case R.id.rl_change_mobile:
                startActivity(new Intent(activity, ChangeMobileNumberActivity.class));
                break;
            case R.id.rl_callphone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:"+telphone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.rl_clear_cache:
                // Clears the cache, then reads the size again so tv_memory shows the new total.
                CleanMessageUtil.clearAllCache(activity);
                getTotalCacheSize();
                break;
            case R.id.ll_versioncode:
                // Sends the current version name to the presenter; the answer comes back in
                // appVersionSearchResult.
                mPresenter.appVersionSearch(versionName);
                break;
            case R.id.rl_policy:
                startActivity(new Intent(activity, PolicyActivity.class));
                break;
            case R.id.personal_tv_login:
                startActivity(new Intent(activity, MobileCodeActivity.class));
                break;
            case R.id.personal_tv_register:
                startActivity(new Intent(activity, UserRegisterActivity.class));
                break;
            case R.id.btn_user_login_out:
                // Stores an empty user, then getData redraws the panels from the stored login
                // value.
                BaseMvpActivity.setUser("");
                getData();
                break;
        }
    }

    private void getTotalCacheSize() {
        // If the size calculation throws any exception, the label shows "0M" and the stack trace
        // is printed.
        try {
            tv_memory.setText(CleanMessageUtil.getTotalCacheSize(activity));
        } catch (Exception e) {
            tv_memory.setText("0M");
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment does not call onResume, so this refresh keeps the login
        // panels and cache size current when the fragment becomes visible again.
        if(!hidden){
            initView();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each resume so that changes made in activities launched from this screen
        // show up when the user comes back.
        initView();
    }

    @Override
    public void appVersionSearchResult(VersionSearchModel versionSearchModel) {
        // Only response code "9000" is acted on. With it, isRecentVersion "1" shows a toast, "0"
        // opens the update dialog, and any other value does nothing.
        if (versionSearchModel.getCode().equals("9000")) {
            final String isRecentVersion = versionSearchModel.getData().getIsRecentVersion();
            if (isRecentVersion.equals("1")) {
                ToastUtil.showShortToast(activity,"已是最新版本！");
            }else if(isRecentVersion.equals("0")){
                dialogUpdate();
            }
        }
    }

    private void dialogUpdate() {
        // Declared final so the positive-button listener can dismiss it.
        final MaterialDialog mDialog = new MaterialDialog(activity);
        mDialog.setTitle("更新提示");
        mDialog.setMessage("新版本发布啦！！");
        mDialog.setPositiveButton("更新", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then opens the download page through an ACTION_VIEW
                // intent started from the host activity.
                mDialog.dismiss();
                // 指定网址
                Uri uri = Uri
                        .parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.priroto.ldpt");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            }
        });
        mDialog.show();
    }
}
