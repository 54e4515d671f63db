/*
 * Base activity that locks portrait orientation, holds a presenter and exposes static helpers used
 * across the app. The static state is shared by all instances: myActivity is reset to the latest
 * created or resumed activity. The static toast, login-redirect, permission and navigation helpers
 * act on myActivity. pDialog keeps one progress dialog, which each toast or new progress call
 * dismisses first. Session values go through SpUtil under keys matching Contants, and subclasses
 * supply the presenter by overriding getPresenter.
 */
package com.priroto.ldpt.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonParseException;
import com.priroto.ldpt.activity.user.MobileCodeActivity;
import com.priroto.ldpt.http.net.RequestException;
import com.priroto.ldpt.http.net.TokenException;
import com.priroto.ldpt.util.AppManager;
import com.priroto.ldpt.util.EventUtil;
import com.priroto.ldpt.util.HandleBackUtil;
import com.priroto.ldpt.util.SpUtil;
import com.priroto.ldpt.util.StringUtil;
import com.priroto.ldpt.util.ToastUtil;
import com.priroto.ldpt.util.Util;
import com.priroto.ldpt.view.dialog.CustomProgressDialog;
import com.priroto.ldpt.view.widget.Toolbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.single.BasePermissionListener;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

/**
 * 基类
 *
 */

