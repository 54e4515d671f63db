/*
 * Runs the main screen: four bottom tabs, each showing its own fragment in the activity_main_fl
 * container, plus a version check that can pop up an update dialog. onCreate binds the views, asks
 * UserPresenter for a version check, builds the tab lists, opens the ticket tab and then requests
 * runtime permissions through Dexter. Each tab switch goes through initTab, which recolours the
 * tabs, and then startFragment, which hides the static currentFragment and shows or adds the
 * target fragment under its class-name tag. The presenter reports back through
 * appVersionSearchResult, and onNewIntent returns the screen to the ticket tab.
 */
package com.priroto.ldpt.activity.main;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroto.ldpt.R;
import com.priroto.ldpt.base.BaseMvpActivity;
import com.priroto.ldpt.contract.UserContract;
import com.priroto.ldpt.data.model.user.VersionSearchModel;
import com.priroto.ldpt.fragment.main.BuyTicketFragment;
import com.priroto.ldpt.fragment.main.ElectronicFragment;
import com.priroto.ldpt.fragment.main.OrderFragment;
import com.priroto.ldpt.fragment.main.PersonalFragment;
import com.priroto.ldpt.presenter.UserPresenter;
import com.priroto.ldpt.util.MyColor;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.dialog.MaterialDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity implements UserContract.appVersionSearchView {
    private UserContract.Presenter mPresenter;
    /**
     * Container id that every tab fragment is added to; it must match the bound FrameLayout below.
     */
    private final int ID_FL = R.id.activity_main_fl;
    @BindView(R.id.activity_main_fl)
    FrameLayout main_fl;

    @BindView(R.id.activity_main_ticket)
    RelativeLayout rl_main_ticket;     // 购票
    @BindView(R.id.activity_main_ticket_iv)
    ImageView main_ticket_iv;
    @BindView(R.id.activity_main_ticket_tv)
    TextView main_ticket_tv;
    @BindView(R.id.activity_main_order)
    RelativeLayout rl_main_order;      // 订单
    @BindView(R.id.activity_main_order_iv)
    ImageView main_order_iv;
    @BindView(R.id.activity_main_order_tv)
    TextView main_order_tv;
    @BindView(R.id.activity_main_electronic)
    RelativeLayout rl_main_electronic; // 电子票
    @BindView(R.id.activity_main_electronic_iv)
    ImageView main_electronic_iv;
    @BindView(R.id.activity_main_electronic_tv)
    TextView main_electronic_tv;
    @BindView(R.id.activity_main_personal)
    RelativeLayout rl_main_personal;   // 我的
    @BindView(R.id.activity_main_personal_iv)
    ImageView main_personal_iv;
    @BindView(R.id.activity_main_personal_tv)
    TextView main_personal_tv;

    /**
     * These four lists are parallel and indexed by tab: 0 ticket, 1 order, 2 electronic, 3
     * personal. initTab relies on all four having the same length and order.
     */
    private List<ImageView> list_iv;
    private List<TextView> list_tv;
    private List<Integer> list_iv_check;
    private List<Integer> list_iv_uncheck;

    private BuyTicketFragment buyTicketFragment = null;       // 购票
    private OrderFragment orderFragment = null;               // 订单
    private ElectronicFragment electronicFragment = null;     // 电子票
    private PersonalFragment personalFragment = null;         // 我的

    private FragmentManager fragmentManager;                  // FragmentManager
    private FragmentTransaction fragmentTransaction;          // FragmentTransaction
    /**
     * Static, so it is shared by every MainActivity instance. startFragment hides it before
     * showing the next tab and then replaces it.
     */
    public static Fragment currentFragment;                   // 记录当前显示的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The version request is sent before the tabs are built; its answer comes back later
        // through appVersionSearchResult.
        checkVersion();  //检查版本
        initView();

        // 权限申请
        try {
            // Asks for six permissions at once. The listener does not act on the outcome, so
            // startup goes on whether they are granted or denied, and any exception from the
            // request chain is only printed.
            Dexter.withActivity(MainActivity.this)
                    .withPermissions(
                            Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            //权限回调
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            //权限申请回调
                        }
                    }).check();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //检查版本
    private void checkVersion() {
        // Registers this activity as the presenter's version-search view, so the result is
        // delivered to appVersionSearchResult.
        mPresenter = UserPresenter.getPresenter().setappVersionSearch(this);
        String versionName = Util.getVersionName(this);
        // With a blank version name no request is sent, so no update dialog can appear.
        if (StringUtil.isNotBlank(versionName)) {
            mPresenter.appVersionSearch(versionName);
        }
    }

    // 初始化视图
    private void initView() {
        list_iv = new ArrayList<>();
        list_iv.add(main_ticket_iv);
        list_iv.add(main_order_iv);
        list_iv.add(main_electronic_iv);
        list_iv.add(main_personal_iv);

        list_tv = new ArrayList<>();
        list_tv.add(main_ticket_tv);
        list_tv.add(main_order_tv);
        list_tv.add(main_electronic_tv);
        list_tv.add(main_personal_tv);

        list_iv_check = new ArrayList<>();
        list_iv_check.add(R.mipmap.icon_ticket_tab_pre);
        list_iv_check.add(R.mipmap.icon_order_tab_pre);
        list_iv_check.add(R.mipmap.icon_electronic_tab_pre);
        list_iv_check.add(R.mipmap.icon_personal_tab_pre);

        list_iv_uncheck = new ArrayList<>();
        list_iv_uncheck.add(R.mipmap.icon_ticket_tab);
        list_iv_uncheck.add(R.mipmap.icon_order_tab);
        list_iv_uncheck.add(R.mipmap.icon_electronic_tab);
        list_iv_uncheck.add(R.mipmap.icon_personal_tab);

        fragmentManager = getSupportFragmentManager();
        // The container's current fragment, as reported by shownFragment, is recorded first so
        // that the first switch below hides it instead of leaving it under the ticket tab.
        currentFragment = shownFragment(fragmentManager, ID_FL);
        startTicketFragment();
    }

    // 购票
    public void startTicketFragment() {
        initTab(0);
        // Only the ticket tab keeps a reference to its fragment; the other tabs discard the return
        // value.
        buyTicketFragment = (BuyTicketFragment) startFragment(BuyTicketFragment.class);
    }

    // 订单
    public void startOrderFragment() {
        initTab(1);
        startFragment(OrderFragment.class);
    }

    // 电子票
    public void startElectronicFragment() {
        initTab(2);
        startFragment(ElectronicFragment.class);
    }

    // 我的
    public void startPersonalFragment() {
        initTab(3);
        startFragment(PersonalFragment.class);
    }


    // 在id对应的容器中新建或替换一个Fragment，并且返回该Fragment
    private Fragment startFragment(Class<? extends Fragment> clx) {
        return startFragment(clx, null);
    }

    // 在id对应的容器中新建或替换一个Fragment，并将一个Bundle对象附加到该Fragment上，最后返回该Fragment。
    private Fragment startFragment(Class<? extends Fragment> clx, Bundle bundle) {
        try {
            if (clx == null
                    || fragmentManager == null
                    || myActivity == null
                    || myActivity.isFinishing()) {
                return null;
            }

            fragmentTransaction = fragmentManager.beginTransaction();

            // hide当前正在显示的Fragment
            if (currentFragment != null) {
                fragmentTransaction.hide(currentFragment);
            }

            // Using the class name as the tag lets a later switch find the same instance again.
            // Returning to a tab then reuses its fragment and its state instead of building a new
            // one.
            String tag = clx.getName();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = clx.newInstance();
            }

            // Arguments are replaced only when a bundle is given; passing null keeps whatever
            // arguments the fragment already has.
            if (bundle != null) {
                fragment.setArguments(bundle);
            }

            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(ID_FL, fragment, tag);
            }

            // 如果不为空，就先将Bundle对象附加到该fragment上
            if (bundle != null) {
                fragment.setArguments(bundle);
            }

            // commitAllowingStateLoss lets a switch run even after state has been saved, for
            // example from onNewIntent, without throwing. The cost is that this switch may be
            // missing from the saved state.
            fragmentTransaction.commitAllowingStateLoss();
            // Recorded after the commit so that the next call hides this fragment.
            currentFragment = fragment;

            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    // Tab点击切换
    private void initTab(int index) {
        for (int i = 0; i < list_iv.size(); i++) {
            ImageView iv = list_iv.get(i);
            TextView tv = list_tv.get(i);
            if (index == i) {
                iv.setBackgroundResource(list_iv_check.get(i));
                tv.setTextColor(MyColor.getCOLOR_00BCD4(myActivity));
            } else {
                iv.setBackgroundResource(list_iv_uncheck.get(i));
                tv.setTextColor(MyColor.getCOLOR_FF666666(myActivity));
            }
        }
    }

    /*==========================================
       Click
     ==========================================*/
    @OnClick({R.id.activity_main_ticket, R.id.activity_main_order,
            R.id.activity_main_electronic, R.id.activity_main_personal})
    public void onClick(View view) {
        // Any view id other than the four tab containers falls through and does nothing.
        switch (view.getId()) {
            case R.id.activity_main_ticket: //购票
                startTicketFragment();
                break;
            case R.id.activity_main_order: //订单
                startOrderFragment();
                break;
            case R.id.activity_main_electronic:// 电子票
                startElectronicFragment();
                break;
            case R.id.activity_main_personal:// 我的
                startPersonalFragment();
                break;
        }
    }

    // 重写onNewIntent方法，切换到购票fragment
    @Override
    protected void onNewIntent(Intent intent) {
        // When an existing instance is handed a new intent, the screen resets to the ticket tab.
        super.onNewIntent(intent);
        startTicketFragment();
    }

    // EventBus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Updatas(final String token) {
        switch (token) {
            case "dz_electronic":
                break;
        }
    }

    @Override
    public void appVersionSearchResult(VersionSearchModel model) {
        // getCode(), getData() and the data fields read below must be non-null, because equals is
        // called on them directly. The dialog appears only when the code equals "9000" and
        // isRecentVersion equals "0".
        if (model.getCode().equals("9000")) {
            if (model.getData().getIsRecentVersion().equals("0")) {
                String message = model.getData().getRemark();
                String isEnforce = model.getData().getUpdateType();
                // A blank remark is replaced by a default message.
                if (StringUtil.isBlank(message)) {
                    message = "新版本发布啦";
                }
                MaterialDialog mDialog = new MaterialDialog(this);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setTitle("更新提示");
                mDialog.setMessage(message);
                mDialog.setPositiveButton("更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.priroto.ldpt");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // When updateType is "0", the activity is finished and the process killed
                        // right after the market page is launched, so the app cannot continue on
                        // the current version.
                        if (isEnforce.equals("0")) {
                            MainActivity.this.finish();
                            //结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }


                    }
                });
                // With updateType "0" there is no cancel button and back does not dismiss the
                // dialog. Together with setCanceledOnTouchOutside(false), this leaves the update
                // button as the only way out. For any other value a cancel button is added that
                // just dismisses the dialog.
                if (isEnforce.equals("0")) {
                    mDialog.setCancelable(false);
                } else {
                    mDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                }

                mDialog.show();
            }
        }

    }

    private static final String newPath = "/storage/emulated/0/hwpfdocument.doc";
    public final static String ENCODING = "UTF-8";
}