public class BaseMvpActivity<T extends IPresenter> extends AppCompatActivity {
        /**
         * Set from getPresenter in onCreate; it stays null if the subclass does not override
         * getPresenter.
         */
        public T mPresenter;
        /**
         * The latest activity to pass onCreate or onResume; helpers without an activity argument
         * use it, so they act on whichever screen came last.
         */
        public static BaseMvpActivity myActivity;
        public AtomicInteger mLoopCount = new AtomicInteger(0);
        private  static CustomProgressDialog pDialog;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
            myActivity = this;
            mPresenter = getPresenter();
            AppManager.getAppManager().addActivity(this);

        }

        public static void savePerference(String key, String value) {
            MyApplication.savePerference(key, value);
        }

        public static String getPerference(String key) {
            return MyApplication.getPerference(key);
        }
        /**
         * Every resource lookup first resets the configuration to defaults, so the font scale goes
         * back to 1 and the user's text-size setting does not change the layout.
         */
        @Override
        public Resources getResources() {
            Resources resources = super.getResources();
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
            return resources;
        }

        @Override
        protected void onResume() {
            super.onResume();
            myActivity = this;
        }

        @Override
        protected void onPause() {
            super.onPause();
            // Hides the soft keyboard of the focused view, if there is one, so it does not stay up
            // over the next screen.
            if(getCurrentFocus() != null) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        }

        /**
         * Returns mPresenter, which is still null when onCreate calls this, so subclasses override
         * it to build their presenter.
         */
        protected T getPresenter() {
            return mPresenter;
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // The presenter is told before AppManager.finishActivity runs, so it can drop its view
            // reference while the activity still exists.
            if(mPresenter != null) {
                mPresenter.onViewDestroy();
            }
            AppManager.getAppManager().finishActivity(this);
        }

        public static String getErrorMessage(){
            return "数据请求失败";
        }


        /**
         * Appends the code in parentheses to the generic failure text, so code 500 yields that
         * text followed by "(500)".
         */
        public static String getErrorMessage(int errorCode) {
            return getErrorMessage() + "(" + errorCode + ")";
        }

        public static void showErrorMessage(int errorCode) {
            showAlertDialog(getErrorMessage(errorCode));
        }

        public static void showErrorMessage(Throwable t) {
            // RequestException shows its own message. TokenException shows nothing; only when the
            // stored code is 9105, 9104 or 9109 does it clear the stored user and token and open
            // MobileCodeActivity with relogin set. Gson, org.json and java.text parse failures
            // share one message, connection refusal and timeout each have their own, and anything
            // else gets a generic text.
            if (t instanceof RequestException){
                showAlertDialog(t.getMessage());
            } else if (t instanceof TokenException){
                if (getCode().equals("9105") || getCode().equals("9104")||getCode().equals("9109")) {
                    SpUtil.putString("login_user", "");
                    SpUtil.putString("login_token", "");
                    Intent intent = new Intent(myActivity, MobileCodeActivity.class);
                    intent.putExtra("relogin",true);
                    myActivity.startActivity(intent);
                }
            } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException){
                showAlertDialog("数据解析失败");
            } else if (t instanceof ConnectException){
                showAlertDialog("请检查网络连接");
            } else if (t instanceof SocketTimeoutException) {
                showAlertDialog("连接超时");
            }else {
                showAlertDialog("网络连接开小差儿了");
            }
        }

        public static void showAlertDialog(String msg) {
            showAlertDialog(myActivity, msg);
        }

        /**
         * Dismisses any progress dialog, then shows msg as a short toast through ToastUtil; a null
         * or empty msg only dismisses.
         */
        public static void showAlertDialog(Activity act, String msg) {
            dismissDialog();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showShortToast(act, msg);
            }
        }


        public static void showProgressDialog(Activity activity, String msg) {
            dismissDialog();
            // A finishing activity gets no dialog, which leaves pDialog null after the dismiss
            // above.
            if (!activity.isFinishing()) {
                pDialog = new CustomProgressDialog(activity, msg);
                pDialog.show();
            }
        }

        public static void showProgressDialog(Activity activity) {
            showProgressDialog(activity, "正在加载中...");
        }

        public static void showProgressDialog() {
            showProgressDialog(myActivity);
        }

        public static void showProgressDialog(boolean cancelable) {
            showProgressDialog();
            // If no dialog was shown because the activity was finishing, pDialog is null and the
            // resulting exception is swallowed here.
            try {
                pDialog.setCancelable(cancelable);
                pDialog.setCanceledOnTouchOutside(cancelable);
            } catch (Exception e) {
            }
        }

        /**
         * The page shown in containerId, as a recreated activity restores it, or null. A screen's
         * static current page from an earlier instance belongs to another FragmentManager.
         */
        public static Fragment shownFragment(FragmentManager fragmentManager, int containerId) {
            // Scans all fragments; when several visible ones share the container, the last one in
            // getFragments order is returned.
            Fragment shown = null;
            for (Fragment f : fragmentManager.getFragments()) {
                if (f.getId() == containerId && !f.isHidden()) shown = f;
            }
            return shown;
        }

        public static void dismissDialog() {
            try {
                // pDialog is reset before the dismiss, so it is cleared even if the dismiss fails.
                if(pDialog !=null) {
                    CustomProgressDialog dialog = pDialog;
                    pDialog = null;
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * True when EventUtil.eventCount(1300) is false; the int overload passes a value chosen by
         * the caller instead.
         */
        public static boolean isClickable(){
            return !EventUtil.eventCount(1300);
        }

        public static boolean checkNetWork(Activity act) {
            if(Util.isConnectInternet(act)){
                return true;
            } else {
                showNetError(act);
                return  false;
            }
        }

        /**
         * The act argument is not used; the message goes through showAlertDialog(String), which
         * targets myActivity.
         */
        private static void showNetError(Activity act) {
            showAlertDialog("抱歉当前无网络");
        }

        public static boolean isClickable(int time){
            return !EventUtil.eventCount(time);
        }
        /**
         * These getters read from SpUtil with an empty-string default, under the same literals as
         * SP_CODE, BIND_PHONE_STATUS and LOGIN_TOKEN in Contants.
         */
        public static String getCode(){
            return SpUtil.getString("code","");
        }
        public static String getBindPhoneStatus(){
            return SpUtil.getString("blindPhoneStatus","");
        }
        public static String getToken(){
            return SpUtil.getString("login_token","");
        }

        /**
         * A blank stored user opens MobileCodeActivity and returns false, so callers can abort
         * their action.
         */
        public static boolean checkUser() {
            if (StringUtil.isBlank(getUser_2())) {
                Intent intent = new Intent(myActivity, MobileCodeActivity.class);
                myActivity.startActivity(intent);
                return false;
            } else {
                return true;
            }
        }

        /**
         * Unlike checkUser, this sets the relogin extra and finishes the current myActivity after
         * starting MobileCodeActivity.
         */
        public static void reLogin() {
            Intent intent = new Intent(myActivity, MobileCodeActivity.class);
            intent.putExtra("relogin",true);
            myActivity.startActivity(intent);
            myActivity.finish();
        }

        /**
         * Compares the phone number saved by setNewUser with the logged-in user: a mismatch forces
         * reLogin, and a match just closes the current screen.
         */
        public static void checkUserName() {
            if (!getNewUser().equals(getUser_2())) {
                reLogin();
            }else {
                myActivity.finish();
            }
        }

        public static String getUser_2() {
            return SpUtil.getString("login_user","");
        }

        public static void setUser(String userName) {
            SpUtil.putString("login_user", userName);
        }

        public static String getNewUser() {
            return SpUtil.getString("new_phone","");
        }

        public static void setNewUser(String newUserName) {
            SpUtil.putString("new_phone", newUserName);
        }


    /**
     * If the permission is missing, this shows the hint toast and starts a Dexter request whose
     * listener adds no handling, then returns false at once. The caller learns the outcome only by
     * checking again later.
     */
    public static boolean checkReadContactsPermission(){
        if(checkPermission(Manifest.permission.READ_CONTACTS, "请开启读取联系人权限")){
            return true;
        } else {
            Dexter.withActivity(myActivity)
                    .withPermission(Manifest.permission.READ_CONTACTS)
                    .withListener(new BasePermissionListener())
                    .check();
            return false;
        }
    }

    /**
     * Returns the check result, and shows info as a toast on myActivity when the permission is
     * missing.
     */
    public static boolean checkPermission(String permission,String info){
        if(checkPermission(permission)){
            return true;
        } else {
            showAlertDialog(myActivity, info);
            return false;
        }
    }

        /**
         * From Android M the activity's own check is used, and before that the support
         * PermissionChecker. Any exception, such as one from a null myActivity, leaves the result
         * false.
         */
        public static boolean checkPermission(String permission) {
            boolean result = false;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int type = myActivity.checkSelfPermission(permission);
                    result = type == PackageManager.PERMISSION_GRANTED;
                } else {
                    result = PermissionChecker.checkSelfPermission(myActivity, permission) == PackageManager.PERMISSION_GRANTED;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }


        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // For request 10010, a denial or an empty result array opens the unknown-app-sources
            // settings screen under request code 10012.
            if (requestCode == 10010){
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES),10012);
                }
            }
        }

    @Override
        public void onBackPressed() {
            // Fragments get the back press first through HandleBackUtil; only when none consumes
            // it does the default back run and the keyboard get hidden.
            if (!HandleBackUtil.handleBackPress(this)) {
                super.onBackPressed();
                Util.hidKeyboard(myActivity);
            }
        }

        /**
         * Builds a Toolbar for act and shows it before returning; the two-argument form also
         * passes a view.
         */
        public static Toolbar getToolbar(Activity act) {

            Toolbar toolbar = new Toolbar(act);
            toolbar.show();
            return toolbar;
        }


        public static Toolbar getToolbar(Activity act, View view) {

            Toolbar toolbar = new Toolbar(act, view);
            toolbar.show();
            return toolbar;
        }



    }
